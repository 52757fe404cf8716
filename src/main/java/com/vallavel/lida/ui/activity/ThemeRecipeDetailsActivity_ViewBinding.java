/*
 * Binds eighteen views of an inflated layout to the matching fields of a
 * ThemeRecipeDetailsActivity and later clears them. The constructor looks up each id under the
 * given source view and writes the typed result straight into the target's fields, so those fields
 * must stay non-private and keep the stated types. unbind reverses that work once: it nulls every
 * field and then drops its own reference, which both releases the views and marks the binding as
 * spent.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.EmojiIndicatorView;
import com.vallavel.lida.ui.widget.ThemeDishOneView;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;

public class ThemeRecipeDetailsActivity_ViewBinding<T extends ThemeRecipeDetailsActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Must run on the main thread after the layout holding source has been inflated. Each lookup
     * is required: if an id is missing under source, or its view is not of the stated class,
     * ButterKnife throws an IllegalStateException whose message uses the quoted field description.
     * A layout change that drops or retypes one of these ids therefore fails here, at binding
     * time, rather than at first use.
     */
    @UiThread
    public ThemeRecipeDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.tdovOne = Utils.findRequiredViewAsType(source, R.id.tdov_one, "field 'tdovOne'", ThemeDishOneView.class);
        target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        target.tcvTwo = Utils.findRequiredViewAsType(source, R.id.tcv_two, "field 'tcvTwo'", TrainColumView.class);
        target.linlookeMore = Utils.findRequiredViewAsType(source, R.id.lin_looke_more, "field 'linlookeMore'", LinearLayout.class);
        target.tcvColum = Utils.findRequiredViewAsType(source, R.id.tcv_colum, "field 'tcvColum'", TrainColumView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.ivEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_emojiKeyboard, "field 'ivEmojiKeyboard'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.conditionDetailVp = Utils.findRequiredViewAsType(source, R.id.condition_detail_vp, "field 'conditionDetailVp'", ViewPager.class);
        target.llPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'llPointGroup'", EmojiIndicatorView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    /**
     * Overrides must call through to this method. A second call throws because target was set to
     * null by the first, so each binding must be paired with exactly one unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected even if the activity instance outlives
        // its layout.
        target.scroll = null;
        target.tdovOne = null;
        target.tvAllComment = null;
        target.tcvTwo = null;
        target.linlookeMore = null;
        target.tcvColum = null;
        target.layBody = null;
        target.bar = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.line = null;
        target.layComment = null;
        target.editContent = null;
        target.ivEmojiKeyboard = null;
        target.tvSend = null;
        target.conditionDetailVp = null;
        target.llPointGroup = null;
        target.tvMore = null;

        this.target = null;
    }
}
