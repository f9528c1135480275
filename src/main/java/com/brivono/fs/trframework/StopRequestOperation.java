/*
 * Deletes invalid cookies from the database, then has the framework's device scanner refresh its
 * devices, and always returns a null error to signal success.
 */
package com.brivono.fs.trframework;

class StopRequestOperation extends TRFramework.StopRequestOperation {

    final TRFramework framework;

    public StopRequestOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public TRError performTask() {
        TRDatabase2.getInstance().deleteInvalidCookies();
        TRFramework.getDeviceScanner(framework).refreshDevices();
        return null;
    }
}
