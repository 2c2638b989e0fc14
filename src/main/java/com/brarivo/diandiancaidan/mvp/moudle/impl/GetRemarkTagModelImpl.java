/*
 * Requests the remark tags for the signed-in user's first shop and reports them to a
 * GetRemarkTagListener. getRemarkTag sends the request on an IO thread and parses the JSON reply
 * with Gson on the main thread. It then branches on the response code. The subscription is kept in
 * a shared CompositeSubscription that onDestroy empties.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetRemarkTagModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetRemarkTagModelImpl implements GetRemarkTagModel{

    private static final String TAG = "GetRemarkTagModelImpl";
    private GetRemarkTagListener mListener;
    /**
     * Each getRemarkTag call adds its subscription here; repeated calls run side by side and are
     * all cancelled by one clear.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetRemarkTagModelImpl(GetRemarkTagListener listener){
        this.mListener = listener;
    }

    @Override
    public void getRemarkTag() {
        // Credentials are read from the first entry of the user's shops on the caller's thread, so
        // missing shop data fails synchronously rather than through onError.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getRemarkTag(UserUtils.getUserInfo().getResult().getToken(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        // Network and conversion errors collapse into this one fixed message.
                        mListener.onGetRemarkTagFailure("获取备注标签失败");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetRemarkTagResultBean tagResultBean = new Gson().fromJson(s,GetRemarkTagResultBean.class);
                        // "100" is the only success code; for anything else the server's own msg
                        // is forwarded instead of a local text.
                        if (tagResultBean.getCode().equals("100")){
                            mListener.onGetRemarkTagSuccess(tagResultBean);
                        }else {
                            mListener.onGetRemarkTagFailure(tagResultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing cancels any outstanding request so the listener is not called after the view is
        // destroyed.
        mCompositeSubscription.clear();
    }
}
