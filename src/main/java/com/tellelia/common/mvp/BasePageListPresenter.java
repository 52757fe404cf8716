package com.tellelia.common.mvp;

import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;

import java.util.List;

import rx.Observable;

/**
 * The presenter of a paged list. getData sends the request for the current page (page counts from
 * 1; screens paged by the last item's id keep that id in listid). The list screen calls
 * requestFirstRefresh when it opens, requestDataRefresh when the user pulls, and
 * requestLoadMore when the user reaches the end of the list.
 * <p>
 * The list requests put a successful page into the view (bindData, which replaces the list on page
 * 1 and appends after it) and tell it whether more may follow (hasMore: a full page of pageSize
 * items). An empty first page shows the empty state, with emptyMsg when one is given. Afterwards
 * the listener, when given, gets the answer as well. In the page variants (requestPageListData,
 * requestPageListIdData) the listener gets only successful answers and a failed first page puts
 * the screen in its error state with a retry; in the normal ones the listener gets every answer
 * and a failed first page is toasted. A failed later page is shown in the list's footer, where a
 * tap asks for it again.
 */
public abstract class BasePageListPresenter<V extends BaseView> extends BasePresenter<V> {
    public int pageSize = 10;
    public int page = 1;
    /**
     * The id of the last item shown, for the lists paged by id; "" asks for the first page.
     */
    public String listid = "";
    /**
     * A filter of the list that its screen sets (the state of the stock-factory orders), or null.
     */
    public String flag;

    /**
     * Sends the request for the current page.
     */
    public abstract void getData();

    /**
     * The first load of the list, when its screen opens.
     */
    public void requestFirstRefresh() {
        page = 1;
        if (view != null) view.loading(false);
        getData();
    }

    /**
     * Reloads the list from its first page, when the user pulls it down.
     */
    public void requestDataRefresh() {
        page = 1;
        if (view != null) view.loading(true);
        getData();
    }

    /**
     * Asks for the next page.
     */
    public void requestLoadMore() {
        page++;
        getData();
    }

    public void requestNormalListData(Observable<? extends Res> call) {
        requestList(call, false, false, null, null, null);
    }

    public void requestNormalListData(Observable<? extends Res> call, boolean showDialog) {
        requestList(call, false, showDialog, null, null, null);
    }

    public void requestNormalListData(Observable<? extends Res> call, OnAcceptResListener listener) {
        requestList(call, false, false, null, listener, null);
    }

    public void requestNormalListData(Observable<? extends Res> call, OnAcceptResListener listener, boolean showDialog) {
        requestList(call, false, showDialog, null, listener, null);
    }

    public void requestNormalListData(Observable<? extends Res> call, OnAcceptResListener listener, String emptyMsg) {
        requestList(call, false, false, emptyMsg, listener, null);
    }

    public void requestNormalListData(Observable<? extends Res> call, OnAcceptDataListener listener) {
        requestList(call, false, false, null, null, listener);
    }

    public void requestNormalListData(Observable<? extends Res> call, OnAcceptDataListener listener, boolean showDialog) {
        requestList(call, false, showDialog, null, null, listener);
    }

    public void requestPageListData(Observable<? extends Res> call) {
        requestList(call, true, false, null, null, null);
    }

    public void requestPageListData(Observable<? extends Res> call, boolean showDialog) {
        requestList(call, true, showDialog, null, null, null);
    }

    public void requestPageListData(Observable<? extends Res> call, OnAcceptResListener listener) {
        requestList(call, true, false, null, listener, null);
    }

    public void requestPageListData(Observable<? extends Res> call, OnAcceptDataListener listener) {
        requestList(call, true, false, null, null, listener);
    }

    public void requestPageListIdData(Observable<? extends Res> call, OnAcceptResListener listener) {
        requestList(call, true, false, null, listener, null);
    }

    public void requestPageListIdData(Observable<? extends Res> call, OnAcceptResListener listener, boolean showDialog) {
        requestList(call, true, showDialog, null, listener, null);
    }

    private void requestList(final Observable<? extends Res> call, final boolean pageMode, final boolean showDialog,
                             final String emptyMsg, final OnAcceptResListener resListener,
                             final OnAcceptDataListener dataListener) {
        final int requestedPage = page;
        send(call, showDialog, 0, res -> {
            if (res.isOk()) {
                Object data = res.getData();
                List list = data instanceof List ? (List) data : null;
                boolean more = list != null && list.size() >= pageSize;
                if (list != null) view.bindData(list, more);
                view.hasMore(more);
                view.refreshing(false);
                if (requestedPage == 1 && (list == null || list.isEmpty()) && data instanceof List) {
                    view.onErrorFail(BaseView.ERROR_EMPTY, emptyMsg, null);
                }
            } else {
                failed(requestedPage);
                if (requestedPage > 1) {
                    view.onErrorFail(BaseView.ERROR_LOAD, res.getMsg(), null);
                } else if (pageMode) {
                    view.onErrorFail(BaseView.ERROR_LOAD, res.getMsg(), v -> retry(call, pageMode, emptyMsg, resListener, dataListener));
                } else if (resListener == null && dataListener == null) {
                    view.toast(res.getMsg());
                }
            }
            if (view == null || pageMode && !res.isOk()) return;
            if (resListener != null) resListener.onResAccept(res);
            if (dataListener != null) dataListener.onAcceptData(res.getData(), res.getMsg(), res.getStatus());
        }, throwable -> {
            failed(requestedPage);
            if (requestedPage > 1) {
                view.onErrorFail(errorMode(), null, null);
                return true;
            } else if (pageMode) {
                view.onErrorFail(errorMode(), null, v -> retry(call, pageMode, emptyMsg, resListener, dataListener));
                return true;
            }
            return false;
        });
    }

    /**
     * After a failed page the refresh ends, and a failed next page is asked for again by the next
     * load-more.
     */
    private void failed(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) page--;
        view.refreshing(false);
    }

    private void retry(Observable<? extends Res> call, boolean pageMode, String emptyMsg,
                       OnAcceptResListener resListener, OnAcceptDataListener dataListener) {
        page = 1;
        if (view != null) view.loading(false);
        requestList(call, pageMode, false, emptyMsg, resListener, dataListener);
    }
}
