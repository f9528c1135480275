/*
 * Caches a tier benefits object as a JSON file in the app's files directory, with a sign string
 * and a write timestamp kept in encrypted preferences. loadTiers returns the cached file when it
 * has tiers and was written in the current calendar year; otherwise it fetches, writes the file
 * and stores the response's last-modified header as the sign. refreshTiers sends the stored sign:
 * a 304 keeps the file, a 200 with tiers rewrites it, and any other status or exception deletes
 * the file and clears the sign. A sign is only kept when writeTiersFile succeeds.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Calendar
import java.util.Date

fun clearTierFile(ctx: Context) {
    deleteTierFile(ctx)
}

fun setTierSign(sign: String?) {
    storeTierSign(sign)
}

fun saveTiers(ctx: Context, tiers: HHonorsBenefits) {
    writeTiersFile(ctx, tiers)
}

/**
 * Every path inside the coroutine calls onUpdate, but with an empty stored sign no request is made
 * and onUpdate is never called.
 */
fun ViewModel.refreshTiers(onUpdate: () -> Unit) {
    val prefs = PrefsHolder.storage() as EncryptedPrefs
    val tierSign = prefs.getString(SIGN_KEY, EMPTY_SIGN)
    var doResponse = true

    // Without a stored sign there is nothing to revalidate; drop any stale file.
    if (tierSign.isEmpty()) {
        if (readTiers(AppLifecycleState.getApplication()) != null) {
            deleteTierFile(AppLifecycleState.getApplication())
        }
        doResponse = false
    }

    if (doResponse) {
        // The request runs on tertiaryService, while file and preference changes and the callback
        // run on loggerService.
        viewModelScope.launch(ServiceHolder.tertiaryService) {
            try {

                val gqlClient = ApolloServiceLocator.instance()
                // The stored sign is sent with the request, and the status code below decides
                // whether the cached file is kept.
                val response = gqlClient.graphQlClient.getTiers("${tierSign}")
                val respHeaders = response.headers()
                // This header can be null, and storeTierSign then stores EMPTY_SIGN, so the next
                // refreshTiers call makes no request.
                val newSign = respHeaders["last-modified"]

                when (response.code()) {
                    200 -> {
                        withContext(ServiceHolder.loggerService) {
                            val benefits = response.body()?.HHonorsBenefits
                            if (benefits != null && benefits.hasTiers()) {
                                val c = AppLifecycleState.getApplication()
                                // A failed write clears the sign, so no sign is left pointing at a
                                // file that is not on disk.
                                storeTierSign(if (writeTiersFile(c, benefits)) newSign else EMPTY_SIGN)
                                onUpdate()
                            } else {
                                withContext(ServiceHolder.loggerService) {
                                    onUpdate()
                                }
                            }
                        }
                    }
                    304 -> {
                        withContext(ServiceHolder.loggerService) {
                            onUpdate()
                        }
                    }
                    else -> {
                        // Any other status, such as 404 or 500, drops the cache so the next
                        // loadTiers call fetches again.
                        withContext(ServiceHolder.loggerService) {
                            deleteTierFile(AppLifecycleState.getApplication())
                            storeTierSign("")
                            onUpdate()
                        }
                    }
                }
            } catch (ex: Exception) {
                withContext(ServiceHolder.loggerService) {
                    deleteTierFile(AppLifecycleState.getApplication())
                    storeTierSign("")
                    onUpdate()
                }
            }
        }
    }
}

fun deleteTierFile(ctx: Context) {
    try {
        val f = File(ctx.filesDir, TIER_FILE)
        f.delete()
    } catch (ex: Exception) { /* no-op */ }
}

/**
 * A missing file, a read error or malformed JSON all yield null, and Gson also returns null for an
 * empty file.
 */
fun readTiers(ctx: Context): HHonorsBenefits? {
    try {
        val f = File(ctx.filesDir, TIER_FILE)
        val data = f.readText()
        val t = object : TypeToken<HHonorsBenefits>() {}.type
        return Gson().fromJson(data, t)
    } catch (ex: Exception) {
        return null
    }
}

/**
 * This skips the calendar-year check that loadTiers applies, so a file from an earlier year still
 * counts as valid here.
 */
fun hasValidTiers(): Boolean {
    val app = AppLifecycleState.getApplication()
    val benefits = readTiers(app)
    return benefits != null && benefits.hasTiers()
}

/**
 * Null is mapped to EMPTY_SIGN, so readers of SIGN_KEY never see null.
 */
fun storeTierSign(sign: String?) {
    val store = PrefsHolder.storage() as EncryptedPrefs
    store.setString(SIGN_KEY, sign ?: EMPTY_SIGN)
}

/**
 * Errors are swallowed; true when the file was written. SIGN_TIME_KEY gets the current time only
 * when the file write finished without throwing, and loadTiers uses that time for its yearly expiry.
 */
fun writeTiersFile(ctx: Context, tiers: HHonorsBenefits): Boolean {
    try {
        val gson = Gson()
        val json = gson.toJson(tiers)
        val f = File(ctx.filesDir, TIER_FILE)
        val writer = OutputStreamWriter(FileOutputStream(f))
        writer.use { it.write(json) }
        val s = PrefsHolder.storage() as EncryptedPrefs
        val now = System.currentTimeMillis()
        // The timestamp is set only after use has closed the writer without throwing.
        s.setLong(SIGN_TIME_KEY, now)
        return true
    } catch (ex: Exception) { return false }
}

fun ViewModel.loadTiers(onData: (HHonorsBenefits) -> Unit, onFail: (Exception) -> Unit) {
    val app = AppLifecycleState.getApplication()
    var existing: HHonorsBenefits? = readTiers(app)
    var skipFetch = false

    // A cached file written in an earlier calendar year is treated as missing.
    val prefs = PrefsHolder.storage() as EncryptedPrefs
    // A value of 0 means no successful write was recorded, so the year check is skipped. A
    // timestamp from year N read in year N+1 gives different years and forces a fetch.
    val ts = prefs.getLong(SIGN_TIME_KEY, 0L)
    if (ts > 0L) {
        val cal = Calendar.getInstance()
        cal.time = Date(ts)
        val savedYear = cal.get(Calendar.YEAR)
        val todayYear = Calendar.getInstance().get(Calendar.YEAR)
        if (savedYear != todayYear) {
            existing = null
        }
    }

    if (existing != null && existing.hasTiers()) {
        onData(existing)
        skipFetch = true
    }

    if (!skipFetch) {
        viewModelScope.launch(ServiceHolder.tertiaryService) {
            try {
                val gqlClient = ApolloServiceLocator.instance()
                // EMPTY_SIGN is sent here instead of the stored sign. The status code is not
                // checked, so only a null body or a body without tiers reaches onFail.
                val response = gqlClient.graphQlClient.getTiers("")
                val respHeaders = response.headers()
                val newSign = respHeaders["last-modified"]

                withContext(ServiceHolder.loggerService) {
                    if (response.body() == null) {
                        onFail(NullPointerException())
                    } else {
                        val benefits = response.body()?.HHonorsBenefits
                        if (benefits != null && benefits.hasTiers()) {
                            val c = AppLifecycleState.getApplication()
                            // As in refreshTiers, a failed write stores EMPTY_SIGN, but onData
                            // still receives the fetched benefits.
                            storeTierSign(if (writeTiersFile(c, benefits)) newSign else EMPTY_SIGN)
                            onData(benefits)
                        } else {
                            onFail(NullPointerException())
                        }
                    }
                }
            } catch (ex: Exception) {
                withContext(ServiceHolder.loggerService) {
                    onFail(ex)
                }
            }
        }
    }
}

private const val TIER_FILE = "honors-tiers.json"
/**
 * SIGN_KEY and SIGN_TIME_KEY are preference keys in EncryptedPrefs, and EMPTY_SIGN marks a missing
 * sign.
 */
const val SIGN_KEY = "CUR_TIER_JSON_SIGN"
const val SIGN_TIME_KEY = "CUR_TIER_JSON_SIGN_TIME"
const val EMPTY_SIGN = ""
