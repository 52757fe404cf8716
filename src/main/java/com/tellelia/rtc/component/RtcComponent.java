/*
 * Handles the "rtc" action for the component named "cp_rtc" by packing the call parameters into a
 * bundle and launching the call screen. The call id goes along with them so the activity can later
 * report the join outcome to this same call.
 */
package com.tellelia.rtc.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.tellelia.rtc.activity.AliRtcChatActivity;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.tellelia.utils.ToastUtils;

public class RtcComponent implements IComponent {
    @Override
    public String getName() {
        return "cp_rtc";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();
        switch (actionName) {
            case "rtc":
                // The auth bean arrives under "result". Without it, only a toast is shown and no
                // call screen opens.
                RTCAuthBean rtcAuthBean = cc.getParamItem("result");
                String room = cc.getParamItem("room");
                String user = cc.getParamItem("user");
               String kf_name = cc.getParamItem("kf_name");
               String kf_avatar = cc.getParamItem("kf_avatar");
                Intent rtcIntent = new Intent(context, AliRtcChatActivity.class);
                if (rtcAuthBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rtcAuthInfo",rtcAuthBean);
                    bundle.putString("room",room);
                    bundle.putString("user",user);
                    bundle.putString("kf_avatar",kf_avatar);
                    bundle.putString("kf_name",kf_name);
                    // Lets AliRtcChatActivity answer this call later through CC.sendCCResult.
                    bundle.putString("call_id", cc.getCallId());
                    rtcIntent.putExtras(bundle);
                    // NEW_TASK is set because the component context may not be an Activity.
                    rtcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rtcIntent);
                }else {
                    ToastUtils.show(context,"解析异常");
                }
                break;
        }
        // Returns true for every action name, including ones this switch does not handle.
        return true;
    }
}
