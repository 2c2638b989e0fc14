/*
 * Adapts a list of Bluetooth devices for a list view, showing each device's name. A tap on a row
 * is reported to the callback as the row's position. The list passed in is stored and read
 * directly, so the count and the rows reflect its contents at each redraw.
 */
package com.brarivo.diandiancaidan.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
	private List<BluetoothDevice> mList;
	private Activity mActivity;
	private CallBack mCallBack;

	public DeviceListAdapter(List<BluetoothDevice> list, Activity activity,
			CallBack callBack) {
		this.mActivity = activity;
		this.mList = list;
		this.mCallBack = callBack;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, since the rows have no stable id of their own.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			// The view is inflated without a parent, so layout_ attributes on the item layout's
			// root are ignored.
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.device_list_item, null);
			holder = new ViewHolder();
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		BluetoothDevice device = mList.get(position);
		// TextUtils.isEmpty treats both a null name and an empty name as missing, and the
		// unknown-device label is shown instead.
		if (TextUtils.isEmpty(device.getName())) {
			holder.tv_name.setText("未知设备");
		}else{
			holder.tv_name.setText(device.getName());
		}

		holder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the position is passed. The receiver looks the device up in the same list
				// it supplied.
				mCallBack.onChoose(position);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		public LinearLayout layout;
		public TextView tv_name;
	}

	public interface CallBack {
		public void onChoose(int position);
	}
}
