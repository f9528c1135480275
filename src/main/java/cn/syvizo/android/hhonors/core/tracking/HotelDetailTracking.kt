package cn.syvizo.android.hhonors.core.tracking

import android.util.Log
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery

/** The legacy hotel page's analytics, written to the log like the rest of AllocateRepository's events. */

private fun track(event: String, hotel: HotelDetailQuery.Hotel?) = Log.i("Analytics", "$event ${hotel?.ctyhocn()}")

fun AllocateRepository.trackHotelDetailView(hotel: HotelDetailQuery.Hotel?) = track("hotel detail screen view", hotel)

fun AllocateRepository.trackRoomTypeFilter(hotel: HotelDetailQuery.Hotel?, filter: String) = track("room type filter $filter", hotel)

fun AllocateRepository.trackCallHotel(hotel: HotelDetailQuery.Hotel?) = track("hotel detail call", hotel)

fun AllocateRepository.trackShare(hotel: HotelDetailQuery.Hotel?) = track("hotel detail share", hotel)

fun AllocateRepository.trackShareStart(hotel: HotelDetailQuery.Hotel?) = track("hotel detail share start", hotel)

fun AllocateRepository.trackShareSuccess(hotel: HotelDetailQuery.Hotel?, platformName: String) = track("hotel detail share success $platformName", hotel)

fun AllocateRepository.trackShareFailed(hotel: HotelDetailQuery.Hotel?) = track("hotel detail share failed", hotel)
