package com.brivono.fs.trframework;

class FinishRequestOperation extends TRFramework.ErrorOperation {

    final TRFramework framework;

    public FinishRequestOperation(TRFramework framework) {
        framework.super();
        this.framework = framework;
    }

    @Override
    public TRError perform() {
        // Every cookie is removed here, unlike the stop operation; the result is always null.
        DatabaseHelper.getInstance().deleteAllCookies();
        TRFramework.getBrokerManager(framework).refresh();
        return null;
    }
}
