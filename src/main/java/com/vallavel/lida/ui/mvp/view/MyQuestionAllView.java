/*
 * Pairs a show callback carrying MyQuestionAllContent with a no-argument hide callback, on top of
 * BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.common.mvp.BaseListView;

public interface MyQuestionAllView extends BaseListView {

  public abstract void showMyQuestionAll(MyQuestionAllContent myQuestionAllContent);

  public abstract void hideMyQuestionAll();
}
