/*
 * Copies the rich text screen's 19 views from the inflated layout into the activity's fields and
 * later clears them. The constructor looks up each layout id under source: the title bar, the
 * RichEditor, the two frame layouts, five insert icons, seven heading buttons, the heading scroll
 * bar, an EditText and the complete TextView. It stores each view into the field of the same name
 * on target. unbind sets those same 19 fields and the held target to null, so it must follow
 * construction and can succeed only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.utils.richeditor.RichEditor;

public class RichTextActivity_ViewBinding<T extends RichTextActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RichTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the requested class, and the quoted field text goes into that error message. So after
    // construction, each bound field holds a view of the declared type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.ivActionInsertPic = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_pic, "field 'ivActionInsertPic'", ImageView.class);
    target.ivActionInsertTakepic = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_takepic, "field 'ivActionInsertTakepic'", ImageView.class);
    target.ivActionInsertColor = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_color, "field 'ivActionInsertColor'", ImageView.class);
    target.ivActionInsertSize = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_size, "field 'ivActionInsertSize'", ImageView.class);
    target.ivActionInsertLink = Utils.findRequiredViewAsType(source, R.id.iv_action_insert_link, "field 'ivActionInsertLink'", ImageView.class);
    target.actionHeading1 = Utils.findRequiredViewAsType(source, R.id.action_heading1, "field 'actionHeading1'", Button.class);
    target.actionHeading2 = Utils.findRequiredViewAsType(source, R.id.action_heading2, "field 'actionHeading2'", Button.class);
    target.actionHeading3 = Utils.findRequiredViewAsType(source, R.id.action_heading3, "field 'actionHeading3'", Button.class);
    target.actionHeading4 = Utils.findRequiredViewAsType(source, R.id.action_heading4, "field 'actionHeading4'", Button.class);
    target.actionHeading5 = Utils.findRequiredViewAsType(source, R.id.action_heading5, "field 'actionHeading5'", Button.class);
    target.actionHeading6 = Utils.findRequiredViewAsType(source, R.id.action_heading6, "field 'actionHeading6'", Button.class);
    // The activity still null-checks hiheBar, but a successful binding always stores a
    // HorizontalScrollView here.
    target.hiheBar = Utils.findRequiredViewAsType(source, R.id.hihe_bar, "field 'hiheBar'", HorizontalScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.actionHeading7 = Utils.findRequiredViewAsType(source, R.id.action_heading7, "field 'actionHeading7'", Button.class);
    target.completetv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'completetv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these fields, such as a late keyboard height
    // report reaching flAction, would dereference null.
    target.titleBar = null;
    target.editor = null;
    target.flContainer = null;
    target.flAction = null;
    target.ivActionInsertPic = null;
    target.ivActionInsertTakepic = null;
    target.ivActionInsertColor = null;
    target.ivActionInsertSize = null;
    target.ivActionInsertLink = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.hiheBar = null;
    target.tvContent = null;
    target.actionHeading7 = null;
    target.completetv = null;

    // Clearing the reference last is what lets the check above catch a second call.
    this.target = null;
  }
}
