package unnamed

/**
 * The top-level variables of the shopMultiPropAvail and hotelDetail queries in the order they are
 * hashed into a cache id: the order of the queries' own arguments.
 */
val QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS: List<String> = listOf("ctyhocns", "ctyhocn", "input", "language", "tier")
