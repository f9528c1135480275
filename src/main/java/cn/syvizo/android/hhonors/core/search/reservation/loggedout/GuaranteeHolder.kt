/*
 * Renders the guarantee choice as two radio buttons whose labels come from the guarantee policy in
 * the form view model. The choice is stored in a mutable GuaranteeData inside the type-333 payload
 * and reported to the view model through updateLoginState. bind pushes the stored choice to both
 * the buttons and the view model. The group listener, attached last, records the user's changes.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemSearchReservationNonLoginGuaranteeBinding
import unnamed.ItemViewHolder
import unnamed.ReservationFormDelegate
import unnamed.ReservationRequestFactory
import unnamed.TypedPayload

@StabilityInferred(parameters = 0)
class GuaranteeHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_non_login_guarantee,
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationNonLoginGuaranteeBinding, GuaranteeHolder.GuaranteeData>(
    parent, layoutId
) {
    override fun bind(adapter: ReservationFormDelegate, position: Int, data: GuaranteeData?) {
        data ?: return
        binding.run {
            val vm = adapter.formViewModel
            textView.text = ReservationRequestFactory.getGuaranteeInfoText(vm.guarPolicyLive.value, context)
            radioButton1.text = ReservationRequestFactory.getGuaranteeAfterText(vm.guarPolicyLive.value, context)
            radioButton2.text = ReservationRequestFactory.getGuaranteeBeforeText(vm.guarPolicyLive.value, context)
            // Only arrivalLaterGuaranteeAfterChecked decides which button is checked. False checks
            // radioButton2 whatever the before flag holds.
            if(data.arrivalLaterGuaranteeAfterChecked){radioButton1.isChecked=true}else{
                radioButton2.isChecked=true
            }
            // syncing VM state
            if(!radioButton1.isChecked && !radioButton2.isChecked){
                if(vm.afterSubmit){radioButton1.isChecked=true
                    radioButton2.isChecked=false
                    vm.updateLoginState(true)}else{
                    radioButton1.isChecked=false
                    radioButton2.isChecked=true
                    vm.updateLoginState(false)
                }

            }else{
                if(radioButton1.isChecked) vm.updateLoginState(true) else vm.updateLoginState(false)
            }

            // Listen for user guarantee selection
            radioGroup.setOnCheckedChangeListener { group, id -> onGuaranteeChanged(data, adapter, group, id) }
        }
    }

    @StabilityInferred(parameters = 0)
    class GuaranteeData(
        var arrivalLaterGuaranteeAfterChecked: Boolean,
        var arrivalLaterGuaranteeBeforeChecked: Boolean,
    )

    companion object {

        private fun onGuaranteeChanged(
            data: GuaranteeData,
            fr: ReservationFormDelegate,
            group: RadioGroup,
            i: Int
        ) {
            // Any id other than arrivalLaterGuaranteeAfter counts as the before choice. Both flags
            // are written together, so exactly one stays true. This user-driven path passes a
            // second true argument to updateLoginState, which the calls in bind do not.
            if (i == R.id.arrivalLaterGuaranteeAfter) {
                data.arrivalLaterGuaranteeAfterChecked = true
                data.arrivalLaterGuaranteeBeforeChecked = false
                fr.formViewModel.updateLoginState(true,true)
            } else {
                data.arrivalLaterGuaranteeAfterChecked = false
                data.arrivalLaterGuaranteeBeforeChecked = true
                fr.formViewModel.updateLoginState(false,true)
            }
        }

        /**
         * The default selects the after option, so a fresh row reports true to updateLoginState on
         * its first bind.
         */
        fun createGuaranteeItem(): TypedPayload = TypedPayload(
            333,
            GuaranteeData(
                arrivalLaterGuaranteeAfterChecked = true,
                arrivalLaterGuaranteeBeforeChecked = false
            ),
        )
    }
}
