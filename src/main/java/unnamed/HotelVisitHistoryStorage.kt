/*
 * Stores recently visited hotels as a JSON array in local storage, keyed per signed-in guest, and
 * publishes each saved list through historyLiveData. saveVisit reads the list via loadHistory,
 * merges the new visit, sorts newest first, trims and writes back; both resolve the key through
 * getStorageKey.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutHotel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 酒店访问记录本地存储
 */
class HotelVisitHistoryStorage private constructor() {

    companion object {

        private const val STORAGE_NAME = "HotelVisitHistoryLocalStorage"
        private const val STORAGE_KEY = "KEY_HOTEL_VISIT_HISTORY"
        /**
         * Cap on stored entries; saveVisit keeps only the 10 most recent after sorting.
         */
        private const val MAX_HISTORY = 10

        val instance: HotelVisitHistoryStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HotelVisitHistoryStorage()
        }
    }

    val storage: AppLocalStorage = PrefsHolder.instance

    // 用于通知浏览历史变化的LiveData
    val historyLiveData = MutableLiveData<List<HomeLayoutHotel>>()

    /**
     * Call on the main thread, since it assigns LiveData.value directly; any stored entry sharing
     * the hotel name or the hotel id is replaced.
     */
    fun saveVisit(hotelName: String, hotelId: String, hotelCover: String) {
        val hotel = HomeLayoutHotel(
            hotelName = hotelName, hotelId = hotelId, hotelCover = hotelCover,
            visitorTime = System.currentTimeMillis()
        )
        val currentList = loadHistory()
        val gson = Gson()
        if (currentList.isNotEmpty()) {
            try {
                var filterList: MutableList<HomeLayoutHotel> = mutableListOf()
                currentList.forEach {
                    // An entry named A with id 1 is dropped when saving name A with id 2, because
                    // only entries differing in both fields survive.
                    if (it.hotelName != hotelName && it.hotelId != hotelId) {
                        filterList.add(it)
                    }
                }
                var newList = filterList.toMutableList()
                newList.add(hotel)
                if (newList.size > 1) {
                    newList.sortWith(VisitTimeDescComparator())
                }
                // Example: 10 stored entries plus the new one gives 11, sorted newest first, so
                // subList(0, 10) drops the oldest.
                val selectList = if (newList.size > MAX_HISTORY) {
                    newList.subList(0, MAX_HISTORY)
                } else {
                    newList
                }
                storage.setString(getStorageKey(), gson.toJson(selectList))
                historyLiveData.value = selectList.toMutableList()
            } catch (e: Exception) {
                // 忽略异常
            }
            return
        }
        // With no valid stored history the new visit becomes a one-element list.
        val list = arrayListOf(hotel)
        storage.setString(getStorageKey(), gson.toJson(list))
        historyLiveData.value = list.toMutableList()
    }

    fun loadHistory(): List<HomeLayoutHotel> {
        return try {
            val json = storage.getString(getStorageKey(), "")
            val gson = Gson()

            // An empty stored string makes Gson return null, which the safe call below turns into
            // an empty list.
            val parsePeople = gson.fromJson<ArrayList<HomeLayoutHotel>>(
                json, object : TypeToken<ArrayList<HomeLayoutHotel>>() {}.type)

            // Entries missing a name, id or cover are discarded before sorting.
            val validList = parsePeople?.filter {
                !it.hotelName.isNullOrEmpty() &&
                        !it.hotelId.isNullOrEmpty() &&
                        !it.hotelCover.isNullOrEmpty()
            } ?: listOf()
            var list = mutableListOf<HomeLayoutHotel>()
            list.addAll(validList)
            if (list.size > 1) {
                list.sortWith(VisitTimeDescComparator())
            }
            list
        } catch (e: Exception) {
            // 解析失败返回空列表
            emptyList()
        }
    }

    /**
     * Guest id 42 gives KEY_HOTEL_VISIT_HISTORY_42, while no guest or an id of 0 falls back to the
     * bare key.
     */
    private fun getStorageKey(): String {
        val guest: Guest? = AccountHelper.currentGuest()
        val guestId = guest?.guestId ?: 0L
        return if (guestId != 0L) {
            val result =
                "${STORAGE_KEY}_$guestId"
            result
        } else {
            STORAGE_KEY
        }
    }

    fun resetHistory() {
        // 清空本地存储的浏览历史
        storage.setString(STORAGE_KEY, "")
        // 通知LiveData更新
        historyLiveData.value = loadHistory()
    }
    /**
     * 清除酒店历史记录
     */
    fun clearHistory() {
        // 清空本地存储的浏览历史
        storage.setString(STORAGE_KEY, "")
        // 通知LiveData更新
        historyLiveData.value = emptyList()
    }

    class VisitTimeDescComparator : Comparator<HomeLayoutHotel> {
        override fun compare(o1: HomeLayoutHotel, o2: HomeLayoutHotel): Int =
            // 降序：o2 的时间大于 o1 则排前面
            compareValues(o2.visitorTime, o1.visitorTime)
    }
}
