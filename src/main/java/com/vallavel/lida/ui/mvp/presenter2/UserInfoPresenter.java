/*
 * Loads the signed-in user's profile and keeps the related app state in step. requestSignKey posts
 * to "Signature/getKey" and caches the returned key in SpUtils when the error code is "1". In
 * every case it then calls startUserInfoPolling, which fetches user info once through Rx on the io
 * scheduler and handles the result on the main thread. That handler updates the login flags and
 * the view, and sends the user to LoginActivity on failure statuses or errors. It also schedules a
 * one-shot TimerTask that registers push 10 seconds later. pollTask and pollTimer are shared
 * between that handler and the task, and the task clears both after it runs.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import android.content.Context;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.mvp.model.SignKey;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.view.UserInfoView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.UserUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.Timer;
import java.util.TimerTask;

public class UserInfoPresenter extends BasePresenter<UserInfoView3> {

    /**
     * Both fields are shared with the anonymous task, which cancels them and sets them to null
     * after it runs.
     */
    PollTask pollTask;
    Timer pollTimer;

    /**
     * The base task only holds a context and its run does nothing; all behaviour comes from the
     * anonymous subclass built in startUserInfoPolling.
     */
    public class PollTask extends TimerTask {
        public Context context;

        public PollTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
        }
    }

    private void startUserInfoPolling() {
        // Cancelling the earlier timer discards any task still scheduled on it, so a repeated call
        // leaves only one pending push registration.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // The local copy lets onError cancel this call's timer even if pollTimer has since been
        // replaced or cleared.
        final Timer timer = new Timer();
        pollTimer = timer;
        if (view != null) {
            // Registers push once, then releases the task and its timer.
            pollTask = new PollTask(view.getContext().getApplicationContext()) {
                @Override
                public void run() {
                    UserInfo.setPush(context);
                    if (pollTask != null) {
                        pollTask.cancel();
                        pollTask = null;
                    }
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                    }
                }
            };
        }
        if (view != null) {
            addSubscription(NetEngine.getService()
                    .getUserInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SB<RES<UserInfo>>(view.getContext()) {
                        @Override
                        public void next(RES<UserInfo> t) {
                            handleUserInfo(t);
                        }

                        public void handleUserInfo(RES<UserInfo> t) {
                            // Status 1 is treated as a valid user: the code sets the login flag,
                            // shows and saves the data, and puts user_id into AppConfig.emptyText.
                            // Any other status falls back to the locally stored user id.
                            if (t.status == 1) {
                                App.userLoggedIn = true;
                                view.showUserInfo(t.datas);
                                UserInfo.saveUserInfo(view.getContext(), t.datas);
                                AppConfig.emptyText = t.datas.user_id;
                            } else {
                                AppConfig.emptyText = UserUtils.getUserId(view.getContext());
                                App.userLoggedIn = false;
                                // Status 10 redirects to login only while needLogin is set, and
                                // clears it so the redirect happens once. Every other non-1 status
                                // clears the flag and always redirects.
                                if (t.status == 10) {
                                    if (App.getInstance().needLogin) {
                                        App.getInstance().needLogin = false;
                                        ActivityNavigator.startActivityWithBundle(view.getContext(), LoginActivity.class, new BundleBuilder().put("whitch", 0).getBundle());
                                        view.finishActivity();
                                    }
                                } else {
                                    App.getInstance().needLogin = false;
                                    ActivityNavigator.startActivityWithBundle(view.getContext(), LoginActivity.class, new BundleBuilder().put("whitch", 0).getBundle());
                                    view.finishActivity();
                                }
                            }
                            // Reached on every status branch, even after the activity is finished,
                            // so push registration still runs 10000 ms later on the Timer's
                            // background thread.
                            pollTimer.purge();
                            pollTimer.schedule(pollTask, 10000);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Cancelling this call's timer means the push task can no longer be
                            // scheduled on it; the user is then sent to login.
                            timer.cancel();
                            ActivityNavigator.startActivityWithBundle(view.getContext(), LoginActivity.class, new BundleBuilder().put("whitch", 0).getBundle());
                            view.finishActivity();
                        }
                    }));
        }
    }

    public void requestSignKey() {
        RequestUtils.post(view.getContext(), "Signature/getKey", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object t, String msg, String errorCode) {

                // The user-info fetch starts before the result is checked, so it runs whether or
                // not the key request succeeded.
                startUserInfoPolling();

                // Only errorCode "1" passes. The response is parsed as JSON from its string form,
                // and the key is stored under "signKey" when parsing yields an object.
                if (!errorCode.equals("-1") && errorCode.equals("1")) {
                    Gson gson = new Gson();

                    SignKey result = gson.fromJson(String.valueOf(t), SignKey.class);
                    if (result != null) {
                        SpUtils.put("signKey", result.key);
                    }
                }

                return false;
            }
        });

    }

}
