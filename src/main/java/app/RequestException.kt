/*
 * Exception for request failures, with or without a wrapped cause.
 */
package app

class RequestException : Exception {
    constructor(message: String, innerException: Throwable) : super(message, innerException)
    constructor(message: String) : super(message)
}
