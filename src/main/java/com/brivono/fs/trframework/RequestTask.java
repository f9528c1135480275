/*
 * Runs one HTTP request off the main thread through AsyncTask, repeating it after some I/O errors,
 * and hands the final response to a ResultHandler. doInBackground calls HttpClient.execute, asks
 * shouldRetry about each result, then calls notifyListener on the background thread before
 * returning.
 */
package com.brivono.fs.trframework;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

class RequestTask extends AsyncTask<RequestParams, Void, ServerResponse> {
    private ResultHandler listener;

    public RequestTask(ResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public ServerResponse doInBackground(RequestParams... params) {
        // Exactly one RequestParams is expected; anything else returns null without notifying the
        // listener.
        if(params == null || params.length != 1)
            return null;

        ServerResponse response;
        RequestParams r = params[0];

        int attempt = 0;
        // Executes at most three times, as attempts 0, 1 and 2, and stops early once shouldRetry
        // returns false.
        do {
            BleLogger.debug(RequestTask.class, "doInBackground", "Attempt " + attempt);
            response = HttpClient.execute(r);
        } while (++attempt < 3 && shouldRetry(response));

        notifyListener(response);

        return response;
    }

    @Override
    public void onPostExecute(ServerResponse response) {
        super.onPostExecute(response);
    }

    public boolean shouldRetry(ServerResponse response) {
        if(response != null) {
            Exception ex = response.getError();
            if(ex != null) {
                //if we timeout, no need to retry
                if(ex instanceof SocketTimeoutException)
                    return false;

                //if any ssl error, then we should retry
                if(ex instanceof SSLException)
                    return true;

                //any other IO error, retry
                if(ex instanceof IOException)
                    return true;
            }
        }

        // A null response, no error, or any non-I/O exception ends the retries.
        return false;
    }

    public void notifyListener(ServerResponse response) {
        try {
            if (listener != null) {
                listener.handle(response);
            }
        } catch (Exception ex) {
            // Listener exceptions are logged here so they do not escape doInBackground.
            BleLogger.error(RequestTask.class, "invokeDelegate", ex);
        }
    }
}
