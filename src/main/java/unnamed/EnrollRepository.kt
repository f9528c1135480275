/*
 * Runs a guest enrollment request and reports its progress and outcome through three callbacks,
 * each called on the Main dispatcher. launchEnroll starts enroll on the IO dispatcher inside the
 * caller's scope. enroll first reports loading true and then calls the API. A GraphQL error code
 * is mapped to an ErrorState for failedCb; otherwise the response data goes to successfulCb.
 * Loading false is always reported at the end.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnrollRepository {

    /**
     * Fetched once per repository through getInstance and reused for every enroll call.
     */
    private val api = GraphQlQueries.getInstance()

    suspend fun enroll(
        enrollInput: EnrollInput,
        loadingCb: (Boolean) -> Unit,
        failedCb: (ErrorState) -> Unit,
        successfulCb: (GuestEnrollmentMutationData?) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            loadingCb(true)
        }
        try {
            // Request guest enrollment from API

            val response = api.enroll(enrollInput)
            withContext(Dispatchers.Main) {
                if (ResponseValidator.hasGraphQLErrors(response)) {
                    // Only the first error's code is used; a missing body, missing errors list or
                    // empty list gives null and falls to the generic ENROLL_ERROR branch below.
                    val errorCode = (response.body()?.errors)?.firstOrNull()?.code


                    errorCode?.let {
                        try {
                            // Map the GraphQL error code to the matching error state
                            when (errorCode.toInt()) {
                                42000 -> failedCb(ErrorMessage.NOT_REQUEST)
                                42001, 42002 -> failedCb(ErrorMessage.CAPTCHA_EXPIRED)
                                42003 -> failedCb(ErrorMessage.LIMIT_TIMES)
                                42005 -> failedCb(ErrorMessage.CAPTCHA_EXPIRED_NEW)
                                42009 -> failedCb(ErrorMessage.DISMATCH)
                                42011 -> failedCb(ErrorMessage.WRONG_CAPTCHA)

                                43004 -> failedCb(EnrollErrorCode.ENROLL_EMAIL_EXIST)
                                63002 -> failedCb(EnrollErrorCode.ENROLL_TIMEOUT)
                                63100 -> failedCb(EnrollErrorCode.ENROLL_INVALID_EMAIL)

                                else -> failedCb(EnrollErrorCode.ENROLL_ERROR)
                            }
                        } catch (e: Exception) {
                            // Reached if the code cannot be converted by toInt or a failedCb call
                            // throws, so some failure is still reported.
                            failedCb(EnrollErrorCode.ENROLL_ERROR)
                        }
                    } ?: run {
                        failedCb(EnrollErrorCode.ENROLL_ERROR)
                    }



                } else {
                    // Success is reported even when the body or its data is null, so successfulCb
                    // must accept null.
                    successfulCb(response.body()?.data)

                }
            }


        } catch (e: Exception) {
            // Handle any exceptions that occur during the registration process
            withContext(Dispatchers.Main) {
                // Catches network or parsing failures, and also anything thrown by the callbacks
                // in the Main block above.
                failedCb(EnrollErrorCode.ENROLL_ERROR)
            }

        } finally {
            // In finally so the loading indicator is cleared after success, failure or an
            // exception alike.
            withContext(Dispatchers.Main) { loadingCb(false) }
        }
    }

    fun launchEnroll(
        scope: CoroutineScope,
        enrollInput: EnrollInput,
        loadingCb: (Boolean) -> Unit,
        failedCb: (ErrorState) -> Unit,
        successfulCb: (GuestEnrollmentMutationData?) -> Unit
    ) {
        // The request runs on IO, and enroll switches to Main for each callback, so callers may
        // touch UI from them.
        scope.launch(Dispatchers.IO) {
            enroll(
                enrollInput,
                loadingCb,
                failedCb,
                successfulCb
            )
        }
    }
}
