/*
 * Renders a list of text items in inflated rows and picks each row's background and text colour
 * from selectedPosition and mode. getView applies the selected style when the row's position
 * equals selectedPosition. When mode is 0 it then applies the cancel style on top, so the cancel
 * style wins over the selected style. Rows reuse a holder kept in the view tag.
 */
package com.vallavel.lida.ui.adapter.itemdecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;

import java.util.ArrayList;
import java.util.List;

public class RemarkAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();
    /**
     * -1 matches no row position, so no row takes the selected style while it keeps this value.
     */
    private int selectedPosition = -1;
    private Context context;
    // 为0时所有项使用取消样式
    private int mode = 0;

    public String getItemText(int position) {
        return items.get(position);
    }

    public RemarkAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    public class RemarkViewHolder {
        private LinearLayout layout;
        private TextView text;

        public RemarkViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.linearss);
            text = (TextView) view.findViewById(R.id.textview);

        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemarkViewHolder viewHolder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.loginlistitem, parent, false);
            viewHolder = new RemarkViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Read back from the tag on both paths; for a newly inflated row this is the holder set
        // just above.
        viewHolder = (RemarkViewHolder) convertView.getTag();
        viewHolder.text.setText(items.get(position));
        // Neither style branch has an else, so a recycled row keeps the style from its previous
        // use unless a branch here sets it.
        if (selectedPosition == position) {
            viewHolder.layout.setBackground(context.getResources().getDrawable(R.drawable.circle_queding));
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Checked after the selection branch, so while mode is 0 it overrides the selected style.
        if (mode == 0) {
            viewHolder.layout.setBackground(context.getResources().getDrawable(R.drawable.circle_quxiao));
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.colorLinedeep));
        }
        return convertView;
    }

}
