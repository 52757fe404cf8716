/*
 * View contract with a single callback that shows a NeedUserInfo object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface NeedUserInfoView extends BaseActivity {

    void showNeedUserInfo(NeedUserInfo needUserInfo);
}
