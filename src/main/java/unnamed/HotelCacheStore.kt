package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCache
import com.google.gson.Gson

/** Snapshots of hotels (HotelCache), kept by their ctyhocn in the app's private preferences. */
class HotelCacheStore : EncryptedPrefs("hotel_cache", true) {

    /** Keeps the snapshot under its ctyhocn; one without a ctyhocn is not kept. */
    fun saveHotel(hotel: HotelCache) {
        val key = hotel.ctyhocn ?: return
        setString(key, Gson().toJson(hotel))
    }

    fun getHotel(ctyhocn: String): HotelCache? {
        val json = getString(ctyhocn, "")
        if (json.isEmpty()) return null
        return try {
            Gson().fromJson(json, HotelCache::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun findHotelCache(ctyhocn: String): HotelCache? = getHotel(ctyhocn)
}
