/*
 * Builds the after-sale request form for one order item, shared through the static dialog field.
 * getInstance fills that field, and the close image or the dismiss listener clears it.
 * setDataClick fills the order number and the name label, wires a two-way choice that sets type,
 * and wires submit. Submit validates the fields, then either uploads picked pictures through
 * ImageUploadPresenter and passes the returned string to submitGoodsBack, or calls submitGoodsBack
 * directly with an empty string.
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
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

import rx.functions.Action1;

import java.util.ArrayList;

public class ApplyAfterNewSaleDialog extends TwoYDialog {
    private TextView tvOrder,tvName,tv1,tv2;
    private LinearLayout llChose1,llChose2,llCarefull;
    public   PicsRecyclerViewAndVideo picsRv;
    private RectButton rbSubmit;
    private EditText etBox,etCase,etReason;
    private ImageView ivClose;
    private Context context;
    private String  order_sn,order_id;
    /**
     * This is the shared instance handed out by getInstance. It is cleared when the dialog is
     * dismissed, so the next getInstance builds a dialog with the new item's name, num and ids.
     */
    public static ApplyAfterNewSaleDialog dialog;
    ReturnGoodsPresenter2 presenter;
    ImageUploadPresenter iUploadInteract;
    /**
     * Sent as the second argument of submitGoodsBack. It stays "1" until one of the two option
     * rows is tapped.
     */
    private String type="1";
    public int picCount;
    /**
     * Shown in tvName as name followed by num in parentheses; for example, name "Cup" and num "2"
     * give "Cup(2)".
     */
    String name,num;



    public ApplyAfterNewSaleDialog(Context mContext, String name, String num, String order_sn,
                                   String  order_id, ReturnGoodsPresenter2 presenter, ImageUploadPresenter r1) {
        super(mContext);
        this.setStyle(2);
        context=mContext;
        this.name=name;
        this.num=num;
        this.presenter=presenter;
        this.order_sn=order_sn;
        this.order_id=order_id;
        this.iUploadInteract=r1;
    }



    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_sale;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        ivClose=view.findViewById(R.id.iv_close);
        llCarefull=view.findViewById(R.id.ll_carefull);
        tvOrder=view.findViewById(R.id.tv_order);
        llChose1=view.findViewById(R.id.ll_chose1);
        llChose2=view.findViewById(R.id.ll_chose2);
        tv1=view.findViewById(R.id.tv_one);
        tv2=view.findViewById(R.id.tv_two);
        tvName=view.findViewById(R.id.tv_name);
        picsRv=view.findViewById(R.id.pics_rv);
        rbSubmit=view.findViewById(R.id.rb_submit);
        etBox=view.findViewById(R.id.et_box);
        etCase=view.findViewById(R.id.et_case);
        etReason=view.findViewById(R.id.et_reason);
        setDataClick();
        picsRv.setType("2");
        // The back key and a tap outside close the inner dialog without calling dismiss().
        getDialog().setOnDismissListener(d -> {
            // The identity check stops this dialog from clearing the static field when that field
            // already points at a newer instance, such as one built by the null-context branch of
            // getInstance.
            if (dialog == this) dialog = null;
        });
    }

    // Reuses the shared dialog while one is open; a null context always gets a new one.
    public static ApplyAfterNewSaleDialog getInstance(Context context, String name, String num, String order_sn,
                                                      String  order_id, ReturnGoodsPresenter2 presenter, ImageUploadPresenter r1) {
        if (context != null) {
           // While a shared dialog is still set, the new arguments are ignored and the existing
           // dialog, with its earlier item, is returned.
           if(dialog==null){
               dialog =  new ApplyAfterNewSaleDialog(context,name,num,order_sn,order_id,presenter,r1);
           }
        } else {
            // With a null context, each call builds a fresh dialog that replaces the shared one.
            // Its submit handler then returns without a toast when validation fails.
            dialog=new ApplyAfterNewSaleDialog(context,name,num,order_sn,order_id,presenter,r1);
        }
        return dialog;
    }

    public void setDataClick(){
        tvOrder.setText(order_sn);
        tvName.setText(name+"("+num+")");
        // The tapped row gets the plant_red background and the highlight text colour, and the
        // other row gets plant_gary and the plain colour, so after any tap exactly one option
        // looks selected.
        llChose1.setOnClickListener(view -> {
            type="1";
            llChose1.setBackgroundResource(R.drawable.plant_red);
            llChose2.setBackgroundResource(R.drawable.plant_gary);
            tv1.setTextColor(Color.parseColor("#FE6977"));
            tv2.setTextColor(Color.parseColor("#606060"));
        });
        llChose2.setOnClickListener(view -> {
            type="2";
            llChose2.setBackgroundResource(R.drawable.plant_red);
            llChose1.setBackgroundResource(R.drawable.plant_gary);
            tv2.setTextColor(Color.parseColor("#FE6977"));
            tv1.setTextColor(Color.parseColor("#606060"));

        });
        // Clears the shared instance before dismissing so that the next getInstance call builds a
        // new dialog.
        ivClose.setOnClickListener(view -> {
            dialog=null;
            dismiss();
        });
        llCarefull.setOnClickListener(view -> {
        });

        rbSubmit.setOnClickListener(view -> {
            String remark,box,reason;
            // The first check needs at least one of etBox and etCase filled; for example, etBox
            // "A" with etCase blank passes.
            if (TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())){
                if (context == null) {
                    return;
                } else {
                    ToastUtils.show(context, context.getString(R.string.enter_box));
                }
            } else if (TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.pickedCount == 0) {
                if (context == null) {
                    return;
                }else {
                    ToastUtils.show(context, context.getString(R.string.enter_the_cause_notes));
                }
            } else {
                DialogUtils.showProgress(getContext(), context.getString(R.string.committing));
                if (picsRv.pickedCount > 0) {
                    // remark takes the etBox text and box takes the etCase text; each is the
                    // trimmed text, which is already the empty string when blank.
                    remark = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                    box = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                    reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                    ArrayList<String> pics = new ArrayList<>() ;
                    for(int i =0 ; i < picsRv.getPics().size() ; i ++){
                        Pic pic = picsRv.getPics().get(i);
                        if(!TextUtils.isEmpty(pic.url)){
                            if(!pic.url.startsWith("http://")){
                                pics.add(pic.url);
                            }
                        }
                    }
                    if(context!=null){
                        iUploadInteract.uploadFiles("depot", pics, context, new Action1<String>() {
                            @Override
                            public void call(String result) {
                                // An empty upload result ends the callback without calling
                                // submitGoodsBack; otherwise the result string is passed as the
                                // last argument.
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }
                                if (context != null)
                                    presenter.submitGoodsBack(order_id, type, remark, box, reason, result);
                            }
                        });
                    }
                } else {
                    // With no picked pictures, the same three values are built and submitGoodsBack
                    // receives an empty string as the argument that otherwise carries the upload
                    // result.
                    remark = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                    box = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                    reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" :etReason.getText().toString().trim();
                    if (context != null)
                        presenter.submitGoodsBack(order_id, type, remark, box, reason, "");
                }
            }
        });
    }
}
