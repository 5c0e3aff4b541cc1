// Stand-in for a Play Core split-install event, named by ScopedStore's dead role.
package splitinstall;

public final class Event {}
