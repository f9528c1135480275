package unnamed

/** Reads nullable flags, a missing flag counting as false. */
object BooleanBoxer {
    @JvmStatic
    fun default(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun unbox(value: Boolean?): Boolean = value ?: false
}
