/*
 * Runs an Alipay PayTask.payV2 call for an order string and wraps the returned result.
 */
package unnamed

import android.app.Activity
import com.alipay.sdk.app.PayTask
import java.util.Objects

object Payment {
    fun pay(activity: Activity, orderInfo: String): AlipayResult {
        val task = PayTask(activity)

        val result = task.payV2(orderInfo, true)
        // requireNonNull throws a NullPointerException if the SDK returns null.
        return AlipayResult(Objects.requireNonNull(result))
    }
}
