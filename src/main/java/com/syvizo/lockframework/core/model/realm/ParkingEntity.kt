/*
 * Stores a Realm list of long release times for a record whose primary key is its ctyhocn value.
 */
package com.syvizo.lockframework.core.model.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ParkingEntity : RealmObject() {

    @PrimaryKey var ctyhocn: String? = null

    var releaseTime: RealmList<Long> = RealmList()

}
