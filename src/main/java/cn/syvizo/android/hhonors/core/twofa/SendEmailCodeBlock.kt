/*
 * Deletes the contact's email with a TOTP through the email screen model, sending every outcome to
 * the dialog model through handlers.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.ContactInfo
import unnamed.orZeroInt

class SendEmailCodeBlock(
    private val emailInfo: ContactInfo,
    private val emailModel: EmailScreenViewModel,
    private val totp: String,
    private val model: TwoFaDialogFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = emailInfo.email?.emailId.orZeroInt()
        // The handlers are passed by position, so they must follow deleteEmailWithTotp's order:
        // result, GraphQL errors, start, exception, finish.
        emailModel.deleteEmailWithTotp(emailId = id,
            totp = totp, DeleteEmailResultHandler(model),
            GraphQLErrorHandler(model),
            EnableHandler(model),
            DeleteEmailErrorHandler(model),
            DismissEmailHandler(model))
    }

}
