/*
 * View contract with a single callback that shows an ApplyInfoBean.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ApplyInfoBean;
import com.tellelia.common.mvp.BaseActivity;

public interface ApplyInfoView extends BaseActivity{
    void showApplyInfo(ApplyInfoBean applyInfoBean);
}
