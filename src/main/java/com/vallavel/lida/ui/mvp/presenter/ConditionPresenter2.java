/*
 * Loads labels and posts comments and new content for a ConditionView2, each through
 * requestPageNormalData with a data listener that updates the view. addContent2 also posts the
 * created Condition on RxBus's default bus, so other subscribers receive it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.view.ConditionView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ConditionPresenter2 extends BasePresenter<ConditionView2> {


    public void loadLabels() {
        requestPageNormalData(NetEngine.getService().getLabel()
                , (data, msg, code) -> {
                    // The data is cast unchecked to a raw ArrayList before it reaches the view.
                    view.showConditionList((ArrayList) data);
                    return false;
                });
    }

    public void addComment(String label_id, String no_use) {
        requestPageNormalData(NetEngine.getService().addIComment(label_id, no_use,"","")
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // The server's message is toasted before onConditionEmpty, whatever the
                        // code value.
                        ToastUtils.show(view.getContext(), msg);
                        view.onConditionEmpty();
                        return false;
                    }
                });
    }

    public void addContent2(String label_id, String content, String address, String img, String img_t
            , String audio, String duration, String war, String label, String sec_cd) {
        // A null address or label becomes an empty string before the request. The other arguments,
        // nulls included, pass through unchanged.
        if (address == null) {
            address = "";
        }
        if (label == null) {
            label = "";
        }

        // Held in a final local so the anonymous listener can read it when the response comes
        // back; a null sec_cd becomes "" here.
        final String content_final = sec_cd == null ? "" : sec_cd;

        requestPageNormalData(NetEngine.getService().addContent(label_id, content, address, img, img_t, audio, duration, war, label,content_final)
                , new OnAcceptDataListener<Condition>() {
                    @Override
                    public boolean onAcceptData(Condition data, String msg, int code) {
                        view.showCondition(data, code);
                        // The event with id 3 is posted only when sec_cd was null or empty. For
                        // example, with sec_cd "x" the condition is shown but nothing is posted.
                        if (content_final.equals("")) {
                            RxBus.getDefault().post(new EventMessage(3, data));
                        }
                        return false;
                    }
                });
    }


}
