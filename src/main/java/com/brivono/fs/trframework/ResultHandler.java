package com.brivono.fs.trframework;

/**
 * Callback that is handed a ServerRequest.
 */
interface ResultHandler {
    void handle(ServerRequest serverRequest);
}
