// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.SearchEngineDao (datatransport).
package transport;

public final class EventPayload {
}
