/*
 * Turns one layout child's raw map body into typed home-screen content. Each list or icon getter
 * first compares the child's type with a constant from HomeLayoutBody, so a given child yields
 * data only from its matching getter; the others give an empty list or null. Entries that lack
 * their key field are dropped, and other missing fields become null. Every getter rebuilds its
 * result from the map on each access, so nothing is cached and repeated reads redo the parsing.
 * Children come from HomeLayoutBody.parseChildren, which passes each entry's "data" map in as
 * body.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep

@Keep
data class HomeLayoutChildren(
    val id: String? = null,
    val type: String? = null,
    val body: Map<String, Any?>? = null
) {
        /**
         * Filled only for ANDROID_NEW_HOTELS children, from the "hotels" list. A hotel map without
         * a string hotelName is skipped. Example: three maps where one lacks hotelName give two
         * hotels.
         */
        val latestHotels: List<HomeLayoutHotel>
            get() = mutableListOf<HomeLayoutHotel>().apply {
                if (type == HomeLayoutBody.HOME_LAYOUT_TYPE_ANDROID_NEW_HOTELS) {
                    val hotelItems = body?.get("hotels") as? List<*>
                    hotelItems?.forEach {
                        val hotelItem = it as? Map<*, *>
                        val hotelName = hotelItem?.get("hotelName") as? String
                        val hotelId = hotelItem?.get("hotelId") as? String
                        val hotelCover = hotelItem?.get("hotelCover") as? String
                        val hotelOpeningTime = hotelItem?.get("hotelOpeningTime") as? String
                        val hotelOpeningTimePrefix = hotelItem?.get("hotelOpeningTimePrefix") as? String
                        val description = hotelItem?.get("hotelDescription") as? String
                        val promotion = hotelItem?.get("hotelPromotion") as? String
                        val link = hotelItem?.get("link") as? String
                        val tag = hotelItem?.get("tag") as? String
                        hotelName?.let {
                            // The two nulls sit in the slots that destinations fills with
                            // hotelVideo and hotelLocation, so argument order here must match that
                            // call.
                            add(HomeLayoutHotel(
                                it,
                                hotelId,
                                hotelCover,
                                null,
                                null,
                                hotelOpeningTime,
                                hotelOpeningTimePrefix,
                                promotion,
                                description,
                                link = link,
                                tag = tag,
                            ))
                        }
                    }
                }
            }
        /**
         * Unlike the list getters, this does not check type, so it reads layoutComponentTitle from
         * any child's body.
         */
        val layoutTitle: String?
            get() {
                return this.body?.get("layoutComponentTitle") as? String
            }
        /**
         * Title of the nested showMore map; null when body or showMore is missing or showMore is
         * not a map.
         */
        val more: String?
            get() {
                val showMore = body?.get("showMore") as? Map<*, *>
                return showMore?.get("title") as String?
            }
        /**
         * Same showMore map as more, but its link entry; also returned for any child type.
         */
        val link: String?
            get() {
                val showMore = body?.get("showMore") as? Map<*, *>
                return showMore?.get("link") as String?
            }
        /**
         * Filled only for ANDROID_KEY_COMMERICAL_BANNERS children. A banner is kept only if its
         * imageUrl is non-empty, while deeplink and tracking code may stay null.
         */
        val banners: List<HomeLayoutBanner>
            get() {
                return mutableListOf<HomeLayoutBanner>().apply {
                    if (type == HomeLayoutBody.HOME_LAYOUT_TYPE_ANDROID_KEY_COMMERICAL_BANNERS) {
                        val bannersRaw = body?.get("banners") as? List<*>
                        bannersRaw?.forEach {
                            val item = it as? Map<*, *>
                            val deeplink = item?.get("deeplink") as String?
                            val imageUrl = item?.get("imageUrl") as String?
                            val campaign = item?.get("campaignInternalTrackingCode") as String?
                            if (!imageUrl.isNullOrEmpty()) {
                                add(HomeLayoutBanner(deeplink, imageUrl, campaign))
                            }
                        }
                    }
                }
            }

        /**
         * Filled only for ANDROID_POPULAR_DESTINATIONS children. Each destination gets a fresh
         * hotel list from its own "content" entries, so hotels never leak between destinations.
         */
        val destinations: List<HomeLayoutDestination>
            get() {
                return mutableListOf<HomeLayoutDestination>().apply {
                    if (type == HomeLayoutBody.HOME_LAYOUT_TYPE_ANDROID_POPULAR_DESTINATIONS) {
                        val destinationsRaw = body?.get("destinations") as? List<*>
                        destinationsRaw?.forEach {
                            val hotels = mutableListOf<HomeLayoutHotel>()
                            val item = it as? Map<*, *>
                            val destinationName = item?.get("name") as? String
                            // This is the destination entry's own type. It shadows the child's
                            // type inside this block, and it is what HomeLayoutDestination
                            // receives.
                            val type = item?.get("type") as? String
                            val hotelItems = item?.get("content") as? List<*>
                            hotelItems?.forEach {
                                val hotelItem = it as? Map<*,*>
                                val hotelName = hotelItem?.get("hotelName") as? String
                                val hotelId = hotelItem?.get("hotelId") as? String
                                val hotelCover = hotelItem?.get("hotelCover") as? String
                                val hotelVideo = hotelItem?.get("hotelVideo") as? String
                                val hotelLocation = hotelItem?.get("hotelLocation") as? String
                                val hotelOpeningTime = hotelItem?.get("hotelOpeningTime") as? String
                                val hotelOpeningTimePrefix = hotelItem?.get("hotelOpeningTimePrefix") as? String
                                val link = hotelItem?.get("link") as? String
                                val tag = hotelItem?.get("tag") as? String
                                hotelName?.let {
                                    hotels.add(HomeLayoutHotel(
                                        it,
                                        hotelId,
                                        hotelCover,
                                        hotelVideo,
                                        hotelLocation,
                                        hotelOpeningTime,
                                        hotelOpeningTimePrefix,
                                        null,
                                        null,
                                        link = link,
                                        tag = tag,
                                    ))
                                }
                            }
                            // The name decides whether the destination is kept. A named
                            // destination with no valid hotels is still added with an empty list,
                            // and an unnamed one is dropped together with its hotels.
                            if (!destinationName.isNullOrEmpty()) {
                                add(HomeLayoutDestination(destinationName, type, hotels))
                            }
                        }
                    }
                }
            }

    /**
     * Asset URL of the floating icon, given only when this child's type is DK_FLOATING_ICON. It is
     * null for any other type, or when assetUrl is missing or not a string.
     */
    val dkFloatingIconUrl: String?
        get() {
            return if (type == HomeLayoutBody.DK_FLOATING_ICON) {
                body?.get("assetUrl") as? String
            } else null
        }
}
