/*
 * Opens an SqlConnection by file name; connection pooling is reported as false by default.
 */
package unnamed

interface DatabaseOpener {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("hasConnectionPool")
    val hasConnectionPool: Boolean
        get() = false

    fun open(fileName: String): SqlConnection
}
