/*
 * One callback passing a News object to a BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BaseActivity;

public interface NewsView2 extends BaseActivity {
    /**
     * 显示消息列表数据
     */
    void showNews(News news);
}
