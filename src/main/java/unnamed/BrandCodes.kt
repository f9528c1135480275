package unnamed

/** Hotel brand codes, as the layout and the guest's benefit options give them. */
object BrandCodes {
    /** Whether two brand codes name the same brand; case and surrounding spaces do not count. */
    fun matches(first: String?, second: String?): Boolean =
        first != null && second != null && first.trim().equals(second.trim(), ignoreCase = true)
}
