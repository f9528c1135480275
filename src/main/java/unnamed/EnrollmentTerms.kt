package unnamed

import android.content.Context
import android.widget.Toast
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the enrollment form's required consents are given: the program terms, the privacy
 * statement and every personal-information (PIPL) term the service listed. With [showError], a
 * missing consent is also told to the member.
 */
fun checkTermsAccepted(
    context: Context,
    countryName: String?,
    showError: Boolean,
    termsAgreement: MutableStateFlow<Boolean>,
    privacyAgreement: MutableStateFlow<Boolean>,
    piplTermsState: MutableStateFlow<Resource<List<PiplTermData>>>,
): Boolean {
    val piplTerms = piplTermsState.value.data.orEmpty()
    val accepted = termsAgreement.value && privacyAgreement.value && piplTerms.all { it.isSelected }
    if (!accepted && showError) {
        Toast.makeText(context, R.string.enrollment_terms_required, Toast.LENGTH_SHORT).show()
    }
    return accepted
}

/**
 * Clears every consent of the enrollment form, the PIPL terms' ticks included, as a change of
 * country requires them to be given again.
 */
fun updateTermStates(
    piplAgreement: MutableStateFlow<Boolean>,
    privacyAgreement: MutableStateFlow<Boolean>,
    termsAgreement: MutableStateFlow<Boolean>,
    marketingOptIn: MutableStateFlow<Boolean>,
    thirdPartyOptIn: MutableStateFlow<Boolean>,
    personalizedOffers: MutableStateFlow<Boolean>,
    newsletterOptIn: MutableStateFlow<Boolean>,
    piplTermsState: MutableStateFlow<Resource<List<PiplTermData>>>,
) {
    listOf(piplAgreement, privacyAgreement, termsAgreement, marketingOptIn, thirdPartyOptIn, personalizedOffers, newsletterOptIn)
        .forEach { it.value = false }
    val terms = piplTermsState.value.data
    if (terms != null) {
        piplTermsState.value = Resource.Success(terms.map { term -> term.also { it.isSelected = false } })
    }
}
