/*
 * Handles return-goods orders. It pages through orders from getEleOrder, with the first argument
 * "2" and the view's second params as a tag, and it submits a return for one goods line. The
 * return reply is shown as a toast, closes the dialog and tells the view which list position it
 * concerned.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SearchSetView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ReturnGoodsPresenter extends BasePageListPresenter<SearchSetView> {

    /**
     * position is never sent to the server. It is kept for the callback so the view can update
     * that row.
     */
    public void setReturnGoods(String orderId, String goodsId, String qty, String status, String maark, String files, int position) {
        requestNormalData(NetEngine.getService().setReturngoods(orderId, goodsId, qty, status, maark, files), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String info, int status) {
                // These three steps run for every reply, whatever its status.
                ToastUtils.show(view.getContext(), info);
                DialogUtils.dismiss();
                view.setSuess(position);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        if (view == null) return;
        if (view.getContext() == null) return;
        String tag = (String) (view).getParams_2();
        // The page is captured so the empty check below uses the page of this request.
        final int requestPage = page;
        requestPageListData(NetEngine.getService().getEleOrder("2", tag, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList list = (ArrayList) res.getData();
                    // An empty first page with a tag shows "no query" and clears the view's data. An
                    // empty later page or an empty result without a tag changes nothing. A non-empty
                    // page counts as a successful search.
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(tag) && requestPage == 1) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.deleteData();
                        }
                    } else view.searchSuccessful();
                }
                return false;
            }
        });
    }
}
