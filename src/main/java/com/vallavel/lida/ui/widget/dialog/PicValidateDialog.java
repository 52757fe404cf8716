/*
 * A dialog that shows a server-provided image code for the user to type back. It checks that the
 * input is non-empty and exactly four characters, then posts it on RxBus as event 6 and closes.
 * The image loads when the views are bound and again on each tap.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class PicValidateDialog extends YDialog {

    private TextField edtContent;
    private RectButton btnSubmmit;
    private RectImageView imgAutoCode;

    public PicValidateDialog(Context context) {
        super(context);
        setStyle(2);
    }

    /**
     * Fetches a fresh verify image on each call. Errors show a toast; a previously loaded image, if
     * any, stays shown.
     */
    private void refreshCode() {
        String url = AppConfig.baseUrl + "User/Index/Verify2";
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the dialog has lost its context. A null context
                // skips the toast.
                if (getContext() == null) {
                    return;
                }

                ToastUtils.show(getContext(), getContext().getString(R.string.load_error));
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (getContext() == null) {
                    return;
                }

                // Replaces the image shown with the one just fetched.
                imgAutoCode.setImageBitmap(response);
            }
        });
    }

    @Override
    protected void initView(View view) {
        edtContent = (TextField) view.findViewById(R.id.edt_content);
        btnSubmmit = (RectButton) view.findViewById(R.id.btn_submmit);
        imgAutoCode = (RectImageView) view.findViewById(R.id.img_auto_code);
        refreshCode();
        // Tapping the image fetches a new code image.
        imgAutoCode.setOnClickListener((v) -> refreshCode());
        btnSubmmit.setOnClickListener((v) -> {
            String picCode = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(picCode)) {
                ToastUtils.show(getContext(), view.getContext().getString(R.string.cotent_empty_not_permitted));
                return;
            }

            // The length is checked after trimming, so " abcd " passes as four characters.
            if (picCode.length() != 4) {
                ToastUtils.show(getContext(), view.getContext().getString(R.string.the_length)
                        + view.getContext().getString(R.string.length_wrong));
                return;
            }

            // Only input that passed both checks is posted, and the dialog closes right after.
            RxBus.getDefault().post(new EventMessage(6, picCode));
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_pic_validate;
    }
}
