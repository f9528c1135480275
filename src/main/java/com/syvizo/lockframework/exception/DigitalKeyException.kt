package com.syvizo.lockframework.exception

/** An exception that carries a [DigitalKeyError] through error channels that take throwables. */
class DigitalKeyException(val digitalKeyError: DigitalKeyError) :
    Exception(digitalKeyError.errorMessage, digitalKeyError.exception)
