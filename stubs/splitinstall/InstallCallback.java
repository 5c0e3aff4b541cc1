// Stand-in for a Play Core split-install callback, implemented by ScopedStore's dead role.
package splitinstall;

public interface InstallCallback {
    void scheduleRefresh();

    void scheduleAt(int value);

    void sendVerificationBroadcast();
}
