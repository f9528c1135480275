package com.syvizo.lockframework.core.repository

import io.reactivex.Completable

/** A repository that stores and removes Data in local storage. */
interface IWritableRepository<Data> {
    fun saveData(entity: Data): Completable

    fun removeData(entity: Data): Completable
}
