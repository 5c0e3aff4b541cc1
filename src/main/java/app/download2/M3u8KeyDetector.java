/*
 * Checks the locally saved playlist of an HLS task, the file real.m3u8 in the directory that
 * Failures.localDir returns for the task's m3u8 URL. It reads the whole file as UTF-8. If the text
 * contains an #EXT-X-KEY or #EXT-X-MAP tag, it sets the task's stopped flag; otherwise the flag is
 * left as it was. Any error, such as a missing file, is rethrown unchanged to the coroutine
 * running it.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import checks.ObjectChecks;

import kotlin.text.Charsets;

import kotlin.Unit;

import kotlin.io.CloseableKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class M3u8KeyDetector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HlsDownloadTask $m3u8Info;

    public M3u8KeyDetector(HlsDownloadTask hlsDownloadTask, Continuation continuation) {
        super(2, continuation);
        this.$m3u8Info = hlsDownloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new M3u8KeyDetector(this.$m3u8Info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M3u8KeyDetector m3u8KeyDetector = (M3u8KeyDetector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        m3u8KeyDetector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Failures.throwOnFailure(obj);
            HlsDownloadTask hlsDownloadTask = this.$m3u8Info;
            File file = new File(Failures.localDir(hlsDownloadTask.downloadTask.m3u8DownloadHttpUrl), "real.m3u8");
            Charset charset = Charsets.UTF_8;
            ObjectChecks.checkNotNullParameter(charset, "charset");
            Reader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
            String stringWriter2;
            try {
                StringWriter stringWriter = new StringWriter();
                // Reads in 8192-character chunks until read returns -1, appending each chunk to
                // the writer.
                char[] cArr = new char[8192];
                int read = inputStreamReader.read(cArr);
                while (read >= 0) {
                    stringWriter.write(cArr, 0, read);
                    read = inputStreamReader.read(cArr);
                }
                stringWriter2 = stringWriter.toString();
                ObjectChecks.checkNotNullExpressionValue(stringWriter2, "buffer.toString()");
            } catch (Throwable th) {
                // Closes the reader and attaches any error from closing to th as a suppressed
                // exception before th is rethrown.
                CloseableKt.closeFinally(inputStreamReader, th);
                throw th;
            }
            // Normal path: the reader is closed with no pending error, after the whole text has
            // been read.
            CloseableKt.closeFinally(inputStreamReader, null);
            // Encrypted or fragmented playlists are marked for special handling.
            if (stringWriter2.contains("#EXT-X-KEY") || stringWriter2.contains("#EXT-X-MAP")) {
                // This is the only place the flag is set, and it is only ever set to true here.
                hlsDownloadTask.stopped = true;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable leaves
        // unchanged and no value is ever returned.
        throw (T) thrown;
    }
}
