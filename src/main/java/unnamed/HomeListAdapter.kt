package unnamed

/** The home list's adapter, as its row holders name it. */
typealias HomeListAdapter = HomeAdapter
