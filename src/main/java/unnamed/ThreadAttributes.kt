package unnamed

/**
 * Holds the attribute key strings for a thread's ID and name.
 */
object ThreadAttributes {
  @AttributeConstant
  const val threadIdKey = "thread.id"

  @AttributeConstant
  const val threadNameKey = "thread.name"
}
