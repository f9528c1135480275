/*
 * Abstracts where a Realm comes from; the async helper extensions read it once per operation.
 */
package com.syvizo.lockframework.core.realm

import io.realm.Realm

interface IRealmProvider {

    val realm: Realm

}
