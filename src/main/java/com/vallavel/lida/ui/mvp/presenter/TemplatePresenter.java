/*
 * Pages through goods data from getMineGoodsBac, with the page first and the view's second params
 * as a tag, and toggles the view's empty state from the result.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.StatusView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class TemplatePresenter extends BasePageListPresenter<StatusView> {

    @Override
    public void getData() {
        String tag = (String) (view).getParams_2();
        requestPageListData(NetEngine.getService().getMineGoodsBac(page, tag), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList list = (ArrayList) res.getData();
                    // Any empty page with a tag shows the toast and the empty state, not only the
                    // first page. With no tag, an empty page leaves the state as it was, and rows
                    // on any page hide it.
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(tag)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.showEmptyState();
                        }
                    } else view.hideEmptyState();
                }
                return false;
            }
        });
    }
}
