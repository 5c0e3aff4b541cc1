/*
 * Writes one HLS segment response to disk and ends its download scope. Each emitted connection is
 * streamed into a .ts file named by the path hash, counted into the owner's byte total and
 * recorded in its listeners. A file that does not begin with the expected header bytes is cut back
 * to its first sync byte. The session is cancelled after success and again in finally, so it ends
 * after one connection.
 */
package app.download2

import common.DownloadPaths as HashUtils
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SegmentDownloader2(
    private val owner: HlsDownloadTask,
    private val path: String,
    private val session: CoroutineScope
) : FlowCollector<HttpURLConnection> {

    override suspend fun emit(it: HttpURLConnection) {

        var inputStream: InputStream? = null
        var inputStream2: BufferedInputStream? = null
        var raf: RandomAccessFile? = null

        try {
            inputStream = it.inputStream

            inputStream2 = BufferedInputStream(inputStream)

            // 创建一个随机访问文件，用于写入分段文件
            raf = RandomAccessFile("${owner.tsDirPath}${HashUtils.hash(path)}.ts", "rw")

            val buffer = ByteArray(1024)
            var len = 0
            while (inputStream2.read(buffer).also { len = it } != -1) {
                // Checked once per 1024-byte chunk, so cancelling the session stops mid-segment;
                // the resulting exception is caught below.
                session.coroutineContext.ensureActive()
                raf.write(buffer, 0, len)
                owner.downloadedBytes.addAndGet(len.toLong())
            }

            // Recorded only after the whole body has been read.
            owner.listeners.add(HashUtils.hash(path))

            val file = "${owner.tsDirPath}${HashUtils.hash(path)}.ts"
            // 文件头不是 "4740" 时，取同步字节之后的数据另存为 _filter.ts
            if (!HlsDownloadTask.readFileHeaderHex(owner, file).startsWith("4740") && !owner.stopped) {
                owner.started = true
                HlsDownloadTask.findSyncByteOffset(owner, file)
                val read = RandomAccessFile(file, "rw")
                val syncByte = HlsDownloadTask.findSyncByteOffset(owner, file)
                read.skipBytes(syncByte)
                // Example: a sync offset of 188 in a 1000-byte file keeps 812 bytes. They are
                // written over the start of the file, the file is truncated to 812, and a copy
                // goes to _filter.ts.
                val newBuff = ByteArray(read.length().toInt() - syncByte)
                read.read(newBuff)
                read.seek(0)
                read.write(newBuff)
                read.setLength(newBuff.size.toLong())
                val newOut = FileOutputStream("${owner.tsDirPath}${HashUtils.hash(path)}_filter.ts")
                newOut.write(newBuff)
                read.close()
                newOut.close()
            }
            session.cancel()
        } catch (e: Throwable) {
            // Exceptions are logged and swallowed; only other Throwables such as Errors propagate,
            // and finally runs either way.
            when (e) {
                is FileNotFoundException -> {
                    e.printStackTrace()
                    return
                }
                is Exception -> {
                    e.printStackTrace()
                    return
                }
                else -> throw e
            }
        } finally {
            raf?.close()
            inputStream2?.close()
            inputStream?.close()
            it.disconnect()
            session.cancel()
        }
    }
}
