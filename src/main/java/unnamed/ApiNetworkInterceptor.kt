package unnamed

/** Logs each API call's address, status and time, as the other clients' logging does. */
typealias ApiNetworkInterceptor = LoggingInterceptor
