/*
 * Exception type with no message or fields, used for card tokenize failures.
 */
package cn.syvizo.android.hhonors.core.reservation

class CreditCardTokenizeException : Exception() {
}
