/*
 * A Runnable that tells the multi-room adapter its whole data set changed when it runs.
 */
package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.search.adapter.MultiRoomAdapter

internal class NotifyDataSetChangedRunnable(
    private val adapter: MultiRoomAdapter,
) : Runnable {

    override fun run() {
        adapter.notifyDataSetChanged()
    }

}
