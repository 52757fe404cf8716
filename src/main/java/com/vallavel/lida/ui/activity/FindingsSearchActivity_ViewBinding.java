/*
 * Finds the fourteen views of FindingsSearchActivity in the given root view and stores them in the
 * activity's fields. unbind clears them all and drops the target, after which a second unbind
 * throws.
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
import com.vallavel.lida.ui.widget.FindTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;

public class FindingsSearchActivity_ViewBinding<T extends FindingsSearchActivity> implements Unbinder {
    /**
     * The bound activity; it is null after unbind.
     */
    protected T target;

    /**
     * UI thread only. Each lookup is required and throws, naming the quoted field, if the id is
     * missing from source or its view is another class. The four title views must be FindTitleView
     * and lay_body a FrameLayout.
     */
    @UiThread
    public FindingsSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
        target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", FindTitleView.class);
        target.searchOne = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'searchOne'", SuperSearchView.class);
        target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", FindTitleView.class);
        target.searchTwo = Utils.findRequiredViewAsType(source, R.id.search_two, "field 'searchTwo'", SuperSearchView.class);
        target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", FindTitleView.class);
        target.searchThree = Utils.findRequiredViewAsType(source, R.id.search_three, "field 'searchThree'", SuperSearchView.class);
        target.titleFour = Utils.findRequiredViewAsType(source, R.id.title_four, "field 'titleFour'", FindTitleView.class);
        target.searchFour = Utils.findRequiredViewAsType(source, R.id.search_four, "field 'searchFour'", SuperSearchView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views go with the layout while the activity object lives on.
        target.back = null;
        target.editSearch = null;
        target.laySearch = null;
        target.tvCancle = null;
        target.layType = null;
        target.titleOne = null;
        target.searchOne = null;
        target.titleTwo = null;
        target.searchTwo = null;
        target.titleThree = null;
        target.searchThree = null;
        target.titleFour = null;
        target.searchFour = null;
        target.layBody = null;

        // Cleared last so that later calls reach the check above.
        this.target = null;
    }
}
