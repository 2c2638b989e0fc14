/*
 * Shows category names in a list with one row highlighted. getView recycles row views through a
 * ViewHolder kept as the view tag, fills the name from the inherited item list, and picks the
 * background by comparing the row index with curPosition.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;

public class MealCategoryAdapter extends MyBaseAdapter<GetItemListResultBean.Result>{

	/**
	 * Index of the highlighted row; it starts at 0, so the first category is highlighted before
	 * any setCurPosition call.
	 */
	private int curPosition = 0;

	//******************************About Constructor
	public MealCategoryAdapter(Context context){
		super(context);
	}	

	//******************************About ListView Rewrite	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_category, parent, false);

			holder = new ViewHolder();

			holder.layout_category = (RelativeLayout) convertView.findViewById(R.id.layout_category);
			holder.tv_category = (TextView) convertView.findViewById(R.id.tv_category);		

			convertView.setTag(holder);

		}else{

			// A reused row already carries its holder from when it was inflated, so the child
			// views are not looked up again.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_category.setText(itemList.get(position).getName());

		// Both branches set a background because a recycled view may still carry the highlight of
		// the row it showed before.
		if (curPosition == position) {
			holder.layout_category.setBackgroundResource(R.mipmap.choose_meal_category_sel);
		}else{
			holder.layout_category.setBackgroundResource(R.mipmap.choose_meal_category_nor);
		}

		return convertView;
	}


	static class ViewHolder {

		public RelativeLayout layout_category;
		public TextView tv_category;

	}

	//******************************About Other Method
	public void setCurPosition(int position){

		// Only stores the index; the new highlight appears when rows are next bound through
		// getView.
		this.curPosition = position;

	}

}
