// Stand-in for Play Core SplitCompat's split APK descriptor, named by ScopedStore's dead role.
package splitcompat;

public final class SplitArchive {}
