/*
 * Collects an after-sale request for one order line and passes it to the presenter's
 * submitGoodsBack. The request holds a type of "1" or "2" set by two chooser rows, box and case
 * text, a reason and picked pictures. getInstance hands out one static cached instance. initView
 * binds the views, installs every listener through setDataClick and clears the cache when the
 * inner dialog closes. On submit, box or case must be filled, and then a reason or at least one
 * picture. With pictures, local picture paths are uploaded to "depot" first and the upload result
 * is forwarded; without pictures, an empty string is forwarded.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

import callback.action.ResultCallback;

import java.util.ArrayList;

public class ApplyEnAfterNewSaleDialog extends TwoYDialog {
    /**
     * Shared by getInstance. It is cleared when the dialog is dismissed and on submit, so the next
     * getInstance builds a dialog with the new order line.
     */
    public static ApplyEnAfterNewSaleDialog dialog;
    /**
     * Defaults to "1", so a submit without tapping either chooser row sends "1". Only the two
     * chooser listeners change it.
     */
    private String type = "1";
    DeliveryPresenter presenter;
    private Context context;
    private ImageView ivClose;
    private LinearLayout llCarefull, llChose1, llChose2;
    private TextView tvOrder, tv1, tv2, tvName;
    public PicsRecyclerViewAndVideo picsRv;
    private RectButton rbSubmit;
    private EditText etBox, etCase, etReason;
    public int picCount;
    ImageUploadPresenter iUploadInteract;
    String num, name;
    /**
     * order_id is what submitGoodsBack receives, while order_sn is only shown in tvOrder.
     */
    private String order_id, order_sn;

    /**
     * A cached instance that has not been dismissed is returned as is and every argument here is
     * ignored.
     */
    public static ApplyEnAfterNewSaleDialog getInstance(Context context, String name, String num, String orderSn, String orderId, DeliveryPresenter presenter, ImageUploadPresenter iUploadInteract) {
        if (dialog == null) {
            dialog = new ApplyEnAfterNewSaleDialog(context, name, num, orderSn, orderId, presenter, iUploadInteract);

        }
        return dialog;
    }

    /**
     * Only stores the arguments. The view fields stay null until initView runs, so nothing that
     * touches them may run earlier.
     */
    public ApplyEnAfterNewSaleDialog(Context context, String name, String num, String order_sn, String order_id, DeliveryPresenter presenter, ImageUploadPresenter iUploadInteract) {
        super(context);
        setStyle(2);
        this.context = context;
        this.name = name;
        this.num = num;
        this.presenter = presenter;
        this.order_sn = order_sn;
        this.order_id = order_id;
        this.iUploadInteract = iUploadInteract;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        llCarefull = view.findViewById(R.id.ll_carefull);
        tvOrder = view.findViewById(R.id.tv_order);
        llChose1 = view.findViewById(R.id.ll_chose1);
        llChose2 = view.findViewById(R.id.ll_chose2);
        tv1 = view.findViewById(R.id.tv_one);
        tv2 = view.findViewById(R.id.tv_two);
        tvName = view.findViewById(R.id.tv_name);
        picsRv = view.findViewById(R.id.pics_rv);
        rbSubmit = view.findViewById(R.id.rb_submit);
        etBox = view.findViewById(R.id.et_box);
        etCase = view.findViewById(R.id.et_case);
        etReason = view.findViewById(R.id.et_reason);
        // Must follow every findViewById above, because setDataClick writes to tvOrder and tvName
        // and attaches listeners to the bound views.
        setDataClick();
        picsRv.setType("2");
        // The back key and a tap outside close the inner dialog without calling dismiss().
        getDialog().setOnDismissListener(d -> {
            // The identity check stops the dismissal of an older instance from clearing a newer
            // one that getInstance has already cached.
            if (dialog == this) dialog = null;
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_sale;
    }

    /**
     * Fills the header and installs all click handlers. tvName shows name and num as "name(num)",
     * so name "Cup" with num "3" shows "Cup(3)".
     */
    public void setDataClick() {
        tvOrder.setText(order_sn);
        tvName.setText(name + "(" + num + ")");
        llChose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each chooser sets type and swaps the highlighted background and text colour
                // together, so the highlighted row always matches the type that will be sent.
                type = "1";
                llChose1.setBackgroundResource(R.drawable.plant_red);
                llChose2.setBackgroundResource(R.drawable.plant_gary);
                tv1.setTextColor(Color.parseColor("#FE6977"));
                tv2.setTextColor(Color.parseColor("#606060"));

            }
        });
        llChose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                llChose2.setBackgroundResource(R.drawable.plant_red);
                llChose1.setBackgroundResource(R.drawable.plant_gary);
                tv2.setTextColor(Color.parseColor("#FE6977"));
                tv1.setTextColor(Color.parseColor("#606060"));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache is cleared before dismiss, so the next getInstance builds a dialog
                // from its own arguments.
                dialog = null;
                dismiss();
            }
        });

        llCarefull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order. If box and case are both blank, the enter_box toast appears
                // and the reason is not checked. For example, box "2" with case, reason and
                // pictures all empty gets past this check and stops at the enter_the_cause_notes
                // check.
                if (TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())) {
                    if (context == null) {
                        return;
                    }
                    ToastUtils.show(context, context.getString(R.string.enter_box));
                    return;
                } else {
                    if (TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.pickedCount == 0) {
                        if (context == null) {

                            return;
                        }
                        ToastUtils.show(context, context.getString(R.string.enter_the_cause_notes));
                        return;
                    }else{



                        // Shown only after both checks pass, and before the upload or the submit
                        // starts.
                        DialogUtils.showProgress(getContext(), context.getString(R.string.committing));

                        if (picsRv.pickedCount > 0) {
                            // Each field is trimmed, and blank text becomes "". The values are
                            // captured as locals, so the upload callback sends the text as it was
                            // at the moment of the click.
                            String setBox = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                            String setCase = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                            String setReason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < picsRv.getPics().size(); i++) {
                                Pic pic=picsRv.getPics().get(i);
                                if (!TextUtils.isEmpty(pic.url)) {
                                    if(!pic.url.startsWith("http://")){
                                        list.add(pic.url);
                                    }
                                }
                            }
                            if(context==null)
                            {
                                return;
                            }
                            // The result arrives through the callback, and submission happens only
                            // inside it.
                            iUploadInteract.uploadFiles("depot",list, context, new ResultCallback<String>() {
                                @Override
                                public void call(String result) {
                                    // An empty upload result ends here with nothing submitted and
                                    // the cache untouched.
                                    if(TextUtils.isEmpty(result)){
                                        return;
                                    }
                                    if(context==null)
                                    {
                                        return;
                                    }
                                    // Clears the cache before submitting, so a later getInstance
                                    // creates a new dialog. This instance is not dismissed here.
                                    dialog=null;
                                    presenter.submitGoodsBack(order_id, type, setBox, setCase, setReason, result);


                                }
                            });


                        } else {
                            String setBox = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                            String setCase = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                            String setReason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();

                            if(context==null)
                            {
                                return;
                            }
                            dialog=null;
                            // With no picked pictures, nothing is uploaded and the picture
                            // argument is an empty string.
                            presenter.submitGoodsBack(order_id, type, setBox, setCase, setReason, "");


                        }
                    }

                }



            }
        });

    }


}
