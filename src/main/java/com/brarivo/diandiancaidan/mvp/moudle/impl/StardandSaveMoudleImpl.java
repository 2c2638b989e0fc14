/*
 * Saves two kinds of shop setting through the gateway: a Stardand entry from a name, value and
 * option, and an entry sent via onAddProsSave from a name, content and type. Both methods read the
 * signed-in user's token and the first shop's ids. They run the request on the IO scheduler,
 * deliver on the main thread, and turn reply code "100" into onSaveSuccess and anything else into
 * onSaveFail. One listener and one CompositeSubscription serve both, so onDestroy cancels both
 * kinds together.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.StardandSaveMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StardandSaveMoudleImpl implements StardandSaveMoudle {
    public static String TAG = "StardandSaveMoudleImpl";
    /**
     * One listener serves both save methods, and its success callback carries no data, so it
     * cannot tell which save finished.
     */
    private StardandSaveMoudle.onStardandSaveListener onStardandSaveListener;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public StardandSaveMoudleImpl(StardandSaveMoudle.onStardandSaveListener onStardandSaveListener) {
        this.onStardandSaveListener = onStardandSaveListener;
    }

    /**
     * Sends name, value and option unchanged, with no checks here.
     */
    @Override
    public void onStardandSave(String name, String value, int option) {

        compositeSubscription.add(Network.getGatewayApi()
                .onStardandSave(name, value, option, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // This fixed failure text differs from the one onAddProsSave uses. When
                        // the network fails, that text is the only way the listener can tell the
                        // two saves apart.
                        onStardandSaveListener.onSaveFail("规格保存失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        // Only code and msg are read from the reply; nothing else in
                        // ResultStringBean is passed on.
                        ResultStringBean bean = new Gson().fromJson(s, ResultStringBean.class);
                        if (bean.getCode().equals("100")) {
                            onStardandSaveListener.onSaveSuccess();
                        } else {
                            onStardandSaveListener.onSaveFail(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Follows the same path as onStardandSave but calls onAddProsSave on the gateway with name,
     * content and type.
     */
    @Override
    public void onAddProsSave(String name, String content, int type) {

        compositeSubscription.add(Network.getGatewayApi()
                .onAddProsSave(name, content, type, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A network failure gets its own fixed text, distinct from the Stardand
                        // save's message.
                        onStardandSaveListener.onSaveFail("配菜保存失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        ResultStringBean bean = new Gson().fromJson(s, ResultStringBean.class);
                        if (bean.getCode().equals("100")) {
                            onStardandSaveListener.onSaveSuccess();
                        } else {
                            onStardandSaveListener.onSaveFail(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels any pending save of either kind.
        compositeSubscription.clear();
    }
}
