/*
 * Collects an after-sale request for one ordered item and submits it through
 * StockNewDetailsPresenter, optionally uploading pictures first. getInstance hands out one shared
 * static instance; initView binds the views and wires the clicks, and the submit handler validates
 * the input before choosing a path. With pictures, local files are uploaded through
 * ImageUploadPresenter and the returned string becomes the last argument to setSubmmit; without
 * pictures that argument is an empty string. The request type is a string, "1" or "2", switched by
 * two option rows.
 */
package com.vallavel.lida.ui.stockfactory.utils;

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
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockNewDetailsPresenter;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.vallavel.lida.ui.widget.dialog.TwoYDialog;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

import callback.action.ResultCallback;

import java.util.ArrayList;

public class StockAfterNewSaleDialog extends TwoYDialog {
    /**
     * Single shared instance handed out by getInstance. It is cleared when the dialog is dismissed.
     */
    public static StockAfterNewSaleDialog dialog = null;
    private Context context;
    private ImageView ivClose;
    private LinearLayout llCarefull;
    private TextView tvOrder;
    private LinearLayout llChose1;
    private LinearLayout llChose2;
    private TextView tv1;
    private TextView tv2;
    private TextView tvName;
    public PicsRecyclerViewAndVideo picsRv;
    private RectButton rbSubmit;
    private EditText etBox;
    private EditText etCase;
    private EditText etReason;
    ImageUploadPresenter iUploadInteract;
    /**
     * Request type passed to setSubmmit; it starts at "1", so submitting without touching the
     * options sends the first choice.
     */
    private String type = "1";
    private String order_id;

    public int picCount = 0;
    /**
     * With a context, a new dialog is built only when none is held; a held instance is returned as
     * is and the new arguments are not applied. With a null context, a new instance always
     * replaces the held one. Example: getInstance(ctx, "A", ...) followed by getInstance(ctx, "B",
     * ...) before closing still returns the dialog for "A".
     */
    public static StockAfterNewSaleDialog getInstance(Context context, String name, String num, String order_sn, String order_id,
                                                      StockNewDetailsPresenter presenter, ImageUploadPresenter iUploadInteract) {
        if (context != null) {
            if (dialog == null)
                dialog = new StockAfterNewSaleDialog(context, name, num, order_sn, order_id, presenter, iUploadInteract);
        } else
            dialog = new StockAfterNewSaleDialog(context,  name, num, order_sn, order_id,presenter,  iUploadInteract);
        return dialog;
    }

    /**
     * Stores the values that are shown and submitted; nothing is bound until initView runs, so
     * setDataClick must not be called earlier.
     */
    public StockAfterNewSaleDialog(Context context, String name, String num, String order_sn, String order_id
            , StockNewDetailsPresenter presenter, ImageUploadPresenter iUploadInteract) {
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
    String name;
    String num;
    StockNewDetailsPresenter presenter;

    private String order_sn;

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
        picsRv = (PicsRecyclerViewAndVideo) view.findViewById(R.id.pics_rv);
        rbSubmit = view.findViewById(R.id.rb_submit);
        etBox = view.findViewById(R.id.et_box);
        etCase = view.findViewById(R.id.et_case);
        etReason = view.findViewById(R.id.et_reason);
        // Must come after every findViewById above, because it dereferences tvOrder, tvName and
        // all the click targets.
        setDataClick();
        picsRv.setType("2");
        // The back key and a tap outside close the inner dialog without calling dismiss().
        getDialog().setOnDismissListener(d -> {
            // The identity check stops the dismissal of an older, already replaced instance from
            // clearing the current one.
            if (dialog == this) dialog = null;
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_sale;
    }

    /**
     * Fills in the order number and an item label such as "Bolt(3)" built from name and num, then
     * wires the option rows, the close button and submit.
     */
    public void setDataClick() {
        tvOrder.setText(order_sn);
        tvName.setText(name + "(" + num + ")");
        // Each option tap sets type and swaps the red and grey backgrounds and text colours
        // between the two rows, so after a tap only the chosen row looks selected.
        llChose1.setOnClickListener(view -> {
            type = "1";
            llChose1.setBackgroundResource(R.drawable.plant_red);
            llChose2.setBackgroundResource(R.drawable.plant_gary);
            tv1.setTextColor(Color.parseColor("#FE6977"));
            tv2.setTextColor(Color.parseColor("#606060"));
        });
        llChose2.setOnClickListener(view -> {
            type = "2";
            llChose2.setBackgroundResource(R.drawable.plant_red);
            llChose1.setBackgroundResource(R.drawable.plant_gary);
            tv2.setTextColor(Color.parseColor("#FE6977"));
            tv1.setTextColor(Color.parseColor("#606060"));
        });
        ivClose.setOnClickListener(view -> {
            // Clears the shared instance before dismissing, so the next getInstance builds a fresh
            // dialog with its new arguments.
            dialog = null;
            StockAfterNewSaleDialog.this.dismiss();
        });
        llCarefull.setOnClickListener(view -> {
        });
        rbSubmit.setOnClickListener(view -> {
            // At least one of box and case must be non-blank after trimming; input made only of
            // whitespace counts as empty.
            if (TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())) {
                if (context == null) return;
                ToastUtils.show(context, context.getString(R.string.enter_box));
                return;
            }
            // A reason or at least one picture is also required. Example: box "2", case and reason
            // blank and no pictures, so this toast shows and nothing is sent.
            if (TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.pictureCount == 0) {
                if (context == null) return;
                ToastUtils.show(context, context.getString(R.string.enter_the_cause_notes));
                return;
            }
            DialogUtils.showProgress(getContext(), StockAfterNewSaleDialog.this.context.getString(R.string.committing));
            if (picsRv.pictureCount > 0 ){
                // Each field becomes its trimmed text, or "" when blank; these effectively final
                // values are captured by the upload callback.
                String setBox = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                String setCase = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                String setReason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();

                // only local pictures are uploaded
                ArrayList<String> pics = new ArrayList<>();
                for (int i = 0; i < picsRv.getPics().size(); i++) {
                    Pic pic = picsRv.getPics().get(i);
                    if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith("http://")) {
                        pics.add(pic.url);
                    }
                }

                if (context != null) {
                    iUploadInteract.uploadFiles("depot", pics, context, new ResultCallback<String>() {
                        @Override
                        public void call(String s) {
                            // An empty upload result stops here, so no submission is made for it.
                            if (TextUtils.isEmpty(s)) return;
                            if (context != null) {
                                presenter.setSubmmit(order_id, type, setBox, setCase, setReason, s);
                            }
                        }
                    });
                }
            }else {
                String setBox = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                String setCase = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                String setReason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                if (context != null) {
                    // Same submission as the picture path, with "" in place of the uploaded
                    // result.
                    presenter.setSubmmit(order_id, type, setBox, setCase, setReason, "");
                }
            }
        });
    }
}
