/*
 * Binds ReleaseDynamicActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor finds each required view by id in source, casts it to the field's type
 * and stores it in the activity. The quoted field name labels the error raised when a view is
 * missing or of the wrong type. unbind sets every bound field back to null and forgets the target.
 * A second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.vallavel.lida.ui.widget.ConditionLabelView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicAudioView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicPositionAndLableView;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicVideoView;
import com.tellelia.widget.TitleBar;

public class ReleaseDynamicActivity_ViewBinding<T extends ReleaseDynamicActivity> implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null value marks the bindings as already
   * released.
   */
  protected T target;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The same lookup runs for each of the nine fields; each call fails at once if its id is
    // absent from source.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", PicsRecyclerViewAndVideo.class);
    target.conditionLabel = Utils.findRequiredViewAsType(source, R.id.condition_label, "field 'conditionLabel'", ConditionLabelView.class);
    target.positionLable = Utils.findRequiredViewAsType(source, R.id.position_lable, "field 'positionLable'", ReleaseDynamicPositionAndLableView.class);
    target.releaseDynamicAudioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'releaseDynamicAudioView'", ReleaseDynamicAudioView.class);
    target.releaseDynamicVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'releaseDynamicVideoView'", ReleaseDynamicVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.editContent = null;
    target.tvWordNum = null;
    target.picsRecyclerView = null;
    target.conditionLabel = null;
    target.positionLable = null;
    target.releaseDynamicAudioView = null;
    target.releaseDynamicVideoView = null;

    // Clearing the target makes any later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
