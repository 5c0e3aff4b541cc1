/*
 * Downloads a key file over HTTP GET and writes it to "key.key" inside a directory built from
 * RegexHolder.basePath and DownloadPaths.dirFor(path), retrying the request up to six times.
 * invoke builds a fresh instance through create and runs invokeSuspend straight away, discarding
 * its result and returning Unit. The loop stops after the first successful write, or when a
 * successful response has no body or stream. A non-success status or any exception is logged, and
 * the next attempt follows. After the sixth failed attempt it returns Unit without signalling an
 * error to the caller.
 */
package app.download2;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.OkHttpClient;
import okhttp3.Request.Builder;
import okhttp3.Response;



import okhttp3.Headers;

import common.DownloadPaths;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.Map;

import kotlin.Unit;

import config.RegexHolder;

import okhttp3.Request;

import okhttp3.ResponseBody;

import java.io.InputStream;

import kotlin.io.CloseableKt;

import logging.Logger;

public final class DownloadKeyFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Request headers copied into each attempt's request, and a value kept by create.
     */
    public final Map headers;
    /**
     * Used only to pick the target directory, through DownloadPaths.dirFor.
     */
    public final String path;
    public final String url;

    public DownloadKeyFetcher(String url, String path, Map headers, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.headers = headers;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Map map = this.headers;
        String keyDir = this.path;
        return new DownloadKeyFetcher(this.url, keyDir, map, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but plays no part, since create ignores its first parameter.
        DownloadKeyFetcher downloadKeyFetcher = (DownloadKeyFetcher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        downloadKeyFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any request is made.
        Failures.throwOnFailure(obj);
        String requestUrl = this.url;
        Logger.log(requestUrl, "ST--->key请求连接");
        // Up to six attempts to download the key file.
        for (int attempt = 1; attempt <= 6; attempt++) {
            try {
                Builder builder = new Builder();
                builder.url(requestUrl);
                // Headers.of throws for null or malformed names and values, and the catch below
                // treats that as a failed attempt.
                builder.headers(Headers.of(this.headers));
                builder.method("GET", null);
                Request request = builder.build();
                // A client is fetched on every attempt, not once before the loop.
                OkHttpClient client = M3u8Parser.INSTANCE.createHttpClient();
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String basePath = RegexHolder.basePath;
                    // Example: basePath "/data/" and dirFor returning "abc" give
                    // "/data/abc/key.key".
                    String keyPath = basePath + DownloadPaths.dirFor(this.path) + "/key.key";
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        // A successful response with no body ends the retries, and no file is
                        // written.
                        break;
                    }
                    InputStream inputSource = responseBody.source().inputStream();
                    if (inputSource == null) {
                        responseBody.close();
                        break;
                    }
                    try {
                        // FileOutputStream replaces any existing key file at this path.
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(keyPath));
                        try {
                            Failures.copyTo(inputSource, bufferedOutputStream);
                        } catch (Throwable copyFailure) {
                            // closeFinally closes the file stream and attaches any close error to
                            // copyFailure, which is then rethrown.
                            CloseableKt.closeFinally(bufferedOutputStream, copyFailure);
                            throw copyFailure;
                        }
                        CloseableKt.closeFinally(bufferedOutputStream, null);
                    } catch (Throwable writeFailure) {
                        // The response stream is closed on any write failure too, and the
                        // exception reaches the outer catch, which starts the next attempt.
                        CloseableKt.closeFinally(inputSource, writeFailure);
                        throw writeFailure;
                    }
                    CloseableKt.closeFinally(inputSource, null);
                    // The key was written, so no further attempts are made.
                    break;
                } else {
                    Logger.log(requestUrl, "ST--->key请求连接");
                    // Closing releases the unsuccessful response before the next attempt.
                    response.close();
                }
            } catch (Exception e) {
                // This also catches file and copy errors, so a failed write counts as a failed
                // attempt.
                Logger.log(Log.getStackTraceString(e), "ST--->请求失败key");
            }
        }
        return Unit.INSTANCE;
    }
}
