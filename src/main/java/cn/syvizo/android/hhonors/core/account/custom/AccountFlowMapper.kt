/*
 * Presents an account flow that hides invalid accounts: each collection feeds the source through
 * ValidAccountFilterCollector, so null or invalid values never reach the collector.
 */
package cn.syvizo.android.hhonors.core.account.custom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import u1.AccountInfo

class AccountFlowMapper(
    private val source: Flow<AccountInfo?>
) : Flow<AccountInfo?> {

    override suspend fun collect(collector: FlowCollector<AccountInfo?>) {
        source.collect(ValidAccountFilterCollector(collector))
    }
}
