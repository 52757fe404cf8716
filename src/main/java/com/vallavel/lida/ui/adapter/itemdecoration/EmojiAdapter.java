/*
 * Feeds a grid of emoji strings in which each cell shows its string in a TextView, plus one extra
 * trailing cell that shows a delete icon instead. getCount reports the list size plus one. getView
 * chooses the delete layout for the last position and the text layout for all others, reusing
 * inflated rows through a holder stored in the view tag. Cell content is sized to two thirds of
 * itemSize.
 */
package com.vallavel.lida.ui.adapter.itemdecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;

import java.util.List;

//表情适配器

//定义一个公用的emoji图标adapter
public class EmojiAdapter extends BaseAdapter
{
    private List<String> emojis;
    private Context context;
    /**
     * Cell edge length in pixels, given by the caller; getView sizes content to itemSize*2/3 and
     * pads the delete icon by itemSize/16. Example: 96 gives 64x64 content with 6 padding on each
     * side.
     */
    private int itemSize;

    public EmojiAdapter(Context __context, List<String> __emojis, int __itemSize)
    {
        context = __context;
        emojis = __emojis;
        itemSize = __itemSize;
    }

    public String getEmoji(int p)
    {
        return emojis.get(p);
    }

    @Override
    public int getCount()
    {
        // The extra one is the delete cell; an empty list gives a count of 1, and that single cell
        // is the delete button.
        return emojis.size()+1;
    }

    @Override
    public Object getItem(int p)
    {
        return getEmoji(p);
    }

    @Override
    public long getItemId(int p)
    {
        return p;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        EmojiViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emojiview,parent,false);
            viewHolder = new EmojiViewHolder();
            viewHolder.text = (TextView)convertView.findViewById(R.id.txtEmojicon);
            viewHolder.icon = (ImageView)convertView.findViewById(R.id.imgEmojicon);

            convertView.setTag(viewHolder);
        }
        else
        {
            // Recycled rows carry the holder set in the branch above, so the child views are
            // looked up only once per inflated row.
            viewHolder = (EmojiViewHolder)convertView.getTag();
        }

        // The last position equals emojis.size() and has no entry in the list, so this branch
        // returns before the emojis.get below. Visibility is set both ways here because a recycled
        // row may have been a text cell.
        if (position == getCount()-1)//set delete button
        {
            viewHolder.text.setVisibility(View.GONE);
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.text.setText("");
            viewHolder.icon.setPadding(itemSize/16, itemSize/16, itemSize/16, itemSize/16);

            LinearLayout.LayoutParams imgViewParam = new LinearLayout.LayoutParams(itemSize*2/3,itemSize*2/3);
            viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.icon.setLayoutParams(imgViewParam);
            viewHolder.icon.setImageResource(R.drawable.compose_emotion_delete);

            return convertView;
        }

        String e = emojis.get(position);

        // Text mode is restored explicitly, since a recycled row may have been the delete cell
        // with its text hidden.
        viewHolder.icon.setVisibility(View.GONE);
        viewHolder.text.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(itemSize*2/3, itemSize*2/3);

        viewHolder.text.setLayoutParams(textViewParam);
        viewHolder.text.setText(e);

        return convertView;
    }



    private static class EmojiViewHolder
    {
        public TextView text = null;
        public ImageView icon = null;
    }
}
