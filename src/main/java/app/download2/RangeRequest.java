package app.download2;

import com.google.android.gms.internal.ads.el;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import call.HttpCall;
import http.HttpClient;
import http.HttpResponse;
import http.RequestBuilder;
import logging.Logger;
import request.HttpRequest;

/**
 * Base for range-based requests; fetchRange is static, so no instance is needed.
 */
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
    public static HttpResponse fetchRange(String url, long start, long end, LinkedHashMap headers) {
        Logger.d("bytes=" + start + "-" + end, "ST--->请求的区间");
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        builder.headers(el.v(headers));
        // Range end is inclusive, so start=0 and end=1023 asks for 1024 bytes.
        builder.header("Range", "bytes=" + start + "-" + end);
        builder.method("GET", null);
        HttpRequest request = builder.build();
        HttpClient client = HttpClients.client;
        return new HttpCall(client, request, false).execute();
    }
}
