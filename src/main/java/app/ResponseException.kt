/*
 * Exception for response failures, which always carries a message and cause.
 */
package app

class ResponseException(message: String, innerException: Throwable): Exception(message, innerException)
