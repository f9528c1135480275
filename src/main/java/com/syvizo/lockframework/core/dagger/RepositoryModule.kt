/*
 * Dagger module that supplies one RealmManager per component, the base of the Realm bindings.
 */
package com.syvizo.lockframework.core.dagger

import com.syvizo.lockframework.core.realm.RealmManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideRealmManager(): RealmManager = RealmManager()
}
