package cn.syvizo.android.hhonors.core.util

/** Null-safe reads of optional flags: a missing flag counts as false. */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun toBool(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun toPrimitive(value: Boolean?): Boolean = value ?: false
}
