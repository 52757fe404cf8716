/*
 * Callbacks for an activity that receives exam data, a liked-user entry paired with a time string,
 * a ShareUrlEntity, and a no-argument refresh signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrlEntity;
import com.tellelia.common.mvp.BaseActivity;

/**
 * showExamInfo and onExamDone take the same ExamInfo type through distinct methods.
 */
public interface ExamView extends BaseActivity {

  /**
   * The time is a plain String, so its format is set by whatever caller supplies it, not by this
   * interface.
   */
  public abstract void showLikeUser(ExamInfo.LikeListBean likeListBean, String time);

  public abstract void showExamInfo(ExamInfo examInfo);

  public abstract void showShareUrl(ShareUrlEntity shareUrlEntity);

  public abstract void onExamDone(ExamInfo examInfo);

  public abstract void onExamRefresh();
}
