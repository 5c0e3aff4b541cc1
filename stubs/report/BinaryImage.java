// Stand-in for a Crashlytics report's binary image, built by ScopedStore's dead kind 24 role.
package report;

public final class BinaryImage {
    public BinaryImage(Long baseAddress, Long size, String name, String uuid) {}
}
