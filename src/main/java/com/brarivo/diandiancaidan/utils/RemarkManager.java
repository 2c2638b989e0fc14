/*
 * Shows a dialog where an item's taste remarks are picked from server-supplied tags or typed
 * freely, and reports the result through a CallBack. The tag list is fetched once and cached in
 * mList. A first call with no cached list only starts the fetch, and the network response calls
 * showRemarkDialog again with isGetRemarkTag true to build the dialog. Picks arrive from
 * AddRemarkAdapter as two maps, which are joined into a semicolon-separated string and an id list
 * and sent with the typed text. This happens on every tag change and every keystroke. The
 * singleton's fields hold the latest call's arguments, so they carry over between dialogs.
 */
package com.brarivo.diandiancaidan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.AddRemarkAdapter;
import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.network.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 增加备注
 */
public class RemarkManager {

    private static final String TAG = "RemarkManager";
    /**
     * Lazily created single instance; the cached list, selections and callback live as long as the
     * process.
     */
    private static RemarkManager sInstance;
    private Map<Integer, String> mRemarkMap = new HashMap<>();
    private Map<Integer, Integer> mRemarkIds = new HashMap<>();
    private Context mContext;
    private List<GetRemarkTagResultBean.ResultBean> mList;
    private AddRemarkAdapter mAdapter;
    private EditText mEtRemark;
    private CallBack mCallBack;
    private String mRemark;
    private String mCustomRemark;
    private String mName;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private RemarkManager() {

    }


    public static RemarkManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (sInstance == null) {
            synchronized (RemarkManager.class) {
                if (sInstance == null) {
                    sInstance = new RemarkManager();
                }
            }
        }
        return sInstance;
    }

    public void showRemarkDialog(Context context, String remark, String customRemark, String name, CallBack callBack, boolean isGetRemarkTag) {
        // A fresh call clears the previous item's selections so they don't leak in; the
        // network-driven re-entry keeps them, since the fresh call that started the fetch has
        // already cleared them.
        if (!isGetRemarkTag) {
            if (mRemarkMap != null) {
                mRemarkMap.clear();
            }
            if (mRemarkIds != null) {
                mRemarkIds.clear();
            }
        }
        // The arguments are stored so getRemarkTag's response can reopen the dialog with the same
        // values.
        mContext = context;
        mCallBack = callBack;
        mRemark = remark;
        mCustomRemark = customRemark;
        mName = name;
        //如果list没有数据则去调用获取list
        if (mList == null || mList.size() == 0) {
            // When re-entered from the network response with an empty list, this falls through and
            // shows the dialog with the grid hidden, so an empty server result does not trigger
            // another fetch.
            if (!isGetRemarkTag) {
                LogUtil.d(TAG, "showRemarkDialog() list is empty");
                getRemarkTag();
                return;
            }
        }
        LogUtil.d(TAG, "showRemarkDialog() list is not empty, so show dialog");
        // Each change in the adapter replaces both maps with the adapter's own and reports
        // straight away.
        mAdapter = new AddRemarkAdapter(context, new AddRemarkAdapter.CallBack() {
            @Override
            public void onComplete(Map<Integer, String> map, Map<Integer, Integer> remarkIds) {
                mRemarkMap = map;
                mRemarkIds = remarkIds;
                getRemarkFromMap(map, remarkIds);
            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remark, null);
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        mEtRemark = (EditText) view.findViewById(R.id.et_remark);
        //设置名字
        tvName.setText(name + "口味备注");
        if (mList != null && mList.size() != 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(mAdapter);
            mAdapter.setItems(mList);
        } else {
            gridView.setVisibility(View.GONE);
        }

        // The prefilled text is set before the watcher is attached, so prefilling does not fire
        // the callback.
        mEtRemark.setText(customRemark);
        initEditText();

        //恢复上次选中的备注
        if (!TextUtils.isEmpty(remark)) {
            // Splits on the same ";" that getRemarkFromMap joins with: "a;b" becomes ["a","b"],
            // and the adapter marks those tags selected.
            String[] s = remark.split(";");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(s));
            mAdapter.setSelectList(strings);
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog has no buttons, because results go out through the callback while the user
        // edits, so closing it needs no confirm step.
        builder.setCancelable(false).setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void getRemarkTag() {
        // The token, shop id and staff id all come from the first shop in the stored user info.
        Subscription subscription = Network.getGatewayApi().getRemarkTag(
                UserUtils.getUserInfo().getResult().getToken(),
                ((UserBean.ResultBean.ShopsBean) UserUtils.getUserInfo().getResult().getShops().get(0)).getShopId(),
                ((UserBean.ResultBean.ShopsBean) UserUtils.getUserInfo().getResult().getShops().get(0)).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged and no dialog appears.
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        GetRemarkTagResultBean bean = new Gson().fromJson(jsonObject, GetRemarkTagResultBean.class);
                        // The list is cached before the finishing check, so a later call reuses it
                        // without fetching again.
                        mList = bean.getResult();
                        // If the activity is finishing, showing a dialog on it could fail, so the
                        // dialog is skipped.
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // Passing true keeps the selections and prevents a second fetch.
                        showRemarkDialog(mContext, mRemark, mCustomRemark, mName, mCallBack, true);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    //将选中的放到一个list中以便传回服务器
    private void getRemarkFromMap(Map<Integer, String> map, Map<Integer, Integer> remarkIds) {
        // The order follows HashMap iteration, not the order of selection: {1:"a",3:"b"} builds
        // "a;b;", and the trailing ";" is then removed to give "a;b".
        StringBuilder sb = new StringBuilder();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                sb.append(entry.getValue());
                sb.append(";");
            }
        }
        List<String> ids = new ArrayList<>();
        if (remarkIds != null && !remarkIds.isEmpty()) {
            for (Map.Entry<Integer, Integer> entry : remarkIds.entrySet()) {
                // Ids are passed to the callback as strings.
                ids.add(entry.getValue() + "");
            }
        }
        // An empty selection leaves "" untouched; otherwise the last separator is dropped.
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.deleteCharAt(sb.length() - 1);
        }
        LogUtil.d(TAG, "remark--->>" + sb.toString());
        // mEtRemark is null until a dialog has been built, so nothing is reported before then.
        if (mCallBack != null && mEtRemark != null) {
            mCallBack.onComplete(sb.toString(), mEtRemark.getText().toString().trim(), ids);
        }
    }

    private void initEditText() {
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置完成接口的回调
                getRemarkFromMap(mRemarkMap, mRemarkIds);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * remark is the joined tag text, customRemark is the trimmed typed text, and ids are the
     * selected tag ids.
     */
    public interface CallBack {
        void onComplete(String remark, String customRemark, List<String> ids);
    }

}
