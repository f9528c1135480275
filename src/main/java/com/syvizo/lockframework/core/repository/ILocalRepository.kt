package com.syvizo.lockframework.core.repository

import io.reactivex.Maybe

/** A repository that reads Data, found by Args, from local storage. */
interface ILocalRepository<Data, Args> {
    fun getData(args: Args?): Maybe<Data>
}
