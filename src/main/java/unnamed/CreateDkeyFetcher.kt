package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData

class CreateDkeyFetcher(private val guestId: Long, private val stayId: Long, private val lockHelper: LockHelper): suspend() -> CreateDkeyMutationData? {
    override suspend fun invoke(): CreateDkeyMutationData? {
        val nb = GraphQlQueries.getInstance()
        // Sends an empty string when the LSN event has no value; the guest opts in to the key.
        return nb.createDkey2(guestId, stayId, lockHelper.lsnEvent.value ?: "", true).body()?.data
    }
}
