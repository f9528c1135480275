package unnamed

/** The value, or 0 when it is null. */
fun Long?.orZeroLong(): Long = this ?: 0L

/** The value widened to a Long, or 0 when it is null. */
fun Int?.orZeroLong(): Long = this?.toLong() ?: 0L

/** The number the string holds, or 0 when it is null or not a whole number. */
fun String?.orZeroLong(): Long = this?.trim()?.toLongOrNull() ?: 0L

/** The value, or 0 when it is null. */
@JvmName("orZeroLongOf")
fun orZeroLong(value: Long?): Long = value ?: 0L
