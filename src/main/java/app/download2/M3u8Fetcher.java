/*
 * Downloads the text of an HLS playlist through the given HttpHandler, trying up to 30 times with
 * no pause between tries. A 200 or 206 answer is read whole as UTF-8 and returned in a
 * ResponseData marked successful, which carries the request headers. Any other status is logged,
 * and exceptions are printed, before the next try. After the last failed try the ResponseData is
 * returned unsuccessful with a null body.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import checks.ObjectChecks;

import kotlin.text.Charsets;

import logging.Logger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public final class M3u8Fetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HttpHandler $client;
    public final String $url;
    public final Map $headers;

    public M3u8Fetcher(HttpHandler httpHandler, String str, Map map, Continuation continuation) {
        super(2, continuation);
        this.$client = httpHandler;
        this.$url = str;
        this.$headers = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.$url;
        Map map = this.$headers;
        return new M3u8Fetcher(this.$client, str, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((M3u8Fetcher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map map = this.$headers;
        String str = this.$url;
        Failures.throwOnFailure(obj);
        ResponseData responseData = new ResponseData();
        StringBuilder sb = new StringBuilder();
        // Up to 30 attempts until the playlist answers with 200 or 206.
        int i = 1;
        while (i <= 30) {
            HttpURLConnection openConnection2 = null;
            try {
                // A new connection is opened on each attempt, and the finally block disconnects it
                // whether the attempt succeeded or failed.
                openConnection2 = this.$client.openConnection(str, map, "", false);
                if (openConnection2.getResponseCode() == 206 || openConnection2.getResponseCode() == 200) {
                    InputStream inputStream = openConnection2.getInputStream();
                    ObjectChecks.checkNotNullExpressionValue(inputStream, "inStream");
                    byte[] readBytes = Failures.readBytes(inputStream);
                    // sb is never cleared between attempts. It is only appended to on the attempt
                    // that returns, so it always holds exactly one body.
                    sb.append(new String(readBytes, Charsets.UTF_8));
                    Logger.log(str, "ST--->httpHls成功链接");
                    ObjectChecks.checkNotNullParameter(map, "<set-?>");
                    // The headers stored are the request headers passed in, not the server's
                    // response headers.
                    responseData.headers = map;
                    responseData.isSuccessful = true;
                    responseData.response = sb.toString();
                    openConnection2.disconnect();
                    return responseData;
                }
                Logger.log("请求报错code：" + openConnection2.getResponseCode(), "ST--->httpHls");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (openConnection2 != null) {
                    openConnection2.disconnect();
                }
            }
            i++;
        }
        // Reached after 30 failed attempts: isSuccessful is false, response is null, and headers
        // is the empty map set by the constructor.
        return responseData;
    }
}
