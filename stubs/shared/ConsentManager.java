// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.BrowserLayoutBinding.
package shared;

import android.app.Application;

public final class ConsentManager {
    public ConsentManager(Application application, RequestExecutor requests, TaskExecutor executor, ConsentConfig config, ScopedProvider loader) {
    }
}
