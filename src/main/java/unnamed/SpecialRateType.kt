package unnamed

/** The special rates a guest can switch on in the rate-code dialog. */
enum class SpecialRateType {
    SENIOR_RATE,
    TMTP,
    FFTP,
}
