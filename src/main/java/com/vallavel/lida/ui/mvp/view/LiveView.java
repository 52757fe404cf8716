/*
 * Adds three callbacks to BaseListView: a MyQuestionAllContent, a ZhiBo, and a bare URL string,
 * each delivered separately.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.model.ZhiBo;
import com.tellelia.common.mvp.BaseListView;

public interface LiveView extends BaseListView {

  public abstract void showQuestionAll(MyQuestionAllContent myQuestionAllContent);

  public abstract void showLiveInfo(ZhiBo zhiBo);

  public abstract void showLiveUrl(String url);
}
