package unnamed

/** Turns a benefit's optional id into the id the benefit selection works with. */
object BenefitIdConverter {
    /** The id a benefit without one gets; it matches no benefit, so selecting it changes nothing. */
    const val NO_ID = -1

    fun convert(benefitId: Int?): Int = benefitId ?: NO_ID
}
