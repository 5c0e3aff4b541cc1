package com.bumptech.glide;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/** Static helpers the code calls under this name: url host, content length, lines. */
public final class d_2 {
    /** This process's name, once looked up at start-up. */
    public static String n;

    private d_2() {}

    /** The host of a url ("" when it has none); a url without a scheme is read as http. */
    public static String r(String url) {
        String s = url == null ? "" : url.trim();
        String host = Uri.parse(s).getHost();
        if (host == null && !s.contains("://")) host = Uri.parse("http://" + s).getHost();
        return host == null ? "" : host;
    }

    public static String m(String url) { return r(url); }

    /** The Content-Length a HEAD request to url reports, or -1 when it fails or gives none. */
    public static long s(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            return conn.getResponseCode() / 100 == 2 ? conn.getContentLengthLong() : -1L;
        } catch (Exception e) {
            return -1L;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** Calls action with each line that reader gives. */
    public static void n(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader instanceof BufferedReader ? reader : new BufferedReader(reader), action);
    }

    public static void d(Job job) { job.cancel(null); }

    /** A gms measurement statement as a value (ScopedStore's dead script role): the stand-in engine gives undefined. */
    public static com.google.android.gms.internal.measurement.n_2 N(com.google.android.gms.internal.measurement.e3 statement) { return com.google.android.gms.internal.measurement.n_2.l; }
}
