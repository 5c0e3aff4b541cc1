// Stand-in for Play Core SplitCompat's archive callback, implemented by ScopedStore's dead role.
package splitcompat;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ArchiveScanner {
    void scanArchive(ZipFile zipFile, HashSet entries) throws IOException;
}
