// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

import com.google.android.gms.internal.ads.ze1;

public class UploadSettings {
    public final ze1 firstOpenTime = new ze1();

    public UploadSettings(UploadManager manager) {}

    public void initialize() {}
}
