/*
 * Creates a share level for a brand with a GET that sends Id and BrandLevel to the share-level
 * action. The reply is read twice: first as a JSONObject for its integer id and its messages, and,
 * when id is 1, again with Gson into ItemDataInfo for showItemData. Any other id toasts messages.
 * A JSON error, a null parse or a request failure each end in onLevelEmpty, and every view call
 * runs only while the view and its context exist.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ItemDataInfo;
import com.vallavel.lida.ui.mvp.view.LevelInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUrlLevelPresenter  extends BasePresenter<LevelInfoView> {
    public void createShareLevel(String Bid,String BrandLevel) {
        Map<String, String> params = new HashMap<>();
        params.put("Id",Bid);
        params.put("BrandLevel",BrandLevel);
        OkHttpUtils.get().url("http://partner-a.example/ServiceAPI/usercenter/"+"Manager.aspx?action=shareurlcreatelevel").params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
            public void parseResponse(String response, int id){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply's id field acts as the status, with 1 meaning success. For
                    // example, id 0 with some messages text shows that text as a toast.
                    int is = jsonObject.getInt("id");
                    String mess = jsonObject.getString("messages");
                    if(is==1){
                        // Parses the same full body, not a sub-object, so ItemDataInfo has to
                        // match the top-level reply.
                        ItemDataInfo info = new Gson().fromJson(response, ItemDataInfo.class);
                        if(info!=null){
                            if(view!=null&&view.getContext()!=null){
                                view.showItemData(info);

                            }
                        }else{
                            if(view!=null&&view.getContext()!=null){
                                view.onLevelEmpty();
                            }
                        }
                    }else{
                        if(view!=null&&view.getContext()!=null){
                            ToastUtils.show(view.getContext(),mess);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(view!=null&&view.getContext()!=null){
                        view.onLevelEmpty();
                    }
                }

            }
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view!=null&&view.getContext()!=null){
                    view.onLevelEmpty();
                }
            }
        });

    }
}
