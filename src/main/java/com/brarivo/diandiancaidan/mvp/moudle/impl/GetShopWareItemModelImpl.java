/*
 * Fetches items for one category from the gateway and reports them to a GetShopWareItemListener.
 * getShopWareItem sends the category id ahead of the user's token, shop id and staff id from the
 * first shop. The request runs on an IO thread, and the reply is parsed with Gson and checked for
 * code "100" on the main thread. Pending requests live in a CompositeSubscription that onDestroy
 * clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetShopWareItemResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopWareItemModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetShopWareItemModelImpl implements GetShopWareItemModel{

    private static final String TAG = "GetShopWareItemModelImpl";
    private GetShopWareItemListener mListener;
    /**
     * Every request started by getShopWareItem is registered here, so several category loads in
     * flight are all cancelled together.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetShopWareItemModelImpl(GetShopWareItemListener listener){
        this.mListener = listener;
    }

    @Override
    public void getShopWareItem(int categoryId) {
        // categoryId is passed through unchecked as the first argument. The identity values come
        // from shops element 0, evaluated on the caller's thread.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getShopWareItem(categoryId, UserUtils.getUserInfo().getResult().getToken(),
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
                        // Errors such as a failed connection yield this fixed message instead of
                        // the exception text.
                        mListener.onGetShopWareItemFailure("获取餐具信息失败，请重试。");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetShopWareItemResultBean bean = new Gson().fromJson(s,GetShopWareItemResultBean.class);
                        // Only "100" is success; any other code hands the server's msg to
                        // onGetShopWareItemFailure.
                        if (bean.getCode().equals("100")){
                            mListener.onGetShopWareItemSuccess(bean);
                        }else {
                            mListener.onGetShopWareItemFailure(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing unsubscribes outstanding loads so their callbacks never reach a destroyed
        // listener.
        mCompositeSubscription.clear();
    }
}
