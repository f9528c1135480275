package unnamed

import cn.syvizo.android.hhonors.core.graphql.stays.CancelledStaysQuery
import cn.syvizo.android.hhonors.core.graphql.stays.PastStaysQuery
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import java.time.LocalDate

/** One stay of the guest's past or cancelled stays, as the legacy stays screens keep it. */
data class StayRecord(
    val stayId: String?,
    val confNumber: String?,
    val arrivalDate: String?,
    val departureDate: String?,
    val noShow: Boolean?,
    val status: String
)

object PastStayMapper {
    fun from(stay: PastStaysQuery.GuestStay): StayRecord = StayRecord(
        stay.stayId()?.toString(), stay.confNumber(), stay.arrivalDate(), stay.departureDate(),
        stay.noShowIndicator(), "PAST"
    )
}

object CancelledStayMapper {
    fun from(stay: CancelledStaysQuery.GuestStay): StayRecord = StayRecord(
        stay.stayId()?.toString(), stay.confNumber(), stay.arrivalDate(), stay.departureDate(),
        stay.noShowIndicator(), "CANCELLED"
    )
}

/** The store that the stay workers read their query dates from and write their stays to. */
object DatabaseProvider {
    fun getDatabase(): AppLocalStorage = AppLocalStorage.getInstance()
}

object RealmProvider {
    fun getRealm(): Realm = Realm.getDefaultInstance()

    fun realm(): Realm = getRealm()
}

object DateUtils {
    private const val KEY_QUERY_DATE = "string_stays_query_date"

    /**
     * The first day the stay queries ask for: the day of the last stored sync, or one year back
     * when nothing was stored yet.
     */
    fun getQueryDate(database: AppLocalStorage): String =
        database.getString(KEY_QUERY_DATE, "").ifBlank { LocalDate.now().minusYears(1).toString() }

    fun setQueryDate(database: AppLocalStorage, date: String) = database.setString(KEY_QUERY_DATE, date)
}

/**
 * Keeps the legacy stay lists, one list per kind, merged by stay id so that a later sync updates
 * the stays it returns and keeps the others.
 */
object RealmUtils {
    private val gson = Gson()
    private val type = object : TypeToken<List<StayRecord>>() {}.type

    private fun load(key: String): List<StayRecord> =
        DatabaseProvider.getDatabase().getString(key, "").takeIf { it.isNotBlank() }
            ?.let { gson.fromJson<List<StayRecord>>(it, type) } ?: emptyList()

    private fun save(key: String, stays: List<StayRecord>) {
        val merged = (load(key).associateBy { it.stayId ?: it.confNumber } + stays.associateBy { it.stayId ?: it.confNumber }).values.toList()
        DatabaseProvider.getDatabase().setString(key, gson.toJson(merged))
        DateUtils.setQueryDate(DatabaseProvider.getDatabase(), LocalDate.now().toString())
    }

    @Suppress("UNUSED_PARAMETER")
    fun savePastStays(realm: Realm, stays: List<StayRecord>) = save("json_past_stays", stays)

    @Suppress("UNUSED_PARAMETER")
    fun saveCancelledStays(realm: Realm, stays: List<StayRecord>) = save("json_cancelled_stays", stays)

    fun pastStays(): List<StayRecord> = load("json_past_stays")

    fun cancelledStays(): List<StayRecord> = load("json_cancelled_stays")
}
