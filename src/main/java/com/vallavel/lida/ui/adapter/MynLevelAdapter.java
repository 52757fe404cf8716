/*
 * Lists brand levels. BrandLevel 1 to 7 picks the icon and name shown in each row. Tapping a row
 * opens MYNLevelTeamActivity with that BrandLevel and a "query" extra. A row view is reused when
 * one is passed in, but its holder is rebuilt on every bind.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MYNLevelTeamActivity;
import com.vallavel.lida.ui.mvp.model.ListMYNlevelInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

public class MynLevelAdapter extends BaseAdapter {

        public Context context;
        /**
         * May be null, and getCount then returns 0.
         */
        List<ListMYNlevelInfo>  levels;


        public MynLevelAdapter(Context context ,List<ListMYNlevelInfo> levels) {
            this.context = context;
            this.levels = levels;
        }

        @Override
        public int getCount() {
           return levels==null?0:levels.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the level object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView ==null){
                // Inflated without a parent and only when there is no view to reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.listmynlevel,null);
            }
            // Not stored as a tag, so the three lookups repeat on every bind.
            LevelViewHolder viewHolder = new LevelViewHolder(convertView);


            ListMYNlevelInfo level = levels.get(position);

            // A BrandLevel outside 1 to 7 matches no case. A recycled row then keeps the icon and
            // name of the level it showed before, and a new row keeps the layout's defaults.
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

            // The listener is set again on each bind, so a recycled row opens the level it now
            // shows.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's BrandLevel and the fixed value "query" under key "query" to
                    // the team screen.
                    ActivityNavigator.startActivityWithBundle(context,MYNLevelTeamActivity.class,new BundleBuilder().put("BrandLevel",level.BrandLevel)
                            .put("query","query").getBundle());

                }
            });

            return convertView;
        }

    /**
     * Caches the clickable layout, level icon and level name of one row.
     */
    public class LevelViewHolder{

            private LinearLayout layout;
            private ImageView gradeIcon;
            private TextView gradeName;

            public LevelViewHolder(View itemView) {
                layout = (LinearLayout)itemView.findViewById(R.id.linear);
                gradeIcon = (ImageView)itemView.findViewById(R.id.iv_grade);
                gradeName = (TextView)itemView.findViewById(R.id.tv_gradename);
            }
        }
}
