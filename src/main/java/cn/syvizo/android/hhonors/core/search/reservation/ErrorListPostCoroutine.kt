/*
 * Handles a GraphQL error response by clearing the loading flag and posting a general error event.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors

import unnamed.ErrorKind

internal inline fun ErrorListPostCoroutine(
    model: SearchReservationScreenViewModel,
    errorList: List<GraphQLErrors>?,
) {
    model.loading.postValue(false)
    model.events.postValue(ErrorKind.GENERAL)
}
