package com.syvizo.lockframework.core.realm

import io.realm.Realm
import io.realm.RealmList

import unnamed.gb9
import unnamed.jjd
import unnamed.ya2

/**
 * Executes an action block with a valid realm instance and wraps execution into a transaction.
 *
 * @param action Action to execute on a realm object
 *
 * @return Completable to track execution
 */
fun IRealmProvider.asyncCompletable(action: (Realm).() -> Unit): ya2 {
    return ya2.S {
        // use closes the Realm even when action throws.
        realm.use {
            it.beginTransaction()

            action.invoke(it)

            // The commit is reached only if action returns normally.
            it.commitTransaction()
        }
    }.K0(jjd.d())
}

/**
 * Executes an action with a valid realm instance, does not begin a transaction.
 *
 * @param action Action to execute on a realm object
 *
 * @return Result of executing action or null if nothing was successful
 */
fun <T> IRealmProvider.asyncMaybe(action: (Realm).() -> T?): gb9<T?> {
    // No transaction is opened here, so Realm rejects writes made inside action.
    return gb9.l0 {
        realm.use {
            action.invoke(it)
        }
    }.r1(jjd.d())
}

/**
 * Executes an action with a valid realm instance and wraps execution into a transaction.  Returns action result wrapped into a Maybe.
 *
 * @param action Action to execute on a realm object
 *
 * @return Result of executing action or null if nothing was successful
 */
fun <T> IRealmProvider.asyncMaybeExecuteTransaction(action: (Realm).() -> T?): gb9<T> {
    return gb9.l0 {

        realm.use {
            it.beginTransaction()

            // The result is captured inside the transaction and returned after the commit.
            val result: T? = action.invoke(it)

            it.commitTransaction()

            (result)
        }
    }.r1(jjd.d())
}

/**
 * Turns Kotlin List to Realm List
 *
 * @return Realm List containing list's values.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> List<T>?.toRealmList(): RealmList<T>? {
    // Null maps to null, and an empty list gives an empty RealmList.
    if (this == null) return null

    // The cast drops the nullable element type without checking the elements.
    return RealmList(*(this.toTypedArray<T?>() as Array<T>))
}
