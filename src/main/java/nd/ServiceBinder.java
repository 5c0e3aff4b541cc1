package nd;

import android.app.Service;
import android.os.Binder;

/** Binder handed to local clients of a service; getService() returns the service itself. */
public final class ServiceBinder extends Binder {
    public final Service service;

    public ServiceBinder(Service service) {
        this.service = service;
    }

    public final Service getService() {
        return this.service;
    }
}
