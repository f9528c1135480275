/*
 * A two-state registration switch, parcelled by constant name inside RegisterPushNotification.
 */
package cn.syvizo.android.hhonors.core.bean.push

import androidx.annotation.Keep

@Keep
enum class PushNotificationRegistrationStatus {
    OFF,
    ON
}
