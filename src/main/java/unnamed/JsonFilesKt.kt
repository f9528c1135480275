/*
 * Loads a definition list from a file. With allowJson set, a ".json" file goes through
 * readJsonContent; any other file is parsed by JsonDecoder and getOrThrow.
 */
package unnamed

import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Reads [path] into a [DefinitionList].
 */
@Throws(IOException::class)
fun readJsonFile(path: Path, options: ParseOptions = ParseOptions.defaultOptions(), allowJson: Boolean = false): DefinitionList {
  // Reads .json files if allowed
  if (allowJson && path.name.endsWith(".json")) {
    return path.readJsonContent().toDefinitionList()
  }

  return readJsonResult(path, options).getOrThrow()
}

@Throws(IOException::class)
fun readJsonResult(path: Path, options: ParseOptions = ParseOptions.defaultOptions()): GraphQLResult<DefinitionList> {
  // The path string is passed as the document's name for parse messages.
  return JsonDecoder.parseDocument(FileSystem.SYSTEM.source(path).buffer(), path.toString(), options)
}
