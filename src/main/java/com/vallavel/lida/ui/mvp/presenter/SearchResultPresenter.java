/*
 * Runs a combined search for a SearchAllView and lets the user follow items, reporting the
 * server's message back to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.view.SearchAllView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class SearchResultPresenter extends BasePresenter<SearchAllView>{
    // Number of search results received so far, reported with each result
    private static int searchCount = 0;
    /**
     * The server message is both toasted and passed to showAllSearchMessage, and only when the
     * view is not null.
     */
    public void addAttention9(final int type, String artId){
        requestNormalData(NetEngine.getService().addAttention(type, artId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                if (view!=null){
                    ToastUtils.show(view.getContext(),msg);
                    view.showAllSearchMessage(msg);
                }
                return false;
            }
        });
    }
    public void searchAll(String cid,String keyWord){
        requestNormalData(NetEngine.getService().getSearchAll(cid,keyWord), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                SearchAll searchAll = ((SearchAll)data);
                // The count is logged before it is incremented, so the first result logs 0 and the
                // second logs 1. Because searchCount is static, every instance adds to the same
                // count.
                com.analytics.event.EventLog.log("SuperSearch",searchCount);
                searchCount++;
                view.showAllSearch(searchAll);
                return false;
            }
        });
    }
}
