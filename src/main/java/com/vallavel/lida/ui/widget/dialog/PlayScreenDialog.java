/*
 * Shows a one-image popup built from the first ad_content entry of an ad bean, and records that
 * image for the current user. When the base dialog inflates the layout given by provideLayoutId,
 * initView stores the image URL in SpUtils and saves a UserUp row if the user has none yet. It
 * then loads the picture and wires the image and close-button taps.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.widget.ormliteentity.UserUp;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.glide.ImageLoader;

import java.util.List;

public class PlayScreenDialog extends ToYDialog {
    ImageView iv,signclose;
    AdListDataEntityNew.Ad72Bean data;
    Context context;
    public PlayScreenDialog(Context context, AdListDataEntityNew.Ad72Bean data) {
        super(context);
        this.data = data;
        this.context = context;
            setStyle(2);
    }
    @Override
    protected void initView(View view) {
        signclose=(ImageView)view.findViewById(R.id.sign_close);
        iv=(ImageView)view.findViewById(R.id.iv);
        // Only the first ad_content entry is used for the stored image, the saved row, the loaded
        // picture and the click target.
        SpUtils.putString("img",data.ad_content.get(0).img);
        SpUtils.commit();
        String id = SpUtils.getString("user_id");
        // Looks up local UserUp rows for the current user_id. An existing row is only logged and
        // left unchanged, so the row keeps the image saved the first time.
        List<UserUp> users = DbHelper.query(UserUp.class, "user_id", new String[]{id});
        if (users != null && users.size()>0) {
            Log.e("sasfaksfsa","queryAll:"+users.get(0));
        } else {

            Log.e("sasfaksfsa","else:");
            UserUp userUp=new UserUp();
            userUp.user_id=id;
            userUp.img=data.ad_content.get(0).img;
            DbHelper.save(userUp);
        }
        SpUtils.putString("img",data.ad_content.get(0).img);
        ImageLoader.loadImage(context,data.ad_content.get(0).img,iv);
        // A non-empty android_url is routed through UrlRouter. Otherwise the plain url opens in
        // WebActivity under key from with an empty title. Either way the dialog then closes.
        iv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.ad_content.get(0).android_url)) {
                UrlRouter.startActivityByUrl(context, data.ad_content.get(0).android_url);
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebActivity.class, new BundleBuilder().put("from", data.ad_content.get(0).url).put("title", "").getBundle());
            }
            dismiss();
        });
        signclose.setOnClickListener(v -> dismiss());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.playscreen_dialog;
    }
}
