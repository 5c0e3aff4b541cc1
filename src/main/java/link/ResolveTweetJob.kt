/*
 * Turns a pasted link into a media lookup. It sets ParsingState, then takes the tweet id from the
 * first match of viewModel.twitterPattern. It passes that id to FetchMediaJob on the IO
 * dispatcher. A failed match, an IOException or a JSONException sets ErrorState.
 */
package link

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class ResolveTweetJob(private val viewModel: LinkViewModel, private val url: String) {

    suspend fun run() {
        val matcher = viewModel.twitterPattern.matcher(url)

        // State is set before matching; an unmatched URL then ends in ErrorState.
        viewModel.mutableState.value = ParsingState.INSTANCE

        if (!matcher.find()) {
            viewModel.mutableState.value = ErrorState.INSTANCE
            return
        }

        try {
            // Capture group 1 becomes the id query parameter of the API request.
            val twitterId: String = matcher.group(1)

            withContext(Dispatchers.IO) {
                FetchMediaJob(viewModel, twitterId).run()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            viewModel.mutableState.value = ErrorState.INSTANCE
        } catch (e: JSONException) {
            e.printStackTrace()
            viewModel.mutableState.value = ErrorState.INSTANCE
        }
    }
}
