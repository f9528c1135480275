package unnamed

/** Keys of the values that GuestHelper.getCached hands out. */
enum class CacheKeys {
    GUEST,
}
