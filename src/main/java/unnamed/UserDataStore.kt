package unnamed

/** Reads the stored guest data. */
typealias UserDataStore = GuestHelper
