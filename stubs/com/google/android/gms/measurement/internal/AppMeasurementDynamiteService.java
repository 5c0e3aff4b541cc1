// Stand-in for a Google Analytics for Firebase (gms measurement) internal: the measurement service, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.gms.measurement.internal;

import app.dispatch.MeasurementService;

public class AppMeasurementDynamiteService {
    public MeasurementService a;
}
