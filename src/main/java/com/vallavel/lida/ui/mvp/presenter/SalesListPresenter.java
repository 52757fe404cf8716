/*
 * Loads one page of sales records for a MarkerOnlyView through the paged-list base class. getData
 * chooses the listing from the view's params and requests ten rows of the inherited current page.
 * It binds any rows returned and tells the view whether to offer more.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.vallavel.lida.ui.mvp.view.MarkerOnlyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesListPresenter extends BasePageListPresenter<MarkerOnlyView> {

    /**
     * 参数为 "1" 时加载入库列表，否则加载出库列表
     */

    @Override
    public void getData() {
        // The params must be a String or null; any other type fails this cast with a
        // ClassCastException.
        String SoureceType = (String) view.getParams();
        String url;
        if ("1".equals(SoureceType)) {
            url = "Manager.aspx?action=saleslistfrom";//入库列表
        } else {
            url = "Manager.aspx?action=saleslistto";//出库列表
        }
        Map<String, String> pram = new HashMap<>();
        pram.put("page", String.valueOf(page));
        pram.put("rows", String.valueOf(10));
        RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), url, pram, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson) {
                Gson gson = new Gson();
                DaiLiShipper daiLiShipper = gson.fromJson(String.valueOf(resultJson), DaiLiShipper.class);
                // A null parse result or a missing lists field leaves datas null, so nothing is
                // bound.
                List<DaiLiShipper.ListsBean> datas = daiLiShipper != null ? daiLiShipper.lists : null;
                if (datas != null) {
                    ((MarkerOnlyView) view).bindData(datas, true);
                }
                // A full page signals more data: 10 rows gives hasMore(true), while 7 rows or a
                // missing list gives hasMore(false). Refreshing stops in both cases.
                if (daiLiShipper != null && datas != null && datas.size() >= 10) {
                    view.refreshing(false);
                    view.hasMore(true);
                } else {
                    view.refreshing(false);
                    view.hasMore(false);
                }
                return false;
            }
        });
    }
}
