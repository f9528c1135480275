/*
 * Keeps parking records in Realm keyed by a ctyhocn string, each holding a list of release times.
 * Every Rx method opens a Realm from the provider, wraps its writes in one transaction, closes the
 * Realm through use, and runs on the io scheduler. getData returns a detached copy and creates the
 * record when absent. The time methods append to, cap, or drop entries in the release-time list.
 * findManagedEntityAsync instead queries realmProvider.realm on the calling thread and returns the
 * managed result directly.
 */
package com.syvizo.lockframework.core.repository

import android.os.SystemClock
import com.syvizo.lockframework.core.model.realm.ParkingEntity
import com.syvizo.lockframework.core.realm.RealmProvider
import java.util.concurrent.Callable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ParkingLimiterLocalRepository(val realmProvider: RealmProvider): LocalRepository<ParkingEntity,String>(){

    /**
     * The null check runs inside the callable, so a null key reaches the subscriber as an error
     * rather than being thrown when getData is called.
     */
    override fun getData(args: String?): Maybe<ParkingEntity> {

        return Maybe.fromCallable( Callable<ParkingEntity> {
           realmProvider.realm.use { realm ->
                if (args == null) {
                    throw IllegalArgumentException("Args cannot be null")
                }

                val foundParking = realm.where(ParkingEntity::class.java)
                        .equalTo("ctyhocn", args)
                        .findFirst()

                if (foundParking != null)
                    // copyFromRealm detaches the record, so it stays readable after use closes the
                    // Realm.
                    return@Callable realm.copyFromRealm(foundParking)
                else
                {
                    // no stored entry yet: create one and hand back a detached copy
                    realm.beginTransaction()
                    // createObject sets args as the primary key, and the copy is made inside the
                    // open transaction.
                    val newlyCreatedParking  = realm.copyFromRealm(realm.createObject(ParkingEntity::class.java, args))
                    realm.commitTransaction()

                    if (newlyCreatedParking == null)
                        throw java.lang.IllegalStateException("Realm could not create a new Parking object for some reason")

                    return@Callable newlyCreatedParking
                }
            }
        }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Upserts by primary key, so saving an existing ctyhocn overwrites the stored record.
     */
    override fun saveData (entity : ParkingEntity): Completable
            = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(entity)
            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())

    override fun removeData (entity : ParkingEntity): Completable
            = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()

            // Upserting first yields a managed instance to delete, so a record that was never
            // stored is inserted and then removed within the same transaction.
            realm.copyToRealmOrUpdate(entity).deleteFromRealm()

            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())


    /**
     * If a record with this ctyhocn already exists, Realm's primary-key constraint makes
     * createObject throw, and the Completable errors.
     */
    fun createNewManagedEntity (ctyhocn : String): Completable
            = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()
            realm.createObject(ParkingEntity::class.java,ctyhocn)
            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())

    fun findManagedEntityAsync(ctyhocn: String) : ParkingEntity {
        return realmProvider.realm.where(ParkingEntity::class.java)
                .equalTo("ctyhocn",ctyhocn)
                .findFirstAsync()
    }

    fun insertNewParkingUnlockTime(ctyhocn: String, unlockTime : Long): Completable
            = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()

            // A missing record is silently skipped, and the transaction still commits.
            realm.where(ParkingEntity::class.java)
                    .equalTo("ctyhocn",ctyhocn)
                    .findFirst()
                    ?.let { it.releaseTime.add(unlockTime) }

            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())

    fun adjustTimesForReboot(ctyhocn : String, lockoutTime: Long) : Completable
        = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()

            realm.where(ParkingEntity::class.java)
                    .equalTo("ctyhocn",ctyhocn)
                    .findFirst()
                    ?.let { parking ->
                        val now = SystemClock.elapsedRealtime()
                        // For example, now 1000 and lockoutTime 500 give modifiedTime 1500, so a
                        // stored 2000 becomes 1500 while 1200 is kept.
                        val modifiedTime = now + lockoutTime

                        // The loop iterates over a snapshot because it removes and adds entries in
                        // the live list.
                        for (pastTime in parking.releaseTime.toList())
                        {
                            if (pastTime > now && pastTime > modifiedTime ) { //future release times beyond the lockout window are pulled back to its end
                                parking.releaseTime.remove(pastTime)
                                parking.releaseTime.add(modifiedTime)
                            }
                        }
                    }

            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())

    fun removeOldestTime (ctyhocn : String) : Completable
            = Completable.fromAction(Action {
        realmProvider.realm.use { realm ->
            realm.beginTransaction()

            realm.where(ParkingEntity::class.java)
                    .equalTo("ctyhocn",ctyhocn)
                    .findFirst()
                    ?.let { parking ->
                        val oldestTime = parking.releaseTime.minOrNull()
                        parking.releaseTime.remove(oldestTime)
                    }

            realm.commitTransaction()
        }
    }).subscribeOn(Schedulers.io())
}
