/*
 * Shows the edit text with focus and the cursor after its last character, or clears focus and
 * hides it.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.setEditTextVisible(edible: Boolean) {
    if (edible) {
        visibility = View.VISIBLE
        setSelection(text?.length.orZeroInt())
        requestFocus()
    } else {
        clearFocus()
        visibility = View.GONE
    }
}
