/*
 * Single callback delivering an ApplyInviteBean to the implementing BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ApplyInviteBean;
import com.tellelia.common.mvp.BaseActivity;

public interface InviteView extends BaseActivity {
    /**
     * 显示邀请信息
     */
    void showInvite(ApplyInviteBean applyInviteBean);
}
