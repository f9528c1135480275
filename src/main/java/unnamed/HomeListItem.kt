package unnamed

/** A row of the home list: its view type and its data. */
typealias HomeListItem = TypedPayload
