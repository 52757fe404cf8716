/*
 * Requests one page of sales-to-customer data, using the type from the view's params plus a fixed
 * "16" argument. The presenter itself handles only an empty first page; all other results go to
 * the base class's paging.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SelectView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CustomerSalesPresenter extends BasePageListPresenter<SelectView> {
    @Override
    public void getData() {
        String type = (String) view.getParams();
        requestPageListData(NetEngine.getService().CustomerSalesTo(page, type, "16"), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String message, int responseCode) {
                // The dialog is dismissed before the list is inspected, so it closes on every
                // reply, whether the page is full or empty.
                DialogUtils.dismiss();
                ArrayList list = (ArrayList) o;
                if(page==1){
                    // An empty or null first page toasts the no-search message unless type is "0",
                    // in which case showSelectProgress is called. type must be non-null, because
                    // equals is called on it.
                    if(list==null||list.size()==0){
                        if(!type.equals("0")) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_search));
                        }
                        else{
                            view.showSelectProgress();
                        }

                        return false;
                    }

                }
                return false;
            }
        });
    }
}
