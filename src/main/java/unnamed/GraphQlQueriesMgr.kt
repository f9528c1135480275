package unnamed

/**
 * Holds the one API service of the process, built on first use from [ApiClientProvider], so every
 * query object that takes it shares one Retrofit client.
 */
object GraphQlQueriesMgr {
    val instance: GraphQlApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApiClientProvider.createApiService()
    }
}

/** The process's shared API service. */
fun getCachedApiService(): GraphQlApiService = GraphQlQueriesMgr.instance
