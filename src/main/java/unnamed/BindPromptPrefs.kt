package unnamed

private const val KEY_BIND_PROMPT_SHOWN = "KEY_BIND_PROMPT_SHOWN"

/** Whether the main screen has asked the member to bind a mobile for sign-in. */
fun AppLocalStorage.isBindPromptShown(): Boolean = getBoolean(KEY_BIND_PROMPT_SHOWN, false)

fun AppLocalStorage.setBindPromptShown(value: Boolean) = setBoolean(KEY_BIND_PROMPT_SHOWN, value)
