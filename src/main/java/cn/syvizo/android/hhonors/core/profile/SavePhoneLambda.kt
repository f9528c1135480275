/*
 * Builds a mobile GuestPhone from the values it holds and passes it to the model's
 * updateGuestPhone call, together with success, errors, exception and loading handlers that each
 * wrap the same model.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import kotlinx.coroutines.CoroutineScope
import unnamed.PhoneSaveContext

/**
 * item, number, extra and phoneType are also handed to the success handler, so it gets the same
 * values as the request.
 */
class SavePhoneLambda(
    private val item: MobileScreenViewModel.PhoneItem?,
    private val number: String,
    private val extra: String,
    private val isPrimary: Boolean,
    private val model: MobileScreenViewModel,
    private val phoneType: PhoneSaveContext
) {

    suspend fun invoke(scope: CoroutineScope?) {
        // A null item gives a null id. The type is always MOBILE, and the fifth field is always
        // null.
        val phone = GuestPhone(item?.id, GuestPhoneType.MOBILE, number, extra, null, isPrimary)
        // Sends the mobile phone update; the last handler clears the loading state.
        model.updateGuestPhone(
            phone,
            null,
            SavePhoneSuccessLambda(model, item, phoneType, number, extra),
            SavePhoneErrorsLambda(model),
            SavePhoneExceptionLambda(model),
            ShowLoadingLambda(model),
            ResetLoadingLambda(model)
        )
    }
}
