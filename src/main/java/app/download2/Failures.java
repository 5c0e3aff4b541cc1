package app.download2;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.DownloadPaths;
import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Result and stream helpers of the Kotlin runtime the compiled code calls by these names. */
public final class Failures {
    private Failures() {}

    /** Rethrows the exception a failed Result value carries; other values pass. */
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }

    /** A Result value holding the failure, as runCatching gives it. */
    public static Object createFailure(Throwable error) { return ResultKt.createFailure(error); }
    public static Object wrap(Throwable error) { return ResultKt.createFailure(error); }
    public static Object create(Throwable error) { return ResultKt.createFailure(error); }

    public static Object logFailure(Throwable error) {
        Log.w("Failures", error);
        return ResultKt.createFailure(error);
    }

    public static byte[] readBytes(InputStream in) throws IOException { return ByteStreamsKt.readBytes(in); }
    public static long copyTo(InputStream in, OutputStream out) throws IOException { return ByteStreamsKt.copyTo(in, out, 8192); }
    public static long copy(InputStream in, OutputStream out) throws IOException { return copyTo(in, out); }

    /** The working directory of a stream download. */
    public static String localDir(String url) { return DownloadPaths.outputDir(url); }
    public static String dirOf(String url) { return DownloadPaths.outputDir(url); }

    /** The read-only view of a mutable flow; any other flow as it is. */
    @SuppressWarnings("unchecked")
    public static <T> Flow<T> readOnly(Flow<? extends T> flow) {
        return flow instanceof MutableSharedFlow ? FlowKt.asSharedFlow((MutableSharedFlow<T>) flow) : (Flow<T>) flow;
    }
    public static <T> Flow<T> adaptFlow(Flow<? extends T> flow) { return readOnly(flow); }
}
