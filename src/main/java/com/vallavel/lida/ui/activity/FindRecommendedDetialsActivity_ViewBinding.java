/*
 * Looks up seventeen views of FindRecommendedDetialsActivity in the given root view and stores
 * each one in the matching field of the target. unbind clears those fields again. The constructor
 * fills every field at once, so the activity can use them only after binding. unbind sets all of
 * them to null and drops the target, which makes each binding instance single use.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.EmojiIndicatorView;
import com.vallavel.lida.ui.widget.FindLikeView;
import com.vallavel.lida.ui.widget.GridViewPager;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.widget.TitleBar;

public class FindRecommendedDetialsActivity_ViewBinding<T extends FindRecommendedDetialsActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind and null afterwards, which
     * is how unbind detects a second call.
     */
    protected T target;

    /**
     * Must be called on the UI thread. Every lookup is required: if an id is absent from source or
     * its view has a different class, Butter Knife throws, and the quoted field text names the
     * field in the error message. The layout and these field types must therefore change together.
     */
    @UiThread
    public FindRecommendedDetialsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.adiewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adiewpager'", AdsViewPager.class);
        target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        target.tcvTwo = Utils.findRequiredViewAsType(source, R.id.tcv_two, "field 'tcvTwo'", TrainColumView.class);
        target.linlookeMore = Utils.findRequiredViewAsType(source, R.id.lin_looke_more, "field 'linlookeMore'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imgLikeStatus = Utils.findRequiredViewAsType(source, R.id.img_like_status, "field 'imgLikeStatus'", ImageView.class);
        target.likeAvator = Utils.findRequiredViewAsType(source, R.id.like_avator, "field 'likeAvator'", FindLikeView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.ivEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_emojiKeyboard, "field 'ivEmojiKeyboard'", ImageView.class);
        target.conditionDetailVp = Utils.findRequiredViewAsType(source, R.id.condition_detail_vp, "field 'conditionDetailVp'", GridViewPager.class);
        target.llPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'llPointGroup'", EmojiIndicatorView.class);
        target.linearSend = Utils.findRequiredViewAsType(source, R.id.linear_send, "field 'linearSend'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing below act on the same reference.
        T target = this.target;
        // A second unbind finds the target already null and fails here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be released with the layout even while the activity
        // object itself is still held.
        target.titleBar = null;
        target.adiewpager = null;
        target.tvAllComment = null;
        target.tcvTwo = null;
        target.linlookeMore = null;
        target.tvContent = null;
        target.imgLikeStatus = null;
        target.likeAvator = null;
        target.tvLikeNum = null;
        target.tvSend = null;
        target.layBody = null;
        target.editContent = null;
        target.ivEmojiKeyboard = null;
        target.conditionDetailVp = null;
        target.llPointGroup = null;
        target.linearSend = null;
        target.tvMore = null;

        // Cleared last, after the fields, so this binding keeps no reference to the activity and
        // any further unbind call hits the check above.
        this.target = null;
    }
}
