package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.syvizo.android.hhonors.core.R

/** Tells the member that the device has lost its network connection. */
class ConnectionCheckerDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            id = R.id.networkChecker
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setText(R.string.error_network)
        }
    }

    companion object {
        fun create(): ConnectionCheckerDialogFragment = ConnectionCheckerDialogFragment()
    }
}
