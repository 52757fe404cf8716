/*
 * Chooser offering three content options, mapped to the codes "1", "2" and "3". The type given at
 * construction decides the effect. "1" opens AddColumnActivity with that code and column_id, "2"
 * posts the code as event 2033 on RxBus, and any other type does nothing beyond closing. Each
 * option, and the close icon, dismisses the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.AddColumnActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MineColumnChooseDialog extends ToYDialog {

    /**
     * Compared with equals on each click, so a null type throws there.
     */
    private String type;
    private TextView tvWord;
    private TextView tvAudio;
    private TextView tvVideo;
    private String column_id;
    private ImageView imgClose;
    public MineColumnChooseDialog(Context context,String type,String column_id) {
        super(context);
        this.type = type;
        this.column_id = column_id;
        setStyle(1);
    }

    @Override
    protected void initView(View view) {
        tvWord = (TextView) view.findViewById(R.id.tv_word);
        tvAudio = (TextView) view.findViewById(R.id.tv_audio);
        tvVideo = (TextView) view.findViewById(R.id.tv_video);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        // The two type checks are independent ifs, but type can equal at most one of them, so at
        // most one action runs before dismiss.
        tvWord.setOnClickListener(v -> {
            if (type.equals("1")){
                ActivityNavigator.startActivityWithBundle(getContext(),AddColumnActivity.class,new BundleBuilder().put("type","1").put("columnid",column_id).getBundle());
            }
            if (type.equals("2")){
                RxBus.getDefault().post(new EventMessage(2033,"1"));
            }
            dismiss();
        });
        tvAudio.setOnClickListener(v -> {
            if (type.equals("1")){
                ActivityNavigator.startActivityWithBundle(getContext(),AddColumnActivity.class,new BundleBuilder().put("type","2").put("columnid",column_id).getBundle());
            }
            if (type.equals("2")){
                RxBus.getDefault().post(new EventMessage(2033,"2"));
            }
            dismiss();
        });
        tvVideo.setOnClickListener(v -> {
            if (type.equals("1")){
                ActivityNavigator.startActivityWithBundle(getContext(),AddColumnActivity.class,new BundleBuilder().put("type","3").put("columnid",column_id).getBundle());
            }
            if (type.equals("2")){
                RxBus.getDefault().post(new EventMessage(2033,"3"));
            }
            dismiss();
        });
        // The close icon only dismisses, with no navigation or event.
        imgClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_mine_column_choose;
    }
}
