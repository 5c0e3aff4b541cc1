/*
 * An Android bound service whose onBind hands every client the same ServiceBinder, built once with
 * this service.
 */
package com.drarelor.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import nd.ServiceBinder;

public final class CommunicationService extends Service {
    public final ServiceBinder binder = new ServiceBinder(this);

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }
}
