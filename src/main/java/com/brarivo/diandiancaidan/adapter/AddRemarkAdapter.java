/*
 * Shows remark tags as chips that toggle on and off, and reports the current selection through a
 * callback. The selection lives in two maps keyed by list position: one holds the tag text and the
 * other the tag id. Both maps are handed to the callback after every change. Names passed to
 * setSelectList mark matching tags as selected when their rows are first drawn. A set of positions
 * stops that preset from being applied twice.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddRemarkAdapter extends MyBaseAdapter<GetRemarkTagResultBean.ResultBean> {

	private Context mContext;
	private CallBack mCallBack;

	public AddRemarkAdapter(Context context, CallBack callBack) {
		super(context);
		this.mContext = context;
		this.mCallBack = callBack;
	}

	/**
	 * Maps position to tag text for every selected row. The callback receives this same map
	 * object, not a copy.
	 */
	private Map<Integer, String> map = new HashMap<Integer, String>();
	/**
	 * Maps position to tag id and is kept in step with map: every put or remove on one is also
	 * done on the other.
	 */
	private Map<Integer, Integer> ids = new HashMap<Integer, Integer>();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_add_remark, parent, false);
			holder = new ViewHolder();
			holder.layout_remark = (RelativeLayout) convertView.findViewById(R.id.layout_remark);
			holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final String name = itemList.get(position).getName();
		holder.tv_remark.setText(name);
		// Preselected tags are matched by name and put in the maps once per position, so the
		// callback fires only the first time such a row is drawn.
		if (mSelectList!=null && mSelectList.contains(name) && mPreset.add(position)) {
			map.put(position,holder.tv_remark.getText().toString());
			ids.put(position, itemList.get(position).getId());
			mCallBack.onComplete(map,ids);
		}
		// Styling is reapplied on every bind because convertView may be a recycled row that was
		// showing another tag's state.
		if (map.containsKey(position)) {
			holder.layout_remark.setBackgroundResource(R.drawable.btn_corner_normal);
			holder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.TextColorWhite));
		} else {
			holder.layout_remark.setBackgroundResource(R.drawable.add_remark_bg);
			holder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.colorNormal));
		}
		// The listener is replaced on each bind so that it captures this row's position and
		// holder.
		holder.layout_remark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (map.containsKey(position)) {
					holder.layout_remark.setBackgroundResource(R.drawable.add_remark_bg);
					holder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.colorNormal));
					map.remove(position);
					ids.remove(position);
				}else {
					holder.layout_remark.setBackgroundResource(R.drawable.btn_corner_normal);
					holder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.TextColorWhite));
					map.put(position,holder.tv_remark.getText().toString());
					ids.put(position, itemList.get(position).getId());
				}
				// Fires after both selecting and deselecting, so the receiver always gets the full
				// current selection.
				mCallBack.onComplete(map,ids);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		public RelativeLayout layout_remark;
		public TextView tv_remark;
	}
	public interface CallBack {
		public void onComplete(Map<Integer, String> map, Map<Integer,Integer> ids);
	}

	private List<String> mSelectList;
	/**
	 * Holds the positions whose preset selection has already been applied. Set.add returns false
	 * for a repeat, which blocks a second apply.
	 */
	private Set<Integer> mPreset = new HashSet<Integer>();

	/**
	 * Clearing mPreset lets the new names be applied again as rows are drawn. map and ids are not
	 * cleared, so earlier selections stay.
	 */
	public void setSelectList(List<String> selectList) {
		mSelectList = selectList;
		mPreset.clear();
	}
}
