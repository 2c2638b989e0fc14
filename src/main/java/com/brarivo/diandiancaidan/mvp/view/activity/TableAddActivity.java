/*
 * Hosts two tabs for adding tables, a single-table fragment and a multiple-table fragment, which
 * share one container and are swapped by hiding and showing. On first launch initData adds only
 * the single fragment. After recreation it looks both fragments up by the tags "single" and
 * "multiple", so the restored instances replace the freshly built ones. Tab clicks restyle both
 * buttons and call switchFragment, which adds a fragment the first time and afterwards only shows
 * it. onFinishAdd reports success to the caller, and a granted camera permission calls
 * beginGetQrCode on the single fragment.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.mvp.view.fragment.TableAddMultipleFragment;
import com.brarivo.diandiancaidan.mvp.view.fragment.TableAddSingleFragment;
import com.brarivo.diandiancaidan.utils.PermissionUtils;

public class TableAddActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "TableAddActivity";

	private Toolbar toolbar;
	private TextView mTitleTextView;

	private RelativeLayout layout_single;
	private RelativeLayout layout_multiple;

	private TextView tv_single;
	private TextView tv_multiple;


	private TableAddSingleFragment mSingleFragment;
	private TableAddMultipleFragment mMultipleFragment;
	/**
	 * The fragment now visible; switchFragment uses it as the one to hide and skips switching to
	 * itself.
	 */
	private Fragment mCurrentFragment;

	private FragmentManager mFragmentManager;

	@Override
	protected void initViews() {
		toolbar = findViewById(R.id.toolbar);
		mTitleTextView = toolbar.findViewById(R.id.toolbar_title);

		layout_single = findViewById(R.id.layout_single);
		layout_single.setOnClickListener(this);
		tv_single = findViewById(R.id.tv_single);

		layout_multiple = findViewById(R.id.layout_multiple);
		layout_multiple.setOnClickListener(this);
		tv_multiple = findViewById(R.id.tv_multiple);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTitleTextView.setText("添加餐桌");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mFragmentManager = getSupportFragmentManager();
		mSingleFragment = new TableAddSingleFragment();
		mMultipleFragment = new TableAddMultipleFragment();
		// A null state means a fresh start. Otherwise the FragmentManager has already restored the
		// fragments, and adding them again would put duplicates in the container.
		if (savedInstanceState == null) {
			mFragmentManager.beginTransaction()
					.add(R.id.frag_container, mSingleFragment, "single").commit();
		} else {
			// The restored single fragment replaces the new instance, so later calls such as
			// beginGetQrCode reach the fragment on screen.
			mSingleFragment = (TableAddSingleFragment) mFragmentManager.findFragmentByTag("single");
			TableAddMultipleFragment multipleFragment = (TableAddMultipleFragment) mFragmentManager.findFragmentByTag("multiple");
			FragmentTransaction transaction = mFragmentManager.beginTransaction()
					.show(mSingleFragment);
			// The multiple fragment only exists if it was opened before
			if (multipleFragment != null) {
				mMultipleFragment = multipleFragment;
				transaction.hide(mMultipleFragment);
			}
			transaction.commit();
		}
		tv_single.setTextColor(ContextCompat.getColor(this, R.color.TextColorWhite));
		layout_single.setBackgroundResource(R.drawable.btn_corner_normal);
		mCurrentFragment = mSingleFragment;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_table_add;
	}

	/**
	 * Highlights the single button, dims the multiple one, then swaps the fragment;
	 * switch2Multiple does the reverse.
	 */
	public void switch2Single() {
		tv_single.setTextColor(ContextCompat.getColor(this, R.color.TextColorWhite));
		layout_single.setBackgroundResource(R.drawable.btn_corner_normal);
		tv_multiple.setTextColor(ContextCompat.getColor(this, R.color.colorNormal));
		layout_multiple.setBackgroundResource(R.drawable.add_remark_bg);

		switchFragment(mCurrentFragment, mSingleFragment, "single");
	}

	public void switch2Multiple() {
		tv_single.setTextColor(ContextCompat.getColor(this, R.color.colorNormal));
		layout_single.setBackgroundResource(R.drawable.add_remark_bg);
		tv_multiple.setTextColor(ContextCompat.getColor(this, R.color.TextColorWhite));
		layout_multiple.setBackgroundResource(R.drawable.btn_corner_normal);

		switchFragment(mCurrentFragment, mMultipleFragment, "multiple");
	}

	public void switchFragment(Fragment from, Fragment to, String tag) {
		// Does nothing when the target is already current, so tapping the active tab commits no
		// transaction.
		if (mCurrentFragment != to) {
			mCurrentFragment = to;
			FragmentTransaction transaction = mFragmentManager
					.beginTransaction();
			if (!to.isAdded()) {    // 先判断是否被add过
				// The tag is needed here because initData finds the fragments by tag after
				// recreation.
				transaction.hide(from).add(R.id.frag_container, to, tag).commit();
			} else {
				transaction.hide(from).show(to).commit();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_single:
				switch2Single();
				break;

			case R.id.layout_multiple:
				switch2Multiple();
				break;

			default:
				break;
		}
	}

	/**
	 * Sets RESULT_OK with an empty intent and closes, so the launching screen's onActivityResult
	 * sees success.
	 */
	public void onFinishAdd() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// REQUEST_CAMERA must match the request code used when the camera permission was requested. An empty
		// grantResults is treated as denied.
		if (requestCode == PermissionUtils.REQUEST_CAMERA) {
			// An empty grantResults counts as denied and shows the manual-enable message.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 相机权限已授予
				mSingleFragment.beginGetQrCode();
			} else {
				// 相机权限被拒绝
				new AlertDialog.Builder(this)
						.setMessage("拍照权限被拒绝，请手动开启拍照权限")
						.setPositiveButton("确定", null)
						.create().show();
			}
		}
	}
}
