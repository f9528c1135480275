/*
 * Shows a hotel's policy details read from a Realm-stored hotel record: check-in and check-out
 * lines, optional smoking, pets and Wi-Fi notes, and a tappable phone number. onViewCreated looks
 * the hotel up by the code argument through HolidayStorage and binds it, or pops the navigation
 * back stack when no record exists. The Realm instance is opened when the fragment object is built
 * and closed in onDestroy, so it outlives any single view. The two date arguments choose which
 * check-in format is used, and the phone number becomes a span that opens a call dialog.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery.Hotel as HotelDetail
import cn.syvizo.android.hhonors.R
import unnamed.FragmentSearchHotelPolicyBinding
import unnamed.createDialIntent
import io.realm.Realm
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * 酒店政策
 */
class SearchHotelPolicyScreenFragment : BaseFragment2() {

    private lateinit var binding: FragmentSearchHotelPolicyBinding
    /**
     * Opened on construction and released only in onDestroy.
     */
    var realm: Realm = Realm.getDefaultInstance()

    /**
     * Read from the fragment arguments under the key "ctyhocn" and used as the Realm lookup key.
     */
    private val hotelCode: String by ArgumentDelegate(this, "ctyhocn")
    private val departureDate: LocalDate by ArgumentDelegate(this, "departureDate")
    private val leaveDate: LocalDate by ArgumentDelegate(this, "leaveDate")// 离开日期

    /**
     * Amenity ids whose names fill the smoking, pets and Wi-Fi sections.
     */
    companion object {
        const val SMOKING_KEY = "noSmoking"
        const val PETS_KEY = "noPetsAllowed"
        const val WIFI_KEY = "wifiInternetAccess"
    }

    /**
     * The link text is formatted into the string resource. When it is blank, the whole string is
     * rendered as HTML with no tap target. Otherwise the span runs from the first occurrence of
     * the link text to the end of the text, so anything after the number is also tappable. A tap
     * shows a dialog whose positive button starts a dial intent for that number.
     */
    private fun setClickableLinkText(view: TextView, textRes: Int, linkText: String) {
        val fullText = requireContext().getString(textRes, linkText)
        if (linkText.isBlank()) {
            view.text = HtmlHelper.fromHtml(fullText)
        } else {
            val clickableText = SpannableString(fullText)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    hostActivity().showDialog {
                        content(linkText)
                        positiveText(R.string.call_hotel)
                        negativeText(R.string.all_cancel)
                        onPositive { _, _ ->
                            hostActivity().startActivity(hostActivity().createDialIntent(linkText))
                        }
                    }
                }

                // Colours the link with text_link and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.text_link)
                    ds.isUnderlineText = false
                }
            }
            clickableText.setSpan(
                clickableSpan,
                fullText.indexOf(linkText),
                clickableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = clickableText
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindHotelDetails(hotel: HotelDetail) {
        val checkInTime = hotel.checkin()?.checkinTime()
        val checkOutTime = hotel.checkin()?.checkoutTime()
        // A missing phone number is shown blank, without the tap to call.
        val phoneNumber = hotel.phoneNumber().orEmpty()
        // A stay that starts and ends on the same date gives 0 days and uses the today string with
        // only month and day. Any other span, including a negative one, also appends the hotel's
        // check-in or check-out time, which is null when the hotel has no check-in data.
        if(ChronoUnit.DAYS.between(departureDate, leaveDate) == 0L){
            binding.checkInTimeText.text =  getString(R.string.hotelpicker_checkintime_today, departureDate.monthName(),departureDate.dayOfMonth)
            binding.checkOutTimeText.text = getString(R.string.hotelpicker_checkintime_today, leaveDate.monthName(),leaveDate.dayOfMonth)
        }else{
            binding.checkInTimeText.text =
                getString(R.string.hotelpicker_checkintime, departureDate.monthName(),departureDate.dayOfMonth, checkInTime)
            binding.checkOutTimeText.text =
                getString(R.string.hotelpicker_checkintime, leaveDate.monthName(),leaveDate.dayOfMonth, checkOutTime)
        }

        // Keys are each amenity id's raw value and values are its name. If an id repeats, toMap
        // keeps the last name.
        val amenityMap=hotel.amenities().map { it.id()!!.rawValue() to it.name()!! }.toMap()
        val smoking = amenityMap?.get(SMOKING_KEY)
        val pets = amenityMap?.get(PETS_KEY)
        val wifi = amenityMap?.get(WIFI_KEY)

        // Each section is made visible only when its amenity id is present. Otherwise the layout's
        // own visibility is left as it is.
        smoking?.let {
            binding.smokeTitle.visibility = View.VISIBLE
            binding.smokeText.visibility = View.VISIBLE
            binding.smokeText.text = it
        }
        pets?.let {
            binding.petTitle.visibility = View.VISIBLE
            binding.petText.visibility = View.VISIBLE
            binding.petText.text = it
        }
        wifi?.let {
            binding.wifiTitle.visibility = View.VISIBLE
            binding.wifiText.visibility = View.VISIBLE
            binding.wifiText.text = it
        }

        // A missing phone number leaves an empty slot in this sentence.
        binding.cancelText.text=getString(R.string.hotel_policy_call_detail, phoneNumber)
        setClickableLinkText(binding.helpText, R.string.hotel_policy_call_hotel_content, phoneNumber)

        binding.closeButton.setOnClickListener {
            // This close button pops through the navigation controller, not the fragment manager.
            findNavController().popBackStack()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = FragmentSearchHotelPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindHotelDetails returns Unit, which is non-null, so the elvis branch runs only when the
        // lookup returns null.
        HolidayStorage.findHotelDetail(realm, hotelCode)?.let {
            bindHotelDetails(it)
        } ?: let {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        // Closed before super.onDestroy, pairing with the instance obtained at construction.
        realm.close()
        super.onDestroy()
    }
}

/** The date's month, as its short name in the device's language. */
private fun LocalDate.monthName(): String = month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
