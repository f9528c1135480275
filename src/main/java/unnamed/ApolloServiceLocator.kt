package unnamed

/** Hands out the process's shared GraphQL query object. */
object ApolloServiceLocator {
    @JvmStatic
    fun instance(): GraphQlQueries = GraphQlQueries.instance
}
