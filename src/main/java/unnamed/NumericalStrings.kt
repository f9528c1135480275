package unnamed

/** The whole number a numerical string such as "3" stands for; null or non-numerical text gives 0. */
fun numericalStringToInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

/** The same for a number that is already an Int: null gives 0. */
fun numericalStringToInt(value: Int?): Int = value ?: 0
