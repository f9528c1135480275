/*
 * Empties the tr_cookie table, then has the framework's device scanner refresh its devices, and
 * always returns a null error to signal success.
 */
package com.brivono.fs.trframework;

class FinishRequestOperation extends TRFramework.StopRequestOperation {

    final TRFramework framework;

    public FinishRequestOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public TRError performTask() {
        TRDatabase2.getInstance().clearTable("tr_cookie");
        TRFramework.getDeviceScanner(framework).refreshDevices();
        return null;
    }
}
