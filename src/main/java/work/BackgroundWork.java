package work;

import android.content.Context;
import android.content.Intent;

import com.drarelor.bean.DownloadAction;
import com.drarelor.service.DownloadService;

/** Background download work, one per process: startAll asks DownloadService to resume all waiting downloads. */
public final class BackgroundWork {
    private static BackgroundWork instance;
    public final Context context;

    private BackgroundWork(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BackgroundWork getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundWork(context);
        }
        return instance;
    }

    /** Sends DownloadService the service-wide action 10 (resume every waiting download). */
    public final void startAll() {
        context.startService(new Intent(context, DownloadService.class).putExtra("download_action", new DownloadAction("", 10)));
    }
}
