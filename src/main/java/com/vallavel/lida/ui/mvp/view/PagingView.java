package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

/**
 * onStart and onFinish take no arguments, so no paging state is passed.
 */
public interface PagingView extends BaseActivity{
    void onStart();

    void onFinish();
}
