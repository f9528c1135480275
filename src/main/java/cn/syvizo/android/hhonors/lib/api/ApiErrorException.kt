/*
 * Carries a message plus an error wrapper and an error list, which start null and are set after
 * construction.
 */
package cn.syvizo.android.hhonors.lib.api

import cn.syvizo.android.hhonors.core.api.ApiErrorWrapper

class ApiErrorException(
    val errorMessage: String
) : Exception(errorMessage) {

    var errorWrapper: ApiErrorWrapper? = null

    var errors: List<Error>? = null
}
