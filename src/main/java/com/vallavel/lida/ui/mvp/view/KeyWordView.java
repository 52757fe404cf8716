/*
 * View contract that clears keywords or shows a KeyWordListEntity; it extends BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.KeyWordListEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface KeyWordView extends BaseActivity{
    void clearKeyWords();

    void showKeyWords(KeyWordListEntity keyWordListEntity);


}
