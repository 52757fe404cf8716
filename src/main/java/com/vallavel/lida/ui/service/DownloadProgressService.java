/*
 * Bound service that hands every client the same DownloadBinder, created with the service; that
 * binder declares no members of its own.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DownloadProgressService extends Service {


    private DownloadBinder binder = new DownloadBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder{

    }
}
