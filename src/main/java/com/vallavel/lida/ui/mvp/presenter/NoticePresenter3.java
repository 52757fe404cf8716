package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BaseListView2;
import com.tellelia.common.mvp.BasePresenter;

/**
 * 课程
 */
public class NoticePresenter3 extends BasePresenter<BaseListView2> {
}
