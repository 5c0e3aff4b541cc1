/*
 * Downloads one file over HTTP as parallel byte ranges, then joins them. A part task (second
 * constructor, mode 0) resumes its range from its temp file and streams the rest in, crediting
 * bytes and its completion to the parent task it keeps in progressMap. The parent (first
 * constructor, mode 1) polls those counters once a second, publishing speed, remaining time and
 * percent on its SuperFile through FileTaskLauncher.processFile. When the finished count reaches
 * Downloader.threadCount it concatenates the part files in index order and, if the length matches,
 * marks the file finished and deletes the parts. Most fields hold a different type in each mode.
 */
package app.download4;

import android.util.Log;

import com.drarelor.database.file.SuperFile;

import app.download2.HttpHandler;

import app.download2.NetworkHolder;

import app.download3.Downloader;

import download2.FileTaskLauncher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger;

import common.DownloadPaths;

/**
 * call() returns the Boolean from download(), which is true on every path that returns normally.
 */
public final class DownloadTask implements Callable {
    /**
     * 1 for the parent that monitors and merges, 0 for a part that downloads one range; download()
     * switches on it.
     */
    public final int mode;
    /**
     * Parent: AtomicLong of bytes already on disk when the parts started. Part: the download URL
     * string.
     */
    public final Serializable downloaded;
    /**
     * Parent: AtomicLong of bytes fetched in this run. Part: the range end offset, set to null for
     * the last part.
     */
    public Number progress;
    /**
     * Parent: AtomicLong counting parts that have ended. Part: a Long compared with the end offset
     * to detect the last part.
     */
    public final Number finishedCount;
    /**
     * Parent: the ConcurrentHashMap written back to fileCachePart. Part: the parent DownloadTask
     * whose counters it updates.
     */
    public Object progressMap;
    /**
     * Parent: the SuperFile being downloaded. Part: the part index used in the temp file name.
     */
    public final Object info;
    /**
     * Parent: the full content length. Part: the start offset of its range.
     */
    public final long totalSize;

    public DownloadTask(SuperFile info) {
        mode = 1;
        this.downloaded = new AtomicLong();
        this.progress = new AtomicLong();
        this.finishedCount = new AtomicLong();
        this.progressMap = new ConcurrentHashMap();
        this.info = info;
        this.totalSize = info.fileContentLength;

        // A saved map from an earlier run replaces the new empty one, and the polling loop stores
        // that same instance back on the SuperFile.
        if (info.fileCachePart != null) {
            this.progressMap = info.fileCachePart;
        }

    }

    /**
     * Parameters map onto fields by position: URL into downloaded, start offset into totalSize,
     * end offset into progress, index into info, parent into progressMap.
     */
    public DownloadTask(DownloadTask downloadTask, String downloadUrl, long totalSize2, Long progress, Integer index, Long finishedCountNumber) {
        this.mode = 0;
        this.downloaded = downloadUrl;
        this.totalSize = totalSize2;
        this.progress = progress;
        this.info = index;
        this.finishedCount = finishedCountNumber;
        this.progressMap = downloadTask;
    }

    public Boolean download() throws InterruptedException, IOException {
        switch (mode) {
            case 0:
                // A part cannot open a connection without a URL; the exception propagates and the
                // part is not counted as finished.
                if (downloaded == null || ((String) downloaded).trim().isEmpty()) {
                    throw new RuntimeException("下载路径不正确");
                }
                Logger.log(Thread.currentThread().getName(), "ST--->当前线程");
                String saveDir = Downloader.tempDir;
                // Every part file is named after the parent SuperFile's urlDownload, so parts of
                // one file share a prefix in Downloader.tempDir.
                String localFileName = saveDir + DownloadPaths.encodeName(((SuperFile) ((DownloadTask) progressMap).info).urlDownload);
                if (this.info != null) {
                    localFileName = localFileName + ".temp" + this.info;
                }
                File localFileP = new File(localFileName);
                // A missing file counts as 0 bytes; the length found is credited to the parent's
                // downloaded counter, so already-finished bytes show in its percent.
                Long loadedSize = (localFileP.exists() && localFileP.isFile()) ? localFileP.length() : 0L;
                ((AtomicLong) ((DownloadTask) progressMap).downloaded).addAndGet(loadedSize);

                // Done when the file already covers the span, e.g. start 2000, end 3999, 1999
                // bytes on disk; the part is counted finished without opening a connection.
                if (loadedSize >= ((Long) this.progress).longValue() - this.totalSize) {
                    Logger.log(localFileName, "ST--->{} 已经下载完毕，无需重复下载");
                    ((AtomicLong) ((DownloadTask) progressMap).finishedCount).addAndGet(1L);
                    return true;
                }
                // For the last part the end is dropped, so the Range header is open-ended and the
                // server sends up to the end of the file.
                if (((Long) this.progress).equals(this.finishedCount)) {
                    this.progress = null;
                }
                HttpHandler httpClient = NetworkHolder.httpClient;
                // The part's own span, resumed after the bytes on disk; the last part runs to the end.
                String range = "bytes=" + (this.totalSize + loadedSize) + "-" + (this.progress != null ? this.progress : "");

                HttpURLConnection conn = httpClient.openConnection((String) this.downloaded, java.util.Collections.emptyMap(), "", false);
                conn.setRequestProperty("Range", range);
                try {
                    //进行下载
                    Logger.log(conn.getResponseCode(), "ST--->下载中");
                    try (InputStream inputStream = conn.getInputStream();
                         RandomAccessFile accessfile = new RandomAccessFile(localFileName, "rw")) {
                        // Writing resumes right after the bytes already in the file, matching the
                        // start of the requested range.
                        accessfile.seek(loadedSize);
                        FileChannel outputChannel = accessfile.getChannel();
                        ReadableByteChannel rbc = Channels.newChannel(inputStream);
                        // A 1 MiB buffer; each chunk is credited to the parent's progress counter
                        // right after it is written, which is what the once-a-second rate is built
                        // from.
                        ByteBuffer byteBuffer = ByteBuffer.allocate(1048576);
                        // An interrupt stops the copy with the partial file kept, so a later run
                        // resumes from its length.
                        while (!Thread.currentThread().isInterrupted()) {
                            int num = rbc.read(byteBuffer);
                            if (num == -1) {
                                break;
                            }
                            ((Buffer) byteBuffer).flip();
                            outputChannel.write(byteBuffer);
                            ((AtomicLong) ((DownloadTask) this.progressMap).progress).addAndGet(num);
                            ((Buffer) byteBuffer).clear();
                        }
                        outputChannel.close();
                        rbc.close();
                        accessfile.close();
                    }
                    Logger.log("cc", "ST--->下载失败00");
                } catch (FileNotFoundException e1) {
                    Logger.log(Log.getStackTraceString(e1), "ST--->下载失败11");
                    e1.printStackTrace();
                } catch (IOException e2) {
                    Logger.log(Log.getStackTraceString(e2), "ST--->下载失败22");
                    e2.printStackTrace();
                } finally {
                    // The part counts as finished after a normal end, an IOException or an
                    // interrupt; without this the parent's loop waiting for Downloader.threadCount
                    // would not end.
                    conn.disconnect();
                    ((AtomicLong) ((DownloadTask) progressMap).finishedCount).addAndGet(1L);
                }
                return true;
            default:
                //下载日志
                String totalSizeMbString = String.format("%.2f", Double.valueOf(this.totalSize / 1048576.0d));
                String videoTempPath = ((SuperFile) this.info).videoFilePath;
                // Ring of the last five one-second byte deltas; the first sample lands in slot 1
                // because index is incremented first.
                int[] speeds = new int[5];
                double lastDownloadedSize = 0.0d;
                int index = 0;
                // Polls until every part has incremented finishedCount; each pass publishes
                // progress and sleeps one second.
                while (((AtomicLong) this.finishedCount).get() != Downloader.threadCount) {
                    double loadedSize2 = ((AtomicLong) this.progress).get();
                    double speed = loadedSize2 - lastDownloadedSize;
                    index++;
                    speeds[index % 5] = Double.valueOf(speed).intValue();
                    double avgSpeed = Arrays.stream(speeds).sum() / 1024.0d;
                    // Averages over the samples taken so far, at most five: five samples of 2 MiB
                    // sum to 10240 KiB, giving 2048 KiB/s, and 2 for the "m/s" text.
                    int averageSpeed = (int) (avgSpeed / (index < 5 ? index : 5.0d));
                    String cacheSpeed = ((int) ((avgSpeed / (index < 5 ? index : 5.0d)) / 1024.0d)) + "m/s";
                    ((SuperFile) this.info).speed = cacheSpeed;
                    // Bytes still to fetch: total minus this run's bytes minus what was already on
                    // disk.
                    double remainingSize = (this.totalSize - loadedSize2) - ((AtomicLong) this.downloaded).get();
                    String remainingTime = String.format("%.1f", Double.valueOf(remainingSize / 1024.0d / averageSpeed));
                    // When averageSpeed is 0 the double division yields Infinity, shown as "-".
                    remainingTime = remainingTime.equals("Infinity") ? "-" : remainingTime;
                    String loadedSizeMbString = String.format("%.2f", Double.valueOf((((AtomicLong) this.downloaded).get() / 1048576.0d) + (loadedSize2 / 1048576.0d)));
                    // Counts both old and new bytes, e.g. 3 MiB on disk plus 2 MiB fetched over 10
                    // MiB gives 50.0 after half-up rounding to two places.
                    float percent = (Float.valueOf(((AtomicLong) this.downloaded).get() + ((AtomicLong) this.progress).get()) / this.totalSize) * 100.0f;
                    Float percentFloat = Float.valueOf(new BigDecimal(percent).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                    ((SuperFile) this.info).cacheFileContentLength = ((AtomicLong) this.progress).get() + ((AtomicLong) this.downloaded).get();
                    ((SuperFile) this.info).percent = percentFloat;
                    ((SuperFile) this.info).status = 1;
                    String logMessage = String.format("> 已下载 %smb/%smb,速度 %sm/s,剩余时间 %ss,进度%s", loadedSizeMbString, totalSizeMbString, averageSpeed, remainingTime, percentFloat);
                    ((SuperFile) this.info).fileCachePart = (ConcurrentHashMap) this.progressMap;
                    LinkedHashMap<String, SuperFile> map1 = FileTaskLauncher.tasks;
                    FileTaskLauncher.processFile((SuperFile) this.info);
                    Logger.log(logMessage, "ST--->LogThread");
                    Thread.sleep(1000L);
                    lastDownloadedSize = loadedSize2;
                }
                Logger.log("...", "ST--->下载完毕进行文件合并工作");
                boolean bLoadComplete = true;

                try {
                    byte[] in = new byte[10240];
                    String saveDir2 = Downloader.tempDir;
                    String localFileName2 = saveDir2 + DownloadPaths.encodeName(((SuperFile) this.info).urlDownload);
                    // The target is truncated before appending, so a rerun of the merge does not
                    // leave old bytes after the new content.
                    try (RandomAccessFile accessfile0 = new RandomAccessFile(videoTempPath, "rw")) {
                        accessfile0.setLength(0);
                        int i2 = 0;
                        while (true) {
                            if (i2 >= Downloader.threadCount) {
                                break;
                            }
                            // Parts are appended strictly in index order 0 to threadCount-1, in 10
                            // KiB reads.
                            try (BufferedInputStream inputStream2 = new BufferedInputStream(new FileInputStream(localFileName2 + Downloader.tempSuffix + i2))) {
                                while (true) {
                                    int len = inputStream2.read(in);
                                    if (len == -1) {
                                        break;
                                    }
                                    accessfile0.write(in, 0, len);
                                }
                            } catch (Exception e) {
                                Logger.log(Log.getStackTraceString(e), "ST--->Exception");
                                // A missing or unreadable part clears the flag, but the loop still
                                // appends the remaining parts.
                                bLoadComplete = false;
                            }
                            //自定义进度
                            int finished = i2 + 1;
                            // Status 6 with merge percent by parts copied, e.g. the second of four
                            // parts gives 50.0.
                            float percent2 = (Float.valueOf((long) finished) / Downloader.threadCount) * 100.0f;
                            Float percentFloat2 = Float.valueOf(new BigDecimal(percent2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                            ((SuperFile) this.info).status = 6;
                            ((SuperFile) this.info).percent = percentFloat2;
                            LinkedHashMap<String, SuperFile> tasks1 = FileTaskLauncher.tasks;
                            FileTaskLauncher.processFile((SuperFile) this.info);

                            i2++;
                        }
                        // Even with every part read, the merged file must be exactly the content
                        // length.
                        if (accessfile0.length() != this.totalSize) {
                            bLoadComplete = false;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();

                        Logger.log(Log.getStackTraceString(e2), "ST--->合并失败1");
                        // A failure on the target file, a failed part or a short result clears
                        // bLoadComplete; the part files are then kept.
                        bLoadComplete = false;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Logger.log(Log.getStackTraceString(e1), "ST--->合并失败2");
                }
                // Only a complete merge marks the file finished, saves its HTML page and deletes
                // the part files.
                if (bLoadComplete) {
                    LinkedHashMap<String, SuperFile> map2 = FileTaskLauncher.tasks;
                    FileTaskLauncher.markFinished((SuperFile) this.info);
                    FileTaskLauncher.saveHtmlFile(((SuperFile) this.info).videoFilePath, ((SuperFile) this.info).htmlUrl);
                    String saveDir3 = Downloader.tempDir;
                    String filePath = saveDir3 + DownloadPaths.encodeName(((SuperFile) this.info).urlDownload);
                    for (int i = 0; i < Downloader.threadCount; i++) {
                        new File(filePath + Downloader.tempSuffix + i).delete();
                    }
                }
                return true;
        }
    }

    @Override
    public Object call() throws IOException, InterruptedException {
        // Both modes run the same download(), which picks its work from mode.
        switch (mode) {
            case 0:
                return download();
            default:
                return download();
        }
    }
}
