/*
 * Counts the scan cookies stored in the database and returns that count as the task's long result,
 * paired with a null error.
 */
package com.brivono.fs.trframework;

import androidx.core.util.Pair;

class BatteryLevelOperation extends TRFramework.LongResultTask {

    final TRFramework framework;

    public BatteryLevelOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public Pair<Long, TRError> computeResult() {
        int cookieCount = TRDatabase2.getInstance().countScanCookies();
        return new Pair<>((long) cookieCount, null);
    }
}
