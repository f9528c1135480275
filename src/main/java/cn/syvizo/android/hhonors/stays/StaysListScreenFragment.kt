package cn.syvizo.android.hhonors.stays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.google.gson.Gson
import unnamed.DatabaseProvider
import unnamed.RealmUtils

/**
 * One page of the legacy stays tab: the member's upcoming, past or cancelled stays as the stay
 * workers keep them, one line each with confirmation number and dates.
 */
class StaysListScreenFragment : Fragment() {

    private fun stays(): List<Triple<String?, String?, String?>> = when (requireArguments().getInt(ARG_PAGE)) {
        0 -> DatabaseProvider.getDatabase().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "")
            .takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson(it, Array<UpcomingStay>::class.java) }.orEmpty()
            .map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
        1 -> RealmUtils.pastStays().map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
        else -> RealmUtils.cancelledStays().map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        stays().forEach { (confNumber, arrival, departure) ->
            list.addView(TextView(requireContext()).apply { text = "$confNumber  $arrival – $departure" })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: Int): StaysListScreenFragment =
            StaysListScreenFragment().apply { arguments = bundleOf(ARG_PAGE to page) }
    }
}
