/*
 * Receives MyQuestionAllContent through one callback and a no-argument completion signal through
 * another, on top of BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.common.mvp.BaseActivity;

public interface QuestionContentView extends BaseActivity {

  public abstract void showQuestionContent(MyQuestionAllContent myQuestionAllContent);

  public abstract void onQuestionDone();
}
