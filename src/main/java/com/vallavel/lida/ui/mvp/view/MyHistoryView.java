/*
 * Extends BaseActivity with callbacks taking a UserInfo, a MyHistoryBean list, or nothing for the
 * empty case.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyHistoryBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface MyHistoryView extends BaseActivity {
    void showUserInfo(UserInfo userInfo);

    void showHistory(ArrayList<MyHistoryBean> history);

    void onHistoryEmpty();
}
