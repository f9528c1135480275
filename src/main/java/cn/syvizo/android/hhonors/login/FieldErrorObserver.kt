/*
 * Observes an error key for the enrollment form and brings the matching field into view. The key
 * is mapped to a pair of label and input. The scroll view moves to the label, and a
 * FocusErrorRunnable is posted to focus the input and open the keyboard.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.Observer

class FieldErrorObserver(val fragment: EnrollmentScreenFragment) : Observer<String> {

        // Scrolls to the label of the field named by the error key, then focuses its input
        override fun onChanged(value: String?) {
            // Some keys share a label: both pinyin name keys use the pinyin label, both password
            // keys use the password label, and captcha uses the phone label. An unknown key or
            // null gives null, so nothing scrolls or focuses.
            when (value) {
                "email" -> Pair(
                    fragment.binding.personalInfo.emailLabel,
                    fragment.binding.personalInfo.emailInput,
                )

                "phone" -> Pair(
                    fragment.binding.personalInfo.phoneLabel,
                    fragment.binding.personalInfo.phoneInput,
                )

                "last_name_pin_yin" -> Pair(
                    fragment.binding.personalInfo.pinyinNameLabel,
                    fragment.binding.personalInfo.lastNamePinyinInput,
                )

                "first_name_pin_yin" -> Pair(
                    fragment.binding.personalInfo.pinyinNameLabel,
                    fragment.binding.personalInfo.firstNamePinyinInput,
                )

                "password" -> Pair(
                    fragment.binding.passwordSection.passwordLabel,
                    fragment.binding.passwordSection.passwordInput,
                )

                "repeatPassword" -> Pair(
                    fragment.binding.passwordSection.passwordLabel,
                    fragment.binding.passwordSection.repeatPasswordInput,
                )

                "captcha" -> Pair(
                    fragment.binding.personalInfo.phoneLabel,
                    fragment.binding.personalInfo.captchaInput,
                )

                else -> null
            }?.let {
                // The x offset stays 0. The y target is the label's top, which is measured from
                // its parent view.
                fragment.binding.scrollView.smoothScrollTo(0, it.first.top)
                // Posting on the label delays the focus by 300 ms, so it runs after the smooth
                // scroll has started rather than during the same frame.
                it.first.postDelayed(
                    FocusErrorRunnable(it, this),
                    300
                )
            }
        }
    }
