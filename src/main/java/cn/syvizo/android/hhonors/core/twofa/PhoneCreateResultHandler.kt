package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData

/** Passed as the data callback of adding a phone: reports the result to the dialog model. */
internal class PhoneCreateResultHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (CreateGuestPhoneData?) -> Unit {
    override suspend fun invoke(data: CreateGuestPhoneData?) {
        model.onPhoneCreateResult(data)
    }
}
