/*
 * Shows the emotion strings as square text cells in a grid and adds one more cell at the end that
 * shows only the delete drawable. getView builds each cell as a new TextView, sized and padded
 * from itemSize.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavel.lida.R;

import java.util.List;

public class ComposeEmotionAdapter extends BaseAdapter {

    private List<String> items;

    private Context context;
    /**
     * Width and height in pixels of every cell. It also sets the padding in getView.
     */
    private int itemSize; //item宽高

    public ComposeEmotionAdapter(Context context, List<String> items, int itemSize) {
        this.context = context;
        this.items = items;
        this.itemSize = itemSize;
    }

    public String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // One slot more than the list holds. The extra, last position is the delete cell, so three
        // strings give a count of 4.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = new TextView(context);
        // Each side gets an eighth of itemSize as padding, so an itemSize of 80 leaves 10 px on
        // every side.
        text.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
        text.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        //如果是最后一个，则是删除按钮。
        if (position == getCount() - 1) {
            text.setBackground(context.getResources().getDrawable(R.drawable.compose_emotion_delete));
            return text;
        }
        text.setText(items.get(position));
        return text;
    }
}
