/*
 * Declares a library Realm module covering every Realm model class in this library.
 */
package com.syvizo.lockframework.core.realm

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class LockFrameworkModule
