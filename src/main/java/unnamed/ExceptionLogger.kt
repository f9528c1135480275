/*
 * Records a throwable's stack frames into a newly opened log entry, commits it, then rethrows the
 * same throwable so the caller still fails.
 */
package unnamed

internal fun StackTraceSink.logStackTrace(throwable: Throwable) {
    for (t in throwable.stackTrace) {
        record("${t.className}.${t.methodName}", t.fileName, t.lineNumber)
    }
}

fun LoggerContext.logExceptionWithCategory(
    category: String,
    name: String,
    throwable: Throwable
): Nothing {
    val entry = openEntry(category, name, null)
    entry.sink.logStackTrace(throwable)
    entry.sink.commit()
    throw throwable
}
