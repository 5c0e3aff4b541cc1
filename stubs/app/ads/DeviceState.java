// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.SearchEngineDao (Crashlytics device state).
package app.ads;

public final class DeviceState {
    public DeviceState(Double batteryLevel, Integer batteryVelocity, Boolean proximityOn, Integer orientation, Long ramUsed, Long diskUsed) {
    }
}
