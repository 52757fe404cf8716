/*
 * Loads one page of customers for a search key taken from the view's parameter array and turns the
 * result into hint states. Any rows hide the hint. An empty first page shows the hint with the
 * key, and an empty later page tells the view there are no more pages.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.view.HintView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CustomerListPresenter extends BasePageListPresenter<HintView> {


    @Override
    public void getData() {
        // Both values are fixed, so every request sends type "1" and "0".
        String type = String.valueOf("1");
        final String str0 = String.valueOf("0");
        // getParams_2 must return a String array with at least three entries; index 1 and index 2,
        // which is the key, are sent with the current page.
        String[] strs = (String[]) view.getParams_2();
        final String key = strs[2];
        requestNormalListData(NetEngine.getService().CustomerGetThree(strs[1], type, str0, page, strs[2]), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Log.e("Asafk", "Status:" + res.getStatus());
                ArrayList data = (ArrayList) res.getData();
                if (null != data && data.size() > 0) {
                    view.showHintEmpty();
                } else {
                    // Example: a null or empty list on page 1 calls showHint(key), and the same on
                    // page 3 calls hasMore(false).
                    if (page == 1) {
                        view.showHint(key);
                    } else {
                        view.hasMore(false);
                    }
                }
                return false;
            }
        });
    }

}
