package unnamed

/** Gives the digital-key code the API client it polls lock status with. */
object LockApiFactory {
    @JvmStatic
    fun create(): GraphQlQueries = GraphQlQueries.getInstance()
}
