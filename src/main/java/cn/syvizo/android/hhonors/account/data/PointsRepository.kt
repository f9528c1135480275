package cn.syvizo.android.hhonors.account.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCache
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AccountHelper
import unnamed.AuthTokenProvider
import unnamed.DatabaseProvider
import unnamed.RealmUtils
import unnamed.StayRecord

/**
 * The guest's points activity as the points worker last saved it, with the stored stays and hotels that its
 * entries name.
 */
class PointsRepository {

    private val pointActivities = MutableLiveData<List<GuestPointActivityItemWrapper>>(HolidayStorage.pointActivities())

    fun getPointActivities(): LiveData<List<GuestPointActivityItemWrapper>> = pointActivities

    fun getTotalPoints(): Int = AccountHelper.currentGuest()?.hhonors?.summary?.totalPoints?.toInt() ?: 0

    fun getPastStay(confNumber: String?): StayRecord? = RealmUtils.pastStays().firstOrNull { it.confNumber == confNumber }

    fun getUpcomingStay(confNumber: String?): UpcomingStay? =
        DatabaseProvider.getDatabase().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "").takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson<List<UpcomingStay>>(it, object : TypeToken<List<UpcomingStay>>() {}.type) }
            ?.firstOrNull { it.confNumber == confNumber }

    fun getHotelDetail(ctyhocn: String): HotelCache? = AuthTokenProvider.instance.hotelCacheStore().findHotelCache(ctyhocn)

    /** Nothing is held beyond the stored data. */
    fun clear() {}
}
