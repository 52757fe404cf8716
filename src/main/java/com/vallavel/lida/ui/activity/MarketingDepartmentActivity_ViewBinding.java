/*
 * Connects MarketingDepartmentActivity to its layout with ButterKnife. The constructor looks up
 * each listed view id inside source and stores it, cast to the field's type, in the target's
 * matching field. unbind clears those same fields and drops the target, so bindings are made once
 * and released once. Fields that are not bound, such as videoView and player, are not touched
 * here.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.MarkeMsgView;
import com.vallavel.lida.ui.widget.MarketConsultView;
import com.vallavel.lida.ui.widget.MarketReportView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

public class MarketingDepartmentActivity_ViewBinding<T extends MarketingDepartmentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MarketingDepartmentActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The ViewStub is stored here before any inflation. playVideo replaces it in the hierarchy
        // once a video arrives.
        target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
        target.newView = Utils.findRequiredViewAsType(source, R.id.new_view, "field 'newView'", MarkeMsgView.class);
        target.tvConsulting = Utils.findRequiredViewAsType(source, R.id.tv_consulting, "field 'tvConsulting'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.viewSelectedColumn = Utils.findRequiredViewAsType(source, R.id.view_selected_column, "field 'viewSelectedColumn'", ChoicenessTitleView.class);
        target.marke = Utils.findRequiredViewAsType(source, R.id.marke, "field 'marke'", MarketingView.class);
        target.marketConsult = Utils.findRequiredViewAsType(source, R.id.market_consult, "field 'marketConsult'", MarketConsultView.class);
        target.marketReport = Utils.findRequiredViewAsType(source, R.id.market_report, "field 'marketReport'", MarketReportView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.lineConsulting = Utils.findRequiredViewAsType(source, R.id.line_consulting, "field 'lineConsulting'", LineView.class);
        target.lineReport = Utils.findRequiredViewAsType(source, R.id.line_report, "field 'lineReport'", LineView.class);
        target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", BaseImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.linHihed = Utils.findRequiredViewAsType(source, R.id.lin_hihed, "field 'linHihed'", LinearLayout.class);
        target.imgLeftBack = Utils.findRequiredViewAsType(source, R.id.img_left_back, "field 'imgLeftBack'", BaseImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.stub = null;
        target.newView = null;
        target.tvConsulting = null;
        target.tvReport = null;
        target.viewSelectedColumn = null;
        target.marke = null;
        target.marketConsult = null;
        target.marketReport = null;
        target.layBody = null;
        target.lineConsulting = null;
        target.lineReport = null;
        target.imgMute = null;
        target.tvMore = null;
        target.linHihed = null;
        target.imgLeftBack = null;
        // Dropping the reference is what makes a repeated unbind fail the null check above.
        this.target = null;
    }
}
