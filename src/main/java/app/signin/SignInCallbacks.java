/*
 * Client contract that adds a way to receive a ChunkTask result and a way to disconnect.
 */
package app.signin;

import app.api.ApiClient;
import app.tasks.ChunkTask;

public interface SignInCallbacks extends ApiClient {
    void handleResult(ChunkTask result);

    void disconnect();
}
