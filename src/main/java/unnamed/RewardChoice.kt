package unnamed

/**
 * What a member earns at the first milestone: a confirmable upgrade certificate (CUC) or points.
 * [value] is the API's firstMilestone value ("cuc" or "points", matched ignoring case); [code] is
 * how the choice is kept in the account preferences.
 */
enum class RewardChoice(val value: String) {
    CUC("cuc"),
    POINTS("points");

    val code: String
        get() = value
}
