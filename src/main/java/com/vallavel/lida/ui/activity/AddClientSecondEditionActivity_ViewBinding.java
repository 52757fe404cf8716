/*
 * Connects each field of AddClientSecondEditionActivity to its view by resource id when
 * constructed, and nulls them all again in unbind, meeting Butterknife's Unbinder contract.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.AddClientSecondMandatoryView;
import com.vallavel.lida.ui.widget.AddClientSecondOtherView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.TitleBar;

/**
 * Typed on any subclass of the activity, so the same field assignments serve that subclass too.
 */
public class AddClientSecondEditionActivity_ViewBinding<T extends AddClientSecondEditionActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is absent from source or its view is of another type;
   * the quoted field description names the field in that error.
   */
  @UiThread
  public AddClientSecondEditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.checkHite = Utils.findRequiredViewAsType(source, R.id.check_hite, "field 'checkHite'", LinearLayout.class);
    target.layCenter = Utils.findRequiredViewAsType(source, R.id.lay_center, "field 'layCenter'", RelativeLayout.class);
    target.infoMandatory = Utils.findRequiredViewAsType(source, R.id.info_mandatory, "field 'infoMandatory'", AddClientSecondMandatoryView.class);
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.infoOther = Utils.findRequiredViewAsType(source, R.id.info_other, "field 'infoOther'", LinearLayout.class);
    target.lineOther = Utils.findRequiredViewAsType(source, R.id.line_other, "field 'lineOther'", AddClientSecondOtherView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CommonCommitView.class);
  }

  /**
   * Clears every bound field so the activity keeps no view references after unbinding. target is
   * nulled last, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: once target has been cleared, the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayout = null;
    target.titleBar = null;
    target.scroll = null;
    target.checkHite = null;
    target.layCenter = null;
    target.infoMandatory = null;
    target.tvHite = null;
    target.editContent = null;
    target.tvEditNum = null;
    target.lay = null;
    target.imgShow = null;
    target.tvCommit = null;
    target.tvClear = null;
    target.imgStatus = null;
    target.infoOther = null;
    target.lineOther = null;
    target.tvSubmit = null;

    this.target = null;
  }
}
