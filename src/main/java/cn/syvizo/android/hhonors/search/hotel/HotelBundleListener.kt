/*
 * Feeds the hotel card presenter. buildBundle packs the hotel's name, address, phone, thumbnail
 * and price state into a Bundle, reading the current values from the fragment's detail view model.
 * Button clicks are passed to the tracker.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle

import cn.syvizo.android.hhonors.core.hotelcard.HotelCardPresenter
import unnamed.PriceFormatter

import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery

internal class HotelBundleListener(
    private val hotel: HotelDetailQuery.Hotel,
    private val fragment: SearchHotelDetailScreenFragment,
) : HotelCardPresenter.Listener {

    override fun buildBundle(): Bundle = Bundle().apply {
        putString("name", hotel.name())
        putString("address", hotel.address()?.addressLine1())
        putString("phone", hotel.phoneNumber())
        putString("image", hotel.thumbImage()?.hiResSrc())
        // The price is only added while the price state is open
        if (PriceFormatter.State.OPEN == fragment.detailViewModel.priceState.value) {
            // Formats the lowest summary rate in the shop response's currency. Both values are
            // null when shopAvail holds no value yet.
            val price = PriceFormatter.formatPrice(
                fragment.mainActivity,
                fragment.detailViewModel.shopAvail.value?.currencyCode(),
                fragment.detailViewModel.shopAvail.value?.summary()?.lowest()?.rateAmount()
            )
            fragment.logEvent("price $price")
            putString("price", price)
        }
        // The state name is stored even when no price is, and it is null when priceState holds no
        // value.
        putString("state", fragment.detailViewModel.priceState.value?.name)
    }

    override fun onButtonClick(button: HotelCardPresenter.Button) {
        fragment.tracker.trackButton(fragment.detailViewModel.hotel.value, button)
    }

}
