package unnamed

// The reminders the stays page shows once per stay, and the confirmation numbers it has shown.

private const val KEY_IRD_PUSH_DIALOG = "KEY_IRD_PUSH_DIALOG_SHOWN_"
private const val KEY_PUSH_SETTINGS_DIALOG = "KEY_PUSH_SETTINGS_DIALOG_SHOWN_"
private const val KEY_STAY_NUMBERS = "KEY_STAY_NUMBERS"

/** Whether the in-room-dining push reminder was shown for the stay. */
fun EncryptedPrefs.isIrdPushDialogShown(stayId: Long): Boolean = getBoolean(KEY_IRD_PUSH_DIALOG + stayId, false)

fun EncryptedPrefs.addIrdPushDialogShown(stayId: Long) = setBoolean(KEY_IRD_PUSH_DIALOG + stayId, true)

/** Whether the system notification settings reminder was shown for the stay. */
fun EncryptedPrefs.isPushSettingsDialogShown(stayId: Long): Boolean = getBoolean(KEY_PUSH_SETTINGS_DIALOG + stayId, false)

fun EncryptedPrefs.addPushSettingsDialogShown(stayId: Long) = setBoolean(KEY_PUSH_SETTINGS_DIALOG + stayId, true)

/** The confirmation numbers already shown on the stays page, separated by ";". */
fun AppLocalStorage.getStayNumbers(): String = getString(KEY_STAY_NUMBERS, "")

fun AppLocalStorage.setStayNumbers(value: String) = setString(KEY_STAY_NUMBERS, value)
