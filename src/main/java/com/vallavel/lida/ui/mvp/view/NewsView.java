/*
 * View contract that shows a News item or an error message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BaseView;

public interface NewsView extends BaseView{
    void showNews(News news);

    void showNewsError(String msg);
}
