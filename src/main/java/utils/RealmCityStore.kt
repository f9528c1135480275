package utils

import db.CityModel
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Keeps the cities picked in the search dialog in Realm, one row per city id, so a later pick of
 * the same city replaces the earlier row.
 */
object RealmCityStore {

    fun saveCity(realm: Realm, city: CityModel) {
        realm.executeTransaction { it.copyToRealmOrUpdate(city) }
    }

    /** The rate of the room type [roomTypeCode] at the hotel [ctyhocn] as Realm keeps it, or null when none is kept. */
    fun findRoomRate(realm: Realm, ctyhocn: String, roomTypeCode: String): RoomRateModel? =
        realm.where(RoomRateModel::class.java).equalTo("ctyhocn", ctyhocn).equalTo("roomTypeCode", roomTypeCode).findFirst()

    /** A room type's rate as Realm keeps it: its taxes, each made of named fees. */
    open class RoomRateModel(
        var ctyhocn: String? = null,
        var roomTypeCode: String? = null,
        var taxes: RealmList<Tax>? = null,
    ) : RealmObject() {
        open class Tax(var fees: RealmList<Fee?>? = null) : RealmObject()
        open class Fee(var name: String? = null) : RealmObject()
    }
}
