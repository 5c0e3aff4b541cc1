/*
 * Sends one blocking HTTP GET for a byte range through the shared HttpClients client and returns
 * the raw response.
 */
package app.download2;

import okhttp3.Headers;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request.Builder;
import logging.Logger;
import okhttp3.Request;

public abstract class RangeRequest {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new TreeMap<>();
    }

    /**
     * 基于Range的分段请求
     * @param url 请求地址
     * @param start 起始字节
     * @param end 结束字节
     * @param headers 请求头
     * @return 响应
     */
    public static Response fetchRange(String url, long start, long end, LinkedHashMap headers) throws java.io.IOException {
        Logger.d("bytes=" + start + "-" + end, "ST--->请求的区间");
        Builder builder = new Builder();
        builder.url(url);
        builder.headers(Headers.of(headers));
        // header() replaces any Range entry already in the supplied headers; both ends are
        // inclusive, so start 0 and end 1023 ask for 1024 bytes.
        builder.header("Range", "bytes=" + start + "-" + end);
        builder.method("GET", null);
        Request request = builder.build();
        OkHttpClient client = HttpClients.client;
        // execute blocks the calling thread and throws IOException on network failure; the caller
        // is responsible for closing the returned response.
        return client.newCall(request).execute();
    }
}
