/*
 * Adapts a provider to another interface, making a new LoggerAdapter for each scope name
 * requested.
 */
package unnamed

class LoggerProviderAdapter(
    private val loggerProvider: LoggerProvider2,
) : LoggerProvider3 {

    override fun getLogger(instrumentationScopeName: String): ProfileBuilderBase =
        LoggerAdapter(loggerProvider, instrumentationScopeName)
}
