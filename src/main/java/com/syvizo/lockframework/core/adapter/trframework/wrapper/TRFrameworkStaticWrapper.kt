/*
 * Initializes and resets the framework's shared instance under one class lock. Both calls use the
 * application context from LockFramework, and both return null when there is no application or on
 * success. A framework error is returned wrapped in TRErrorWrapper.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.core.util.TRFrameworkUtil
import com.brivono.fs.trframework.TRFramework

internal object TRFrameworkStaticWrapper {

    @JvmStatic
    @Synchronized fun initFramework(): TRErrorWrapper? {
        // Auto sync is disabled for the framework
        val initOptions = TRFramework.InitOptions()
        // The framework is initialized with a password from
        // TRFrameworkUtil.getOrCreateInitPassword.
        initOptions.autosyncEnabled = false

        with(LockFramework.instance.getApplication()) {
            // With no application, nothing is initialized and null is returned, just as on
            // success.
            if (this != null) {
                val result = TRFramework.initFramework(applicationContext, TRFrameworkUtil.getOrCreateInitPassword(), initOptions)
                if (result != null) {
                    Logger.d("TRFrameworkStaticWrapper", "initFramework> error: $result");
                    return TRErrorWrapper(result);
                }
            }
        }
        return null
    }

    @JvmStatic
    fun resetSharedFramework(): TRErrorWrapper? {
        // The lock is taken explicitly on the class object for the reset.
        synchronized(TRFrameworkStaticWrapper::class.java) {
            with(LockFramework.instance.getApplication()) {
                if (this != null) {
                    val result = TRFramework.resetSharedFramework(applicationContext)
                    if (result != null) {
                        return TRErrorWrapper(result)
                    }
                }
            }
            return null
        }
    }
}
