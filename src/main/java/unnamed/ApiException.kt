package unnamed

/** How a request that needs the guest's verification code failed, as a screen reports it. */
typealias ApiException = ErrorState

/** How linking or unlinking an account failed. */
typealias LinkErrorType = ErrorState
