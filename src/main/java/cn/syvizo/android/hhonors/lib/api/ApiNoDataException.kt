/*
 * Has no message; its error list and raw response body start null and are assigned later.
 */
package cn.syvizo.android.hhonors.lib.api

import okhttp3.ResponseBody

class ApiNoDataException : Exception() {

    var errors: List<Error>? = null

    var responseBody: ResponseBody? = null
}
