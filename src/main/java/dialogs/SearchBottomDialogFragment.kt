package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.syvizo.android.hhonors.core.R

/**
 * The search panel shown as a bottom sheet. A chosen entry is reported to the listener set with
 * [setOnItemClick], and the sheet then closes.
 */
class SearchBottomDialogFragment : DialogFragment() {

    private var itemClickListener: ((String) -> Unit)? = null

    fun setOnItemClick(listener: ((String) -> Unit)?) {
        itemClickListener = listener
    }

    fun onItemClicked(item: String) {
        itemClickListener?.invoke(item)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_dialog_bottom, container, false)

    companion object {
        fun create(): SearchBottomDialogFragment = SearchBottomDialogFragment()
    }
}
