package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData

class CreateDkeyFetcher(private val resId: Long, private val orderId: Long, private val lockHelper: LockHelper): suspend() -> CreateDkeyMutationData? {
    override suspend fun invoke(): CreateDkeyMutationData? {
        val nb = GraphQLApi.getInstance()
        // Sends an empty string when the LSN event has no value.
        return nb.createDkey(resId, orderId, lockHelper.lsnEvent.value ?: "").body()?.data
    }
}
