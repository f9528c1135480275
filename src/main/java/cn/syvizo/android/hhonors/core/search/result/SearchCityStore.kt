package cn.syvizo.android.hhonors.core.search.result

import cn.syvizo.android.hhonors.core.bean.location.CityInfo
import io.realm.Realm
import model.CityEntity

/** The cities saved in the local database (see saveCities), read for the search results screen. */
object SearchCityStore {

    fun cities(): List<CityInfo> {
        val realm = Realm.getDefaultInstance()
        return try {
            realm.where(CityEntity::class.java).findAll().map { CityInfo.fromEntity(it) }
        } finally {
            realm.close()
        }
    }

    fun findCity(nameCn: String?): CityInfo? = cities().find { it.nameCn == nameCn }
}
