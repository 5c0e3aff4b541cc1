package androidx.fragment.app;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import storage.StoragePaths;
import util.FileNameUtils;

/**
 * The app's merged runnable. Kind 8 is the tab shell's page snapshot: the laid-out view is drawn
 * into a PNG named after the page (FileNameUtils.toFileName(name) + ".png") in the snapshot folder.
 * A view not laid out yet, or a failed write, leaves no file.
 */
public final class d_2 implements Runnable {
    public final Object activity;
    public final View view;
    public final String name;
    public final int kind;

    public d_2(Object activity, View view, String name, int kind) {
        this.activity = activity;
        this.view = view;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8 || !view.isLaidOut() || view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = androidx.core.view.ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
        File file = new File(StoragePaths.INSTANCE.getSnapshotDir(), FileNameUtils.INSTANCE.toFileName(name) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
