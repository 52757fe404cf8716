/*
 * Stores area data received through Task.DataListener. On success it saves the result and a
 * timestamp with SpUtils off the main thread, then calls view.showLoading on the UI thread.
 * getData and onFail do nothing beyond the view check.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.app.Activity;

import com.vallavel.lida.ui.mvp.view.RefreshableView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.Task;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;

public class AreaPresenter extends BasePageListPresenter<RefreshableView2> implements Task.DataListener {


    @Override
    public void getData() {

    }


    @Override
    public void onFail(Exception e) {
        if (view == null) {
            return;
        }

    }

    @Override
    public void onSuccess(final String result, String time) {
        if (view == null) {
            return;
        }

        DialogUtils.dismiss();
        // The writes run on a new thread, and the view call is posted back with runOnUiThread;
        // this needs the view's Context to be an Activity, or the cast throws.
        new Thread(() -> {
            SpUtils.getInstance();
            SpUtils.put("area", result);
            SpUtils.getInstance();
            // The stored time is System.currentTimeMillis, epoch milliseconds, kept beside the
            // result.
            SpUtils.put("saveArea", System.currentTimeMillis());
            ((Activity)view.getContext()).runOnUiThread(() -> view.showLoading());


        }).start();

    }
}
