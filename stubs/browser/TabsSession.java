// Stand-in for a gms-ads custom-tabs session holder named by ScopedStore's dead kind 2.
package browser;

public final class TabsSession {}
