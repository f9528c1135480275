/*
 * Formats prices and counts as display strings: plain grouped decimals or integers, compact "k"
 * forms that either round half up or round down, and prices prefixed with a currency symbol. The
 * currency helpers map an ISO code to its symbol in LOCALE. They then put the symbol and the
 * amount into the hotel_price string resource. The composable variants read the Context from
 * LocalContext.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import cn.syvizo.android.hhonors.core.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

/**
 * 货币显示相关工具类。
 */
object PriceUtil {
    const val CURRENCY = "CNY"
    val LOCALE = Locale("zh")

    /**
     * 转换小数显示价格
     */
    fun formatDecimal(price: Double): String {
        // Grouping and decimal separators come from the default locale, so 1234.5 gives 1,234.50
        // where that locale uses comma grouping.
        return String.format("%,.2f", price)
    }

    /**
     * 转换整数显示价格
     */
    fun formatInteger(price: Int): String {
        return String.format("%,d", price)
    }

    /**
     * 数字（按int处理）压缩显示规则：
     * 小于10000正常显示（千分位）；
     * 10000及以上以k为单位显示；保留一位小数（四舍五入），小数点后为0时不显示小数点及小数点后的0；结果超过5个字符时不保留小数
     * 示例
     * 100 -> 100
     * 1000 -> 1,000
     * 10866 -> 10.9k
     * 13589 -> 13.6k
     * 134356 -> 134.4k
     */
    fun formatCompact(price: Number): String {
        // Fractions are truncated before the threshold test, so 9999.9 stays below it and shows as
        // 9,999.
        val priceInt = price.toInt()
        try {
            return if (priceInt >= 10000) {
                val mFormat = DecimalFormat("#,###,###.#")
                mFormat.roundingMode = RoundingMode.HALF_UP
                var value = mFormat.format(priceInt / 1000.0)
                // Counts of a million or more get a grouped thousands part. For example, 1234567 /
                // 1000 formats as "1,234.6", which is 7 characters, so the decimal is dropped and
                // the result is 1,235k. By contrast, 134356 gives "134.4", which is 5 characters,
                // and keeps its decimal.
                if (value.length > 5) {
                    value = DecimalFormat("#,###,###").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(priceInt / 1000.0)
                }

                value + "k"
            } else {
                val mFormat = DecimalFormat("#,###,###")
                mFormat.roundingMode = RoundingMode.HALF_UP
                mFormat.format(priceInt)
            }
        } catch (e: Exception) {

        }

        // Any formatting failure falls back to the plain truncated integer.
        return priceInt.toString()

    }

    /**
     * 与formatCompact规则相同，按long处理并向下取整
     */
    fun formatCompactFloor(price: Number): String {
        val priceLong = price.toLong()
        val mFormat = DecimalFormat("#,###,###")
        mFormat.roundingMode = RoundingMode.FLOOR
        try {
            return if (priceLong >= 10000) {
                val mFormat = DecimalFormat("#,###,###.#")
                mFormat.roundingMode = RoundingMode.FLOOR
                // Rounding down changes the results: 10866 becomes 10.8k, and 1234567 becomes
                // "1,234.5", which is too long, so the result is 1,234k.
                val value = mFormat.format(priceLong / 1000.0)
                if (value.length > 5) {
                    val intFormat = DecimalFormat("#,###,###")
                    intFormat.roundingMode = RoundingMode.FLOOR
                    intFormat.format(priceLong / 1000.0) + "k"
                } else {

                    value + "k"
                }
            } else {
                val mFormat = DecimalFormat("#,###,###")
                mFormat.roundingMode = RoundingMode.FLOOR
                mFormat.format(priceLong)
            }
        } catch (e: Exception) {

        }

        return priceLong.toString()


    }

    /**
     * 限制格式化为long类型，正常显示
     */
    fun formatLong(price: Long): String {
        return String.format("%,d", price)
    }

    /**
     * 币种代码对应的符号，代码为空或无效时返回空字符串
     */
    fun getCurrencySymbol(code: String?): String {
        // Null or blank codes skip the lookup. Currency.getInstance throws for an unknown code;
        // that exception is caught, so the result is an empty string.
        code?.takeIf { it.isNotBlank() }?.let {
            try {
                val currency = Currency.getInstance(it)
                return currency.getSymbol(LOCALE)
            } catch (e: Exception) {

            }

        }
        return ""
    }

    /**
     * 价格显示，按小数显示
     */
    fun formatPriceWithCurrency(context: Context, price: Double?, currency: String?): String {
        return context.getString(R.string.hotel_price, getCurrencySymbol(currency), formatDecimal(price.orZero()))
    }

    @Composable
    @ReadOnlyComposable
    fun getPrice(price: Double?, currency: String? = CURRENCY): String {
        // A null currency is replaced by CURRENCY here. In getPriceFromText, an explicit null
        // currency instead yields an empty symbol.
        return formatPriceWithCurrency(LocalContext.current, price, currency ?: CURRENCY)
    }

    @Composable
    @ReadOnlyComposable
    fun getPriceFromText(price: String?, currency: String? = CURRENCY): String {
        // The price text is inserted as given, without formatting, and a null price becomes an
        // empty string.
        return LocalContext.current.getString(R.string.hotel_price, getCurrencySymbol(currency), price ?: "")
    }

}
