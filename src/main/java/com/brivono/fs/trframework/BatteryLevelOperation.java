package com.brivono.fs.trframework;

import androidx.core.util.Pair;

class BatteryLevelOperation extends TRFramework.ResultOperation {

    final TRFramework framework;

    public BatteryLevelOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public Pair<Long, TRError> getLevel() {
        // The cookie count is returned as the level, and the error half is always null.
        int cookieCount = DatabaseHelper.getInstance().countType52Cookies();
        return new Pair<>((long) cookieCount, null);
    }
}
