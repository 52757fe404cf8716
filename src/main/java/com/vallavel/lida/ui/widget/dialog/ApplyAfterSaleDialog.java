/*
 * Builds a return-goods request dialog where the user picks one of two request types, enters a
 * quantity as whole boxes plus loose units, and gives a reason or pictures. The submit button
 * checks these inputs in turn, and the first check that fails shows its message as a toast. When
 * pictures are attached, their local paths are uploaded first through the image-upload presenter,
 * and the returned URL string goes into the request. Without pictures the request goes out
 * straight away with an empty URL. The request goes to the ReturnGoodsPresenter2 when one was
 * given, otherwise to the ReturnGoodsPresenter, so at least one of them must be non-null.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

import rx.functions.Action1;

import java.util.ArrayList;

public class ApplyAfterSaleDialog extends TwoYDialog {


    private ImageView ivClose;
    private LinearLayout llCarefull;
    private TextView tvOrder;
    private LinearLayout llChose1;
    private LinearLayout llChose2;
    private EditText etBox;
    private EditText etCase;
    private EditText etReason;

    /**
     * The picture picker whose picCount and getPics decide whether an upload must run before the
     * request is sent.
     */
    public PicsRecyclerView picsRv;

    private RectButton rbSubmit;

    public int picCount;


    private String order_sn;
    private String order_id;
    /**
     * Request type sent with the submission; it stays "1" until the second option row is tapped,
     * and each row tap overwrites it.
     */
    private String type = "1";
    /**
     * Passed unchanged to whichever presenter receives the request, so the caller can match the
     * result to its own item.
     */
    private int position;

    ReturnGoodsPresenter2 presenter;
    ReturnGoodsPresenter presenter1;
    ImageUploadPresenter iUploadInteract;

    String goods_box;
    /**
     * Upper bound for the entered quantity, parsed as an int at submit time.
     */
    String goods_num;

    Context context;

    /**
     * Only stores the order identifiers and collaborators; views are looked up in initView
     * instead.
     */
    public ApplyAfterSaleDialog(Context context, String order_sn, String order_id, ReturnGoodsPresenter2 presenter, ImageUploadPresenter iUploadInteract, int position, String goods_box, String goods_num, ReturnGoodsPresenter presenter1) {
        super(context);
        setStyle(2);
        this.context = context;
        this.order_sn = order_sn;
        this.order_id = order_id;
        this.presenter = presenter;
        this.iUploadInteract = iUploadInteract;
        this.position = position;
        this.goods_box = goods_box;
        this.goods_num = goods_num;
        this.presenter1 = presenter1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        ivClose=(ImageView)view.findViewById(R.id.iv_close);
        llCarefull=(LinearLayout)view.findViewById(R.id.ll_carefull);
        tvOrder=(TextView) view.findViewById(R.id.tv_order);
        llChose1=(LinearLayout)view.findViewById(R.id.ll_chose1);
        llChose2=(LinearLayout)view.findViewById(R.id.ll_chose2);
        picsRv = view.findViewById(R.id.pics_rv);
        rbSubmit = view.findViewById(R.id.rb_submit);
        etBox = view.findViewById(R.id.et_box);
        etCase = view.findViewById(R.id.et_case);
        etReason = view.findViewById(R.id.et_reason);
        tvOrder.setText(context.getString(R.string.order_number_to) +order_sn);
        // Empty counts become "0" so that the Integer.parseInt on goods_num at submit never sees
        // an empty string; with goods_num "0" every quantity fails the range check.
        if (TextUtils.isEmpty(goods_box)) {
            goods_box = "0";
        }

        if (TextUtils.isEmpty(goods_num)) {
            goods_num = "0";
        }

        llChose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
            }
        });

        llChose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llCarefull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tips;
                // Both count fields blank means no quantity at all, which gets its own message
                // before any parsing happens.
                if (TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())) {
                    tips = context.getString(R.string.enter_box);
                } else {
                    // total quantity: 36 per box plus the loose count
                    int numbers = (TextUtils.isEmpty(etBox.getText().toString().trim()) ? 0 : Integer.parseInt(etBox.getText().toString().trim())) * 36 + (TextUtils.isEmpty(etCase.getText().toString().trim()) ? 0 : Integer.parseInt(etCase.getText().toString().trim()));
                    // Only 1 to goods_num is accepted; for example, 77 passes when goods_num is
                    // "80" but shows the input-count message when it is "70".
                    if (numbers == 0 || numbers > Integer.parseInt(goods_num)) {
                        tips = context.getString(R.string.number_of_inputs);
                    } else {
                        // At least one of a reason text or a picture is required.
                        if (TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.picCount == 0) {
                            tips = context.getString(R.string.enter_the_cause_notes);
                        } else {
                            // The progress indicator is shown once here and covers both submission
                            // paths below.
                            DialogUtils.showProgress(getContext(), context.getString(R.string.committing));
                            if (picsRv.picCount > 0) {
                                // The inputs are captured in final locals, so the upload callback,
                                // which runs later, sends what was entered when submit was tapped.
                                final String box = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                                final String caseCount = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                                final String reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                                final ArrayList<String> imags = new ArrayList<>();
                                for (int k = 0; k < picsRv.getPics().size(); k++) {
                                    final Pic pic = picsRv.getPics().get(k);
                                    if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith("http://")) {
                                        imags.add(pic.url);
                                    }
                                }
                                // The callback receives one URL string for the batch, and an empty
                                // one ends the flow without sending a request.
                                iUploadInteract.uploadFiles("depot", imags, getContext(), new Action1<String>() {
                                    @Override
                                    public void call(String url) {
                                        if (TextUtils.isEmpty(url)) {
                                            return;
                                        }
                                        // A non-null ReturnGoodsPresenter2 takes precedence; the
                                        // context check must pass before either presenter is
                                        // called.
                                        if (ApplyAfterSaleDialog.this.presenter != null) {
                                            if (context != null) {
                                                presenter.submitReturnGoods(order_id, type, box, caseCount, reason, url, position);
                                            }
                                        } else {
                                            if (context != null) {
                                                presenter1.setReturnGoods(order_id, type, box, caseCount, reason, url, position);
                                            }
                                        }
                                    }
                                });
                                // Returning here skips both the no-picture submission and the
                                // toast below.
                                return;
                            }
                            final String box = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                            final String caseCount = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                            final String reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                            // Same presenter choice as in the upload callback, but sent with an
                            // empty image URL.
                            if (ApplyAfterSaleDialog.this.presenter != null) {
                                if (context != null) {
                                    presenter.submitReturnGoods(order_id, type, box, caseCount, reason, "", position);
                                }
                            } else {
                                if (context != null) {
                                    presenter1.setReturnGoods(order_id, type, box, caseCount, reason, "", position);
                                }
                            }
                            return;
                        }
                    }
                }
                // Reached only when a check failed, with tips holding that check's message.
                ToastUtils.show(getContext(), tips);
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_sale;
    }
}
