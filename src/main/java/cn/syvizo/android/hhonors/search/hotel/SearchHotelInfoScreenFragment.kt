/*
 * Shows one hotel's info screen by reading its stored detail from a Realm instance, using the code
 * passed in the fragment arguments, and filling optional sections: features, description, year
 * built, airports, train stations, subways and amenities. Each section's wrapper is made visible
 * only when it has data. The description is first set on a hidden view, and a posted runnable
 * reads that view's laid-out lines to show the text whole or cut to four lines with an
 * expand/collapse toggle. The Realm instance opens when the fragment is constructed and closes in
 * onDestroy. The loaded hotel is handed to the repository only after every section is built.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import unnamed.ContextUtils as ScreenUtils
import unnamed.AmenityAdapter
import unnamed.FragmentHotelInfoScreenBinding
import io.realm.Realm

class SearchHotelInfoScreenFragment : BaseFragment2() {
    /**
     * Resolved lazily, so the host activity is first asked for it at the end of onViewCreated,
     * when the fragment is attached.
     */
    private val viewModel by lazy { hostActivity().appComponent().allocateRepository() }
    /**
     * Read from the fragment arguments under the key "ctyhocn" and used as the lookup key for the
     * stored hotel detail.
     */
    private val hotelCodeArg: String by ArgumentDelegate(this, "ctyhocn")

    private lateinit var binding: FragmentHotelInfoScreenBinding

    /**
     * Opened once per fragment instance and closed in onDestroy rather than onDestroyView, so it
     * stays open when the view is recreated; hotel objects read from it are only used while it is
     * open.
     */
    var realm: Realm = Realm.getDefaultInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHotelInfoScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        val hotel = HolidayStorage.findHotelDetail(realm, hotelCodeArg)
        // With no stored hotel the screen leaves at once, before any section is filled and without
        // notifying the repository.
        if (hotel == null) {
            findNavController().popBackStack()
            return
        }

        // Blank names are dropped first, so the margin rules below count only the features that
        // are shown.
        val features = hotel.features().map { it.name() }.filter { it.isNotBlank() }
        if (!features.isNullOrEmpty()) {
            binding.featuresWrapper.visibility = View.VISIBLE
            // The outer margins are 16dp, with 16dp above the first row and below the last, and
            // 4dp between rows. For three features: row 0 gets top 16 and bottom 4, row 1 gets 0
            // and 4, row 2 gets 0 and 16. A single feature gets 16 on both.
            features.forEachIndexed { index, str ->
                val textView = AppCompatTextView(requireContext())
                textView.text = str
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_vec_feature_dot, 0, 0, 0
                )
                textView.compoundDrawablePadding =
                    ScreenUtils.dpToPx(textView.context, 8f).toInt()
                val lp = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        ScreenUtils.dpToPx(textView.context, 16f).toInt(),
                        ScreenUtils.dpToPx(textView.context, if (index == 0) 16f else 0f).toInt(),
                        ScreenUtils.dpToPx(textView.context, 16f).toInt(),
                        ScreenUtils.dpToPx(
                            textView.context,
                            if (index == features.size - 1) 16f else 4f
                        ).toInt()
                    )
                }
                textView.layoutParams = lp
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_HHonors_Body3)
                textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // Because indices rise from 0, inserting at index keeps the features in list order
                // ahead of any children the container already has.
                binding.features.addView(textView, index)
            }
        }

        val desc = hotel.desc()
        if (desc != null) {
            binding.descWrapper.visibility = View.VISIBLE
            // The hidden view gets the full text so its layout can be measured; the runnable is
            // posted so it runs after that layout exists.
            binding.descHidden.text = desc.toDisplayText()
            binding.descHidden.post(DescriptionUpdater(desc, this))
        }

        val yearBuilt = hotel.yearBuilt()
        // A null year and a blank year both leave the section hidden.
        if (yearBuilt != null) {
            if (yearBuilt.isNotBlank()) {
                binding.yearBuiltWrapper.visibility = View.VISIBLE
                binding.yearBuilt.text = String.format(
                    requireContext().getString(R.string.shis_t1_0),
                    yearBuilt
                )
            }
        }

        val airports = hotel.airports()
        if (!airports.isNullOrEmpty()) {
            binding.transportationWrapper.visibility = View.VISIBLE
            binding.airportsWrapper.visibility = View.VISIBLE
            hotel.airports().run {
                // Each entry is its name on one line, then its description. Newlines become <br />
                // so the HTML parsing keeps the line breaks. A blank line separates entries, with
                // none after the last; two airports give "A\nd1\n\nB\nd2". Appending the parsed
                // result adds only its characters.
                binding.airports.text = buildString {
                    this@run.forEachIndexed { index, airportInfo ->
                        append(airportInfo.name()).append("\n")
                        append(HtmlHelper.fromHtml((airportInfo.desc() ?: "").replace("\n", "<br />")))
                        if (index != size - 1) append("\n\n")
                    }
                }
            }
        }

        val trainStations = hotel.trainStations()
        if (!trainStations.isNullOrEmpty()) {
            binding.transportationWrapper.visibility = View.VISIBLE
            binding.trainStationsWrapper.visibility = View.VISIBLE
            hotel.trainStations().run {
                // Built the same way as the airports text.
                binding.trainStations.text = buildString {
                    this@run.forEachIndexed { index, trainStationInfo ->
                        append(trainStationInfo.name()).append("\n")
                        append(
                            HtmlHelper.fromHtml(
                                (trainStationInfo.desc() ?: "").replace(
                                    "\n",
                                    "<br />"
                                )
                            )
                        )
                        if (index != size - 1) append("\n\n")
                    }
                }
            }
        }

        val subways =
            hotel.subways()
                ?.filter { !it.name().isNullOrBlank() && !it.desc().isNullOrBlank() }
        if (!subways.isNullOrEmpty()) {
            binding.transportationWrapper.visibility = View.VISIBLE
            binding.subwaysWrapper.visibility = View.VISIBLE
            binding.subways.text = buildString {
                subways.forEachIndexed { index, subwayInfo ->
                    append(subwayInfo.name()).append("\n")
                    append(
                        HtmlHelper.fromHtml(
                            (subwayInfo.desc()
                                ?: "").replace(
                                "\n",
                                "<br />"
                            )
                        )
                    )
                    if (index != subways.size - 1) append("\n\n")
                }
            }
        }

        val amenities = hotel.amenities()
        if (!amenities.isNullOrEmpty()) {
            binding.amenitiesWrapper.visibility = View.VISIBLE
            // Each stored id is matched to a HotelAmenityId by enum name; a null id or an
            // unmatched name gives a null id.
            binding.amenities.adapter = AmenityAdapter(amenities.map { a -> HotelAmenity(HotelAmenityId.values().firstOrNull { it.name == a.id()?.name }, a.name()) })
        }

        // Reached only when a hotel was found and all sections are built.
        viewModel.onHotelDetailLoaded(hotel)
    }

    override fun onDestroy() {
        // Closing here ends access to any hotel objects read from this instance.
        realm.close()
        super.onDestroy()
    }

    // Text of the first lines as laid out by the hidden description view.
    private fun truncateToLines(text: String) = buildString {
        var lastEndIndex = 0
        // getLineEnd gives the offset just past line i, so the substrings join without gaps. For
        // line ends 40, 82, 120 and 160 the result is text[0, 160), minus the trailing newlines
        // removed afterward. This needs the hidden view laid out with more than MAX_DESC_LINES
        // lines, which the caller checks first.
        repeat(MAX_DESC_LINES) { i ->
            val endIndex = binding.descHidden.layout.getLineEnd(i)
            append(text.substring(lastEndIndex, endIndex))
            lastEndIndex = endIndex
        }
    }.trimEnd('\n')

    // Runs after layout to decide whether the description needs an expand/collapse toggle.
    class DescriptionUpdater(private val text: String, private val fragment: SearchHotelInfoScreenFragment) : Runnable {
        override fun run() {
            // Short descriptions are shown whole and the toggle stays hidden.
            if (fragment.binding.descHidden.lineCount <= MAX_DESC_LINES) {
                fragment.binding.desc.text = text.toDisplayText()
                return
            }

            // Longer ones start collapsed, showing the truncated text with a toggle.
            fragment.binding.desc.text = fragment.truncateToLines(text.toDisplayText())
            fragment.binding.descToggle.visibility = View.VISIBLE
            fragment.binding.descToggle.setOnClickListener {
                fragment.binding.desc.run {
                    // The toggle decides from desc's own current line count: truncated text has at
                    // most four lines, so a tap expands it; expanded text has more, so the next
                    // tap collapses it. Setting maxLines to 999 lifts the cap.
                    if (lineCount <= MAX_DESC_LINES) {
                        maxLines = 999
                        this.text = this@DescriptionUpdater.text.toDisplayText()
                        fragment.binding.descToggle.text = fragment.requireContext()
                            .getString(R.string.shis_s7_2)
                        fragment.binding.descToggle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_vec_up,
                            0
                        )
                    } else {
                        // Collapsing reads the hidden view's layout again; that view still holds
                        // the full text, so the cut falls in the same place.
                        maxLines = MAX_DESC_LINES
                        this.text = fragment.truncateToLines(this@DescriptionUpdater.text.toDisplayText())
                        fragment.binding.descToggle.text = fragment.requireContext()
                            .getString(R.string.shis_s7_1)
                        fragment.binding.descToggle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_vec_down,
                            0
                        )
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Used both for the first check on the hidden view and for the toggle state of the visible
         * one.
         */
        const val MAX_DESC_LINES = 4
    }
}

/** The stored description as plain text, its HTML tags read. */
private fun String.toDisplayText(): String = HtmlHelper.fromHtml(this).toString()
