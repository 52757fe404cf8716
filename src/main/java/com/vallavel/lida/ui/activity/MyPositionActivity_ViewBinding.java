/*
 * Copies the views of a MyPositionActivity layout into eleven of the activity's fields, and clears
 * those fields again later. The constructor looks up each id under the source view and casts the
 * view to the field's type. unbind nulls the same fields and then drops the target, so each
 * binding can be undone only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NearbyPositionView;
import com.vallavel.lida.ui.widget.NearbySearchPositionView;
import com.vallavel.lida.ui.widget.SearchView;
import com.tellelia.widget.TitleBar;

public class MyPositionActivity_ViewBinding<T extends MyPositionActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    protected T target;

    @UiThread
    public MyPositionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
        target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
        target.nearbyPosition = Utils.findRequiredViewAsType(source, R.id.nearby_position, "field 'nearbyPosition'", NearbyPositionView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.linearMyPosition = Utils.findRequiredViewAsType(source, R.id.linear_my_position, "field 'linearMyPosition'", LinearLayout.class);
        target.linearSearchPosition = Utils.findRequiredViewAsType(source, R.id.linear_search_position, "field 'linearSearchPosition'", LinearLayout.class);
        target.nearbySearchPosition = Utils.findRequiredViewAsType(source, R.id.nearby_search_position, "field 'nearbySearchPosition'", NearbySearchPositionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.textView9 = null;
        target.searchView = null;
        target.imageNo = null;
        target.linearNo = null;
        target.nearbyPosition = null;
        target.layBody = null;
        target.linearMyPosition = null;
        target.linearSearchPosition = null;
        target.nearbySearchPosition = null;

        // target is cleared last, after every field is nulled, so the null check above rejects any
        // later call.
        this.target = null;
    }
}
