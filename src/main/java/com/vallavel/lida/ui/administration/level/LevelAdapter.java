/*
 * Shows a list of ListMYNlevelInfo entries as rows, with each row's icon and label picked from the
 * entry's BrandLevel. getCount sets the row count from the list, and getView inflates or reuses a
 * row, fills it through a ViewHolder and attaches a click handler that opens MYNLevelTeam2Activity
 * with that level in the bundle.
 */
package com.vallavel.lida.ui.administration.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.administration.MYNLevelTeam2Activity;
import com.vallavel.lida.ui.mvp.model.ListMYNlevelInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

public class LevelAdapter extends BaseAdapter{

    public Context context;
     /**
      * The constructor stores this list by reference, not as a copy, and getCount treats null as
      * an empty list.
      */
     List<ListMYNlevelInfo> levels;

    public LevelAdapter(Context context, List<ListMYNlevelInfo> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        if(levels==null){
            return 0;
        }
        return levels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the list entry, so any caller of getItem gets an
        // Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        // itemView is null when there is no row to recycle; otherwise the passed row is reused and
        // refilled.
        if(itemView==null){
            itemView = LayoutInflater.from(context).inflate(R.layout.listmynlevel,null);
        }
        // A new ViewHolder is built on every call, so the three findViewById lookups run each time
        // a row is bound.
        ViewHolder viewHolder= new ViewHolder(itemView);
        ListMYNlevelInfo level = levels.get(i);
        // Levels 1 to 7 each set their own drawable and string; any other value leaves the icon
        // and text as they already are in the inflated or reused row.
        switch (level.BrandLevel){
            case 1:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve1);
                viewHolder.gradeName.setText(R.string.brand_cooperation_branch_to);
                break;
            case 2:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve2);
                viewHolder.gradeName.setText(R.string.branch_of_the_company_to);
                break;
            case 3:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve3);
                viewHolder.gradeName.setText(R.string.marketing_director_filiale_to);
                break;
            case 4:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve4);
                viewHolder.gradeName.setText(R.string.one_devolution_to);
                break;
            case 5:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve5);
                viewHolder.gradeName.setText(R.string.two_devolution_to);
                break;
            case 6:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve6);
                viewHolder.gradeName.setText(R.string.three_devolution_to);
                break;
            case 7:
                viewHolder.gradeIcon.setImageResource(R.drawable.leve7);
                viewHolder.gradeName.setText(R.string.special_devolution_to);
                break;
        }
        // The listener is replaced each time the row is bound, so a reused row opens the level of
        // its current entry; the bundle carries BrandLevel and a fixed query entry.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(context, MYNLevelTeam2Activity.class,new BundleBuilder().put("BrandLevel",level.BrandLevel).put("query","query").getBundle());
            }
        });
        return itemView;
    }


    /**
     * Holds the row's container, icon and name views; these ids must exist in the listmynlevel
     * layout, or the setters in getView get null views.
     */
    public class ViewHolder{

        private ImageView gradeIcon;
        private TextView gradeName;
        private LinearLayout layout;

        public ViewHolder(View view){
            layout = view.findViewById(R.id.linear);
            gradeIcon =view. findViewById(R.id.iv_grade);
            gradeName = view.findViewById(R.id.tv_gradename);
        }

    }
}
