package app.download2

/** Sums the #EXTINF durations of a media playlist, line by line. */
class DurationCalculator {
    var totalMillis = 0L

    fun accept(line: String) {
        if (line.startsWith("#EXTINF:")) {
            totalMillis += ((line.substring(8).substringBefore(',').trim().toDoubleOrNull() ?: 0.0) * 1000).toLong()
        }
    }
}
