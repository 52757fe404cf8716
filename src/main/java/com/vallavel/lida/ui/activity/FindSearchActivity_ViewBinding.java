/*
 * Looks up the eighteen views of FindSearchActivity in the given root view and stores them in the
 * activity's package-visible fields. unbind sets every one of those fields, and its own target,
 * back to null. Binding happens once in the constructor. After unbind the object cannot be reused,
 * since a second unbind throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.MyGridView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.widget.LineView;

public class FindSearchActivity_ViewBinding<T extends FindSearchActivity> implements Unbinder {
    /**
     * The bound activity; it is null once unbind has run.
     */
    protected T target;

    /**
     * Runs on the UI thread. Each required lookup throws if its id is missing from source or its
     * view is not of the stated class, and the quoted field text appears in the message. lay_body
     * is cast to FrameLayout here, so the layout must use that class for it.
     */
    @UiThread
    public FindSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // The field named Back is bound to the id back and must match that spelling in the
        // activity.
        target.Back = Utils.findRequiredViewAsType(source, R.id.back, "field 'Back'", ImageView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", ChoicenessTitleView.class);
        target.searchOne = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'searchOne'", SuperSearchView.class);
        target.titleArticle = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleArticle'", ChoicenessTitleView.class);
        target.searchArticle = Utils.findRequiredViewAsType(source, R.id.search_article, "field 'searchArticle'", SuperSearchView.class);
        target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", ChoicenessTitleView.class);
        target.mygridviewTwo = Utils.findRequiredViewAsType(source, R.id.mygridview_two, "field 'mygridviewTwo'", MyGridView.class);
        target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", ChoicenessTitleView.class);
        target.mygridviewThree = Utils.findRequiredViewAsType(source, R.id.mygridview_three, "field 'mygridviewThree'", MyGridView.class);
        target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
        target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
        target.lineTWo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTWo'", LineView.class);
        target.lineThree = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'lineThree'", LineView.class);
        target.lineFour = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'lineFour'", LineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing act on one reference.
        T target = this.target;
        // A second unbind finds the target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be freed with the layout even while the activity
        // object is still held.
        target.laySearch = null;
        target.editSearch = null;
        target.Back = null;
        target.tvCancle = null;
        target.layBody = null;
        target.titleOne = null;
        target.searchOne = null;
        target.titleArticle = null;
        target.searchArticle = null;
        target.titleTwo = null;
        target.mygridviewTwo = null;
        target.titleThree = null;
        target.mygridviewThree = null;
        target.layType = null;
        target.lineOne = null;
        target.lineTWo = null;
        target.lineThree = null;
        target.lineFour = null;

        // Cleared last so that any later unbind reaches the check above.
        this.target = null;
    }
}
