package unnamed

/** The yearly milestone bonuses, by the qualifying nights that reach them. */
enum class StayTierType(val nights: Int) {
    STAY_60(60),
    STAY_80(80),
    STAY_100(100),
    STAY_120(120)
}
