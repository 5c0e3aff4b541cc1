/*
 * Holds one HttpHandler in a static field, created when the class is first loaded and shared by
 * all users.
 */
package app.download2;

public abstract class NetworkHolder {
    public static final HttpHandler httpClient = new HttpHandler();
}
