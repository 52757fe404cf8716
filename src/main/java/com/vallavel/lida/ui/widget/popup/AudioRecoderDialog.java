/*
 * A popup with an image whose drawable level follows a 0-100 value and a text view showing a
 * formatted time. Callers update both through setLevel and setTime after construction.
 */
package com.vallavel.lida.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.helper.TimeFormatter;

public class AudioRecoderDialog extends BasePopupWindow {

    private ImageView imageView;
    private TextView textView;

    public AudioRecoderDialog(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_recoder_dialog, null);
        // The layout must contain views with the platform ids progress and text1, or these lookups
        // return null.
        imageView = (ImageView) view.findViewById(android.R.id.progress);
        textView = (TextView) view.findViewById(android.R.id.text1);
        setContentView(view);
    }

    // maps a 0-100 level onto the drawable's 3000-9000 level range
    public void setLevel(int level) {
        // Multiplying before dividing keeps integer precision: level 33 gives 3000 + 198000 / 100
        // = 4980.
        imageView.getDrawable().setLevel(3000 + 6000 * level / 100);
    }

    public void setTime(long time) {
        textView.setText(TimeFormatter.formatMinutesSeconds(time));
    }

}
