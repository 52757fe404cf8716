/*
 * Reads and saves four string settings for a MessageSwitchView through requestNormalData. The load
 * casts the response data to MessageTurnOn and hands it to the view; the save sends the four
 * values as given and only shows the server message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MessageTurnOn;
import com.vallavel.lida.ui.mvp.view.MessageSwitchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class MessagePresenter2 extends BasePresenter<MessageSwitchView> {

    public void loadMessageTurnOn(){
        requestNormalData(NetEngine.getService().getMessageTurnOn(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The status is not checked. A null value is passed on to the view, and data of
                // any other type makes the cast throw.
                MessageTurnOn messageTurnOn= (MessageTurnOn) res.getData();
                view.showMessageSwitch(messageTurnOn);
                return false;
            }
        });
    }

    public void saveMessageTurnOn(String user_yj,String user_ps,String user_xx,String user_ly){
        requestNormalData(NetEngine.getService().setMessageTurnOn(user_yj, user_ps,user_xx,user_ly), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                return false;
            }
        });
    }


}
