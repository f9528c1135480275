/*
 * Turns each emitted account into UI state. On every emit it reads the current tier from the
 * AccountManager singleton and writes the tier icon and label resource ids, name, points title and
 * member-number text into the shared Compose states. It then derives the points-visibility flag
 * and applies it directly to the view binding. Four points views are shown or hidden, and the
 * points container's bottom constraint is re-anchored to match. Because the binding and layout
 * params are touched, emits should arrive on the main thread.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import b1.TierIconMapper

import cn.syvizo.android.hhonors.core.R

import kotlinx.coroutines.flow.FlowCollector

import cn.syvizo.android.hhonors.common.AppUtils

import u1.AccountInfo

import unnamed.AccountManager

class AccountStateCollector(
    private val tierIconState: MutableState<Int>,
    private val tierLabelState: MutableState<Int>,
    private val nameState: MutableState<String>,
    private val pointsState: MutableState<String?>,
    private val memberNumberState: MutableState<String?>,
    private val showPointsState: MutableState<Boolean>,
    private val view: AccountScreenLoggedInView
) : FlowCollector<AccountInfo?> {

    /**
     * Counts emits; it exists only for the overflow check below.
     */
    private var index = 0

    /**
     * Compares the old value before incrementing. After Int.MAX_VALUE emits the counter wraps to
     * Int.MIN_VALUE, and the next emit throws.
     */
    override suspend fun emit(value: AccountInfo?) {
        // 计数溢出检查
        if (index++ < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        val tier = AccountManager.instance().currentTier()
        tierIconState.value = TierIconMapper.iconRes(tier)
        tierLabelState.value = TierIconMapper.labelRes(tier)
        // A null account gives the literal text "null", because Kotlin's toString on a null
        // receiver returns that string.
        nameState.value = value?.displayName().toString()
        pointsState.value = value?.pointsTitle()
        memberNumberState.value = "会员号 : ${value?.hhonorsModel()?.memberNumber().orEmpty()}"
        // Must run after pointsState is assigned, since it reads it. For example, an unverified
        // account (false, or null) with a non-null points title shows points; a verified one never
        // does.
        showPointsState.value = !(value?.isVerified() ?: false) && pointsState.value != null
        val binding = view.mBinding
        val layoutParams = binding.pointsContainer.layoutParams as ConstraintLayout.LayoutParams
        if (showPointsState.value) {
            binding.pointsLabel.visibility = View.VISIBLE
            binding.pointsValue.visibility = View.VISIBLE
            binding.pointsUnit.visibility = View.VISIBLE
            binding.pointsHint.visibility = View.VISIBLE
            // Only one bottom constraint may be active, so the other is cleared with -1 (unset).
            layoutParams.bottomToTop = R.id.scrollHeaderLayoutSettingAccountPointTitle
            layoutParams.bottomToBottom = -1
            // Throws NullPointerException if the view has no context.
            layoutParams.bottomMargin = view.context?.let { AppUtils.dpToPx(it, 8f) }!!.toInt()
        } else {
            binding.pointsLabel.visibility = View.GONE
            binding.pointsValue.visibility = View.GONE
            binding.pointsUnit.visibility = View.GONE
            binding.pointsHint.visibility = View.GONE
            layoutParams.bottomToTop = -1
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParams.bottomMargin = view.context?.let { AppUtils.dpToPx(it, 14f) }!!.toInt()
        }
    }
}
