/*
 * Immutable pair of a library name and a version string with value equality. Both must be
 * non-null; the constructor enforces this by throwing NullPointerException that names the missing
 * field.
 */
package app.libinfo;

import text.TextJoiner;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, as equals does, so equal objects share a hash. Arithmetic wraps in
        // int. For field hashes 1 and 2: 1 ^ 1000003 = 1000002, then 1000002 * 1000003 overflows
        // to -722379962, and XOR with 2 gives -722379964.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return TextJoiner.appendAndBuild(sb, this.version, "}");
    }
}
