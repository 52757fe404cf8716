/*
 * Lists the desc text of each shipping option in a ListView. setShipList keeps a copy of the given
 * list and refreshes the view. getView inflates factorydesclistitem once per row view, keeps a
 * DescHolder in its tag, and sets the single text view from the ShipListBean at that position.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;

import java.util.ArrayList;

public class FactoryListDescAdapter extends BaseAdapter
{
    private ArrayList<EleOrderPlantDatas.ShipListBean> shipList;
    private Context context;

    public FactoryListDescAdapter(Context context){
        this.context=context;
    }

    /**
     * Null is ignored. Only the list is copied, so the element objects are still shared with the
     * caller.
     */
    public void setShipList(ArrayList<EleOrderPlantDatas.ShipListBean> shipList){
        if(shipList!=null){
            this.shipList= (ArrayList<EleOrderPlantDatas.ShipListBean>) shipList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        // There are zero rows until a non-null list has been set.
        if(shipList==null){
            return 0;
        }
        return shipList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows skip inflation and reuse the DescHolder from their tag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.factorydesclistitem,parent,false);
            convertView.setTag(new DescHolder(convertView));
        }
        DescHolder descHolder= (DescHolder) convertView.getTag();
        EleOrderPlantDatas.ShipListBean shipListBean=shipList.get(position);
        descHolder.descView.setText(shipListBean.desc);
        return convertView;
    }
    public class DescHolder{
        private TextView descView;
        public DescHolder(View view){
            descView= (TextView) view.findViewById(R.id.tv);
        }
    }
}
