/*
 * Shows recipes as rows of image, title and a line of main ingredients, and forwards taps to the
 * inherited item click listener with the row's position and Recipe. RecyclerView's create and bind
 * callbacks delegate to createItemHolder and bindItemHolder, and formatIngredients turns the
 * recipe's zhu_key list into the description text.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.List;

public class RecipesAdapter extends BaseAdapter {

    public RecipesAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's root layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes, null);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            // The data list must hold Recipe objects; the cast fails otherwise.
            Recipe recipe = (Recipe) data.get(position);
            ImageLoader.loadImageWithFlag(getContext(), recipe.image, holder.img, false);
            holder.tvTitle.setText(recipe.title);
            holder.tvDesc.setText(formatIngredients(recipe.zhu_key));
            // The listener is reset on each bind and captures this position and recipe, so a moved
            // row keeps reporting the position it was bound with until it is rebound.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, recipe, v);
                }
            });
        }
    }

    // Joins the main ingredients with "、" behind the "主料：" label
    private String formatIngredients(List<String> ingredients) {
        // Null or empty input yields an empty string, so no label appears at all.
        if (ingredients == null || ingredients.isEmpty()) return "";
        
        StringBuilder ingredientText = new StringBuilder("主料：");
        for (String ingredient : ingredients) {
            ingredientText.append(ingredient).append("、");
        }
        
        String result = ingredientText.toString();
        // Drops the trailing separator: ["egg", "rice"] builds 主料：egg、rice、 and returns
        // 主料：egg、rice.
        return result.substring(0, result.length() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

     static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        VHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
