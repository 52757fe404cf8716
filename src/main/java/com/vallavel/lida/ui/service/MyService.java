/*
 * Bound service whose onBind returns a freshly created ServiceBinder on each call; ServiceBinder
 * adds nothing to Binder, and onCreate does no work beyond the superclass.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MyService extends Service {
    private ServiceBinder binder = new ServiceBinder();

    public MyService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public class ServiceBinder extends Binder{

    }
}
