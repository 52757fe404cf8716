/*
 * Presenter for a PasswordView that sends three server requests through requestNormalData and
 * hands each accepted reply to the view: the user's password entity, an info record's data, and a
 * transfer. The transfer picks its endpoint from the Depot int stored in SpUtils. It uses the move
 * flag so that calling it again while a transfer is still pending does nothing.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.PasswordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class AccountPresenter extends BasePresenter<PasswordView> {
    /**
     * True while no transfer is pending. moveHome2 sets it to false before sending, and only the
     * onResAccept listener sets it back, so every further call returns without a request until a
     * reply is accepted.
     */
    private boolean move = true;

    //获取用户密码信息
    public void loadPassword() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                UserPwdEntity userPwdEntity = (UserPwdEntity) res.getData();
                view.showUserPwd(userPwdEntity);
                return false;
            }
        });
    }

    public void loadInfoData(String recordId) {
        requestNormalData(NetEngine.getService().getInfoData(recordId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) o;
                // A null entity sends nothing to the view.
                if (infoDataEntity != null) {
                    view.showPwdError(infoDataEntity.data);
                }
                return false;
            }
        });
    }

    //划转,上一次请求未返回前不重复提交
    public void moveHome2(String type, String amount, String pwd) {
        if (move) {
            move = false;
            // Depot is read as an int and turned into text, so 2 gives "2" and selects moveHomeUS,
            // while any other value selects moveHome.
            String depot = SpUtils.getInt("Depot")+"";
            requestNormalData(depot.equals("2") ? NetEngine.getService().moveHomeUS(type, amount, pwd)
                    : NetEngine.getService().moveHome(type, amount, pwd),new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    move = true;
                    view.showPasswordResult(res.getStatus(), res.getMsg(), res.geturl());
                    return false;
                }
            });
        }
    }
}
