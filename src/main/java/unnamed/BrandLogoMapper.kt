package unnamed

import androidx.annotation.DrawableRes
import cn.syvizo.android.hhonors.core.R

/** Maps brand codes to the brand logos shown in the brand filter. */
object BrandLogoMapper {

    /** One brand in the filter: its code, its logo and the name read out for it. */
    class BrandOption(val code: String, @DrawableRes val logoRes: Int, val name: String)

    private val logos = mapOf(
        "CN" to R.drawable.hotel_logo_cn,
        "DT" to R.drawable.hotel_logo_dt,
        "ES" to R.drawable.hotel_logo_es,
        "GI" to R.drawable.hotel_logo_gi,
        "HI" to R.drawable.hotel_logo_hi,
        "HP" to R.drawable.hotel_logo_hp,
        "HT" to R.drawable.hotel_logo_ht,
        "HW" to R.drawable.hotel_logo_hw,
        "GV" to R.drawable.hotel_logo_jgv,
        "OL" to R.drawable.hotel_logo_ol,
        "PO" to R.drawable.hotel_logo_po,
        "PY" to R.drawable.hotel_logo_py,
        "QQ" to R.drawable.hotel_logo_qq,
        "RU" to R.drawable.hotel_logo_ru,
        "SA" to R.drawable.hotel_logo_sa,
        "UA" to R.drawable.hotel_logo_ua,
        "UP" to R.drawable.hotel_logo_up,
        "WA" to R.drawable.hotel_logo_wa,
    )

    /** The brands among [codes] that have a logo, in the given order; codes without one are left out. */
    fun toBrandOptions(codes: List<String>): List<BrandOption> = codes.mapNotNull { code ->
        logos[code.uppercase()]?.let { logo -> BrandOption(code, logo, code) }
    }
}
