/*
 * Lists floor areas with a checkbox each, in single-choice or multi-choice mode, and passes every
 * checkbox tap to a callback with the row's bean. The checked state is rebuilt on every bind. It
 * comes from mAreaIdList, which is seeded from the FloorBean passed in, or, in single-choice mode
 * after the first tap, from mLastChoosePosition alone. The tap listener only updates these fields
 * and then relies on the bind code to render them.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends MyBaseAdapter<GetFloorListResultBean.ResultBean> {

	private CallBack mCallBack;
	// 是否单选
	private boolean isSingleChoice;
	// 最后一次选中的位置
	private int mLastChoosePosition = -1;
	// 是否是用户手动操作，手动的时候不用考虑已绑定的数据
	private boolean isUserOperation;

	private FloorBean mFloorBean;

	/**
	 * Holds the ids of checked areas as strings. Rows match by String.valueOf of their numeric id,
	 * so id 12 matches the entry "12".
	 */
	private List<String> mAreaIdList;

	public AreaListAdapter(Context context, FloorBean bean,
			boolean isSingleChoice, CallBack callBack) {
		super(context);
		this.mCallBack = callBack;
		this.isSingleChoice = isSingleChoice;
		this.mFloorBean = bean;

		// A null bean or a null floor list leaves this list empty, so no row starts checked.
		mAreaIdList = new ArrayList<String>();
		if (mFloorBean != null && mFloorBean.getFloors() != null) {
			for (FloorBean.Entity entity : mFloorBean.getFloors()) {
				mAreaIdList.add(entity.getFloorid());
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_area_list, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final GetFloorListResultBean.ResultBean bean = itemList.get(position);
		holder.tv_name.setText(bean.getFloorName());
		holder.checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click has already toggled the checkbox, so isChecked gives the new state.
				boolean result = ((CheckBox)v).isChecked();
				isUserOperation = true;
				// The callback is told before the adapter changes its own state.
				if (mCallBack != null) {
					mCallBack.onClick(result,isSingleChoice,bean);
				}
				if (!isSingleChoice) {
					String areaId = String.valueOf(bean.getId());
					if (result) {
						if (!mAreaIdList.contains(areaId)) {
							mAreaIdList.add(areaId);
						}
					} else {
						// remove(Object) drops the matching string. Unchecking an id that is not
						// in the list changes nothing.
						mAreaIdList.remove(areaId);
					}
				}
				if (isSingleChoice){
					if (result){
						mLastChoosePosition=position;
						// Redraws the list so the bind code unchecks the previously chosen row.
						notifyDataSetChanged();
					}else {
						// No redraw happens here. The tapped box already shows unchecked because
						// of the click itself.
						mLastChoosePosition = -1;
					}
				}
			}
		});
		// In multi-choice mode the checked state always comes from mAreaIdList, which follows the
		// user's clicks. In single-choice mode bound ids are used only until the first click.
		if (!isUserOperation || !isSingleChoice) {
			if (mAreaIdList != null && mAreaIdList.contains(String.valueOf(bean.getId()))) {
				holder.checkbox.setChecked(true);
			}else{
				holder.checkbox.setChecked(false);
			}
		}
		// Once the user has tapped, single-choice mode overrides everything above: only
		// mLastChoosePosition is checked, and -1 checks nothing.
		if (isSingleChoice && isUserOperation){
			if (position == mLastChoosePosition){
				holder.checkbox.setChecked(true);
			}else {
				holder.checkbox.setChecked(false);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView tv_name;
		public CheckBox checkbox;
	}

	public interface CallBack {
		public void onClick(boolean flag, boolean isSingle,GetFloorListResultBean.ResultBean bean);
	}

}
