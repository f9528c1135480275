package com.brivono.fs.trframework;

public final class BoolCompletionHandler implements DKBoolDelegate {
    public BoolCompletionHandler() {}

    /**
     * Forwards the completion result.
     *
     * @param success true if the operation was successful, false if not.
     */
    @Override
    public final void onComplete(boolean success) {
        // Passes the result on unchanged.
        ResultDispatcher.dispatch(success);
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public BoolCompletionHandler(int i) {}
}
