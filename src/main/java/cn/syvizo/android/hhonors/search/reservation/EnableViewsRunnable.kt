package cn.syvizo.android.hhonors.search.reservation

import android.view.View

/**
 * When run, sets isEnabled to true on every view in the held list, in list order.
 */
class EnableViewsRunnable(val touchables: ArrayList<View>) : Runnable {
    override fun run() {

        for (v in touchables) {
            v.isEnabled = true
        }
    }
}
