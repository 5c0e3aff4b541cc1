/*
 * Reads a media playlist's text in two passes over the same lines. The first pass requests every
 * key URI and init-map URI it finds, storing the fetched map in M3u8Helper.mapCache under baseUrl.
 * The second pass turns each line that is neither blank nor a tag into an absolute URL and emits
 * them together as one set. Key request errors are logged and skipped, but map request errors are
 * not caught here. Nothing runs until the returned flow is collected.
 */
package app.hls

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.drarelor.database.file.SuperFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkHelper
import config.RegexHolder
import logging.Logger
import java.util.regex.Pattern

/**
 * Reads a media playlist: requests every encryption key and init map it references,
 * then emits the absolute URLs of its segments.
 */
internal fun loadPlaylistKeys(content: String, baseUrl: String, config: SuperFile): Flow<Set<String>> = flow {
    val lines = content.split("\\n".toRegex())
    lines.forEach { line ->
        if (line.contains("#EXT-X-KEY")) {
            Logger.log("tt", "ST--->\u5305\u542Bkey")
            line.split(",").forEach {
                if (it.contains("METHOD")) {

                } else if (it.contains("URI")) {
                    // The limit of 2 keeps any "=" inside the value, so URI="k?id=3" yields
                    // "\"k?id=3\"" before the quotes are stripped.
                    var keyUrl = it.split("=", limit = 2)[1]
                    keyUrl = Pattern.compile("\"").matcher(keyUrl).replaceAll("")
                    val keyLink = M3u8Helper.resolveUrl(baseUrl, keyUrl)
                    try {
                        Logger.log(keyLink, "ST--->\u52A0\u5BC6key\u7684\u94FE\u63A5")
                        // Without configured web headers, an empty header map is sent.
                        NetworkHelper.downloadKey(keyLink, baseUrl, config.webHeaders ?: emptyMap<String, String>())
                    } catch (e: Exception) {
                        Logger.log(Log.getStackTraceString(e), "ST--->\u8BF7\u6C42\u83B7\u53D6key\u51FA\u9519")
                    }
                }
            }
        } else if (line.startsWith("#EXT-X-MAP")) {
            //#EXT-X-MAP:URI="/hls/14/init.mp4"
            //#EXT-X-MAP:URI="init_a-1.m4a",BYTERANGE="148@971"
            val matcher = RegexHolder.uriPattern?.matcher(line)
            // A URL is taken only when the pattern matches with exactly one capture group;
            // otherwise the empty string causes the map to be skipped.
            val mapUrl: String = if (matcher != null && matcher.find() && matcher.groupCount() == 1) {
                matcher.group(1)
            } else {
                ""
            }
            if (!TextUtils.isEmpty(mapUrl)) {
                val mp4Link = M3u8Helper.resolveUrl(baseUrl, mapUrl)
                Logger.log(mp4Link, "ST--->\u5934\u90E8MP4\u94FE\u63A5")
                // Each value the flow emits overwrites the entry for baseUrl, so the last one
                // stays.
                NetworkHelper.requestFlow(mp4Link).collect { M3u8Helper.mapCache[baseUrl] = it }
            }
        }
    }
    val mediaUrl = Uri.parse(baseUrl)
    // The set keeps first-seen order and merges duplicate segment lines.
    val mediaLines = mutableSetOf<String>()
    lines.forEach { line ->
        if (!line.startsWith("#") && !TextUtils.isEmpty(line)) {
            var tsUrl = line
            if (tsUrl.startsWith("/")) {
                // path relative to the host root
                tsUrl = mediaUrl.scheme + "://" + mediaUrl.authority + tsUrl
            } else if (tsUrl.startsWith("http")) {
            } else {
                // path relative to the playlist's directory
                val noPlayUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/") + 1)
                tsUrl = "$noPlayUrl$line"
            }
            mediaLines.add(tsUrl)
        }
    }
    // The set is emitted only after every key and map request above has finished.
    emit(mediaLines)
}
