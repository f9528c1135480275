/*
 * Parses GraphQL source, given as a String or an okio BufferedSource, into document,
 * definition-list, AST-node or base-node results, and builds or checks schemas from parsed
 * definitions. Every parse goes through the private String.parseSource, which runs one
 * ParserContext method and turns a parser or lexer exception into a GraphQLResult with null data
 * and one located issue. The functions ending in Result return that result, and the plainly named
 * ones call getOrThrow on it.
 */
package unnamed

import com.apollographql.apollo.ast.internal.LexerException
import com.apollographql.apollo.ast.internal.ParserException
import okio.BufferedSource

public fun String.parseDocumentResult(
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<Node> {
  // filePath is null for String input, so issue locations carry no source name.
  return parseSource<Node>(filePath = null, options = options, block = { it.document() })
}

@ExperimentalApi
public fun BufferedSource.parseDocumentResult(
  filePath: String? = null,
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<Node> {
  return parseSource<Node>(filePath = filePath, options = options, block = { it.document() })
}

public fun String.parseDocument(options: ParseOptions = ParseOptions.default()): Node =
    parseDocumentResult(options).getOrThrow()

/**
 * Builds a fresh ParserContext for each call, so parses share no state; on success issues is an
 * empty list.
 */
private fun <T> String.parseSource(
  filePath: String?,
  options: ParseOptions,
  block: (ParserContext) -> T,
): GraphQLResult<T> {
  return try {
    GraphQLResult(
        data = block(
            ParserContext(
                source = this,
                options = options,
                sourceName = filePath,
            ),
        ),
        issues = emptyList(),
    )
  } catch (e: ParserException) {
    // Reports one issue whose location copies the start, end, line and column of the object the
    // ParserException carries.
    val token = e.c
    GraphQLResult(
        data = null,
        issues = listOf(
            LocatedMessage(
                message = e.b,
                location = SourceLocation(
                    start = token.start,
                    end = token.end,
                    line = token.line,
                    column = token.column,
                    sourceName = filePath,
                ),
            ),
        ),
    )
  } catch (e: LexerException) {
    // The lexer error gives a single offset, so the location is a one-character span: start 17
    // gives end 18.
    val start = e.c
    GraphQLResult(
        data = null,
        issues = listOf(
            LocatedMessage(
                message = e.b,
                location = SourceLocation(
                    start = start,
                    end = start + 1,
                    line = e.d,
                    column = e.e,
                    sourceName = filePath,
                ),
            ),
        ),
    )
  }
}

private fun <T> BufferedSource.parseSource(
  filePath: String?,
  options: ParseOptions,
  block: (ParserContext) -> T,
): GraphQLResult<T> {
  // use reads the whole source as UTF-8 and closes it before parsing, even when reading throws.
  return use { it.readUtf8() }.parseSource(
      filePath = filePath,
      options = options,
      block = block,
  )
}

public fun String.parseDefinitionListResult(
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<DefinitionList> {
  return parseSource(filePath = null, options = options, block = { it.definitionList() })
}

@ExperimentalApi
public fun BufferedSource.parseDefinitionListResult(
  filePath: String? = null,
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<DefinitionList> {
  return parseSource(filePath = filePath, options = options, block = { it.definitionList() })
}

public fun String.parseDefinitionList(options: ParseOptions = ParseOptions.default()): DefinitionList {
  return parseDefinitionListResult(options = options).getOrThrow()
}

public fun String.parseAstNodesResult(
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<List<AstNode>> {
  return parseSource(filePath = null, options = options, block = { it.astNodes() })
}

@ExperimentalApi
public fun BufferedSource.parseAstNodesResult(
  filePath: String? = null,
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<List<AstNode>> {
  return parseSource(filePath = filePath, options = options, block = { it.astNodes() })
}

public fun String.parseAstNodes(options: ParseOptions = ParseOptions.default()): List<AstNode> {
  return parseAstNodesResult(options = options).getOrThrow()
}

public fun String.parseBaseNodeResult(
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<BaseNode> {
  return parseSource<BaseNode>(filePath = null, options = options, block = { it.baseNode() })
}

@ExperimentalApi
public fun BufferedSource.parseBaseNodeResult(
  filePath: String? = null,
  options: ParseOptions = ParseOptions.default(),
): GraphQLResult<BaseNode> {
  return parseSource<BaseNode>(filePath = filePath, options = options, block = { it.baseNode() })
}

public fun String.parseBaseNode(options: ParseOptions = ParseOptions.default()): BaseNode {
  return parseBaseNodeResult(options = options).getOrThrow()
}

@ExperimentalApi
public fun DefinitionList.buildSchema(): GraphQLResult<Schema> {
  // Builds with ValidationOptions(false, emptyList()); buildSchemaLenient passes true and
  // defaultValidationEntries() instead.
  return SchemaLoader.load(definitions, ValidationOptions(false, emptyList()))
}

@ExperimentalApi
public fun DefinitionList.buildSchema(validationOptions: ValidationOptions): GraphQLResult<Schema> {
  return SchemaLoader.load(definitions, validationOptions)
}

@InternalApi
public fun DefinitionList.buildSchemaLenient(): GraphQLResult<Schema> {
  return SchemaLoader.load(definitions, ValidationOptions(true, defaultValidationEntries()))
}

@ExperimentalApi
public fun DefinitionList.validateDefinitions(schema: Schema): ValidationReport {
  return SchemaValidator(schema).validate(this)
}

@ExperimentalApi
public fun BufferedSource.parseValidatedDefinitionList(
  schema: Schema,
  filePath: String? = null,
): DefinitionList {
  // Syntax problems throw here through getOrThrow before any validation runs.
  val definitions = parseDefinitionListResult(filePath = filePath).getOrThrow()

  val report = definitions.validateDefinitions(schema)

  // The definitions are returned only if this call returns normally for the report's issues.
  throwFirstMatchingError(report.issues)

  return definitions
}
