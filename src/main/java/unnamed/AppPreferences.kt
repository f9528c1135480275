package unnamed

/** The app's settings store holder, under the name its callers use. */
typealias AppPreferences = PrefsHolder

private const val KEY_ADD_ONS_GUIDE_SHOWN = "KEY_ADD_ONS_GUIDE_SHOWN"

/** Whether the guest has seen the add-ons entry, so its "new" badge no longer shows. */
fun AppLocalStorage.isAddOnsGuideShown(): Boolean = getBoolean(KEY_ADD_ONS_GUIDE_SHOWN, false)

fun AppLocalStorage.setAddOnsGuideShown(value: Boolean) = setBoolean(KEY_ADD_ONS_GUIDE_SHOWN, value)
