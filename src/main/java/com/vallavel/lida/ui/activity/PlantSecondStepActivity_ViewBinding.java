/*
 * Connects PlantSecondStepActivity to its layout in the ButterKnife style. The constructor finds
 * each view by id in the source view and writes it into the matching field of the activity; unbind
 * sets those same fields back to null. Because this class assigns the fields directly from the
 * same package, the activity's @BindView fields must not be private. The constructor has to run
 * before the activity touches any bound view.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.PlantStepView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class PlantSecondStepActivity_ViewBinding<T extends PlantSecondStepActivity> implements Unbinder {
    /**
     * The activity whose fields are bound; null after unbind.
     */
    protected T target;

    @UiThread
    public PlantSecondStepActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception whose message names the field in the quoted
        // text when the id is absent or the view has a different type. A layout missing any of
        // these ids therefore stops binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.psvSender = Utils.findRequiredViewAsType(source, R.id.psv_sender, "field 'psvSender'", PlantStepView.class);
        target.psvContactnumber = Utils.findRequiredViewAsType(source, R.id.psv_contactnumber, "field 'psvContactnumber'", PlantStepView.class);
        target.etRceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etRceiver'", EditText.class);
        target.ivReceiver = Utils.findRequiredViewAsType(source, R.id.iv_receiver, "field 'ivReceiver'", ImageView.class);
        target.psvPhonenumber = Utils.findRequiredViewAsType(source, R.id.psv_phonenumber, "field 'psvPhonenumber'", PlantStepView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvExpressdelivery = Utils.findRequiredViewAsType(source, R.id.tv_expressdelivery, "field 'tvExpressdelivery'", TextView.class);
        target.llExpressdelivery = Utils.findRequiredViewAsType(source, R.id.ll_expressdelivery, "field 'llExpressdelivery'", LinearLayout.class);
        target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", EditText.class);
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", RectButton.class);
        target.psvCode = Utils.findRequiredViewAsType(source, R.id.psv_code, "field 'psvCode'", PlantStepView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.edIntelligent = Utils.findRequiredViewAsType(source, R.id.ed_intelligent, "field 'edIntelligent'", EditText.class);
        target.llIntelligent = Utils.findRequiredViewAsType(source, R.id.ll_intelligent, "field 'llIntelligent'", LinearLayout.class);
        target.lvIntelligent = Utils.findRequiredViewAsType(source, R.id.lv_intelligent, "field 'lvIntelligent'", LineView.class);
    }

    /**
     * Meant to be called once; the null check turns a second call into an IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each assignment mirrors one lookup in the constructor, so a field added there needs a
        // matching line here.
        target.titleBar = null;
        target.psvSender = null;
        target.psvContactnumber = null;
        target.etRceiver = null;
        target.ivReceiver = null;
        target.psvPhonenumber = null;
        target.tvCity = null;
        target.llCity = null;
        target.etAddress = null;
        target.llAddress = null;
        target.tvExpressdelivery = null;
        target.llExpressdelivery = null;
        target.edRemarks = null;
        target.nextStep = null;
        target.psvCode = null;
        target.button = null;
        target.edIntelligent = null;
        target.llIntelligent = null;
        target.lvIntelligent = null;

        // Dropping the target reference marks the bindings as cleared for the check above.
        this.target = null;
    }
}
