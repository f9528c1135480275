/*
 * Maps brand codes to Android drawable and color resource IDs for map markers, reservation headers
 * and backgrounds, image placeholders and brand filter icons, and reduces alias codes to one code
 * per brand. Every lookup lowercases with Locale.ROOT first, so "HX" and "hx" resolve alike, and a
 * null or unlisted code takes the else branch. The only shared state is the brand list cached by
 * SortByBrandWorker, which getSortByBrandList reads. getBrandSortOrder and groupHotelsByBrand both
 * read that list. groupHotelsByBrand groups it through getBrandSortInfo, counts matching search
 * results through normalizeBrandCode, and pads the result into fixed-width rows.
 */
package unnamed

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrandData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.result.FilterSortByBrand
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker
import java.util.Locale

/**
 * Utility object for mapping brand codes to drawable and color resources.
 */
object ColorResourceHelper {

    /**
     * Returns the marker drawable resource ID for a given brand code.
     */
    @JvmStatic
    fun getMarkerIconRes(brandCode: String?): Int {
        // Several codes share one marker: hi, hf, hh, hn, hs, pr and tw all give the hi marker,
        // and hg gives the hw marker. For example, "HX" lowercases to "hx" and returns the hp
        // marker, while null returns the default marker.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "hi", "hf", "hh", "hn", "hs", "pr", "tw" -> R.drawable.ic_brand_search_marker_hi
            "hp", "hx" -> R.drawable.ic_brand_search_marker_hp
            "dt", "di" -> R.drawable.ic_brand_search_marker_dt
            "gi" -> R.drawable.ic_brand_search_marker_gi
            "wa" -> R.drawable.ic_brand_search_marker_wa
            "qq" -> R.drawable.ic_brand_search_marker_qq
            "ht" -> R.drawable.ic_brand_search_marker_ht
            "po" -> R.drawable.ic_brand_search_marker_po
            "hw", "hg" -> R.drawable.ic_brand_search_marker_hw
            "hv", "gv" -> R.drawable.ic_brand_search_marker_hv
            "gu" -> R.drawable.ic_brand_search_marker_gu
            "ol" -> R.drawable.ic_brand_search_marker_ol
            "up" -> R.drawable.ic_brand_search_marker_up
            "es" -> R.drawable.ic_brand_search_marker_es
            "py" -> R.drawable.ic_brand_search_marker_py
            "ru" -> R.drawable.ic_brand_search_marker_ru
            "lx" -> R.drawable.ic_brand_search_marker_lx
            "nd" -> R.drawable.ic_brand_search_marker_nd
            "ey" -> R.drawable.ic_brand_search_marker_ey
            "cn", "ch", "ci" -> R.drawable.ic_brand_search_marker_ch
            "sa" -> R.drawable.ic_brand_search_marker_sa
            "ua" -> R.drawable.ic_brand_search_marker_ua
            "pe" -> R.drawable.ic_brand_search_marker_pe
            "ou" -> R.drawable.ic_brand_search_marker_ou
            else -> R.drawable.ic_brand_search_marker_default
        }
    }

    /**
     * Returns the reservation detail background color resource ID for a given brand code.
     */
    @JvmStatic
    fun getReservationBgColorRes(brandCode: String?): Int {
        // Unlisted codes, including hs, pr, hg and hv, fall to the po background, so the result
        // for an unknown code is the same ID as for "po". Here hi has its own color, while gv, hh,
        // hf, hn and tw share the hgv color.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "hi" -> R.color.hh_reservation_bg_hi
            "gv", "hh", "hf", "hn", "tw" -> R.color.hh_reservation_bg_hgv
            "gi" -> R.color.hh_reservation_bg_gi
            "wa" -> R.color.hh_reservation_bg_wa
            "qq" -> R.color.hh_reservation_bg_qq
            "ht" -> R.color.hh_reservation_bg_ht
            "po" -> R.color.hh_reservation_bg_po
            "hw" -> R.color.hh_reservation_bg_hw
            "ol" -> R.color.hh_reservation_bg_ol
            "up" -> R.color.hh_reservation_bg_up
            "hp", "hx" -> R.color.hh_reservation_bg_hp
            "es" -> R.color.hh_reservation_bg_es
            "py" -> R.color.hh_reservation_bg_py
            "ru" -> R.color.hh_reservation_bg_ru
            "lx" -> R.color.hh_reservation_bg_lx
            "nd" -> R.color.hh_reservation_bg_nd
            "dt", "di" -> R.color.hh_reservation_bg_dt
            "cn", "ch", "ci" -> R.color.hh_reservation_bg_cn
            "sa" -> R.color.hh_reservation_bg_sa
            "pe" -> R.color.hh_reservation_bg_pe
            "ou" -> R.color.hh_reservation_bg_ou
            "ey" -> R.color.hh_reservation_bg_ey
            "gu" -> R.color.hh_reservation_bg_gu
            "ua" -> R.color.hh_reservation_bg_ua
            else -> R.color.hh_reservation_bg_po
        }
    }

    /**
     * Returns the reservation detail header background drawable ID for a given brand.
     */
    @JvmStatic
    fun getReservationTopBgRes(brandCode: String?): Int {
        // This follows the same grouping as the background color above: hi is separate, gv, hf,
        // hh, hn and tw share one header, and unlisted codes get the po header.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "hi" -> R.drawable.bg_reservation_details_top_hi
            "hp", "hx" -> R.drawable.bg_reservation_details_top_hp
            "dt", "di" -> R.drawable.bg_reservation_details_top_dt
            "gi" -> R.drawable.bg_reservation_details_top_gi
            "wa" -> R.drawable.bg_reservation_details_top_wa
            "qq" -> R.drawable.bg_reservation_details_top_qq
            "cn", "ch", "ci" -> R.drawable.bg_reservation_details_top_cn
            "po" -> R.drawable.bg_reservation_details_top_po
            "hw" -> R.drawable.bg_reservation_details_top_hw
            "ht" -> R.drawable.bg_reservation_details_top_ht
            "gv", "hf", "hh", "hn", "tw" -> R.drawable.bg_reservation_details_top_ghv
            "gu" -> R.drawable.bg_reservation_details_top_gu
            "ol" -> R.drawable.bg_reservation_details_top_ol
            "up" -> R.drawable.bg_reservation_details_top_up
            "es" -> R.drawable.bg_reservation_details_top_es
            "ru" -> R.drawable.bg_reservation_details_top_ru
            "lx" -> R.drawable.bg_reservation_details_top_lx
            "nd" -> R.drawable.bg_reservation_details_top_nd
            "py" -> R.drawable.bg_reservation_details_top_py
            "ey" -> R.drawable.bg_reservation_details_top_ey
            "sa" -> R.drawable.bg_reservation_details_top_sa
            "pe" -> R.drawable.bg_reservation_details_top_pe
            "ua" -> R.drawable.bg_reservation_details_top_ua
            "ou" -> R.drawable.bg_reservation_details_top_ou

            else -> R.drawable.bg_reservation_details_top_po
        }
    }

    /**
     * Converts a list of brand codes to a list of (brandCode, iconRes) pairs,
     * filtering out any without valid icons.
     */
    fun toBrandPairs(brandCodeList: List<String>): List<Pair<String, Int>> {
        // Uses only the active icon from getBrandSortInfo, where -1 marks an unknown code. Input
        // order and duplicates are kept, and each pair holds the code as passed in, not
        // normalized. For example, ["WA", "zz"] becomes [("WA", wa icon)].
        return brandCodeList.mapNotNull { code ->
            getBrandSortInfo(code).iconRes
                .takeIf { it != -1 }
                ?.let { Pair(code, it) }
        }
    }

    /**
     * Returns the placeholder drawable resource ID for a given brand code.
     */
    fun getPlaceholderDrawableRes(brandCode: String?): Int {
        // Only the listed codes have their own placeholder. Codes such as hs, pr, hg, sa or null
        // fall to the shared "others" drawable.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "hi", "hf", "hh", "hn", "tw", "gv" -> R.drawable.hotel_brand_placeholder_hi_hh_tw_hn_hf_gv
            "ch", "ci", "cn" -> R.drawable.hotel_brand_placeholder_ci
            "gi" -> R.drawable.hotel_brand_placeholder_gi
            "ol" -> R.drawable.hotel_brand_placeholder_lxr
            "es" -> R.drawable.hotel_brand_placeholder_es
            "py" -> R.drawable.hotel_brand_placeholder_py
            "ru" -> R.drawable.hotel_brand_placeholder_ru
            "hp", "hx" -> R.drawable.hotel_brand_placeholder_hx
            "hw" -> R.drawable.hotel_brand_placeholder_hw
            "dt", "di" -> R.drawable.hotel_brand_placeholder_di_dt
            "qq" -> R.drawable.hotel_brand_placeholder_qq
            "up" -> R.drawable.hotel_brand_placeholder_up
            "wa" -> R.drawable.hotel_brand_placeholder_wa
            "ht" -> R.drawable.hotel_brand_placeholder_ht
            else -> R.drawable.hotel_brand_placeholder_others
        }
    }

    /**
     * Returns the configured sort order of a simplified brand code, or 9999 if it is not configured.
     */
    fun getBrandSortOrder(simplifiedBrand: String): Int {
        // Each cached code is normalized, but simplifiedBrand is compared as given, so a caller
        // must pass an already normalized, lowercase code. For example, "HI" never matches, while
        // "hi" matches a cached "HH". The first match wins, and an empty cache or no match yields
        // 9999.
        return getSortByBrandList().find { normalizeBrandCode(it.code) == simplifiedBrand }?.order
            ?: 9999
    }

    /**
     * Returns the full sort order, active icon, disabled icon, and display name for a given brand code.
     */
    fun getBrandSortInfo(brandCode: String?): BrandSortTuple<Int, Int, Int, String> {
        // The tuple holds sort order, active icon, disabled icon and display name, in that order.
        // Alias codes return tuples with equal contents, and unknown codes return (9999, -1, -1,
        // ""). groupHotelsByBrand keys its groups by this result, so aliases fall into one group
        // only when such tuples compare equal.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "wa" -> BrandSortTuple(1, R.drawable.ic_search_filter_brand_sort_wa, R.drawable.ic_search_filter_brand_sort_wa_disable,"Waldorf")
            "ou" -> BrandSortTuple(22, R.drawable.ic_search_filter_brand_sort_ou, R.drawable.ic_search_filter_brand_sort_ou_disable,"AUTOCAMP")
            "ol" -> BrandSortTuple(2, R.drawable.ic_search_filter_brand_sort_ol, R.drawable.ic_search_filter_brand_sort_ol_disable,"LXR")
            "py" -> BrandSortTuple(6, R.drawable.ic_search_filter_brand_sort_py, R.drawable.ic_search_filter_brand_sort_py_disable,"Canopy")
            "ch", "ci", "cn" -> BrandSortTuple(
                3, R.drawable.ic_search_filter_brand_sort_cn, R.drawable.ic_search_filter_brand_sort_cn_disable,"Conrad"
            )
            "sa" -> BrandSortTuple(5, R.drawable.ic_search_filter_brand_sort_sa, R.drawable.ic_search_filter_brand_sort_sa_disable,"Signia")
            "nd" -> BrandSortTuple(4, R.drawable.ic_search_filter_brand_sort_nd, R.drawable.ic_search_filter_brand_sort_nd_disable,"NoMad")
            "qq" -> BrandSortTuple(8, R.drawable.ic_search_filter_brand_sort_qq, R.drawable.ic_search_filter_brand_sort_qq_disable,"Curio")
            "hf", "hs", "hh", "hi", "pr",
            "hn", "tw" -> BrandSortTuple(
                7, R.drawable.ic_search_filter_brand_sort_hi, R.drawable.ic_search_filter_brand_sort_hi_disable,"Maplecrest"
            )
            "gu" -> BrandSortTuple(9, R.drawable.ic_search_filter_brand_sort_gu, R.drawable.ic_search_filter_brand_sort_gu_disable,"Graduate")
            "ua" -> BrandSortTuple(14, R.drawable.ic_search_filter_brand_sort_ua, R.drawable.ic_search_filter_brand_sort_ua_disable,"Motto")
            "up" -> BrandSortTuple(11, R.drawable.ic_search_filter_brand_sort_up, R.drawable.ic_search_filter_brand_sort_up_disable,"Tapestry")
            "es" -> BrandSortTuple(12, R.drawable.ic_search_filter_brand_sort_es, R.drawable.ic_search_filter_brand_sort_es_disable,"Embassy")
            "po" -> BrandSortTuple(13, R.drawable.ic_search_filter_brand_sort_po, R.drawable.ic_search_filter_brand_sort_po_disable,"Tempo")
            "gi" -> BrandSortTuple(15, R.drawable.ic_search_filter_brand_sort_gi, R.drawable.ic_search_filter_brand_sort_gi_disable,"HGI")
            "hp", "hx" -> BrandSortTuple(
                16, R.drawable.ic_search_filter_brand_sort_hp, R.drawable.ic_search_filter_brand_sort_hp_disable,"Hampton"
            )
            "ru" -> BrandSortTuple(17, R.drawable.ic_search_filter_brand_sort_ru, R.drawable.ic_search_filter_brand_sort_ru_disable,"Tru")
            "pe" -> BrandSortTuple(18, R.drawable.ic_search_filter_brand_sort_pe, R.drawable.ic_search_filter_brand_sort_pe_disable,"Spark")
            "hg",
            "hw" -> BrandSortTuple(
                19, R.drawable.ic_search_filter_brand_sort_hw, R.drawable.ic_search_filter_brand_sort_hw_disable,"Homewood"
            )
            "ht" -> BrandSortTuple(20, R.drawable.ic_search_filter_brand_sort_ht, R.drawable.ic_search_filter_brand_sort_ht_disable,"Home2")
            "gv", "hv" -> BrandSortTuple(
                21, R.drawable.ic_search_filter_brand_sort_hgv, R.drawable.ic_search_filter_brand_sort_hgv_disable,"HGV"
            )
            "lx" -> BrandSortTuple(23, R.drawable.ic_search_filter_brand_sort_lx, R.drawable.ic_search_filter_brand_sort_lx_disable,"SLH")
            "di", "dt" -> BrandSortTuple(
                10, R.drawable.ic_search_filter_brand_sort_dt, R.drawable.ic_search_filter_brand_sort_dt_disable,"Doubletree"
            )
            else -> BrandSortTuple(9999, -1, -1, "")
        }
    }

    /**
     * Returns a fixed ordinal for a given brand code, or 9999 for unknown codes.
     */
    fun getBrandGridIndex(brandCode: String?): Int {
        // These ordinals run from 1 to 23, one per brand group, and are separate from the sort
        // order in getBrandSortInfo. For example, "wa" is 23 here but 1 there.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "ou" -> 1   // AUTOCAMP
            "py" -> 2   // Canopy
            "ci", "ch", "cn" -> 3   // Conrad
            "di", "dt" -> 5   // Doubletree
            "es" -> 6   // Embassy
            "gu" -> 7   // Graduate
            "hp", "hx" -> 8   // Hampton
            "gv", "hv" -> 10  // HGV
            "hf", "hs", "hh", "hi", "pr",
            "hn", "tw" -> 11
            "ht" -> 12  // Home2
            "hw", "hg" -> 13  // Homewood
            "ua" -> 15  // Motto
            "ol" -> 14  // LXR
            "nd" -> 16  // NoMad
            "lx" -> 18  // SLH
            "sa" -> 17  // Signia
            "wa" -> 23  // Waldorf
            "pe" -> 19  // Spark
            "up" -> 20  // Tapestry
            "ru" -> 22  // Tru
            "po" -> 21  // Tempo
            "gi" -> 9   // HGI
            "qq" -> 4   // Curio
            else -> 9999                        // fallback – safe default
        }
    }

    /**
     * Returns the standard theme placeholder drawable resource ID for a given brand code.
     */
    fun getStandardPlaceholderRes(brandCode: String?): Int {
        // Codes outside the list, and null, get the default standard placeholder. hg and hw reach
        // the same drawable through separate branches.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "ci", "cn", "ch" -> R.drawable.hotel_brand_placeholder_stan_ch
            "hg" -> R.drawable.hotel_brand_placeholder_stan_hw
            "hw" -> R.drawable.hotel_brand_placeholder_stan_hw
            "es" -> R.drawable.hotel_brand_placeholder_stan_es
            "gi" -> R.drawable.hotel_brand_placeholder_stan_inn
            "hf", "hh", "hi", "pr", "hs",
            "hn", "tw" -> R.drawable.hotel_brand_placeholder_stan_hi
            "hp", "hx" -> R.drawable.hotel_brand_placeholder_stan_hp
            "di", "dt" -> R.drawable.hotel_brand_placeholder_stan_dt
            "nd" -> R.drawable.hotel_brand_placeholder_stan_nd
            "py" -> R.drawable.hotel_brand_placeholder_stan_py
            "sa" -> R.drawable.hotel_brand_placeholder_stan_sa
            "wa" -> R.drawable.hotel_brand_placeholder_stan_wa
            "ou" -> R.drawable.hotel_brand_placeholder_stan_ou
            "ru" -> R.drawable.hotel_brand_placeholder_stan_ru
            "up" -> R.drawable.hotel_brand_placeholder_stan_tc
            "lx" -> R.drawable.hotel_brand_placeholder_stan_lx
            "po" -> R.drawable.hotel_brand_placeholder_stan_po
            "pe" -> R.drawable.hotel_brand_placeholder_stan_pe
            "ol" -> R.drawable.hotel_brand_placeholder_stan_lxr
            "qq" -> R.drawable.hotel_brand_placeholder_stan_qq
            "hv", "gv" -> R.drawable.hotel_brand_placeholder_stan_gv
            "ua" -> R.drawable.hotel_brand_placeholder_stan_ua
            "gu" -> R.drawable.hotel_brand_placeholder_stan_gu
            "ht" -> R.drawable.hotel_brand_placeholder_stan_ht
            "ey" -> R.drawable.hotel_brand_placeholder_stan_ey
            else -> R.drawable.hotel_brand_placeholder_stan_default
        }
    }

    /**
     * Returns the left version of the standard placeholder drawable resource ID.
     */
    fun getStandardPlaceholderLeftRes(brandCode: String?): Int {
        // This returns the same drawable as getStandardPlaceholderRes except for the hi group and
        // nd, ou, lx, pe, gu and ey, which use left-specific drawables. Unlike
        // getStandardPlaceholderRes, the else branch needs no ey entry because ey is listed here.
        return when (brandCode?.lowercase(Locale.ROOT)) {
            "ci", "cn", "ch" -> R.drawable.hotel_brand_placeholder_stan_ch
            "hg", "hw" -> R.drawable.hotel_brand_placeholder_stan_hw
            "es" -> R.drawable.hotel_brand_placeholder_stan_es
            "gi" -> R.drawable.hotel_brand_placeholder_stan_inn
            "hf", "hh", "hi", "pr", "hs",
            "hn", "tw" -> R.drawable.hotel_brand_placeholder_stan_hi_left
            "hp", "hx" -> R.drawable.hotel_brand_placeholder_stan_hp
            "di", "dt" -> R.drawable.hotel_brand_placeholder_stan_dt
            "nd" -> R.drawable.hotel_brand_placeholder_left_nd
            "wa" -> R.drawable.hotel_brand_placeholder_stan_wa
            "ou" -> R.drawable.hotel_brand_placeholder_left_ou
            "lx" -> R.drawable.hotel_brand_placeholder_left_lx
            "qq" -> R.drawable.hotel_brand_placeholder_stan_qq
            "hv", "gv" -> R.drawable.hotel_brand_placeholder_stan_gv
            "pe" -> R.drawable.hotel_brand_placeholder_left_pe
            "ol" -> R.drawable.hotel_brand_placeholder_stan_lxr
            "up" -> R.drawable.hotel_brand_placeholder_stan_tc
            "gu" -> R.drawable.hotel_brand_placeholder_left_gu
            "ua" -> R.drawable.hotel_brand_placeholder_stan_ua
            "ru" -> R.drawable.hotel_brand_placeholder_stan_ru
            "py" -> R.drawable.hotel_brand_placeholder_stan_py
            "sa" -> R.drawable.hotel_brand_placeholder_stan_sa
            "po" -> R.drawable.hotel_brand_placeholder_stan_po
            "ey" -> R.drawable.hotel_brand_placeholder_left_ey
            "ht" -> R.drawable.hotel_brand_placeholder_stan_ht
            else -> R.drawable.hotel_brand_placeholder_stan_default
        }
    }

    /**
     * Brand list cached by [SortByBrandWorker], or an empty list if none is cached.
     * Used by both [getBrandSortOrder] (sort order lookup) and [groupHotelsByBrand] (active brand display).
     */
    fun getSortByBrandList(): List<DcpFilterSortByBrandData> =
        SortByBrandWorker.getCachedBrands() ?: emptyList()

    /**
     * Groups the cached brand list by [getBrandSortInfo] and builds one [FilterSortByBrand] per group,
     * counting the [searchedHotels] whose normalized brand code matches the group's brand.
     *
     * Items without an icon are dropped; the rest are padded and split into rows of [grid].
     */
    fun groupHotelsByBrand(searchedHotels: List<HotelDetail>, grid: Int = 3): List<List<FilterSortByBrand>> {
        // Despite its name, this holds the cached brand entries, not hotels.
        val hotels = getSortByBrandList()
        // With no cached brands the result has no rows at all, not even padding rows.
        if (hotels.isEmpty()) return emptyList()
        
        // groupBy keeps keys in the order of their first appearance, so the rows follow the cached
        // list order rather than the sort order in the tuple. All unknown codes share the (9999,
        // -1, -1, "") key and are dropped by the icon filter below.
        val grouped = hotels.groupBy { getBrandSortInfo(it.code) }
        // Every group from groupBy has at least one entry, so firstOrNull only yields null through
        // a null code, which orEmpty turns into "". The counting works because normalizeBrandCode
        // groups aliases the same way getBrandSortInfo does. For example, a group from cached "hh"
        // and "hi" gets "hi", and a hotel with brand "HF" normalizes to "hi" and is counted.
        val list = grouped.map { (sortBrandTuple, hotels_) ->
            val simplifiedBrand = normalizeBrandCode(hotels_.firstOrNull()?.code).orEmpty()
            
            // Count the search results that belong to this brand
            val hotelCount = searchedHotels.count { normalizeBrandCode(it.brandCode) == simplifiedBrand }

            // Each item carries the normalized code, both icons, the display name, the hotel count
            // and a false flag. A brand with no matching hotels still appears, with a count of 0.
            FilterSortByBrand(
                simplifiedBrand,
                sortBrandTuple.iconRes,
                sortBrandTuple.disabledIconRes,
                sortBrandTuple.name,
                hotelCount,
                false
            )
        }.filter { it.iconRes != -1 }.toMutableList()

        // Pad with empty items until the list size is a clean multiple of [grid]
        // so the last row always aligns with the rest of the grid.
        val remainder = list.size % grid
        // grid must be positive: zero throws ArithmeticException at the modulus above, and chunked
        // rejects sizes below one. For example, 7 items with grid 3 give remainder 1, so 2 blanks
        // are added to make 9.
        if (remainder != 0) {
            repeat(grid - remainder) {
                // The blank items have -1 icons, an empty code and name, and a count of 0. They
                // are added after the icon filter, so they stay in the result.
                list.add(FilterSortByBrand("", -1, -1, "", 0, false))
            }
        }

        // After padding, every row holds exactly grid items.
        return list.chunked(grid)
    }

    /**
     * Returns true if two non-empty brand codes normalize to the same brand.
     */
    fun isSameBrand(brandCode1: String?, brandCode2: String?): Boolean {
        // A null or empty code on either side gives false, even when both sides are null.
        if (brandCode1.isNullOrEmpty() || brandCode2.isNullOrEmpty()) return false
        // Unlisted codes are only lowercased, so "ZZ" and "zz" count as the same brand. Listed
        // aliases collapse, so "HF" and "tw" both become "hi" and match.
        val normalized1 = normalizeBrandCode(brandCode1)
        val normalized2 = normalizeBrandCode(brandCode2)
        return normalized1 == normalized2
    }

    /**
     * Lowercases a brand code and maps its aliases to one code per brand; null stays null.
     */
    fun normalizeBrandCode(brandCode: String?): String? {
        // Each alias group maps to one of its own members: hi, hv, hp, hw, dt or ch. Any other
        // non-null code is returned lowercased but otherwise unchanged. These groups match the
        // shared branches in getBrandSortInfo, which getBrandSortOrder and groupHotelsByBrand rely
        // on when comparing normalized codes.
        return when (val code = brandCode?.lowercase(Locale.ROOT)) {
            "hh","hf","hi","hn","hs","pr","tw" -> "hi"
            "gv","hv" -> "hv"
            "hx","hp" -> "hp"
            "hg","hw" -> "hw"
            "di","dt" -> "dt"
            "cn","ci","ch" -> "ch"
            else -> code
        }
    }
}
