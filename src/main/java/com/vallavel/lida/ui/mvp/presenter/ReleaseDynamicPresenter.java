/*
 * Loads the label choices and submits new posts for a posting screen, reporting each result to a
 * ConditionPickView. Both submit methods send the same fields, the second adding a Type, and they
 * share one reply path. On status 1 the created Condition and the reply's point value go to the
 * view, and the same Condition is posted on RxBus with event code 3. On a transport error the view
 * gets onConditionStart so sending is possible again.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.view.ConditionPickView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 * 动态 添加
 */

public class ReleaseDynamicPresenter extends BasePresenter<ConditionPickView> {


    /**
     * 加载所有标签
     */
    public void loadLabels() {
        // The reply data goes to the view as a raw ArrayList whatever its status value. Data of
        // any other type would fail the cast.
        requestPageNormalData(NetEngine.getService().getLabel(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ArrayList conditions = (ArrayList) o;
                view.showPickedConditions(conditions);
                return false;
            }

        });
    }

    /**
     * 添加动态
     */
    public void addDynamic(String Dynamic_Name, String touxiang_img , String Uid, String Labels, String DynamicImg, String Give_Like_Num, String Lookover_Num, String Is_recommend) {
        // A null Uid is sent as an empty string. Every other field is passed as given, nulls
        // included.
        if (Uid == null) Uid = "";
        requestNormalData(NetEngine.getService().addDynamic(Dynamic_Name, touxiang_img , Uid, Labels, DynamicImg, Give_Like_Num, Lookover_Num, Is_recommend),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A refused post carries no Condition: the dialog closes, the server's message
                // shows and the screen may send again; nothing is posted on RxBus.
                if (res.getStatus() != 1) {
                    DialogUtils.dismiss();
                    view.toast(res.getMsg());
                    view.onConditionStart();
                    return false;
                }
                Condition condition = (Condition) res.getData();
                // The view is told first, then RxBus carries the same Condition object with code
                // 3.
                view.showPickedCondition(condition,res.getPoint());
                RxBus.getInstance().post(new EventMessage(3, condition));
                return false;
            }
        }, new OnAcceptErrorListener() {
            @Override
            public boolean onResAccept(Throwable e) {
                view.onConditionStart();
                return false;
            }
        });
    }

    /**
     * 添加动态
     */
    public void addDynamicExtra(String Dynamic_Name,String touxiang_img ,  String Uid, String Labels, String DynamicImg, String Give_Like_Num, String Lookover_Num, String Is_recommend, String Type) {
        if (Uid == null) Uid = "";
        // Sends the request through addDynamic2 with the extra Type field. The reply and error
        // handling below repeat addDynamic's step for step.
        requestNormalData(NetEngine.getService().addDynamic2(Dynamic_Name,touxiang_img , Uid, Labels, DynamicImg, Give_Like_Num, Lookover_Num, Is_recommend, Type),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() != 1) {
                    DialogUtils.dismiss();
                    view.toast(res.getMsg());
                    view.onConditionStart();
                    return false;
                }
                Condition condition = (Condition) res.getData();
                view.showPickedCondition(condition,res.getPoint());
                RxBus.getInstance().post(new EventMessage(3, condition));
                return false;
            }
        }, new OnAcceptErrorListener() {
            @Override
            public boolean onResAccept(Throwable e) {
                view.onConditionStart();
                return false;
            }
        });
    }
}
