// Stand-in for emoji2's TypefaceEmojiRasterizer as ScopedStore's dead kind 5 (a MetadataRepo copy) builds it.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataList;

import app.core.ScopedStore;

public final class r_2 {
    private final ScopedStore repo;
    private final int index;

    public r_2(ScopedStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public int c() { return ((MetadataList) repo.payload).list(index).id(); }

    public int b() { return ((MetadataList) repo.payload).list(index).codepointsLength(); }
}
