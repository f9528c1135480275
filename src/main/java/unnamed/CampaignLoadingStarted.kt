package unnamed

/** The loading state of a [Resource]: a request has started and no answer has come yet. */
typealias CampaignLoadingStarted = Resource.Loading
