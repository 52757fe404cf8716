package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

/**
 * onSuccess and onFinish take no arguments, so no paging state is passed.
 */
public interface PagingView extends BaseActivity{
    void onSuccess();

    void onFinish();
}
