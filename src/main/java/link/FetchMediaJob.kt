package link

import config.RegexHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class FetchMediaJob(private val viewModel: LinkViewModel, private val id: String) {
    @Throws(IOException::class)
    suspend fun run() {
        val request = Request.Builder()
            .url("$apiBase/tweet/mediav2?id=$id")
            .header("User-Agent", RegexHolder.userAgent)
            .build()

        val client = OkHttpClient()

        // The response is closed after parsing finishes; a non-2xx status throws IOException,
        // which ResolveTweetJob catches and turns into ErrorState.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            val jsonStr = response.body?.string().toString()

            withContext(Dispatchers.IO) {
                ParseMediaJob(viewModel, jsonStr).run()
            }
        }
    }

    companion object {
        /** Base address of the tweet API (a setting; tests point it at a local server). */
        @JvmField
        var apiBase = "https://api.twitterpicker.com"
    }
}
