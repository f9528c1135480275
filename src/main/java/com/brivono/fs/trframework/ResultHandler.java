package com.brivono.fs.trframework;

/**
 * Callback that is handed a ServerResponse.
 */
interface ResultHandler {
    void handle(ServerResponse serverResponse);
}
