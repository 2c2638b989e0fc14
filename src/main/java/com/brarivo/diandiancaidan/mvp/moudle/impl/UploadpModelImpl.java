/*
 * Uploads an image file for one goods item as a multipart request and reports the result to an
 * UploadpListener. The file and the goods id become RequestBody parts in a map. The map is sent
 * along with the first shop's token, shop id and staff id; the request runs on the IO scheduler
 * and its callbacks run on the main thread. With code "100" the parsed ResultStringBean goes to
 * onUploadpSuccess. Otherwise onUploadpFailure gets the server's msg, or a fixed retry text on a
 * transport error.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.UploadpModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UploadpModelImpl implements UploadpModel{
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private static final String TAG = "UploadpModelImpl";
    private UploadpListener mListener;

    public UploadpModelImpl(UploadpListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void uploadp(String filePath, int goodId) {

        File file = new File(filePath);

        // The part is typed as any image, and OkHttp reads the file's bytes only when it writes
        // the body, not at this line.
        RequestBody requestFile =RequestBody.create(file,MediaType.parse("image/*"));


        // The id is sent as its decimal text, so goodId 42 becomes the plain-text part "42".
        RequestBody body = RequestBody.create(goodId+"",MediaType.parse("text/plain"));


        Map<String, RequestBody> params=new HashMap<String,RequestBody>();

        params.put("goodId",body);
        // The part name carries the file name so the multipart header gets a filename
        params.put("file\"; filename=\""+file.getName(),requestFile);



        // Credentials are read from the first shop in the stored user info, so at least one shop
        // must be present.
        mCompositeSubscription.add(Network.getGatewayApi()
                .uploadp(params,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        mListener.onUploadpFailure("上传失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        Gson gson = new Gson();
                        ResultStringBean bean = gson.fromJson(jsonObject, ResultStringBean.class);

                        // Only the string code "100" is success; any other code passes the
                        // server's own msg through instead of a fixed text.
                        if(bean.getCode().equals("100")){
                            mListener.onUploadpSuccess(bean);
                        }else{

                            mListener.onUploadpFailure(bean.getMsg());
                        }
                    }
                }));
    }


    @Override
    public void onDestroy() {
        // Cancels an upload still in flight so no listener callback arrives after destroy; the
        // composite stays usable afterwards.
        mCompositeSubscription.clear();
    }
}
