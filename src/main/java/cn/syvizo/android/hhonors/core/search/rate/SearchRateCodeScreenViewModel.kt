/*
 * Holds the editable state of a rate-code search screen: three code fields and three flags, seeded
 * from the codes stored through mainDispatcher and from the shared search arguments. hasChanges
 * watches all six fields against a snapshot taken at construction, so the screen can tell whether
 * anything was edited. applySearch validates the codes and keeps either the rate code or the
 * corporate code according to hasRateCode. It then writes the results back to mainDispatcher and
 * the search arguments, resets codes in SearchHelper and reports the applied values to the app's
 * search events.
 */
package cn.syvizo.android.hhonors.core.search.rate

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AppContainer
import unnamed.BooleanBoxer
import unnamed.LiveDataUtils
import unnamed.TextComparator
import unnamed.getCorporateCode
import unnamed.getGroupCode
import unnamed.getPromotionCode
import unnamed.setCorporateCode
import unnamed.setGroupCode
import unnamed.setPromotionCode
import java.util.Locale

class SearchRateCodeScreenViewModel : BaseScreenViewModel() {

    /**
     * Seeded from the value read by getPromotionCode; applySearch writes it back through
     * setPromotionCode.
     */
    val rateCode = MutableLiveData(mainDispatcher.getPromotionCode())

    val corporateCode = MutableLiveData(mainDispatcher.getCorporateCode())

    /**
     * Seeded from getGroupCode and written back through setGroupCode in applySearch.
     */
    val promotionCode = MutableLiveData(mainDispatcher.getGroupCode())

    /**
     * Starts true (the corporate code shown) only when a corporate code is stored; null or empty gives false.
     */
    val hasRateCode = MutableLiveData(corporateCode.value?.isNotEmpty() ?: false)

    /**
     * searchArguments is a getter with no backing field, so these initializers can use it even
     * though it is declared further down.
     */
    val seniorEnabled = MutableLiveData(searchArguments.seniorEnable)

    val tmtpEnabled = MutableLiveData(searchArguments.TMTP)

    val fftpEnabled = MutableLiveData(searchArguments.FFTP)

    // True while any field differs from the values loaded when the screen opened.
    val hasChanges: MediatorLiveData<Boolean>

    init {
        // The baseline is a separate read of the stored codes and arguments, not the LiveData
        // contents, and it is never refreshed, so later writes to the store do not move it.
        val initialPromotionCode = mainDispatcher.getGroupCode()
        val initialRateCode = mainDispatcher.getPromotionCode()
        val initialCorporateCode = mainDispatcher.getCorporateCode()
        val initialSeniorEnable = searchArguments.seniorEnable
        val initialTmtp = searchArguments.TMTP
        val initialFftp = searchArguments.FFTP

        // Each handler compares its own new value directly and the other five through
        // LiveDataUtils, so whichever field fires, the result covers all six. As a
        // MediatorLiveData, these handlers run only while hasChanges has an active observer, and
        // it holds no value until then.
        hasChanges = MediatorLiveData<Boolean>().apply {
            addSource(promotionCode) {
                value = it != initialPromotionCode
                        || !LiveDataUtils.valueEquals(rateCode, initialRateCode)
                        || !LiveDataUtils.valueEquals(corporateCode, initialCorporateCode)
                        || !LiveDataUtils.flagEquals(seniorEnabled, initialSeniorEnable)
                        || !LiveDataUtils.flagEquals(tmtpEnabled, initialTmtp)
                        || !LiveDataUtils.flagEquals(fftpEnabled, initialFftp)
            }
            addSource(rateCode) {
                value = it != initialRateCode
                        || !LiveDataUtils.valueEquals(promotionCode, initialPromotionCode)
                        || !LiveDataUtils.valueEquals(corporateCode, initialCorporateCode)
                        || !LiveDataUtils.flagEquals(seniorEnabled, initialSeniorEnable)
                        || !LiveDataUtils.flagEquals(tmtpEnabled, initialTmtp)
                        || !LiveDataUtils.flagEquals(fftpEnabled, initialFftp)
            }
            addSource(corporateCode) {
                value = it != initialCorporateCode
                        || !LiveDataUtils.valueEquals(promotionCode, initialPromotionCode)
                        || !LiveDataUtils.valueEquals(rateCode, initialRateCode)
                        || !LiveDataUtils.flagEquals(seniorEnabled, initialSeniorEnable)
                        || !LiveDataUtils.flagEquals(tmtpEnabled, initialTmtp)
                        || !LiveDataUtils.flagEquals(fftpEnabled, initialFftp)
            }
            addSource(seniorEnabled) {
                value = it != initialSeniorEnable
                        || !LiveDataUtils.valueEquals(promotionCode, initialPromotionCode)
                        || !LiveDataUtils.valueEquals(rateCode, initialRateCode)
                        || !LiveDataUtils.valueEquals(corporateCode, initialCorporateCode)
                        || !LiveDataUtils.flagEquals(tmtpEnabled, initialTmtp)
                        || !LiveDataUtils.flagEquals(fftpEnabled, initialFftp)
            }
            addSource(tmtpEnabled) {
                value = it != initialTmtp
                        || !LiveDataUtils.valueEquals(promotionCode, initialPromotionCode)
                        || !LiveDataUtils.valueEquals(rateCode, initialRateCode)
                        || !LiveDataUtils.valueEquals(corporateCode, initialCorporateCode)
                        || !LiveDataUtils.flagEquals(seniorEnabled, initialSeniorEnable)
                        || !LiveDataUtils.flagEquals(fftpEnabled, initialFftp)
            }
            addSource(fftpEnabled) {
                value = it != initialFftp
                        || !LiveDataUtils.valueEquals(promotionCode, initialPromotionCode)
                        || !LiveDataUtils.valueEquals(rateCode, initialRateCode)
                        || !LiveDataUtils.valueEquals(corporateCode, initialCorporateCode)
                        || !LiveDataUtils.flagEquals(seniorEnabled, initialSeniorEnable)
                        || !LiveDataUtils.flagEquals(tmtpEnabled, initialTmtp)
            }
        }
    }

    /**
     * Looked up on every access, so each read goes to whatever SearchHelper.getInstance()
     * currently returns.
     */
    val searchArguments: SearchArguments get() = SearchHelper.getInstance().getArguments()

    fun applySearch() {
        // A code that is null or fails validation becomes null here; null is later stored as an
        // empty string but passed as null to onRateCodesApplied.
        val corporateCodeAvailable = TextComparator.isValidCorporateCode(corporateCode.value?.uppercase())
        var validCorporateCode = if (corporateCodeAvailable) corporateCode.value else null
        val promotionCodeAvailable = TextComparator.isValidPromotionCode(promotionCode.value?.uppercase())
        val validPromotionCode = if (promotionCodeAvailable) promotionCode.value else null
        val rateCodeAvailable = TextComparator.isValidRateCode(rateCode.value?.uppercase())
        var validRateCode = if (rateCodeAvailable) rateCode.value else null
        // Only one of rate code and corporate code is applied.
        if (hasRateCode.value == true) {
            // Example: with hasRateCode true and a corporate code "abc1" that passes validation,
            // the stored corporate code becomes "ABC1" and the rate code is stored from
            // formatRateCode(""), whatever the rate field held.
            validRateCode = ""
        } else {
            validCorporateCode = ""
        }
        // Locale.ENGLISH keeps the uppercase mapping independent of the device locale.
        mainDispatcher.setCorporateCode(validCorporateCode?.uppercase(Locale.ENGLISH).orEmpty())
        mainDispatcher.setGroupCode(validPromotionCode?.uppercase(Locale.ENGLISH).orEmpty())
        mainDispatcher.setPromotionCode(TextComparator.formatRateCode(validRateCode).orEmpty())
        searchArguments.apply {
            // The three flags are copied back into the shared arguments object, so later reads of
            // searchArguments see the edited values.
            seniorEnable = BooleanBoxer.unbox(seniorEnabled.value)
            TMTP = BooleanBoxer.unbox(tmtpEnabled.value)
            FFTP = BooleanBoxer.unbox(fftpEnabled.value)
        }
        // Runs only after all codes and flags are written; the event is sent last with the
        // validated values, each of which may be null or empty.
        SearchHelper.getInstance().resetCodes()
        AppContainer.getInstance().searchEvents.onRateCodesApplied(
            validCorporateCode,
            validPromotionCode,
            validRateCode,
        )
    }

}
