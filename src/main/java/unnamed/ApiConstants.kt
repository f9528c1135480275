package unnamed

public object ApiConstants {

    /**
     * Negative sentinel for a group that has not been set.
     */
    @ApiGroup(ApiGroup.Scope.LIBRARY_GROUP)
    public const val UNSET_GROUP: Int = -1
}
