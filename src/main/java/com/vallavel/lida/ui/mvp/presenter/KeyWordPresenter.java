/*
 * Fetches the keyword list for the KeyWordView and submits a new recipe built from a
 * caller-supplied field map, clearing the entered keywords once the server accepts it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.KeyWordListEntity;
import com.vallavel.lida.ui.mvp.view.KeyWordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class KeyWordPresenter extends BasePresenter<KeyWordView> {
    public void loadKeyWordList() {
        requestNormalData(NetEngine.getService().addKeyWordList(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Keywords are shown only for status 1; otherwise the view is left unchanged.
                if(res.getStatus() == 1) {
                    KeyWordListEntity data = (KeyWordListEntity) res.getData();
                    view.showKeyWords(data);
                }
                return false;
            }
        });
    }

    public void addRecipe(HashMap<String, String> map) {
        Log.e("-77--","map="+map);
        requestNormalData(NetEngine.getService().getRecipoAdd(map), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The dialog is dismissed and the server message toasted for every status, so
                // success and failure both close the dialog; clearKeyWords runs only on status 1.
                DialogUtils.dismiss();
                ToastUtils.show(view.getContext(), res.getMsg());
                if(res.getStatus() == 1){
                    view.clearKeyWords();
                }
                return false;
            }
        }, true);
        }
}
