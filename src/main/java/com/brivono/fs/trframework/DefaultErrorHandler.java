package com.brivono.fs.trframework;

/**
 * Attempts to process errors by interpreting responses using
 * the default parser TRServer.parseRemoteProgrammingResponse
 */
public final class DefaultErrorHandler implements TRServer.TRResponseHandler {
    public DefaultErrorHandler() {
    }

    @Override
    public final TRError parseResponse(ServerResponse response, Object data) {
        // Parsing is fully delegated, so the result is whatever TRServer returns for this response
        // and data.
        return TRServer.parseRemoteProgrammingResponse(response, data);
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public DefaultErrorHandler(int i) {
    }
}
