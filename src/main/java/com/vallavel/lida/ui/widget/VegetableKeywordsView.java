/*
 * Shows a single dish keyword: init inflates widget_dish_label, hides its tv_label text and shows
 * tv_label_dish, and setData writes the given name into that visible label.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class VegetableKeywordsView extends BaseLinearLayout {
	private TextView tvLabel;
	private TextView tvDish;

	private BaseActivity view;

	public VegetableKeywordsView(Context context) {
		this(context, null);
	}

	public VegetableKeywordsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VegetableKeywordsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		if (context instanceof BaseActivity){
			view = (BaseActivity) context;
		}

		inflate(context, R.layout.widget_dish_label, this);

		tvLabel = (TextView) findViewById(R.id.tv_label);
		tvDish = (TextView)findViewById(R.id.tv_label_dish);

		// The inflated layout holds two labels, and only the dish label is used here, so the other
		// one stays hidden.
		tvLabel.setVisibility(GONE);
		tvDish.setVisibility(VISIBLE);
	}

	/**
	 * Writes only to the dish label; tv_label is never set.
	 */
	public void setData(String name) {
		tvDish.setText(name);
	}
}
