package unnamed

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction

/**
 * What the location search screen reads and keeps: the guest's search history (stored in the
 * app's settings through [SearchHistory]), the popular cities of the last load, and the chosen
 * place.
 */
class SearchRepository(private val storage: EncryptedPrefs) {

    private val history = SearchHistory(storage)

    /** The stored searches, newest first. */
    val histories: List<Prediction>
        get() = history.histories

    /** The popular cities of the last successful load; null until one succeeds. */
    var popular: List<Prediction>? = null

    /** The place chosen last (the newest history entry); setting null clears the whole history. */
    var selection: Prediction?
        get() = history.histories.firstOrNull()
        set(value) {
            if (value == null) {
                storage.setString(PrefKeys.PreferenceKeys.histories, "")
            } else {
                history.saveSuggestion(value)
            }
        }

    /** Puts [prediction] at the front of the history. */
    fun saveHistory(prediction: Prediction) = history.saveSuggestion(prediction)
}
