package cn.syvizo.android.hhonors.search.pam

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import com.afollestad.materialdialogs.MaterialDialog

/** What Points and Money is; OK opens the page that tells more of it. */
@Suppress("UNUSED_PARAMETER")
fun showPamInfoDialog(fragmentManager: FragmentManager, context: Context, fragment: Fragment, root: View) {
    MaterialDialog.Builder(context)
        .content(R.string.pam_info)
        .positiveText(R.string.dialog_ok)
        .negativeText(R.string.dialog_cancel)
        .onPositive { _, _ -> fragment.findNavController().navigate(R.id.searchHotelPointsInfoScreen) }
        .show()
}
