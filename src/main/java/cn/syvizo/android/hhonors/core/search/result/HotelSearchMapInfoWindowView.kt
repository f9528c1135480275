/*
 * Fills a map marker's info window with a hotel's name and, depending on a global search flag,
 * either a closed notice or a status or price line with points and a diamond badge. setData must
 * run first, because it stores the hotel, availability, display switches and listener in fields
 * that getStatusText and onClick read later. getStatusText turns the availability status into one
 * text, and setNormalView places that text along with the points and badge views. Taps on the
 * whole window and on the info button both reach the same listener, and the button also passes
 * true.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDisplay
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.CurrencyRates
import unnamed.DateParser
import unnamed.HotelSearchMapInfoWindowBinding
import unnamed.InfoWindowClickListener
import unnamed.Logger2
import unnamed.setClickListener

class HotelSearchMapInfoWindowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, Logger2 {

    private lateinit var mHotel: HotelDetail
    private lateinit var mAvail: HotelShopAvail
    /**
     * Passed to lowestMoneyRateForResult to pick the money rate shown when tax pricing is off.
     */
    private var mPamEnable: Boolean = false
    /**
     * When true, the price line gets the tax label as a prefix and shows the average rate after
     * tax.
     */
    private var mTaxPriceEnable: Boolean = false

    /**
     * With a tier that is not D48-only, this forces the status to unavailable; with a D48-only
     * tier, it shows the diamond icon and badge instead.
     */
    private var diamondGuarantee: Boolean = false

    private lateinit var mListener: InfoWindowClickListener

    /**
     * Inflated and attached to this view on first access, which is the first setData; later calls
     * reuse the same child views.
     */
    private val mBinding by lazy { HotelSearchMapInfoWindowBinding.inflate(LayoutInflater.from(context), this, true) }

    fun setData(hotel: HotelDetail, avail: HotelShopAvail, pamEnable: Boolean, taxPriceEnable: Boolean, newDiamondGuarantee: Boolean, listener: InfoWindowClickListener) {
        diamondGuarantee = newDiamondGuarantee
        mHotel = hotel
        mAvail = avail
        mPamEnable = pamEnable
        mTaxPriceEnable = taxPriceEnable
        mListener = listener
        // Taps on the whole window call the listener without the extra flag; see onClick.
        mBinding.root.setClickListener(this)
        mBinding.hotelName.text = hotel.name

        // With the flag set, statusText and pointsText stay hidden, so getStatusText is used only
        // to compare against the not-open string.
        if (SearchHelper.getInstance().isFlagSet()) {
            mBinding.closedNotice.visibility = View.VISIBLE
            mBinding.statusText.visibility = View.GONE
            mBinding.pointsText.visibility = View.GONE
            mBinding.infoButton.setOnClickListener {
                AppContainer.instance.tracker.logClick()
                mListener.onInfoWindowClick(mHotel, true)
            }
            // Under the flag, getStatusText returns the not-open string for NOT_OPEN and an empty
            // string otherwise, so the badge shows only for hotels not yet open.
            if (getStatusText(avail) == context.getString(R.string.search_hotel_not_open)) {
                mBinding.closedBadge.visibility = View.VISIBLE
            }
        } else {
            setNormalView(avail, hotel.display)
        }
    }

    private fun getStatusText(avail: HotelShopAvail, display: HotelDisplay? = null): String {
        val s = DateParser.status(avail)
        // When the diamond guarantee is on and the tier is not D48-only, the real status is
        // replaced, so the window reads as full.
        val status = if (diamondGuarantee && !AccountHelper.instance.tier.isD48Only()) {
            DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
        } else {
            s
        }
        // This branch never reaches the visibility changes below, which keeps statusText hidden as
        // setData left it.
        var statusText = if (SearchHelper.getInstance().isFlagSet()) {
            if (status == DateParser.ShopAvailStatus.NOT_OPEN) {
                return context.getString(R.string.search_hotel_not_open)
            }
            ""
        } else {
            val currency = CurrencyRates.currencyModeState.value

            when (status) {
                DateParser.ShopAvailStatus.OPEN -> {
                    var status = ""
                    // Reads mAvail, which setData sets to the same object passed here as avail; an
                    // available summary without a lowest rate has no price to show.
                    if (mAvail.summary?.status?.type == "AVAILABLE" && mAvail.summary?.lowest == null) {
                        return context.getString(R.string.hh_see_detail)
                    }
                    // A confidential rate plan replaces the whole price line.
                    avail.summary?.lowest?.ratePlan?.let {
                        if (it.confidentialRates) {
                            return context.getString(R.string.hotel_confidential_rates)
                        }
                    }
                    // The text is built from an optional tax label and space, the currency code,
                    // the formatted price, a space, the suffix and a space. A corporate rate then
                    // adds the negotiated-price label in parentheses.
                    var taxText = ""
                    if (mTaxPriceEnable) {
                        taxText = context.getString(R.string.hh_tax_price) + " "
                        status += taxText
                    }
                    status += CurrencyRates.currencyCodeFor(currency, avail.currencyCode)
                    if (mTaxPriceEnable) {
                        status += CurrencyRates.formatPrice(currency, avail.currencyCode, avail.summary?.lowest?.averageRateAfterTax)
                    } else {
                        status += CurrencyRates.formatPrice(currency, avail.currencyCode, avail.lowestMoneyRateForResult(mPamEnable))
                    }
                    status += " " + context.getString(R.string.search_hotel_price_suffix) + " "

                    if (avail.summary?.lowest?.ratePlan?.specialRateType == ShopSpecialRateType.CORPORATE) {
                        status += "(" + context.getString(R.string.hh_business_negotiated_price) + ")"
                    }

                    status
                }
                DateParser.ShopAvailStatus.ERROR_UNAVAILABLE -> {
                    // Besides returning text, these branches make statusText visible.
                    mBinding.statusText.visibility = View.VISIBLE
                    context.getString(R.string.search_hotel_full)
                }
                DateParser.ShopAvailStatus.NOT_OPEN -> {
                    mBinding.statusText.visibility = View.VISIBLE
                    context.getString(R.string.search_hotel_not_open)
                }
                else -> ""
            }
        }
        return statusText
    }

    private fun setNormalView(avail: HotelShopAvail, display: HotelDisplay? = null) {
        mBinding.statusText.visibility = View.VISIBLE
        mBinding.statusText.text = getStatusText(avail, display)
        mBinding.pointsText.visibility = View.GONE
        // Points show only when a formatted daily points rate exists, with two spaces before the
        // suffix.
        avail.summary?.hhonors?.dailyRmPointsRateFmt?.let {
            mBinding.pointsText.visibility = View.VISIBLE
            mBinding.pointsText.text = it + "  " + context.getString(R.string.search_hotel_points_suffix)
        }
        // This is the complement of the override in getStatusText, so a guaranteed hotel either
        // shows the diamond badge or reads as full.
        if (diamondGuarantee && AccountHelper.instance.tier.isD48Only()) {
            mBinding.diamondIcon.visibility = View.VISIBLE
            mBinding.diamondBadge.visibility = View.VISIBLE
        } else {
            mBinding.diamondIcon.visibility = View.GONE
            mBinding.diamondBadge.visibility = View.GONE
        }
    }

    /**
     * Wired up only by setData, which also fills the mHotel and mListener read here.
     */
    override fun onClick(v: View?) {
        mListener.onInfoWindowClick(mHotel)
    }

    /**
     * These Logger2 methods have empty bodies, so messages logged through this view produce no
     * output.
     */
    override fun verbose(message: Any?) {
    }

    override fun debug(message: Any?) {
    }

    override fun error2(message: Any?) {

    }

}
