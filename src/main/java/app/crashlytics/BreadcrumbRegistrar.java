/*
 * Contract for passing a breadcrumb handler to a crash-reporting backend.
 */
package app.crashlytics;

import app.breadcrumbs.BreadcrumbHandler;

public interface BreadcrumbRegistrar {
    void register(BreadcrumbHandler handler);
}
