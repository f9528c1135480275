/*
 * Loads a brand display order from a GraphQL query, sorts it by each entry's order value and
 * caches it as JSON through the auth token's extension setter. The cache can be filled in two
 * ways: from a ViewModel coroutine in refreshIfEmpty, or in the background by the worker, whose
 * doWork runs the same fetch. Both paths share fetchAndCacheBrands, so they produce identical
 * cached data. getCachedBrands reads the cache back, and enqueueWork and cancelWork manage the
 * single unique work request.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrandData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GraphQlQueries
import unnamed.AppContextHolder
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.getFilterByBrandDcpOrderList
import unnamed.setFilterByBrandDcpOrderList

class SortByBrandWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {
    companion object {
        const val WORK_NAME = "SortByBrandWorker"

        // Reports success immediately when a cached order exists, otherwise fetches it first.
        fun refreshIfEmpty(
            viewModel: ViewModel,
            loading: (loading: Boolean) -> Unit,
            finish: ((isSuccess: Boolean) -> Unit)
        ) {
            // A missing cache leaves this null, which sends the call to the fetch branch.
            val brands = getCachedBrands()
            if (brands.isNullOrEmpty().not()) {
                // A cached list finishes synchronously, without ever calling loading.
                finish(true)
            } else {
                // The coroutine is bound to the ViewModel, so clearing the ViewModel cancels it
                // and finish is not called.
                viewModel.viewModelScope.launch {
                    loading(true)
                    val isSuccess = fetchAndCacheBrands()
                    loading(false)
                    finish(isSuccess)
                }
            }
        }

        // Fetches the brand display order and caches it sorted by order; any failure yields false.
        private suspend fun fetchAndCacheBrands(): Boolean {
            return try {
                // The network call runs on one dispatcher, and reading and caching the response
                // run on another.
                withContext(AppDispatchers.tertiaryService) {
                    val response = GraphQlQueries.getInstance().getBrandDisplayOrder()
                    withContext(AppDispatchers.loggerService) {
                        if (response.isSuccessful) {
                            var token = AuthTokenProvider.getToken()
                            val data = response.body()?.data?.BrandDisplayOrder
                            if (data.isNullOrEmpty()) {
                                // An empty or absent list counts as failure and leaves the
                                // existing cache untouched.
                                false
                            } else {
                                // The sort is stable, so equal orders keep their server order; for
                                // example, orders 2, null and 1 become null (read as 0), 1, 2.
                                val sorted = data.sortedWith(BrandOrderComparator())
                                token.setFilterByBrandDcpOrderList(Gson().toJson(sorted))
                                true
                            }
                        } else false
                    }
                }
            } catch (e: Exception) {
                false
            }
        }

        fun getCachedBrands(): List<DcpFilterSortByBrandData>? {
            val cache = AuthTokenProvider.getToken().getFilterByBrandDcpOrderList()
            // A null cache string makes Gson return null here.
            return Gson().fromJson(cache, object : TypeToken<List<DcpFilterSortByBrandData>>() {}.type)
        }

        fun enqueueWork() {
            val request = OneTimeWorkRequest.Builder(SortByBrandWorker::class.java)
                .addTag(WORK_NAME)
                .build()
            val workManager = WorkManager.getInstance(AppContextHolder.getAppContext())
            // Any pending run is cancelled and replaced, so at most one request exists under this
            // name.
            workManager.cancelUniqueWork(WORK_NAME)
            workManager.beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request).enqueue()
        }

        fun cancelWork() {
            WorkManager.getInstance(AppContextHolder.getAppContext()).cancelUniqueWork(WORK_NAME)
        }

        private class BrandOrderComparator : Comparator<DcpFilterSortByBrandData> {
            override fun compare(o1: DcpFilterSortByBrandData, o2: DcpFilterSortByBrandData): Int {
                return compareValues(o1.order ?: 0, o2.order ?: 0)
            }
        }
    }

    override suspend fun doWork(): Result {
        // The worker reports failure without retrying.
        return if (fetchAndCacheBrands()) Result.success() else Result.failure()
    }
}
