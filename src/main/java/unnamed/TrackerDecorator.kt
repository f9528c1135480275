package unnamed

@ApiGroup(ApiGroup.Scope.LIBRARY_GROUP)
interface TrackerDecorator {

    /**
     * Decorates the [tracker] with some implementation, enhancing its functionality.
     *
     * @param tracker [Tracker] to decorate
     * @return decorated [Tracker]
     */
    @ApiGroup(ApiGroup.Scope.LIBRARY_GROUP)
    fun decorate(tracker: Tracker): Tracker
}
