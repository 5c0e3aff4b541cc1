/*
 * Base for upload components: it hands the manager's service to the base class and keeps the
 * manager for later use.
 */
package app.dispatch;

import base.ComponentBase;

public abstract class ComponentTask extends ComponentBase {
    public final UploadManager component;

    public ComponentTask(UploadManager manager) {
        super(manager.service);
        this.component = manager;
    }

}
