package unnamed

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The places a guest searched for, newest first, kept as JSON in the app's settings under
 * [PrefKeys.PreferenceKeys.histories]. A place chosen again moves to the front instead of being
 * listed twice (places are the same when their description is); only the latest [MAX_SIZE] are
 * kept.
 */
class SearchHistory(private val storage: EncryptedPrefs) {

    private val gson = Gson()
    private val listType = object : TypeToken<List<Prediction>>() {}.type

    /** The stored places, newest first; empty when none are stored or the stored text is unreadable. */
    val histories: List<Prediction>
        get() {
            val json = storage.getString(PrefKeys.PreferenceKeys.histories, "")
            if (json.isEmpty()) return emptyList()
            return try {
                gson.fromJson<List<Prediction>>(json, listType).orEmpty()
            } catch (e: RuntimeException) {
                emptyList()
            }
        }

    fun saveSuggestion(suggestion: Prediction) {
        val updated = (listOf(suggestion) + histories.filter { it.description != suggestion.description })
            .take(MAX_SIZE)
        storage.setString(PrefKeys.PreferenceKeys.histories, gson.toJson(updated, listType))
    }

    companion object {
        const val MAX_SIZE = 10
    }
}
