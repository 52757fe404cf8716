/*
 * Lists shipping options in a ListView, each with a name, a price or message, and a selection
 * mark. setShipList stores a copy of the given list and refreshes the view. getView reuses row
 * views through an ItemHolder kept in the view tag and styles each row from the ShipListBean at
 * that position. Options whose is_on is "1" show their price and a selected or unselected mark
 * taken from flag; the others show their msg in greyed text with no mark.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class FactoryListAdapter extends BaseAdapter
{
    private ArrayList<EleOrderPlantDatas.ShipListBean> shipList;
    private Context context;

    public FactoryListAdapter(Context context){
        this.context=context;
    }

    /**
     * A null list is ignored and the previous rows stay. clone copies only the list, so the
     * ShipListBean objects, flag included, are shared with the caller; a later flag change is
     * drawn only after another setShipList or notifyDataSetChanged.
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
        // The list is empty until the first non-null setShipList.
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
        // A fresh row gets its ItemHolder stored in its tag once; recycled rows read it back.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.factorylistitem,parent,false);
            convertView.setTag(new ItemHolder(convertView));
        }
        ItemHolder itemHolder= (ItemHolder) convertView.getTag();
        EleOrderPlantDatas.ShipListBean shipListBean=shipList.get(position);
        if(shipListBean.is_on.equals("1")){
            itemHolder.nameView.setText(shipListBean.ship_name);
            itemHolder.nameView.setTextColor(Color.parseColor("#302C2D"));
            itemHolder.selectView.setVisibility(View.VISIBLE);
            // The price unit comes from the stored "Depot" int: a price of 12 becomes "12RM" when
            // that int is 2 and "￥12" for any other value.
            if(SpUtils.getInt("Depot")==2){
                itemHolder.moneyView.setText(shipListBean.price+"RM");
            }else{
                itemHolder.moneyView.setText("￥"+shipListBean.price);
            }
            // Both branches set every colour and the icon, because a recycled row may still carry
            // the other state.
            if(shipListBean.flag){
                itemHolder.selectView.setImageResource(R.drawable.factory_select_on);
                itemHolder.nameView.setTextColor(Color.parseColor("#F75665"));
                itemHolder.moneyView.setTextColor(Color.parseColor("#F75665"));
            }else{
                itemHolder.selectView.setImageResource(R.drawable.factory_select_off);
                itemHolder.nameView.setTextColor(Color.parseColor("#302C2D"));
                itemHolder.moneyView.setTextColor(Color.parseColor("#7B7B7B"));
            }
        }else{
            // Rows whose is_on is anything other than "1" hide the mark and put msg where the
            // price goes.
            itemHolder.nameView.setText(shipListBean.ship_name);
            itemHolder.nameView.setTextColor(Color.parseColor("#7B7B7B"));
            itemHolder.moneyView.setTextColor(Color.parseColor("#7B7B7B"));
            itemHolder.selectView.setVisibility(View.GONE);
            itemHolder.moneyView.setText(shipListBean.msg);
        }

        return convertView;
    }
    public class ItemHolder{
        private TextView nameView;
        private TextView moneyView;
        private ImageView selectView;
        public ItemHolder(View view){
            nameView= (TextView) view.findViewById(R.id.tv_name);
            moneyView= (TextView) view.findViewById(R.id.tv_money);
            selectView= (ImageView) view.findViewById(R.id.iv);
        }
    }
}
