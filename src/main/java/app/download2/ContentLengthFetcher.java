/*
 * Probes a remote file's length and range support with one GET through the shared OkHttp client,
 * sending the given headers plus a Cookie header when one is supplied. It runs either as a
 * coroutine body through create and invoke, or directly through run() and invoke() from ordinary
 * code. The result is always a RangeInfo. A successful status gives the 206 flag and the body's
 * declared length, and an error status gives length 0. An exception thrown inside the request is
 * logged and replaced by a fresh RangeInfo with length 0.
 */
package app.download2;

import android.text.TextUtils;
import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlinx.coroutines.CoroutineScope;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.Response;
import okhttp3.ResponseBody;

import logging.Logger;

import kotlin.Result.Failure;
import kotlin.Unit;

import model.RangeInfo;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ContentLengthFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the first argument given to create, which is the coroutine scope when the lambda is
     * launched.
     */
    public Object L$0;
    public final String $url;
    public final Map $headers;
    public final String $cookie;

    public ContentLengthFetcher(String str, String str2, Map map, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$headers = map;
        this.$cookie = str2;
    }

    public ContentLengthFetcher(String str, String str2, Map map) {
        this(str, str2, map, null);
    }

    /** The probe run in place, for callers outside a coroutine body. */
    public final RangeInfo run() {
        // The continuation is null and L$0 stays unset on this path; the body only needs the
        // captured URL, headers and cookie.
        return (RangeInfo) invokeSuspend(Unit.INSTANCE);
    }

    public final RangeInfo invoke() {
        return run();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Map map = this.$headers;
        String str2 = this.$cookie;
        ContentLengthFetcher contentLengthFetcher = new ContentLengthFetcher(this.$url, str2, map, continuation);
        contentLengthFetcher.L$0 = obj;
        return contentLengthFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentLengthFetcher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        String str = this.$url;
        Map map = this.$headers;
        String str2 = this.$cookie;
        Object obj2;
        try {
            RangeInfo rangeInfo = new RangeInfo();
            obj2 = rangeInfo;
            Builder requestBuilder = new Builder();
            requestBuilder.url(str);
            // If OkHttp refuses a header entry, the build throws, and the catch below turns that
            // into a length-0 result.
            requestBuilder.headers(Headers.of(map));
            if (!TextUtils.isEmpty(str2)) {
                requestBuilder.addHeader("Cookie", str2);
            }
            // A plain GET. Only the declared length is read, not the body, and the response is
            // closed right after.
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            OkHttpClient client = HttpClients.client;
            Response execute = client.newCall(request).execute();
            int code = execute.code();
            Logger.log(new Integer(code), "ST--->获取长度");
            Logger.log(String.valueOf(execute.protocol()), "ST--->支持的协议");
            if (execute.isSuccessful()) {
                // A 206 answer means the server honours range requests.
                rangeInfo.supportsRange = code == 206;
                ResponseBody responseBody = execute.body();
                // contentLength() returns -1 when the server gives no length, so callers can
                // receive -1 as well as 0.
                rangeInfo.length = responseBody != null ? responseBody.contentLength() : 0L;
                execute.close();
            } else {
                rangeInfo.length = 0L;
                execute.close();
            }
        } catch (Throwable th) {
            // Wrapping the throwable in a Failure lets the shared check below log it and choose
            // the fallback.
            obj2 = Failures.createFailure(th);
        }
        Throwable a = obj2 instanceof Failure ? ((Failure) obj2).exception : null;
        if (a != null) {
            Log.e("ST--->获取异常长度", Log.getStackTraceString(a));
            a.printStackTrace();
        }
        // Returned only when the request failed; on success obj2 is still the RangeInfo filled in
        // above.
        RangeInfo rangeInfo2 = new RangeInfo();
        rangeInfo2.length = 0L;
        return obj2 instanceof Failure ? rangeInfo2 : obj2;
    }
}
