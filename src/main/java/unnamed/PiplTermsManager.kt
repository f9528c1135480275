/*
 * Tracks a guest's consent to data-handling terms. It fetches the terms for an operation and works
 * out which ones the signed-in guest has not yet accepted by checking the guest's stored term
 * responses. It then shows a dialog for those terms and posts the acceptances to the guest record
 * over GraphQL. Terms shown at startup are cached in preferences as JSON, either as input objects
 * or as plain "termId|locale|version" key strings. Later, uploadPendingTerms posts that cached set
 * if it differs from the guest's accepted terms. After any post that returns no GraphQL errors,
 * the returned responses are written to the guest profile store.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.bean.pipl.PiplData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import cn.syvizo.android.hhonors.core.bean.pipl.PiplUploadDcpResponseData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.splash.PiplPolicyDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The class has no instance state. Everything lives in the companion object, so every caller
 * shares uploadInProgress and lastGuestId.
 */
class PiplTermsManager {

    companion object {

        const val appLaunchOperation = "appLaunch"
        const val honorsEnrollmentOperation = "honorsEnrollment"
        const val createReservationOperation = "createReservation"
        const val modifyReservationOperation = "modifyReservation"
        const val guestInfoUpdateOperation = "guestInfoUpdate"

        /**
         * A fixed list of three terms. Each has a null id, locale and version and a false flag,
         * and is set apart only by its text. It is returned as-is by getPiplTerms.
         */
        private val piplTerms =
            listOf(
                PiplTermData(
                    null,
                    null,
                    null,
                    "我的敏感个人信息如示例集团全球隐私声明所述被收集及处理。",
                    null,
                    null,
                    false,
                ),
                PiplTermData(
                    null,
                    null,
                    null,
                    "我的个人信息如示例集团全球隐私声明所述被传输、访问、储存或以其他方式处理于中国境外，包括被传输给位于美国的Sample Lodging Group LLC 及由其进一步传输。",
                    null,
                    null,
                    false,
                ),
                PiplTermData(
                    null,
                    null,
                    null,
                    "我的个人信息如示例集团全球隐私声明所述被提供、传输或分享给其他其他数据控制者（如示例集团品牌组合中的成员酒店、服务提供商或其他第三方）。",
                    null,
                    null,
                    false,
                ),
            )

        /**
         * true while a term responses upload is in progress
         */
        @Volatile
        private var uploadInProgress = false

        /**
         * The guest id of the most recent post. uploadPendingTerms skips when the current guest
         * matches it. cacheTerms resets it to empty so a newly cached set gets posted again.
         */
        private var lastGuestId: String = ""

        /**
         * Used only when parsing cached key strings, to fill in a blank locale part.
         */
        private const val defaultLocale = "zh-CN"

        /**
         * Builds the comparison key for a term. A null id or locale becomes empty and a null
         * version becomes -1, so termKey("T1", null, 2) gives "T1||2" and termKey(null, "zh-CN",
         * null) gives "|zh-CN|-1".
         */
        private fun termKey(
            termId: String?,
            locale: String?,
            version: Int?,
        ): String = "${termId.orEmpty()}|${locale.orEmpty()}|${version ?: -1}"

        /**
         * Result of comparing locally cached splash terms vs the current splash terms list.
         */
        data class SplashTermsUpdate(val changed: Boolean, val fullTerms: List<PiplTermData>)

        /**
         * Every upload goes through here. It records the guest id before the request is made, so
         * the id stays recorded even if the request then fails.
         */
        private suspend fun postTermResponses(
            guestId: String,
            allTerms: List<PiplTermResponsesInput>,
        ): Response<GraphQLResData<PiplUploadDcpResponseData>> {
            lastGuestId = guestId
            return GraphQlQueries.getInstance().updateGuestTermResponses(guestId, allTerms)
        }

        fun showPiplPolicyDialog(
            activity: FragmentActivity,
            coroutineScope: CoroutineScope,
            showLoading: MutableLiveData<Boolean>,
            allPiplTerms: List<PiplTermData>?,
            dialogDisPlayCb: (PiplPolicyDialog) -> Unit,
            callback: () -> Unit,
        ) {

            // Runs when the dialog's accept action fires. It submits the whole allPiplTerms list,
            // not just the unaccepted subset, so already-accepted terms are posted again alongside
            // the new ones.
            fun acceptTermsAndConditionClick(dialog: PiplPolicyDialog) {
                submitTerms(coroutineScope, showLoading, allPiplTerms ?: emptyList()) { success ->
                    // The flow continues whether or not the upload succeeded
                    if (success) {
                        callback.invoke()
                    } else {
                        callback.invoke()
                    }
                }
            }

            // With no guest, or a guest with no stored responses, every term counts as unaccepted.
            // A null or empty term list skips the dialog entirely.
            val unacceptedTermsList = filterUnacceptedTerms(allPiplTerms)
            if (unacceptedTermsList.isNotEmpty()) {
                val policyFragment = PiplPolicyDialog.create(unacceptedTermsList, ::acceptTermsAndConditionClick)
                // The dialog is handed to the caller before it is shown, so the caller can keep a
                // reference to it.
                dialogDisPlayCb.invoke(policyFragment)
                // showNow commits the fragment transaction synchronously, so the dialog is
                // attached by the time this returns.
                policyFragment.showNow(activity.supportFragmentManager, "PiplPolicyDialog")
            } else {
                // Nothing left to accept, so the flow continues straight away.
                callback.invoke()
            }
        }

        /** The enrollment screen's name for [fetchPiplTerms]. */
        fun loadTerms(coroutineScope: CoroutineScope, operationTerm: String, onLoaded: (List<PiplTermData>?) -> Unit) =
            fetchPiplTerms(coroutineScope, operationTerm, onLoaded)

        /** The terms the screen asks the member to accept: those not accepted yet. */
        fun toTermStates(terms: List<PiplTermData>?): List<PiplTermData> = filterUnacceptedTerms(terms)

        fun fetchPiplTerms(
            coroutineScope: CoroutineScope,
            operationTerm: String,
            disPlayList: (List<PiplTermData>?) -> Unit,
        ) {
            // The request returns the response body, which may be null.
            val getPiplDataRequest: suspend () -> GraphQLResData<PiplData>? = {
                GraphQlQueries.getInstance().fetchOperationTerms(operationTerm).body()
            }

            fun displayListSuccess(graphQLResData: GraphQLResData<PiplData>?) {
                // Only the first operationTerms entry is read. The callback therefore receives
                // null both when the request fails and when the response carries no entries or no
                // terms.
                val terms = graphQLResData?.data?.operationTerms?.firstOrNull()?.terms
                disPlayList.invoke(terms)
            }

            fun displayListFail(it: Exception) {
                disPlayList.invoke(null)
            }

            RequestHelper.requestInScope(
                coroutineScope,
                getPiplDataRequest,
                successCallback = ::displayListSuccess,
                failCallback = ::displayListFail,
            )
        }

        /**
         * Returns the static PIPL terms list.
         */
        fun getPiplTerms(): List<PiplTermData> = piplTerms

        /**
         * Compare the given terms with guest.preferences.termresponses,
         * and if they are different, upload them and cache the result.
         */
        suspend fun syncTermsIfChanged(allTermsList: List<PiplTermResponsesInput>?) {
            // Does nothing when no guest is signed in or when the input list is null.
            val guest = GuestHelper.getGuest(AccountHelper.getInstance()) ?: return
            val allTerms = allTermsList ?: return

            // Turns the inputs into PiplTermData with empty text, so they can be compared field by
            // field with the guest's stored responses.
            val termResponses =
                allTerms.map {
                    PiplTermData(
                        it.termId,
                        it.locale,
                        it.version,
                        "",
                    )
                }
            val guestTerms = guest.preferences?.termresponses ?: emptyList()

            // Both lists are sorted by termId and paired up in order. They count as unchanged only
            // if the sizes match and every pair agrees on id, locale and version with the stored
            // response accepted. For example, one input A/zh-CN/2 against a stored A/zh-CN/1
            // differs on version and triggers an upload.
            val isSameAsOld =
                allTerms.size == guestTerms.size &&
                        termResponses.sortedBy { it.termId }
                            .zip(guestTerms.sortedBy { it.termId })
                            .all { (new, old) ->
                                new.termId == old.termId &&
                                        new.locale == old.locale &&
                                        new.version == old.version &&
                                        old.response.isTrue()
                            }

            if (isSameAsOld) {
                return
            }

            // Calls toString on the raw guestId, so a null id would be sent as the text "null".
            val guestId = guest.guestId.toString()
            withContext<Unit>(Dispatchers.IO) {
                try {
                    // Every term is posted as accepted (true), keeping the caller's timestamp.
                    val acceptedTerms =
                        allTerms.map {
                            PiplTermResponsesInput(it.termId, it.locale, it.version, true, it.timestamp)
                        }
                    val graphQLResData = postTermResponses(guestId, acceptedTerms).body()
                    // Responses are cached only when the reply has no GraphQL errors. A reply
                    // without data then caches an empty list.
                    if (graphQLResData?.errors.isNullOrEmpty()) {
                        // Cache guest.preferences.termresponses locally
                        val guestStore = PrefsHolder.getGuestProfileStore()
                        guestStore.setTermResponses(graphQLResData?.data?.updateGuestTermResponses?.data ?: emptyList())
                    }
                } catch (_: Exception) {
                    // ignore
                }
            }
        }

        /**
         * Filter unaccepted terms by cross-referencing with the guest's stored term responses.
         */
        fun filterUnacceptedTerms(allTermsList: List<PiplTermData>?): ArrayList<PiplTermData> {
            // Always returns a new list. Callers get an empty one for null or empty input.
            val unAcceptedTermsList = ArrayList<PiplTermData>()
            val allTerms = allTermsList ?: return unAcceptedTermsList
            if (allTerms.isEmpty()) {
                return unAcceptedTermsList
            }

            val guest = GuestHelper.getGuest(AccountHelper.getInstance())
            val guestTermResponses = guest?.preferences?.termresponses

            if (guestTermResponses.isNullOrEmpty()) {
                unAcceptedTermsList.addAll(allTerms)
            } else {
                for (term in allTerms) {
                    // A term counts as accepted only if one stored response matches its id,
                    // version and locale exactly and has response true. A stored response for
                    // version 1 does not cover the same term at version 2.
                    val matchingGuestTerm =
                        guestTermResponses.any {
                            it.termId == term.termId &&
                                it.version == term.version &&
                                it.locale == term.locale &&
                                it.response == true
                        }
                    if (!matchingGuestTerm) {
                        unAcceptedTermsList.add(term)
                    }
                }
            }
            return unAcceptedTermsList
        }

        fun uploadPendingTerms() {
            // Skips while another pending upload is running. The flag is cleared in both request
            // callbacks.
            if (uploadInProgress) return
            val guest = GuestHelper.getGuest(AccountHelper.getInstance()) ?: return
            val guestId = guest.guestId?.toString() ?: return
            // Stops the same guest's cached set from being posted twice in one process, until
            // cacheTerms clears lastGuestId.
            if (guestId == lastGuestId) return

            val storage = PrefsHolder.storage()
            // Reads the set of terms cached when they were shown at startup. If nothing is cached,
            // there is nothing to upload.
            val shownInputs = parseCachedInputs(storage.getSplashOperationTermsShown())
            if (shownInputs.isEmpty()) return

            val guestTerms = guest.preferences?.termresponses ?: emptyList()
            val isSameAsOld = isSameTermsSet(shownInputs, guestTerms)
            // Compares as sets of keys, counting only stored responses that are accepted. Order
            // and duplicates are ignored.
            if (isSameAsOld) return

            val allTermsList =
                shownInputs.map { item ->
                    PiplTermResponsesInput(
                        item.termId,
                        item.locale,
                        item.version,
                        true,
                        item.timestamp.orEmpty().ifBlank { currentTimestamp() },
                    )
                }

            // Set before the request starts so that a concurrent call returns early at the first
            // check.
            uploadInProgress = true

            fun failReturn(error: Exception) {
                uploadInProgress = false
            }

            fun successReturn(graphQLResData: GraphQLResData<PiplUploadDcpResponseData>?) {
                uploadInProgress = false

                // Cache guest.preferences.termresponses locally
                if (graphQLResData?.errors.isNullOrEmpty()) {
                    val guestStore = PrefsHolder.getGuestProfileStore()
                    val updatedTerms = graphQLResData?.data?.updateGuestTermResponses?.data ?: emptyList()
                    guestStore.setTermResponses(updatedTerms)
                }
            }

            val postRequest: suspend () -> GraphQLResData<PiplUploadDcpResponseData>? = {
                postTermResponses(guestId, allTermsList).body()
            }

            // Runs in the application-wide scope, so the upload is not tied to any screen's
            // lifecycle.
            RequestHelper.requestInScope(ApplicationScope, postRequest, ::successReturn, ::failReturn)
        }

        /**
         * Decodes the cached shown set. It first tries a JSON array of input objects. If that
         * throws or yields nothing, it falls back to an array of key strings.
         */
        private fun parseCachedInputs(raw: String): List<PiplTermResponsesInput> {
            if (raw.isBlank()) return emptyList()
            try {
                val parsed =
                    Gson().fromJson<List<PiplTermResponsesInput>>(
                        raw,
                        object : TypeToken<List<PiplTermResponsesInput>>() {}.type,
                    )
                if (parsed != null && parsed.isNotEmpty()) {
                    return parsed.toMutableList()
                }
            } catch (_: Exception) {
                // ignore
            }

            val keys = parseCachedKeys(raw)
            return keys.mapNotNull { key ->
                val parts = key.split("|")
                // A key must split into exactly three parts. For example, "T1|zh-CN|3" gives
                // termId T1, locale zh-CN and version 3, while "T1|3" is dropped.
                if (parts.size != 3) return@mapNotNull null
                // A blank id becomes null, a blank locale becomes the default locale, and a
                // non-numeric version becomes null. Each entry is marked accepted and stamped with
                // the current time.
                val termId = parts[0].takeUnless { it.isBlank() }
                val locale = parts[1].ifBlank { defaultLocale }
                val version = parts[2].toIntOrNull()
                PiplTermResponsesInput(termId, locale, version, true, currentTimestamp())
            }
        }

        /**
         * Returns an empty set when the text is blank, cannot be read as a string array, or
         * decodes to null.
         */
        private fun parseCachedKeys(raw: String): MutableSet<String> {
            if (raw.isBlank()) return mutableSetOf()
            try {
                val list = Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
                if (list != null) {
                    return list.toMutableSet()
                }
            } catch (_: Exception) {
                // ignore
            }
            return mutableSetOf()
        }

        /**
         * Formats the current time in UTC as an ISO-8601 string with milliseconds and a literal Z
         * suffix. A new formatter is created on each call.
         */
        private fun currentTimestamp(): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis()))

        private fun isSameTermsSet(
            localShownInputs: List<PiplTermResponsesInput>,
            guestTerms: List<PiplTermData>,
        ): Boolean {
            // Both sides are reduced to termKey strings. For example, local {A|zh-CN|1} equals
            // remote {A|zh-CN|1} only if that remote response was accepted.
            val local = localShownInputs.map { termKey(it.termId, it.locale, it.version) }.toSet()
            val remote =
                guestTerms
                    .filter { it.response == true }
                    .map { termKey(it.termId, it.locale, it.version) }
                    .toSet()
            return local == remote
        }

        fun cacheTerms(cachedTerms: List<PiplTermData>) {
            // An empty list leaves the previous cache and lastGuestId untouched.
            if (cachedTerms.isEmpty()) return
            val storage = PrefsHolder.storage()
            // Stored as JSON input objects, which is the first format parseCachedInputs tries.
            val termResponsesJson = Gson().toJson(cachedTerms.map { it.toInput() })
            storage.setSplashOperationTermsShown(termResponsesJson)
            // Clearing this lets uploadPendingTerms post the newly cached set even for a guest who
            // was posted for earlier.
            lastGuestId = ""
        }

        fun computeTermsUpdate(allTermsList: List<PiplTermData>?): SplashTermsUpdate {
            // A null or empty list is reported as unchanged, with no terms.
            if (allTermsList == null || allTermsList.isEmpty()) {
                return SplashTermsUpdate(false, emptyList())
            }

            val storage = PrefsHolder.storage()
            val cachedInputs = parseCachedInputs(storage.getSplashOperationTermsShown())

            // Sorted lists are compared rather than sets, so a duplicate key on one side alone
            // counts as a change.
            val cachedTermResponses =
                cachedInputs
                    .map { termKey(it.termId, it.locale, it.version) }
                    .sorted()
            val newTermResponses =
                allTermsList.map { PiplTermResponsesInput(it.termId, it.locale, it.version, true, it.timestamp) }
                    .map { termKey(it.termId, it.locale, it.version) }
                    .sorted()

            // For example, cached ["A|zh-CN|1"] against new ["A|zh-CN|2"] differ, so the full new
            // list is returned. When nothing differs, the list returned is empty.
            val changed = cachedTermResponses != newTermResponses
            return SplashTermsUpdate(changed, if (changed) allTermsList else emptyList())
        }

        /**
         * Uploads the given terms for the current guest.
         */
        fun submitTerms(
            coroutineScope: CoroutineScope,
            showLoading: MutableLiveData<Boolean>,
            allTermsList: List<PiplTermData>,
            finish: (Boolean) -> Unit,
        ) {

            // This is a LiveData setValue call, so submitTerms must be called on the main thread.
            showLoading.value = true

            // Without a guest, the loading flag is cleared, finish(false) is called and nothing is posted.
            val guest = GuestHelper.getGuest(AccountHelper.getInstance()) ?: return run { showLoading.value = false; finish.invoke(false) }

            // finish runs before the loading flag is cleared, on both the failure and success
            // paths.
            fun failReturn(it: Exception) {
                finish.invoke(false)
                showLoading.value = false
            }

            fun successReturn(graphQLResData: GraphQLResData<PiplUploadDcpResponseData>?) {
                // A reply carrying GraphQL errors is treated as a failure, and nothing is cached.
                if (!graphQLResData?.errors.isNullOrEmpty()) {
                    finish.invoke(false)
                } else {
                    // Cache guest.preferences.termresponses locally
                    val guestStore = PrefsHolder.getGuestProfileStore()
                    guestStore.setTermResponses(graphQLResData?.data?.updateGuestTermResponses?.data ?: emptyList())
                    finish.invoke(true)
                }
                showLoading.value = false
            }

            // The terms are converted to inputs only when the request runs, using the guest
            // captured above.
            val postRequest: suspend () -> GraphQLResData<PiplUploadDcpResponseData>? = {
                val allTerms = allTermsList.map { it.toInput() }
                postTermResponses(guest.guestId.toString(), allTerms).body()
            }

            RequestHelper.requestInScope(coroutineScope, postRequest, ::successReturn, ::failReturn)
        }
    }
}
