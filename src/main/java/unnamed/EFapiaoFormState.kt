/*
 * Holds the state of an invoice request form: input text, error text and validation flags for each
 * field, the selected invoice category and receive type, and a button flag. The validators return
 * null when the input passes and an error message when it fails. isValid combines three of them.
 * Each parameter defaults to the stored field, so the same check can run on the current state or
 * on a new value.
 */
package unnamed

import unnamed.TextComparator.PhoneEmailValidator
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCategory
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer

data class EFapiaoFormState(
    var invoiceType: InvoiceCategory = InvoiceCategory.QUANDIAN_ZHUANPIAO,
    var receiveType: ReceiveType = ReceiveType.EMAIL,

    val customerNameInputText: String = "",
    val customerNameErrorText: String = "",
    val customerNameValidated: Boolean = false,

    val customerTaxNumberInputText: String = "",
    val customerTaxNumberErrorText: String = "",
    val customerTaxNumberValidated: Boolean = false,

    val customerAddressInputText: String = "",
    val customerAddressErrorText: String = "",

    val phoneOrEmailInputText: String = "",
    val phone: String = "",
    val email: String = "",
    val phoneOrEmailErrorText: String = "",

    val invoiceCustomer: InvoiceCustomer? = null,
    val buttonDisable: Boolean = false,


    ) {

    fun isValid(
    ): Boolean {
        // The address is not checked here. The && short-circuits, so validation stops at the first
        // field that fails.
        return (validateCustomerName() == null
                && validateCustomerTaxNumber() == null
                && validatePhoneOrEmail() == null)
    }

    fun validateCustomerName(customerName: String = customerNameInputText): String? {
        // Input made only of whitespace counts as empty because of the trim.
        return if (customerName.trim().isEmpty()) { "请正确填写必要信息" } else { null }

    }

    fun validateCustomerTaxNumber(customerTaxNumber: String = customerTaxNumberInputText): String? {
        return if (customerTaxNumber.trim().isEmpty()) { "请正确填写必要信息" } else { null }

    }

    fun validatePhoneOrEmail(
        phoneOrEmail: String = phoneOrEmailInputText,
        receiveType: ReceiveType = this.receiveType
    ): String? {
        // PHONE input is checked with isValidPhone. Any other receive type, including EMAIL, is
        // checked with isEmailInvalid. This check is not trimmed, so whitespace-only input passes
        // the isEmpty test and is left to the validator.
        if (receiveType == ReceiveType.PHONE) {
            return when {
                phoneOrEmail.isEmpty() -> "请正确填写必要信息"
                !PhoneEmailValidator.isValidPhone(phoneOrEmail) -> "请正确填写必要信息"
                else -> return null
            }
        } else {
            return when {
                phoneOrEmail.isEmpty() -> "请正确填写必要信息"
                PhoneEmailValidator.isEmailInvalid(phoneOrEmail) -> "请正确填写必要信息"
                else -> return null
            }
        }
    }

    /**
     * Written by hand so that the output uses the FormUIState label instead of the class name, and
     * lists every constructor property in declaration order.
     */
    override fun toString(): String {
        return "FormUIState(invoiceType=" + invoiceType +
                ", receiveType=" + receiveType +
                ", customerNameInputText=" + customerNameInputText +
                ", customerNameErrorText=" + customerNameErrorText +
                ", customerNameValidated=" + customerNameValidated +
                ", customerTaxNumberInputText=" + customerTaxNumberInputText +
                ", customerTaxNumberErrorText=" + customerTaxNumberErrorText +
                ", customerTaxNumberValidated=" + customerTaxNumberValidated +
                ", customerAddressInputText=" + customerAddressInputText +
                ", customerAddressErrorText=" + customerAddressErrorText +
                ", phoneOrEmailInputText=" + phoneOrEmailInputText +
                ", phone=" + phone +
                ", email=" + email +
                ", phoneOrEmailErrorText=" + phoneOrEmailErrorText +
                ", invoiceCustomer=" + invoiceCustomer +
                ", buttonDisable=" + buttonDisable + ")"
    }
}
