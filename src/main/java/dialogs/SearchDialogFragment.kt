package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.SearchComposeHelper

/** The full-screen hotel search panel that a screen opens over itself: the search form, which its close button dismisses. */
class SearchDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = SearchComposeHelper(requireActivity() as CoreBaseActivity, { dismissAllowingStateLoss() }, isBottomSheet = false)
        form.attach()
        return ComposeView(inflater.context).apply { setContent { form.Content() } }
    }

    companion object {
        fun create(): SearchDialogFragment = SearchDialogFragment()
    }
}
