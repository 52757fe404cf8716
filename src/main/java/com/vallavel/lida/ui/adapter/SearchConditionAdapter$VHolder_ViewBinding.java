/*
 * Connects one search-result row holder to the views of its inflated row, and later disconnects
 * it. The constructor looks up nineteen views under the row by resource id and stores each one in
 * the matching holder field. unbind sets those same fields back to null. The target field is the
 * only state: the constructor sets it, the first unbind clears it, and any later unbind throws.
 * ButterKnife.bind finds this class by the holder's class name followed by "_ViewBinding", so the
 * two names must stay in step.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionErrorView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.ConditionfeaturesView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class SearchConditionAdapter$VHolder_ViewBinding<T extends SearchConditionAdapter.VHolder> implements Unbinder
{
	/**
	 * Holder whose fields this binding fills; null means the bindings have already been cleared.
	 */
	protected T target;

	/**
	 * Must run on the main thread, since it reads the view tree. Each lookup throws
	 * IllegalStateException when the id is missing under source or its view is not of the given
	 * type; the quoted text names the field in that message.
	 */
	@UiThread
	public SearchConditionAdapter$VHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
		target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
		target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
		target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
		target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
		target.linearTalkName = Utils.findRequiredViewAsType(source, R.id.linear_talk_name, "field 'linearTalkName'", LinearLayout.class);
		target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
		target.person_item_level = Utils.findRequiredViewAsType(source, R.id.person_item_level, "field 'person_item_level'", ImageView.class);
		target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
		target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
		target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
		target.conditionError = Utils.findRequiredViewAsType(source, R.id.condition_error, "field 'conditionError'", ConditionErrorView.class);
		target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
		target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
		target.lintime = Utils.findRequiredViewAsType(source, R.id.lintime, "field 'lintime'", LinearLayout.class);
		target.layA = Utils.findRequiredViewAsType(source, R.id.lay_a, "field 'layA'", LinearLayout.class);
	}

	/**
	 * Subclasses that override this must call it. Nulling every field lets the holder stop
	 * referring to the row's views.
	 */
	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// A second call finds target already null and fails here, instead of nulling the fields of
		// an absent holder.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.imgAvatar = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvPosition = null;
		target.imageBottom = null;
		target.linear = null;
		target.disPlayTextView = null;
		target.conditionFeatures = null;
		target.linearTalkName = null;
		target.layoutNineGrid = null;
		target.person_item_level = null;
		target.praiseList = null;
		target.conditionComment = null;
		target.baseLinear = null;
		target.conditionError = null;
		target.conditionsound = null;
		target.conditionvideo = null;
		target.lintime = null;
		target.layA = null;

		// Cleared last, after the fields, so the check above catches any later call.
		this.target = null;
	}
}
