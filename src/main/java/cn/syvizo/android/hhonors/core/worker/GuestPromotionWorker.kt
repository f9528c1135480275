/*
 * Fetches the guest's promotions through the API client and stores the active and eligible
 * promotion codes in account local storage, as a WorkManager coroutine job. The member id is read
 * from storage and passed to the request. The response is then either stored and reported as
 * success, or mapped to a failure. Each failure's output data holds a FailureCause ordinal under
 * the key int_failure_cause, so callers can tell token, GraphQL, HTTP, timeout, network and
 * unknown failures apart.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.error.ErrorCodeParser
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import unnamed.getGuestId as getMemberId
import unnamed.setActivePromotions
import unnamed.setEligiblePromotions
import cn.syvizo.android.hhonors.core.work.WorkFailure.FailureCause as FAILURE
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Named

/**
 * The primary constructor takes its dependencies directly so the Factory can supply injected ones,
 * while WorkManager's two-argument path goes through the secondary constructor.
 */
class GuestPromotionWorker(
    private val mApi: ApiManager,
    private val mAccountLocalStorage: AccountLocalStorage,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters), AccountScreenContract {

    /** The constructor WorkManager calls: the shared API client and the app's local storage. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), AccountLocalStorage.getInstance(), appContext, workerParameters)

    /**
     * Every error path returns Result.failure rather than a retry; the stored cause is an enum
     * ordinal, so reordering FailureCause changes the numbers readers of the output see.
     */
    override suspend fun doWork(): Result {
        return try {
            val response = mApi.getGuestPromotion(mAccountLocalStorage.getMemberId())
            // Without data, auth errors are reported apart from other GraphQL errors
            val data = response.data() ?: return if (ErrorCodeParser.isAuthError(response.errors())) {
                Result.failure(workDataOf(
                    "int_failure_cause" to FAILURE.TOKEN.ordinal
                ))
            } else {
                Result.failure(workDataOf(
                    "int_failure_cause" to FAILURE.GRAPHQL.ordinal
                ))
            }
            // A missing guest or hhonors node stores nothing yet still counts as success.
            val guestPromotionV2 = data.guest()?.hhonors()
            guestPromotionV2?.let {
                // A null list is passed on as an empty list and each null code as an empty string,
                // so active codes [A, null] become [A, ""].
                mAccountLocalStorage.setActivePromotions(
                    it.promotions()?.active()?.map { v -> v.promotionCode() ?: "" } ?: emptyList()
                )
                mAccountLocalStorage.setEligiblePromotions(
                    it.promotions()?.eligible()?.map { v -> v.promotionCode() ?: "" } ?: emptyList()
                )
            }
            Result.success()
        } catch (e: ApolloHttpException) {
            // The HTTP and network catches sit before the ApolloException catch because both are
            // its subclasses; placed after it, they would be reported as GRAPHQL.
            Result.failure(workDataOf(
                "int_failure_cause" to FAILURE.HTTP.ordinal
            ))
        } catch (e: ApolloNetworkException) {
            // Only a SocketTimeoutException cause counts as TIMEOUT; any other cause, or none at
            // all, is NETWORK.
            e.cause?.let {
                if (it is SocketTimeoutException) {
                    Result.failure(workDataOf(
                        "int_failure_cause" to FAILURE.TIMEOUT.ordinal
                    ))
                } else {
                    Result.failure(workDataOf(
                        "int_failure_cause" to FAILURE.NETWORK.ordinal
                    ))
                }
            } ?: Result.failure(workDataOf(
                "int_failure_cause" to FAILURE.NETWORK.ordinal
            ))
        } catch (e: ApolloException) {
            Result.failure(workDataOf(
                "int_failure_cause" to FAILURE.GRAPHQL.ordinal
            ))
        } catch (e: Exception) {
            // Exceptions outside Apollo's hierarchy, such as ones raised while storing codes, are
            // reported as UNKNOWN.
            Result.failure(workDataOf(
                "int_failure_cause" to FAILURE.UNKNOWN.ordinal
            ))
        }
    }

    /**
     * Builds workers from injected dependencies; the named qualifier selects which
     * AccountLocalStorage binding is used.
     */
    class Factory @Inject constructor(
        private val mApi: ApiManager,
        @Named("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker {
            return GuestPromotionWorker(
                mApi,
                mAccountLocalStorage,
                appContext, params
            )
        }
    }
}
