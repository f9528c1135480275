package utils

import db.CityModel
import io.realm.Realm

/**
 * Keeps the cities picked in the search dialog in Realm, one row per city id, so a later pick of
 * the same city replaces the earlier row.
 */
object RealmCityStore {

    fun saveCity(realm: Realm, city: CityModel) {
        realm.executeTransaction { it.copyToRealmOrUpdate(city) }
    }
}
