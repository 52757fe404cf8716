/*
 * Shows a chooser dialog with three entries; each opens a different screen and then closes the
 * dialog. The backdrop area and the close icon only close it. The constructor applies setStyle(1),
 * provideLayoutId names the layout, and initView wires the click handlers on the inflated view.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CreativeRecipesActivity;
import com.vallavel.lida.ui.activity.FindRecommendedActivity;
import com.vallavel.lida.ui.activity.WithTheBeatActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class FindTypeChooseDialog extends ToYDialog {
    public FindTypeChooseDialog(Context context) {
        super(context);
        setStyle(1);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_find_type_choose;
    }


    private LinearLayout layDismiss;
    private LinearLayout layOne;
    private LinearLayout layTwo;
    private LinearLayout layThree;
    private ImageView imgClose;

    @Override
    protected void initView(View view) {
        layDismiss = view.findViewById(R.id.lay_dismiss);
        layOne = view.findViewById(R.id.lay_one);
        layTwo = view.findViewById(R.id.lay_two);
        layThree = view.findViewById(R.id.lay_three);
        imgClose = view.findViewById(R.id.img_close);
        // The lay_dismiss area is wired to close the dialog without opening anything.
        layDismiss.setOnClickListener(v -> {
            dismiss();
        });
        // The first entry opens its screen with no extras; the other two pass type "1".
        layOne.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), CreativeRecipesActivity.class);
            dismiss();
        });

        layTwo.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindRecommendedActivity.class, new BundleBuilder().put("type", "1").getBundle());
            dismiss();
        });
        layThree.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), WithTheBeatActivity.class, new BundleBuilder().put("type", "1").getBundle());

            dismiss();
        });
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
