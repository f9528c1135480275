package unnamed

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Shows a card or account number with all but its last four characters replaced by dots; the
 * first [keepLeading] characters stay as typed.
 */
class PlaceholderFormatter(private val keepLeading: Int) : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        if (source.isNullOrEmpty()) return ""
        val tail = 4
        return buildString {
            source.forEachIndexed { index, c ->
                append(if (index < keepLeading || index >= source.length - tail || c == ' ') c else '\u00b7')
            }
        }
    }

    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?,
    ) {}
}
