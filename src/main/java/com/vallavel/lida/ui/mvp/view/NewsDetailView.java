/*
 * View contract for a news item: it shows the News, messages, status results and pairs, and hands
 * out its BaseAdapterInter through getAdapter.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BaseView;

public interface NewsDetailView extends BaseView {

    void showNewsDetail(News news);

    void showNewsMessage(String msg);

    void showResult(int status, String msg, boolean isErr);

    void showNewsPair(String msg, String value);

    BaseAdapterInter getAdapter();
}
