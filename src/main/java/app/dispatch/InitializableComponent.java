/*
 * Gives upload components one-shot initialization. Construction raises the manager's created
 * count, initialize() runs the subclass hook once and raises the initialized count, and
 * checkInitialized() guards later use.
 */
package app.dispatch;

public abstract class InitializableComponent extends ComponentTask {
    public boolean initialized;

    public InitializableComponent(UploadManager manager) {
        super(manager);
        // Counted so the manager can check that every created component was initialized.
        component.componentsCreated++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        doInitialize();
        this.component.componentsInitialized++;
        // The flag is set only after doInitialize returns, so a hook that throws leaves the
        // component uninitialized. The boolean result of doInitialize is ignored.
        this.initialized = true;
    }

    public abstract boolean doInitialize();
}
