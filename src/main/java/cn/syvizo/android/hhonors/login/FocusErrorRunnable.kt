/*
 * Focuses the input of a label and input pair and shows the soft keyboard for it, taking the
 * context from the observer's fragment.
 */
package cn.syvizo.android.hhonors.login

import androidx.appcompat.widget.AppCompatEditText
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import android.view.View

class FocusErrorRunnable(private val pair:Pair<View, View>,private val observer: FieldErrorObserver) : Runnable {
        override fun run() {
            // The second view must be an AppCompatEditText, or this cast throws.
            val view = (pair.second as AppCompatEditText).apply {
                requestFocus()
            }
            ScreenUtils.showKeyboard(observer.fragment.requireContext(), view)
        }
    }
