/*
 * Names the push-notification categories that preference and category records refer to.
 */
package cn.syvizo.android.hhonors.core.bean.push

import androidx.annotation.Keep

@Keep
enum class PushNotificationCategoryID {
    STAY_REMINDERS,
    HILTON_OFFERS,
    IRD_REMINDERS
}
