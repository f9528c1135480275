package unnamed

/**
 * The app-wide store of the stays state that the key screens, the mini bar and the lock helper
 * share: the same process-wide holder as [StaysViewModelHolder].
 */
typealias GlobalStore = StaysViewModelHolder
