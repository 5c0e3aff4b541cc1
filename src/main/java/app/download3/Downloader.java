/*
 * Builds a target path under the public Downloads folder from a SuperFile request, then fetches
 * the file in parallel byte ranges. startDownload builds and checks the path and hands it to the
 * request. downloadFile reads request.videoFilePath, splits the total length into seven ranges,
 * submits one DownloadTask per range plus the shared downloadTask to a fixed pool, and waits on
 * every Future in submit order. The pool belongs to the instance and is shut down after a finished
 * or failed wait, so a second downloadFile call on the same Downloader would have its submits
 * rejected.
 */
package app.download3;

import text.TextJoiner;

import android.os.Environment;

import common.AppContextHolder;

import com.drarelor.database.file.SuperFile;

import app.download4.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.Logger;

public final class Downloader {
   /**
    * Public Downloads folder plus a SupDownloader subfolder; it always ends with the separator, so
    * file names can be appended directly.
    */
   public static final String downloadDir;
   public static final String tempDir;
   public static final int threadCount;
   public static final String tempSuffix;
   public final ExecutorService executor;
   public DownloadTask downloadTask;
   public final SuperFile request;

   static {
      downloadDir =
         Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
            + File.separator
            + "SupDownloader"
            + File.separator;
      tempDir = AppContextHolder.context.getExternalFilesDir(null).getAbsolutePath() + "/temp/";
      threadCount = 7;
      tempSuffix = ".temp";
   }

   public Downloader(SuperFile request) {
      // One thread per range task plus one for the shared downloadTask, so all eight submitted
      // tasks can run at once.
      this.executor = Executors.newFixedThreadPool(threadCount + 1);
      this.request = request;
   }

   public final void startDownload() {
      SuperFile request = this.request;
      String url = request.urlDownload;
      // The extension is everything after the last dot in the URL; with no dot, lastIndexOf gives
      // -1 and the whole URL becomes the extension.
      String extension = url.substring(url.lastIndexOf(".") + 1);
      String title = request.title;
      String name;
      // The file name is the title with all whitespace and path characters removed.
      if (title != null) {
         name = AppContextHolder.sanitizeFileName(title);
      } else {
         name = "";
      }

      String filePath = TextJoiner.join(new StringBuilder(), downloadDir, name, ".", extension);
      // Throws IllegalArgumentException when the canonical path resolves outside downloadDir, for
      // example through ".." in the extension.
      checkInsideDownloadDir(filePath);
      request.setVideoFilePath(filePath);
   }

   private static void checkInsideDownloadDir(String filePath) {
      try {
         // getCanonicalPath drops the trailing separator, so it is added back; without it a
         // sibling folder such as SupDownloader2 would pass the prefix test.
         String basePath = new File(downloadDir).getCanonicalPath() + File.separator;
         if (!new File(filePath).getCanonicalPath().startsWith(basePath)) {
            throw new IllegalArgumentException("File path is outside the download directory: " + filePath);
         }
      } catch (IOException e) {
         // Canonicalization failures surface unchecked, so callers need not declare IOException.
         throw new IllegalStateException(e);
      }
   }

   public final void downloadFile(String url) throws IOException, InterruptedException, ExecutionException {
      SuperFile request = this.request;
      String path = request.videoFilePath;
      File target = new File(path);
      long existingLength;
      // The existing file length only picks which log line is written; it is not passed to the
      // range tasks.
      if (target.exists() && target.isFile()) {
         existingLength = target.length();
      } else {
         existingLength = 0L;
      }

      // The value obtained for urlDownload is stored on the request before downloadTask is built
      // from that request.
      request.fileContentLength = com.bumptech.glide.d_2.s(request.urlDownload);
      this.downloadTask = new DownloadTask(request);
      ArrayList futures = new ArrayList();
      if (existingLength > 0L) {
         Logger.info(path, "开始断点续传 {}");
      } else {
         Logger.info(path, "开始下载文件 {}");
      }

      System.currentTimeMillis();
      long totalLength = com.bumptech.glide.d_2.s(url);
      int count = threadCount;
      // Example with totalLength 100: blockSize is 14, lastIndex is 6 and lastBlockSize is 100 -
      // 84 = 16.
      long blockSize = totalLength / (long)count;
      int lastIndex = count - 1;
      long lastBlockSize = totalLength - blockSize * (long)lastIndex;

      // Each thread gets one range; the last one also takes the remainder.
      for (int index = 0; index < count; ++index) {
         long start = (long)index * blockSize;
         long size;
         if (index == lastIndex) {
            size = lastBlockSize;
         } else {
            size = blockSize;
         }

         long end = size + start;
         // Every range after the first starts one past the previous end, giving 0–14, 15–28, 29–42
         // and so on up to 85–100 in the example above.
         if (start != 0L) {
            ++start;
         }

         ExecutorService executor = this.executor;
         DownloadTask task = this.downloadTask;
         futures.add(executor.submit(new DownloadTask(task, url, start, end, index, totalLength)));
      }

      // The shared downloadTask is submitted last, and its Future joins the same wait loop.
      futures.add(this.executor.submit(this.downloadTask));
      Iterator iterator = futures.iterator();

      try {
         while (iterator.hasNext()) {
            ((Future)iterator.next()).get();
         }
      } catch (ExecutionException e) {
         // On the first failed Future, shutdownNow interrupts the remaining tasks and the failure
         // is rethrown; later Futures are not waited on.
         this.executor.shutdownNow();
         throw e;
      }

      this.executor.shutdown();
      Logger.info("DownloadMain", "ST--->本次下载完毕");
   }
}
