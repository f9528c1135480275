/*
 * On an HMS login response, sets loadingEvent to true just as MarkTrueOnError does, without
 * reading the returned data.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.HMSLoginData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData

class MarkTrueOnSuccess(private val accountHelper: AccountHelper) {
    suspend operator fun invoke(data: GraphQLResData<HMSLoginData>) {
        accountHelper.loadingEvent.value = true
    }
}
