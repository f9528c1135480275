package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollAddressInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollEmailInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollNameInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollPhoneInput
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import unnamed.BR
import unnamed.ItemViewHolder
import unnamed.PasswordValidator
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload

/**
 * The quick-enrollment row of the signed-out form (type 7): the password for the new account,
 * typed twice, the SMS code, and the campaign tick. Its layout binds [FormData] as searchOption
 * and this holder (focus and code countdown) as searchData.
 */
class QuickEnrollHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_non_login_reserve_quickenrollment,
) : ItemViewHolder<ReservationFormDelegate, ViewDataBinding, QuickEnrollHolder.FormData>(parent, layoutId) {

    /** Seconds left before another SMS code can be asked for; 0 when one can. */
    @JvmField
    val countdown = MutableLiveData(0)

    @JvmField
    val dwpFocused = MutableLiveData(false)

    @JvmField
    val repetitionFocused = MutableLiveData(false)

    /**
     * What the guest typed and which checks failed. A copy shares the same live values, so a
     * change made through the copy shows in the row.
     */
    data class FormData(
        @JvmField val dwp: MutableLiveData<String> = MutableLiveData(""),
        @JvmField val dwpRepetition: MutableLiveData<String> = MutableLiveData(""),
        @JvmField val captcha: MutableLiveData<String> = MutableLiveData(""),
        @JvmField val invalidDwp: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val invalidDwpRepetition: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val invalidCaptcha: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val isCampaignCheck: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val dwpLengthRight: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val dwpLowerLetterRight: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val dwpUpperLetterRight: MutableLiveData<Boolean> = MutableLiveData(false),
        @JvmField val dwpNumRight: MutableLiveData<Boolean> = MutableLiveData(false),
    )

    override fun bind(adapter: ReservationFormDelegate, position: Int, data: FormData?) {
        data ?: return
        binding.lifecycleOwner = adapter.formActivity
        binding.setVariable(BR.searchData, this)
        binding.setVariable(BR.searchOption, data)
        binding.executePendingBindings()
    }

    companion object {
        private const val TYPE = 7
        private val lowerLetter = Regex(".*[a-z].*")
        private val upperLetter = Regex(".*[A-Z].*")

        fun createEmptyFormState(): TypedPayload = TypedPayload(TYPE, FormData())

        fun findFormState(items: List<TypedPayload>): FormData? =
            items.firstOrNull { it.type == TYPE }?.data as? FormData

        /** 0 when there is no quick-enrollment row, as for the other rows' index look-ups. */
        fun findFormStateIndex(items: List<TypedPayload>): Int =
            items.indexOfFirst { it.type == TYPE }.coerceAtLeast(0)

        /**
         * Checks the row when the booking enrolls the guest (the domestic flow) and marks what is
         * wrong: a password breaking the account rules, a repetition that differs, a missing SMS
         * code. True when something is wrong.
         */
        fun validateForm(formVm: SearchReservationScreenViewModel, items: List<TypedPayload>): Boolean {
            if (!formVm.domesticFlow.value) return false
            val data = findFormState(items) ?: return false
            val password = data.dwp.value.orEmpty()
            data.dwpLengthRight.value = PasswordValidator.isLengthValid(password)
            data.dwpLowerLetterRight.value = lowerLetter.matches(password)
            data.dwpUpperLetterRight.value = upperLetter.matches(password)
            data.dwpNumRight.value = PasswordValidator.digitRegex.matches(password)
            data.invalidDwp.value = !PasswordValidator.isValid(password)
            data.invalidDwpRepetition.value = data.dwpRepetition.value.orEmpty() != password
            data.invalidCaptcha.value = data.captcha.value.isNullOrBlank()
            return data.invalidDwp.value == true || data.invalidDwpRepetition.value == true ||
                data.invalidCaptcha.value == true
        }

        /**
         * The enrollment of the guest the form describes (name, phone, email, address country,
         * the SMS code and the accepted PIPL terms) with [password]; null without the row.
         */
        fun buildEnrollInput(
            items: List<TypedPayload>,
            password: String,
            formVm: SearchReservationScreenViewModel,
        ): EnrollInput? {
            val data = findFormState(items) ?: return null
            val name = NonLoginLastNameViewHolder.findFormItem(items)
            val phone = LoggedOutPhoneItemVH.findPhoneData(items)
            val address = NonLoginAddressDelegate.findAddressItem(items)
            val input = EnrollInput(
                address = EnrollAddressInput(address?.addressCountryCode?.value),
                phone = EnrollPhoneInput(phone?.phone?.value, phone?.phoneCountryCode?.value),
                password = password,
                email = EnrollEmailInput(EmailHolder.getEmailValue(items)),
                name = EnrollNameInput(
                    name?.firstPinYinName?.ifEmpty { name.firstName },
                    name?.lastPinYinName?.ifEmpty { name.lastName }
                ),
                cnName = EnrollNameInput(name?.firstName, name?.lastName),
                enrollSourceCode = "CH",
            )
            input.code = data.captcha.value
            formVm.piplTerms?.takeIf { it.isNotEmpty() }?.let { terms -> input.termResponses = terms.map { it.toInput() } }
            return input
        }
    }
}
