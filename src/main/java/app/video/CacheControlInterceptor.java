/*
 * HTTP interceptor that forwards the request down the chain and then rewrites the caching headers
 * of the response before returning it.
 */
package app.video;

import com.google.android.gms.internal.ads.el;

import app.chain.InterceptorChain;
import app.http.Headers;
import app.http.Interceptor;
import app.http.Response;
import app.http.ResponseBuilder;

public final class CacheControlInterceptor implements Interceptor {
    // Drops the server's caching headers and lets the response be cached for a year.
    @Override
    public final Response intercept(InterceptorChain chain) {
        Response response = chain.proceed(chain.request);
        ResponseBuilder builder = new ResponseBuilder(response);
        builder.headers.removeAll("pragma");
        builder.headers.removeAll("Cache-Control");
        Headers headers = builder.headers;
        headers.getClass();
        el.n("Cache-Control");
        // 31104000 seconds is 360 days of 86400 seconds each.
        el.o("max-age=31104000", "Cache-Control");
        headers.removeAll("Cache-Control");
        // Removing the header once more just before adding it leaves exactly one Cache-Control
        // header on the response.
        headers.addUnsafe("Cache-Control", "max-age=31104000");
        return builder.build();
    }
}
