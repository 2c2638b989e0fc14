/*
 * Lets the user pick remark tags from a grid and type a free-text remark, then returns the
 * combined text to the caller through setResult. The incoming "remark" extra is split on ';' to
 * preselect tags, and "customRemark" fills the text box. The presenter loads the tag list, and
 * while it loads the text box and submit row are hidden. The adapter's callback keeps mRemarkMap
 * in step with the current selection, and submit builds the result from it.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.AddRemarkAdapter;
import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetRemarkTagPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetRemarkTagPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加备注
 */

public class AddRemarkActivity extends BaseActivity implements GetRemarkTagPresenter.GetRemarkTagView {
    private static final String TAG = "AddRemarkActivity";

    private Toolbar toolbar;
    private TextView mTitleTextView;

    private GridView mGridView;
    private EditText mEditText;
    private RelativeLayout layout_submit;
    private ProgressBar mProgressBar;

    private AddRemarkAdapter mAdapter;

    private GetRemarkTagPresenter mGetRemarkTagPresenter;

    /**
     * Holds the selected tags. Each adapter callback replaces it whole. It starts empty, so
     * submitting without touching the grid yields only the typed text.
     */
    private Map<Integer, String> mRemarkMap = new HashMap<>();
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_remark;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mEditText = (EditText) findViewById(R.id.et_remark);
        layout_submit = (RelativeLayout) findViewById(R.id.layout_submit);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTextView.setText("备注");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGetRemarkTagPresenter = new GetRemarkTagPresenterImpl(this);
        mAdapter = new AddRemarkAdapter(this, new AddRemarkAdapter.CallBack() {
            @Override
            public void onComplete(Map<Integer, String> map, Map<Integer, Integer> itemStatusMap) {
                // Keeps the adapter's map reference rather than copying entries. The item status
                // map is not used here.
                mRemarkMap = map;
            }
        });
        mGridView.setAdapter(mAdapter);
        // Either extra may be missing. setText(null) shows an empty box, and the isEmpty check
        // skips splitting a null remark.
        String remark = getIntent().getStringExtra("remark");
        String customRemark = getIntent().getStringExtra("customRemark");
        mEditText.setText(customRemark);
        if (!TextUtils.isEmpty(remark)) {
            // For example, "a;b" becomes ["a","b"]. It is wrapped in an ArrayList because
            // Arrays.asList returns a fixed-size list.
            String array[] = remark.split(";");
            List<String> selectList = new ArrayList<>(Arrays.asList(array));
            mAdapter.setSelectList(selectList);
        }

        // Tags are requested last, after mAdapter exists, because onGetRemarkTagSuccess writes
        // straight into it.
        mGetRemarkTagPresenter.getRemarkTag();
    }

    @Override
    public void showGetRemarkTagProgress() {
        // Hides input and submit while tags load, so a remark cannot be submitted mid-request.
        mProgressBar.setVisibility(View.VISIBLE);
        mEditText.setVisibility(View.GONE);
        layout_submit.setVisibility(View.GONE);
    }

    @Override
    public void hideGetRemarkTagProgress() {
        mProgressBar.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        layout_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetRemarkTagSuccess(GetRemarkTagResultBean bean) {
        mAdapter.setItems(bean.getResult());
    }

    @Override
    public void onGetRemarkTagFailure(String str) {
        Tools.showToast(this, str);
    }

    public void submit(View view) {
        // Tag values are joined with ';' in HashMap iteration order, which need not match the
        // order the user selected them in.
        StringBuilder remarkbuilder = new StringBuilder();
        if (null != mRemarkMap && !mRemarkMap.isEmpty()) {
            for (Map.Entry<Integer, String> entry : mRemarkMap.entrySet()) {
                remarkbuilder.append(entry.getValue());
                remarkbuilder.append(";");
            }
        }
        if (!TextUtils.isEmpty(remarkbuilder.toString())) {
            // Drops the trailing separator, so "a;b;" becomes "a;b". The guard prevents deleting
            // at index -1 when no tag was chosen.
            remarkbuilder.deleteCharAt(remarkbuilder.length() - 1);
        }
        Log.e(TAG, "remark--->>" + remarkbuilder.toString());
        Intent intent = new Intent();
        // With no tags the result is only the trimmed typed text. Otherwise it is tags, a comma,
        // then typed text, so "a;b" with " hot " gives "a;b,hot". An empty text box still leaves a
        // trailing comma.
        if (remarkbuilder.toString().equals("")) {
            intent.putExtra("remark", mEditText.getText().toString().trim());
        } else {
            intent.putExtra("remark", remarkbuilder.toString() + "," + mEditText.getText().toString().trim());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to tear down after the activity's own onDestroy, and the field is
        // cleared afterwards.
        mGetRemarkTagPresenter.onDestroy();
        mGetRemarkTagPresenter = null;
    }
}
