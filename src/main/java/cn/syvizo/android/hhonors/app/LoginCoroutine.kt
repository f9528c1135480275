package cn.syvizo.android.hhonors.app

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestPromotionWorker
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.launch
import unnamed.getGuestId

/**
 * Shows loading, signs in, then runs the promotion and guest-info workers in order. onResult gets
 * true only after guest info succeeds, and false on any failure.
 */
internal suspend fun MainActivity.loginCoroutine(email: String, password: String, showError: Boolean, onResult: ((Boolean) -> Unit)?) {
    showLoading()
    val workManager = WorkManager.getInstance(this)
    if (accountSettingViewModel.login(email, password)) {
            val onceGuestPromotionWorkRequest =
                OneTimeWorkRequest.Builder(GuestPromotionWorker::class.java)
                    .build()
            val onceGuestInfoWorkRequest =
                OneTimeWorkRequest.Builder(GuestInfoWorker::class.java)
                    .build()
            // Promotions are loaded first, the login completes once guest info has been fetched
            workManager.beginWith(onceGuestPromotionWorkRequest)
                .then(onceGuestInfoWorkRequest)
                .enqueue()
            workManager.getWorkInfoByIdLiveData(onceGuestInfoWorkRequest.id)
                .observe(this, Observer { workInfo: WorkInfo? ->
                    when (workInfo?.state) {
                        // Only the guest-info request is observed. If the promotion worker fails,
                        // WorkManager marks this dependent request FAILED as well.
                        WorkInfo.State.RUNNING -> showLoading()
                        WorkInfo.State.SUCCEEDED -> {
                            // The sign-in stored the new member's session; the host now counts them as signed in.
                            accountSettingViewModel.onLoginSucceeded()
                            Embrace.getInstance().setUserIdentifier(accountSettingViewModel.preferences().getGuestId().toString())
                            hideLoading()
                            onResult?.invoke(true)
                        }
                        WorkInfo.State.FAILED -> {
                            // Launched in lifecycleScope because the observer callback cannot
                            // suspend, so the rest of this branch runs without waiting for it.
                            lifecycleScope.launch {
                                CheckSessionSuspend(this@loginCoroutine).run()
                            }
                            workManager.cancelUniqueWork("name_enrollment_login")
                            if (showError) {
                                onEnrollmentLoginFailed(email)
                            }
                            hideLoading()
                            onResult?.invoke(false)
                        }
                        else -> {}
                    }
                })
    } else {
        hideLoading()
        requestRefresh()
        if (showError) {
            onEnrollmentLoginFailed(email)
        }
        onResult?.invoke(false)
    }
}
