package unnamed

import io.embrace.android.embracesdk.Embrace

/**
 * Tells app monitoring that start-up is over once the splash has its config: the stage is
 * recorded, and the first report ends the measured app start-up.
 */
object StartupReporter {
    fun report(stage: StartupStage) {
        val embrace = Embrace.getInstance()
        embrace.addBreadcrumb("startup finished: ${stage.name}")
        if (!embrace.appStartupEnded) {
            embrace.endAppStartup()
        }
    }
}
