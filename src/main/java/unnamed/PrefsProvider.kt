package unnamed

/** The app's local settings store. */
typealias PrefsProvider = AppLocalStorage
