// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.SearchEngineDao (datatransport).
package transport;

import java.util.Map;

public final class TransportEvent {
    public TransportEvent(String transportName, Integer code, EventPayload payload, Long eventMillis, Long uptimeMillis, Map autoMetadata) {
    }
}
