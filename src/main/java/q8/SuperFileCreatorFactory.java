/*
 * Rebuilds a SuperFile from a Parcel by reading its fields one after another into locals and
 * passing them all to the SuperFile constructor. newArray gives the typed arrays the Parcelable
 * machinery asks for.
 */
package q8;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarelor.database.file.SuperFile;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** SuperFile.CREATOR: reads the fields back in the order and types writeToParcel writes them. */
public final class SuperFileCreatorFactory implements Parcelable.Creator<SuperFile> {
    public final int kind;

    public SuperFileCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SuperFile createFromParcel(Parcel p) {
        // Parcel reads are positional: each call takes the next value. So the sequence and types
        // here must match the writing side exactly, and one added, dropped or reordered read
        // shifts every later field.
        int id = p.readInt();
        String htmlUrl = p.readString();
        int fileType = p.readInt();
        String onlinePlayUrl = p.readString(), resolution = p.readString(), videoFilePath = p.readString();
        int status = p.readInt();
        String videoUrl = p.readString(), autoUrl = p.readString();
        long audioLength = p.readLong(), videoLength = p.readLong(), fileLength = p.readLong();
        // The boolean travels as an int, and any non-zero value reads as true.
        boolean canBlock = p.readInt() != 0;
        String m3u8Url = p.readString(), m3u8Original = p.readString();
        int flatOnline = p.readInt(), flatCache = p.readInt();
        long cacheLength = p.readLong();
        float percent = p.readFloat();
        String speed = p.readString(), title = p.readString(), code = p.readString(), urlCode = p.readString();
        long createTime = p.readLong();
        String urlDownload = p.readString(), cover = p.readString(), cookies = p.readString(), subtitleUrl = p.readString();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // headers arrive as a count followed by that many key/value string pairs. A count of zero
        // or less leaves the map empty, and a repeated key keeps its last value.
        for (int n = p.readInt(); n > 0; n--) {
            headers.put(p.readString(), p.readString());
        }
        ConcurrentHashMap<String, Long> cacheParts = null;
        // cacheParts has a presence flag before its count. A flag of 0 leaves the map null;
        // otherwise a count of string/long pairs follows.
        if (p.readInt() != 0) {
            cacheParts = new ConcurrentHashMap<>();
            for (int n = p.readInt(); n > 0; n--) {
                cacheParts.put(p.readString(), p.readLong());
            }
        }
        // hlsParts comes back through Java serialization, and a written null stays null. The cast
        // throws if the stored object is not a CopyOnWriteArraySet.
        CopyOnWriteArraySet hlsParts = (CopyOnWriteArraySet) p.readSerializable();
        return new SuperFile(id, htmlUrl, fileType, onlinePlayUrl, resolution, videoFilePath, status, videoUrl, autoUrl,
                audioLength, videoLength, fileLength, canBlock, m3u8Url, m3u8Original, flatOnline, flatCache, cacheLength,
                percent, speed, title, code, urlCode, createTime, urlDownload, cover, cookies, subtitleUrl, headers, cacheParts, hlsParts);
    }

    @Override
    public SuperFile[] newArray(int size) {
        return new SuperFile[size];
    }
}
