/*
 * Shows a list of integers as oval buttons, of which one can be selected at a time. The selection
 * is kept in mSelectedPosition and drawn with the selected background and text colour. Tapping a
 * different button moves the selection, reports the number through the callback and redraws the
 * list.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;

public class ChooseNumAdapter extends MyBaseAdapter<Integer> {

	private Context mContext;
	private CallBack mCallBack;

	/**
	 * -1 means nothing is selected, so every row starts in the normal style.
	 */
	private int mSelectedPosition = -1;

	public ChooseNumAdapter(Context context, CallBack callBack) {
		super(context);
		this.mContext = context;
		this.mCallBack = callBack;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_num, parent, false);
			holder = new ViewHolder();
			holder.layout_name = (RelativeLayout) convertView.findViewById(R.id.layout_name);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final int num = itemList.get(position);
		holder.tv_name.setText(num+"");
		// Both branches set the background and the colour, because a recycled row may carry the
		// other state.
		if (mSelectedPosition == position) {
			holder.layout_name.setBackgroundResource(R.mipmap.bg_button_oval_small_sel);
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorNormal));
		}else{
			holder.layout_name.setBackgroundResource(R.mipmap.bg_button_oval_small_nor);
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.TextColor_D4D4D4));
		}

		holder.layout_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("...".equals(num)) {//输入自定义数
					if (mCallBack != null) {
						mCallBack.onChoose(num);
					}
				}else if(mSelectedPosition!=position){
					mSelectedPosition = position;
					if (mCallBack != null) {
						mCallBack.onChoose(num);
					}
					// A full redraw returns the previously selected row to the normal style.
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		public RelativeLayout layout_name;
		public TextView tv_name;
	}
	public interface CallBack {
		public void onChoose(int num);
	}

}
