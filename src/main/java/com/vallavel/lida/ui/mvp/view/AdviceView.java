/*
 * Adds to BaseListView one callback carrying a MyAdvice and one no-argument completion signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyAdvice;
import com.tellelia.common.mvp.BaseListView;

public interface AdviceView extends BaseListView {

  public abstract void showAdvice(MyAdvice myAdvice);

  public abstract void onAdviceDone();
}
