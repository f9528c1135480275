package unnamed

/** Marks a [Resource] state that ended in failure, whatever the failure carries. */
interface FailData
