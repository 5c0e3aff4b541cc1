/*
 * Extracts the last "var flashvars_<digits> = ...};" assignment from page HTML, cleans it into
 * JSON and parses it into a ScopedStore. Nothing happens when no match is found or parsing fails.
 * Otherwise PlaylistParser runs on the main thread with the client, and the selection is
 * refreshed.
 */
package app.browser

import android.text.TextUtils
import app.core.ScopedStore
import app.browser.PlaylistParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Searches raw HTML for flashvars, parses them, hands the result over on the main
 * thread and then refreshes the selection.
 */
suspend fun loadFlashVars(
    html: String,
    client: BrowserWebViewClient,
    dataMap: Map<String, String>,
    fileNamer: String,
    requestHost: String
) {
    var jsonPayload: String? = null
    try {
        // The lazy capture stops at the first "};" and excludes the brace. So "var flashvars_3 =
        // {a:1};" yields "{a:1", and the brace is appended after cleaning.
        val matcher = Pattern.compile("var\\s+flashvars_\\d+\\s*=\\s*(.+?)\\};").matcher(html)
        while (matcher.find()) jsonPayload = matcher.group(1)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    var mediaFiles: ScopedStore? = null
    if (!TextUtils.isEmpty(jsonPayload)) {
        try {
            // Every backslash is removed first, then iframe, span and anchor markup, before the
            // closing brace is added back.
            val cleaned = (if (!TextUtils.isEmpty(jsonPayload)) jsonPayload!!.replace("\\\\".toRegex(), "") else "")
                .replace("(?is)<iframe src=\"(.+?)</iframe>".toRegex(), "")
                .replace("(?is)<span class=\"(.+?)</span>".toRegex(), "")
                .replace("(?is)<a href=\"(.+?)</a>".toRegex(), "") + "}"
            mediaFiles = PlaylistParser.parseJson(JSONObject(cleaned))
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    val result = mediaFiles ?: return
    withContext(Dispatchers.Main) {
        PlaylistParser(result, client, dataMap, fileNamer, requestHost).run()
        val selectionController2 = client.selectionController
        selectionController2?.updateSelection(client.webView.mediaItems)
    }
}
