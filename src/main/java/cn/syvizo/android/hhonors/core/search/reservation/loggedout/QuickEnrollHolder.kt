package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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
import unnamed.ReservationErrorDialogs
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.loadImage
import unnamed.setClickListener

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

    /** The row's data that the typed fields and the campaign tick write to; null while the row is rebound. */
    private var current: FormData? = null
    private var bannerObserved = false

    init {
        field(R.id.inputField).doAfterTextChanged { current?.captcha?.value = it?.toString() }
        field(R.id.secondInputField).doAfterTextChanged { current?.dwp?.value = it?.toString() }
        field(R.id.thirdInputField).doAfterTextChanged { current?.dwpRepetition?.value = it?.toString() }
        field(R.id.secondInputField).setOnFocusChangeListener { _, focused -> dwpFocused.value = focused }
        field(R.id.thirdInputField).setOnFocusChangeListener { _, focused -> repetitionFocused.value = focused }
        itemView.findViewById<CompoundButton>(R.id.rememberCheckBox).setOnCheckedChangeListener { _, checked -> current?.isCampaignCheck?.value = checked }
    }

    private fun field(id: Int): EditText = itemView.findViewById(id)

    override fun bind(adapter: ReservationFormDelegate, position: Int, data: FormData?) {
        data ?: return
        current = null
        field(R.id.inputField).setText(data.captcha.value)
        field(R.id.secondInputField).setText(data.dwp.value)
        field(R.id.thirdInputField).setText(data.dwpRepetition.value)
        current = data
        binding.lifecycleOwner = adapter.formActivity
        binding.setVariable(BR.searchData, this)
        binding.setVariable(BR.searchOption, data)
        binding.executePendingBindings()
        val formVm = adapter.formViewModel
        // Showing the enrollment books as a new member (the domestic flow), at the member price; hiding it books as a guest.
        itemView.findViewById<View>(R.id.showQuickEnroll).setClickListener { toggle(formVm, true) }
        itemView.findViewById<View>(R.id.hideQuickEnroll).setClickListener { toggle(formVm, false) }
        // The SMS code goes to the mobile typed in the form's phone row; another can be asked for once the countdown ends.
        itemView.findViewById<View>(R.id.headerText).setClickListener {
            val phone = LoggedOutPhoneItemVH.findPhoneData(adapter.items)
            if ((countdown.value ?: 0) == 0 && phone != null) {
                formVm.validateAliTigerPhone(adapter.formActivity.lazyServiceHelper.value, phone.phone.value.orEmpty(),
                    phone.phoneCountryCode.value.orEmpty(), { ReservationErrorDialogs.handleEnrollError(adapter.formActivity, it) }) {
                    adapter.formActivity.lifecycleScope.launch {
                        for (left in 60 downTo 1) { countdown.value = left; delay(1000) }
                        countdown.value = 0
                    }
                }
            }
        }
        val banner = itemView.findViewById<ImageView>(R.id.quickEnrollBanner)
        // The quick-enrollment banner (AM:quickEnrollBanner); an empty address means there is none.
        if (!bannerObserved) formVm.bannerUrl.observe(adapter.formActivity) { url ->
            banner.isVisible = !url.isNullOrEmpty()
            if (!url.isNullOrEmpty()) banner.loadImage(url)
        }
        bannerObserved = true
    }

    private fun toggle(formVm: SearchReservationScreenViewModel, enroll: Boolean) {
        formVm.domesticFlow.value = enroll
        formVm.updateHonourPrice(enroll)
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
