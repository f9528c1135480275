package unnamed

/**
 * The app-wide state that screens share, one instance for the process: the application's
 * lifecycle state (current activity, started and resumed screen counts).
 */
class GlobalState private constructor() {

    internal val lifecycle: AppLifecycleState get() = AppLifecycleState

    companion object {
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalState() }

        @JvmStatic
        fun getInstance(): GlobalState = single
    }
}
