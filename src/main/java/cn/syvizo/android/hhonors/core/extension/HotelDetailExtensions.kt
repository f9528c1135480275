package cn.syvizo.android.hhonors.core.extension

import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery

/** A hotel in mainland China, as HotelDetail.isInChina tells it. */
fun isChinaHotel(hotel: HotelDetailQuery.Hotel): Boolean = hotel.address()?.country() == "CN"
