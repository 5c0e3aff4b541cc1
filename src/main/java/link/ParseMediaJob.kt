/*
 * Parses the JSON text that FetchMediaJob downloads into MediaItem entries and publishes the
 * result on viewModel.mutableState. Only the first entry of media.videos is read. Each of its
 * "video/mp4" variants has its content length queried on the IO dispatcher. A variant is kept only
 * when that length is positive. Any exception during the process replaces the state with
 * ErrorState.
 */
package link

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.MediaItem
import org.json.JSONObject
import app.download2.ContentLengthFetcher
import logging.Logger

class ParseMediaJob(private val viewModel: LinkViewModel, private val json: String) {
    suspend fun run() {

        val items = mutableListOf<MediaItem>()

        Logger.log(json, "ST--->解析的json")

        try {
            // Both "meta" and "media" must be present; a missing key throws JSONException, which
            // the catch below turns into ErrorState.
            val meta = JSONObject(json).getJSONObject("meta")
            val media = JSONObject(json).getJSONObject("media")

            // For username "user" and tweet_id "42" the title is "user_42", shared by every item
            // built below.
            val title = meta.getString("username") + "_" + meta.getString("tweet_id")
            val videos = media.getJSONArray("videos")
            // An empty videos array throws here and ends in ErrorState.
            val videosData = videos.getJSONObject(0)
            val cover = videosData.getString("thumbnail")
            val variants = videosData.getJSONArray("variants")

            repeat(variants.length()) {
                val variantData = variants.getJSONObject(it)
                if (variantData.getString("content_type") == "video/mp4") {
                    val videoUrl = variantData.getString("url")
                    val resolution = variantData.getString("width")
                    val params: LinkedHashMap<String, String> = linkedMapOf(
                        "User-Agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36",
                        "Accept-Encoding" to "identity;q=1, *;q=0",
                        "Range" to "bytes=0-",
                        "Referer" to videoUrl,
                        "Sec-Ch-Ua" to "\"Not.A/Brand\";v=\"8\", \"Chromium\";v=\"114\", \"Google Chrome\";v=\"114\"",
                        "Sec-Ch-Ua-Mobile" to "?0",
                        "Sec-Ch-Ua-Platform" to "macOS"
                    )

                    // Variants are measured one after another, so each lookup waits for the
                    // previous one to finish.
                    val length = withContext(Dispatchers.IO) {
                        // 下载内容长度查询线程
                        ContentLengthFetcher(videoUrl, "", params).run()
                    }

                    // Variants reporting a length of zero or less are dropped, so SuccessState can
                    // carry an empty list.
                    if (length.length > 0) {
                        items.add(
                            MediaItem(
                                title, videoUrl, resolution,
                                2, cover, "",
                                params, "", length.length
                            )
                        )
                    }
                }
            }

            // 数据处理完毕，开始展示
            viewModel.mutableState.value = SuccessState(items)
        } catch (e: Exception) {
            Logger.log(Log.getStackTraceString(e), "ST--->解析失败")
            viewModel.mutableState.value = ErrorState.INSTANCE
        }
    }
}
