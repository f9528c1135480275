package unnamed

/**
 * Represents a connection that can be used to perform operations on the database.
 *
 * Statements can be prepared from this connection.
 */
interface SqliteConnection : AutoCloseable {

    /**
     * Prepares a [SqliteStatement] for executing SQL query(ies).
     *
     * @param [sql] The string of SQL queries to execute.
     * @return The [SqliteStatement] prepared.
     * @see close
     */
    fun prepare(sql: String): SqliteStatement

    /**
     * Returns `true` if this database connection is currently within a transaction; `false`
     * otherwise.
     *
     * @return if this database connection is currently within a transaction.
     */
    fun inTransaction(): Boolean {
        // The default throws instead of returning false, so callers get an error unless the
        // implementation overrides this.
        throw NotImplementedError("$this does not implement inTransaction().")
    }

    /**
     * Closes this database connection.
     */
    override fun close()
}
