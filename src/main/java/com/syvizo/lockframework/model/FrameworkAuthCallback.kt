/*
 * Reports the authentication result, and a failure may carry a null error.
 */
package com.syvizo.lockframework.model

import com.syvizo.lockframework.exception.DigitalKeyError

interface FrameworkAuthCallback {
    fun onAuthenticated()
    fun onAuthFail(error: DigitalKeyError?)
}
