/*
 * Forwards a value downstream only when it is non-null and isValid() returns true; all other
 * values are silently dropped.
 */
package cn.syvizo.android.hhonors.core.account.custom

import kotlinx.coroutines.flow.FlowCollector

import u1.AccountInfo

class ValidAccountFilterCollector(
    private val downstream: FlowCollector<AccountInfo?>
) : FlowCollector<AccountInfo?> {

    override suspend fun emit(value: AccountInfo?) {
        if (value?.isValid() == true) {
            downstream.emit(value)
        }
    }
}
