// Stand-in for emoji2's MetadataRepo.Node named by ScopedStore's dead kind 5.
package androidx.emoji2.text;

public final class w_2 {
    public w_2(int size) {}

    public void a(r_2 rasterizer, int start, int end) {}
}
