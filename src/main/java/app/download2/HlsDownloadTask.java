/*
 * Per-download state for an HLS stream: paths derived from the playlist URL, the set of recorded
 * segment entries, a running byte count and a bounded coroutine dispatcher. The constructor places
 * every path under one directory named after the playlist URL's file name and seeds the byte
 * counter from the cached length. loadSegmentList fills the segment set from the online temp file,
 * and the two static readers turn the first bytes of a downloaded file into uppercase hex text.
 */
package app.download2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import config.RegexHolder;
import com.drarelor.database.file.SuperFile;
import common.DownloadPaths;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class HlsDownloadTask {
    public final SuperFile downloadTask;
    public final String tempFilePath;
    public final String tsDirPath;
    public final String outputDirPath;
    public String fileName;
    /**
     * Copy-on-write, so listeners can be iterated while others are added or removed.
     */
    public CopyOnWriteArraySet listeners;
    public final HashSet downloadedSegments;
    /**
     * Starts at cacheFileContentLength when that is positive, so bytes from an earlier run are
     * counted; zero or a negative value leaves it at 0.
     */
    public final AtomicLong downloadedBytes;
    public final CoroutineDispatcher dispatcher;

    public boolean started;
    public boolean stopped;
    /** 1 once the online temp list (url list of the playlist) has been written. */
    public int state;

    /**
     * 构建器
     * 解析文件名，生成文件存储目录
     */
    public HlsDownloadTask(SuperFile downloadTask) {
        this.downloadTask = downloadTask;
        this.listeners = new CopyOnWriteArraySet<>();
        this.downloadedSegments = new HashSet<>();
        AtomicLong bytes = new AtomicLong();
        long cachedLength = downloadTask.cacheFileContentLength;
        if (cachedLength > 0L)
            bytes.addAndGet(cachedLength);
        this.downloadedBytes = bytes;
        String path = RegexHolder.downloadRoot;
        // Example: download root R and URL file name N give R + N + "/" + N + "_online.temp" here,
        // R + N + "/ts/" for the segment directory and R + N + "/" for the output directory.
        this.tempFilePath = path + DownloadPaths.fileNameOf(downloadTask.m3u8DownloadHttpUrl) + "/" + DownloadPaths.fileNameOf(downloadTask.m3u8DownloadHttpUrl) + "_online.temp";
        tsDirPath = new StringBuilder(path).append(DownloadPaths.fileNameOf(downloadTask.m3u8DownloadHttpUrl)).append("/ts/").toString();
        outputDirPath = new StringBuilder(path).append(DownloadPaths.fileNameOf(downloadTask.m3u8DownloadHttpUrl)).append('/').toString();
        // 64 core and 128 maximum threads with a 64-slot queue; when all threads are busy and the
        // queue is full, CallerRunsPolicy runs the work on the submitting thread instead of
        // rejecting it.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(64, 128, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue(64),
                new ThreadPoolExecutor.CallerRunsPolicy());
        // Core threads also exit after 10 idle seconds, so an idle task holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // At most 64 coroutines from this dispatcher run on the pool at the same time.
        dispatcher = ExecutorsKt.from(executor).limitedParallelism(64, null);
        fileName = "";
    }

    /**
     * 加载已下载分片列表
     */
    public static final void loadSegmentList(HlsDownloadTask task) throws IOException {
        File tempFile = new File(task.tempFilePath);
        // When the temp file is absent, neither the segment set nor flatOnlineCounts changes.
        if (tempFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(tempFile));
            ArrayList segmentList = new ArrayList<>();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) segmentList.add(line);
            reader.close();
            for (int i = 0; i < segmentList.size(); i++) {
                HashSet hashSet = task.downloadedSegments;
                hashSet.add((String) segmentList.get(i));
            }
            // This is the line count, not the set size, so duplicate lines still count here while
            // collapsing to one entry in downloadedSegments.
            int totalSegments = segmentList.size();
            task.downloadTask.flatOnlineCounts = totalSegments;
        }
    }

    /**
     * 查找同步字节偏移量
     */
    public static final int findSyncByteOffset(HlsDownloadTask task, String file) {
        StringBuilder stringBuilder = new StringBuilder();
        // 0 is returned when no 0x47 0x40 pair is found, when opening or reading fails, and also
        // when the pair starts at offset 0.
        int offset = 0;

        try {
            FileInputStream inputStream = new FileInputStream(file);
            // Only one read call is made; bytes it does not fill stay zero, and the loop still
            // scans all 1024 slots.
            byte[] header = new byte[1024];
            try {
                inputStream.read(header, 0, 1024);
            } finally {
                inputStream.close();
            }
            // Example: a file beginning 00 00 47 40 makes the text end in 4740 at i = 3, so 2 is
            // returned.
            for (int i = 0; i < 1024; i++) {
                byte value = header[i];
                String str = Integer.toHexString(value & 0xff);
                // Padding single-digit hex keeps every byte at exactly two characters, so a match
                // on the last four characters always covers bytes i-1 and i.
                if (str.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(str);
                String hexString = stringBuilder.toString();
                Locale locale = Locale.getDefault();
                String headerStringToUpper = hexString.toUpperCase(locale);
                // 已读字节的十六进制串中出现4740时，返回0x47所在位置
                if (headerStringToUpper.endsWith("4740")) {
                    return i - 1;
                }
            }
            return offset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offset;
    }

    /**
     * 读取文件头部前4个字节作为16进制字符串
     */
    public static String readFileHeaderHex(HlsDownloadTask task, String path) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            FileInputStream inputStream = new FileInputStream(path);
            byte[] header = new byte[4];
            int read;
            try {
                read = inputStream.read(header, 0, header.length);
            } finally {
                inputStream.close();
            }
            // A single read that yields fewer than 4 bytes, or -1 for an empty file, gives an
            // empty string.
            if (read < header.length) {
                return "";
            }

            // Example: a file starting with bytes 0x1a 0x45 0xdf 0xa3 yields "1A45DFA3".
            for (byte value : header) {
                String str = Integer.toHexString(value & 0xff);
                if (str.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String headerHexString = stringBuilder.toString();
        Locale locale = Locale.getDefault();
        String headerHexStringToUpper = headerHexString.toUpperCase(locale);
        return headerHexStringToUpper;
    }
}
