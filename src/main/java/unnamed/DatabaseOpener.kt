package unnamed

interface DatabaseOpener {
    @get:JvmName("hasConnectionPool")
    val hasConnectionPool: Boolean
        get() = false

    fun open(fileName: String): SqlConnection
}
