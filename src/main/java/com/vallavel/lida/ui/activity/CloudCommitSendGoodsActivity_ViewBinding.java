/*
 * Connects CloudCommitSendGoodsActivity's @BindView fields to the views of its layout and later
 * releases them, following ButterKnife's Unbinder contract. The constructor looks up each id under
 * source and assigns the view to the matching field; unbind sets the same fields back to null.
 * Both lists must match the activity's @BindView fields, or a field is left unset or keeps its
 * view after unbinding.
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
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.vallavel.lida.ui.widget.SingleRadioView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

/**
 * The bound type is T, so the binding accepts the activity or any subclass of it.
 */
public class CloudCommitSendGoodsActivity_ViewBinding<T extends CloudCommitSendGoodsActivity> implements Unbinder {
	/**
	 * Null after unbind; that null is how a repeated unbind is detected.
	 */
	protected T target;

	@UiThread
	public CloudCommitSendGoodsActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if the id is absent from the layout or
		// its view is not of the given class, so a mismatched layout fails at binding time.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
		target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
		target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
		target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
		target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
		target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
		target.singleradioview = Utils.findRequiredViewAsType(source, R.id.singleradioview, "field 'singleradioview'", SingleRadioView.class);
		target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
		target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
		target.layPerInfo = Utils.findRequiredViewAsType(source, R.id.lay_per_info, "field 'layPerInfo'", LinearLayout.class);
		target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
		target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.linGift = Utils.findRequiredViewAsType(source, R.id.lin_gift, "field 'linGift'", LinearLayout.class);
		target.linCount = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'linCount'", LinearLayout.class);
		target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageAlertView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleBar = null;
		target.cloudGoods = null;
		target.tvPay = null;
		target.linearMoney = null;
		target.layBody = null;
		target.rectCommit = null;
		target.singleradioview = null;
		target.editContent = null;
		target.teamInfo = null;
		target.layPerInfo = null;
		target.layType = null;
		target.tvGift = null;
		target.tvCount = null;
		target.linGift = null;
		target.linCount = null;
		target.message = null;

		// Dropping the target ends this binding's reference to the activity.
		this.target = null;
	}
}
