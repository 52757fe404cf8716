/*
 * Reads a UserPwdEntity for PasswordView2 and submits name and telephone edits for a user id.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.PasswordView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

/**
 * 修改密码
 */
public class UserPwdPresenter extends BasePresenter<PasswordView2> {
    public void loadUserPwd() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                // The bean must be a UserPwdEntity, or the cast throws.
                UserPwdEntity entity= (UserPwdEntity) bean;
                view.showPassword(entity);
                return false;
            }
        });
    }

    /**
     * @param id        用户id
     * @param name      更改的姓名
     * @param telephone 更改电话
     * @param editType  更改类型
     */

    public void editUserData(String id, String name, String telephone, final String editType) {
        // editType is not sent to the server, and it only decides how the response is handled
        // below.
        requestNormalData(NetEngine.getService().getEditData(id, name, telephone), new OnAcceptResListener() {

            @Override
            public boolean onResAccept(Res res) {
                // Only status 1 combined with editType "2" hides the loading indicator, and every
                // other combination leaves the view as it is. editType must be non-null, or the
                // equals call throws.
                if (res.getStatus()==1){
                    if (editType.equals("2")) {
                        view.hideLoading();
                    }
                }
                return false;
            }
        });

    }
}
