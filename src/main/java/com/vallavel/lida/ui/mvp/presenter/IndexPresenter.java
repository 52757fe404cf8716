/*
 * Fetches a JSON document from a fixed address and passes its "index" field, as a string, to the
 * view's showMessage.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PaymentMessageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  首页数据
 */
public class IndexPresenter extends BasePresenter<PaymentMessageView> {
    public void loadIndexPage(){
        //修改域名
        RequestUtils.setBaseUrl("http://webapp.service-c.example/app/index.json");
        // The path is empty, so the whole address comes from the base URL set just above.
        RequestUtils.request(view.getContext(), "", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                // A detached view skips parsing entirely.
                if (view == null) return false;
                String newsListString = null;
                try {
                    JSONObject object = new JSONObject(String.valueOf(data));
                    // A missing "index" key throws JSONException, which is caught and leaves the
                    // view unchanged.
                    newsListString = object.getString("index");
                    view.showMessage(newsListString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }
}
