/*
 * Binds the first upcoming stay from a home-list payload into a card: an upgraded badge, the hotel
 * photo or a brand placeholder, the hotel name, a click handler, and either a stay range with
 * nights or a single date. Hotel status, affiliation and whether a cover image exists decide which
 * image and logo views show. Inactive hotels also lose their check-in and check-out times.
 * createAdapterItem wraps a stay list into the TypedPayload that this holder later receives as
 * UpcomingStayItems.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import com.bumptech.glide.Glide

@StabilityInferred(parameters = 0)
class UpcomingStayViewHolder :
    ItemViewHolder<HomeListAdapter, UpcomingStayBinding, UpcomingStayViewHolder.UpcomingStayItems> {

    /**
     * Uses the inner upcoming-stay card layout. The second constructor lets a caller supply
     * another layout.
     */
    constructor(parent: ViewGroup) : super(
        parent,
        R.layout.item_home_list_upcoming_stay_inner_card,
    )

    constructor(group: ViewGroup, layoutRes: Int) : super(group, layoutRes)

    override fun bind(
        adapter: HomeListAdapter,
        position: Int,
        data: UpcomingStayItems?,
    ) {
        // Null data or an empty list sets nothing, so the views keep what an earlier bind put
        // there. Only the first stay is ever shown.
        data?.upcomingStayItems?.let { list ->
            if (list.isNotEmpty()) {
                list[0].run {
                    // 设置Upgraded标签显示
                    if (upgradedStay) {
                        binding.upgradedBadge.visibility = View.VISIBLE
                    } else {
                        binding.upgradedBadge.visibility = View.GONE
                    }

                    // Check if hotel is not active
                    val isHotelInactive = hotel?.extended?.status == HotelStatus.INACTIVE
                    // Missing hotel data falls back to an empty brand code and a non-affiliate
                    // hotel.
                    val brandCode = hotel?.brandCode.orEmpty()
                    val isAffiliate = hotel?.isAffiliate ?: false

                    // 加载酒店图片
                    val hotelImage = hotel?.images?.getCover().orEmpty()
                    // An inactive hotel is treated like one with no cover image, so its photo is
                    // never loaded.
                    if (hotelImage.isEmpty() || isHotelInactive) {
                        // Non-affiliate hotels show a placeholder chosen by brand code, and
                        // affiliates hide the logo.
                        if (isAffiliate) {
                            binding.brandLogo.visibility = View.GONE
                        } else {
                            binding.brandLogo.visibility = View.VISIBLE
                            Glide.with(binding.brandLogo)
                                .load(BrandResourceMapper.getStandardPlaceholderRes(brandCode))
                                .into(binding.brandLogo)
                        }
                        // Clearing the hotel image stops a recycled card from showing an earlier
                        // hotel's photo.
                        binding.hotelImage.setImageResource(0)
                    } else {
                        if (isAffiliate) {
                            binding.brandLogo.visibility = View.GONE
                        } else {
                            binding.brandLogo.setImageResource(0)
                        }
                        Glide.with(binding.hotelImage)
                            .load(ImageBinder.toLoadable(binding.hotelImage.context, hotelImage))
                            .into(binding.hotelImage)
                    }

                    // item click
                    binding.root.setOnClickListener {
                        // The click reports the position captured at bind time.
                        adapter.onItemClick(position)
                    }

                    // hotel name
                    binding.hotelName.text = hotel?.name

                    // check date
                    val arrival = HotelDateUtils.parseLocalDate(arrivalDate.orEmpty())
                    // Missing dates are passed as empty strings. If either parse yields null,
                    // every date and time text is cleared below.
                    val departure = HotelDateUtils.parseLocalDate(departureDate.orEmpty())

                    // Times are made visible on every bind, so a card reused from an inactive
                    // hotel shows them again. The inactive check at the end can still hide them.
                    binding.departureTime.visibility = View.VISIBLE
                    binding.arrivalTime.visibility = View.VISIBLE
                    if (arrival != null && departure != null) {
                        val nights = HotelDateUtils.daysBetween(arrival, departure)
                        // A positive count fills the range layout; for example, 2 from daysBetween
                        // is passed as "2" to the nights string. Zero or fewer shows only the
                        // arrival date in the single-date layout.
                        if (nights > 0) {
                            // Stay range: show nights layout
                            val arrivalPair =
                                HotelDateUtils.getDateAndWeekdayPair(context, arrival)
                            binding.arrivalDate.text = "${arrivalPair.first} ${arrivalPair.second}"
                            binding.arrivalTime.text = context.getString(
                                R.string.hh_home_list_upcoming_stay_arrival_suffix,
                                hotel?.registration?.checkinTime,
                            )
                            val departurePair = HotelDateUtils.getDateAndWeekdayPair(
                                context,
                                departure
                            )
                            binding.departureDate.text =
                                "${departurePair.first} ${departurePair.second}"
                            binding.departureTime.text = context.getString(
                                R.string.hh_home_list_upcoming_stay_leave_suffix,
                                hotel?.registration?.checkoutTime,
                            )
                            binding.nightsText.text = context.getString(
                                R.string.hh_home_list_upcoming_stay_nights_suffix,
                                nights.toString(),
                            )
                            binding.singleDateLayout.visibility = View.GONE
                            binding.stayRangeLayout.visibility = View.VISIBLE
                        } else {
                            // Single date
                            val datePair =
                                HotelDateUtils.getDateAndWeekdayPair(context, arrival)
                            binding.singleDateText.text = "${datePair.first} ${datePair.second}"
                            binding.singleDateLayout.visibility = View.VISIBLE
                            binding.stayRangeLayout.visibility = View.GONE
                        }
                    } else {
                        // Only texts are cleared here, and the single-date and range layouts keep
                        // their earlier visibility.
                        binding.nightsText.text = ""
                        binding.departureDate.text = ""
                        binding.departureTime.text = ""
                        binding.arrivalDate.text = ""
                        binding.arrivalTime.text = ""
                    }

                    // This runs after the date block, so it overrides the times set there.
                    if (isHotelInactive) {
                        binding.departureTime.text = ""
                        binding.departureTime.visibility = View.GONE
                        binding.arrivalTime.text = ""
                        binding.arrivalTime.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Payload carried inside TypedPayload so that bind can read the stay list.
     */
    class UpcomingStayItems(
        val upcomingStayItems: List<UpcomingStay>
    )

    companion object {
        fun createAdapterItem(
            upcomingStayItems: List<UpcomingStay>,
        ): TypedPayload {
            return TypedPayload(
                data = UpcomingStayItems(upcomingStayItems)
            )
        }
    }

}
