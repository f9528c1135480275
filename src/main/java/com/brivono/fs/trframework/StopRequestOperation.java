package com.brivono.fs.trframework;

class StopRequestOperation extends TRFramework.ErrorOperation {

    final TRFramework framework;

    public StopRequestOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public TRError perform() {
        // Only invalid cookies are removed here; the error result is always null.
        DatabaseHelper.getInstance().deleteInvalidCookies();
        TRFramework.getBrokerManager(framework).refresh();
        return null;
    }
}
