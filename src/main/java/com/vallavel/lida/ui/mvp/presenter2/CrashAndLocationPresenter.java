/*
 * Sends crash reports, fetches all news and posts the device position, each as one request through
 * the shared service; the first two leave the response to a listener the caller supplies.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import com.vallavel.lida.ui.mvp.model.common.CrashLog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.utils.NetEngine;

public class CrashAndLocationPresenter extends BasePresenter<BaseActivity> {
    public void uploadCrash2(CrashLog log, OnAcceptDataListener listener) {
        requestNormalData(NetEngine.getService().uploadCrash(log.message, log.model, log.app_version), listener);
    }

    public void loadAllNews(OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().getAllNews(), listener);

    }

    public void postLocalPosition2(String time, String session, String sessionId, double px, double py, String address) {
        // Coordinates go to the service as decimal strings, so 31.25 becomes "31.25".
        String s_PX = String.valueOf(px);
        String s_PY = String.valueOf(py);
        // No listener is given, so the response is not handled here.
        requestNormalData(NetEngine.getService().postLocalPosition(time, session, sessionId, s_PX, s_PY, address));
    }
}
