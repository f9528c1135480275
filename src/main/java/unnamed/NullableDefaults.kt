package unnamed

/** The value, or 0 when it is null. */
fun Int?.orZeroInt(): Int = this ?: 0

/** The value, or 0.0 when it is null. */
fun Double?.orZeroDouble(): Double = this ?: 0.0

/** The value, or false when it is null. */
fun Boolean?.toNonNullBoolean(): Boolean = this ?: false

/** [value], or 0 when it is null. */
@JvmName("orZeroIntOf")
fun orZeroInt(value: Int?): Int = value ?: 0

/** [value], or 0.0 when it is null. */
@JvmName("orZeroDoubleOf")
fun orZeroDouble(value: Double?): Double = value ?: 0.0
