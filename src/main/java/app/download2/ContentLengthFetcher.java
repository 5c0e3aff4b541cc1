package app.download2;

import android.text.TextUtils;
import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.ads.el;

import kotlinx.coroutines.CoroutineScope;

import g7.ResponseBody;

import adshow.Request;

import app.http.Builder;
import app.http.OkHttpClient;
import app.http.Response;

import logging.Logger;

import mb.Failure;
import kotlin.Unit;

import model.RangeInfo;

import nc.RealCall;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * Probes the URL with a GET and reports the body length and whether the server answered 206. Any
 * error gives a length of 0.
 */
public final class ContentLengthFetcher extends SuspendLambda implements Function2 {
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
            requestBuilder.headers(el.v(map));
            // The cookie header is added only when a cookie was given.
            if (!TextUtils.isEmpty(str2)) {
                requestBuilder.addHeader("Set-Cookie", str2);
            }
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            OkHttpClient client = HttpClients.client;
            Response execute = new RealCall(client, request, false).execute();
            int code = execute.code;
            Logger.log(new Integer(code), "ST--->获取长度");
            Logger.log(String.valueOf(execute.protocol), "ST--->支持的协议");
            if (execute.isSuccessful()) {
                // A 206 answer means the server honours range requests.
                rangeInfo.supportsRange = code == 206;
                ResponseBody responseBody = execute.body;
                // A response without a body counts as length 0.
                rangeInfo.length = responseBody != null ? responseBody.contentLength() : 0L;
                execute.close();
            } else {
                // A non-success status also gives length 0, so callers cannot tell it apart from
                // an empty file.
                rangeInfo.length = 0L;
                execute.close();
            }
        } catch (Throwable th) {
            // The failure is kept as a value rather than thrown, and it is logged below.
            obj2 = Failures.createFailure(th);
        }
        Throwable a = bt0.a(obj2);
        if (a != null) {
            Log.e("ST--->获取异常长度", Log.getStackTraceString(a));
            a.printStackTrace();
        }
        // On failure a fresh RangeInfo with length 0 and default supportsRange is returned, so the
        // caller never sees the exception.
        RangeInfo rangeInfo2 = new RangeInfo();
        rangeInfo2.length = 0L;
        return obj2 instanceof Failure ? rangeInfo2 : obj2;
    }
}
