/*
 * Holds the promotion, group and corporate rate codes as LiveData, seeded from local storage, for
 * a search screen to edit. It marks a field with an error color when the field loses focus with an
 * invalid code. It tracks whether any code differs from what is stored, and writes the codes back
 * on request. Search parameters can overwrite the seeded values through applyParameters.
 * setNavigator must run before either help method, because the lateinit navigator throws when it
 * is read unset.
 */
package cn.syvizo.android.hhonors.search.rate

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.annotation.MainThread as MainThreadOnly
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.TextComparator as EmailValidator
import unnamed.LiveDataUtils
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import javax.inject.Inject as FieldInjection
import javax.inject.Named as NamedQualifier

class SearchRateCodeScreenViewModel @FieldInjection constructor(
    @param:NamedQualifier(
        "AppLocalStorage"
    ) private val localStorage: AccountLocalStorage = AccountLocalStorage.getInstance()
) : BaseScreenViewModel() {

    private lateinit var mNavigator: Navigator

    @MainThreadOnly
    fun applyParameters(parameters: SearchParameters?) {
        // Only non-null codes replace the seeded values, so a null parameters object or a missing
        // code keeps the stored one; setting value directly is why this must run on the main
        // thread.
        parameters?.groupCode?.let { groupCode.value = it }
        parameters?.promotionCode?.let { promotionCode.value = it }
        parameters?.corporateCode?.let { corporateCode.value = it }
    }

    val promotionCode = MutableLiveData(localStorage.getString("string_promotion_code", ""))
    /**
     * Holds a color resource id rather than a message: the normal input color, or hh_error when
     * validation fails.
     */
    val promotionCodeError =
        MutableLiveData(R.color.login_form_input_text)

    /**
     * Gaining focus always clears the error color. Losing focus validates the uppercased text, so
     * "abc" is checked as "ABC". postValue delivers the color asynchronously on the main thread.
     */
    fun onPromotionFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            promotionCodeError.postValue(R.color.login_form_input_text)
        } else {
            if (!EmailValidator.isPromotionCodeValid(LiveDataUtils.requireValue(promotionCode).uppercase())) {
                promotionCodeError.postValue(R.color.hh_error)
            } else {
                promotionCodeError.postValue(R.color.login_form_input_text)
            }
        }
    }

    val groupCode = MutableLiveData(localStorage.getString("string_group_code", ""))
    val groupCodeError =
        MutableLiveData(R.color.login_form_input_text)

    fun onGroupFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            groupCodeError.postValue(R.color.login_form_input_text)
        } else {
            if (!EmailValidator.isGroupCodeValid(LiveDataUtils.requireValue(groupCode).uppercase())) {
                groupCodeError.postValue(R.color.hh_error)
            } else {
                groupCodeError.postValue(R.color.login_form_input_text)
            }
        }
    }

    val corporateCode = MutableLiveData(localStorage.getString("string_corporate_code", ""))
    val corporateCodeError =
        MutableLiveData(R.color.login_form_input_text)

    fun onCorporateFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            corporateCodeError.postValue(R.color.login_form_input_text)
        } else {
            if (!EmailValidator.isCorporateCodeValid(LiveDataUtils.requireValue(corporateCode).uppercase())) {
                corporateCodeError.postValue(R.color.hh_error)
            } else {
                corporateCodeError.postValue(R.color.login_form_input_text)
            }
        }
    }

    // True while any entered code differs from the one kept in local storage
    val hasPendingChanges: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        data.addSource(groupCode, GroupCodeObserver(data, this))
        // Property initializers run in declaration order, so the three code fields must already be
        // set when they are added here as sources; declaring this property above them would hand
        // addSource uninitialized fields.
        data.addSource(corporateCode, CorporateCodeObserver(data, this))
        data.addSource(promotionCode, PromotionCodeObserver(data, this))
    }

    /**
     * A null argument is stored as an empty string. Promotion and group codes are uppercased,
     * while the corporate code goes through codeFormatter, and a null result from it is also
     * stored as empty. hasPendingChanges is not recomputed here; it keeps its last value until one
     * of the code fields changes again.
     */
    fun saveCodes(newPromo: String?, newGroup: String?, newCorp: String?) {
        localStorage.run {
            setString("string_promotion_code", newPromo?.uppercase() ?: "")
            setString("string_group_code", newGroup?.uppercase() ?: "")
            setString("string_corporate_code", EmailValidator.codeFormatter.format(newCorp) ?: "")
        }
    }

    fun openPromotionHelp() {
        mNavigator.openPromotionInfo()
    }

    fun openCorporateHelp() {
        mNavigator.openCorporateInfo()
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {

        fun openPromotionInfo()

        fun openCorporateInfo()

        /** The keyboard hides or shows: the space kept below the codes for it goes or comes back. */
        suspend fun collapseSpace()

        suspend fun expandSpace()
    }

    /**
     * Each of the three observers compares the incoming value with its own stored key and the
     * other two fields' current values with theirs. Storage is reread on every change, so
     * comparisons follow the latest saveCodes. With promotion stored as "SAVE", typing "SAVE1"
     * yields true, and typing back to "SAVE" yields false if group and corporate also match.
     */
    private class PromotionCodeObserver(
        private val data: MediatorLiveData<Boolean>,
        private val model: SearchRateCodeScreenViewModel
    ) : Observer<String?> {

        override fun onChanged(t: String?) {
            val storedGroup = model.localStorage.getString("string_group_code", "")
            val storedCorp = model.localStorage.getString("string_corporate_code", "")
            val storedPromo = model.localStorage.getString("string_promotion_code", "")

            data.value = (t != storedPromo
                || !LiveDataUtils.valueEquals(model.groupCode, storedGroup)
                || !LiveDataUtils.valueEquals(model.corporateCode, storedCorp))
        }
    }

    private class GroupCodeObserver(
        private val data: MediatorLiveData<Boolean>,
        private val model: SearchRateCodeScreenViewModel
    ) : Observer<String?> {

        override fun onChanged(t: String?) {
            val storedGroup = model.localStorage.getString("string_group_code", "")
            val storedCorp = model.localStorage.getString("string_corporate_code", "")
            val storedPromo = model.localStorage.getString("string_promotion_code", "")

            // The new value arrives as t before comparison, so the group field itself is checked
            // through t while the other two are read from the model.
            data.value = (t != storedGroup
                || !LiveDataUtils.valueEquals(model.promotionCode, storedPromo)
                || !LiveDataUtils.valueEquals(model.corporateCode, storedCorp))
        }
    }

    private class CorporateCodeObserver(
        private val data: MediatorLiveData<Boolean>,
        private val model: SearchRateCodeScreenViewModel
    ) : Observer<String?> {
        override fun onChanged(t: String?) {
            val storedGroup = model.localStorage.getString("string_group_code", "")
            val storedCorp = model.localStorage.getString("string_corporate_code", "")
            val storedPromo = model.localStorage.getString("string_promotion_code", "")
            // Same rule from the corporate side: the result is true if any of the three fields
            // differs from its stored string.
            data.value = (t != storedCorp
                || !LiveDataUtils.valueEquals(model.promotionCode, storedPromo)
                || !LiveDataUtils.valueEquals(model.groupCode, storedGroup))
        }
    }
}
