// Stand-in for a Google Analytics for Firebase (gms measurement) internal: the event interceptor, named only by the dead kinds of app/dispatch/TaskRunnable.
package events;

public interface EventInterceptor {
}
