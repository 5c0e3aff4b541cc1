/*
 * Runs blocking GET requests with the client shared from NetworkClient and returns the outcome as
 * a TextResult.
 */
package app.download2;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The shared OkHttp client (NetworkClient's) and the GET of a playlist's text. */
public final class HttpClients {
    public static final OkHttpClient client = NetworkClient.client;
    public static final HttpClients instance = new HttpClients();

    public static final class TextResult {
        public boolean success;
        public String body;
    }

    public TextResult fetchText(String url, Map headers) {
        TextResult result = new TextResult();
        // execute() blocks the calling thread, so fetchText must not run on the main thread.
        // try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(url).headers(Headers.of(headers)).build()).execute()) {
            result.success = response.isSuccessful();
            result.body = response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
