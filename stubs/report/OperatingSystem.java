// Stand-in for a Crashlytics report's operating system entry, built by ScopedStore's dead role.
package report;

public final class OperatingSystem {
    public OperatingSystem(Integer platform, String version, String buildVersion, Boolean jailbroken) {}
}
