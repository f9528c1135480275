package unnamed

/** The home list's adapter, under the name the hotel rows use for it. */
typealias HotelListAdapter = HomeAdapter
