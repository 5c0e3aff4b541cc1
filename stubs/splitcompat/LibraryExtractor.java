// Stand-in for Play Core SplitCompat's native-library extractor, named by ScopedStore's dead role: extracts nothing.
package splitcompat;

import java.util.Set;
import java.util.regex.Pattern;

import androidx.appcompat.app.g0_2;

public final class LibraryExtractor {
    public static final Pattern LIBRARY_PATTERN = Pattern.compile("lib/([^/]+)/(.*\\.so)$");

    public void extract(SplitArchive archive, Set entries, g0_2 callback) {}
}
