/*
 * Requests a shop's account records for a date range and one page of results. It passes the
 * outcome to a view through the model's listener callbacks. A progress indicator is shown only for
 * load mode 1, while both callbacks always hide it before forwarding the result or message.
 * onDestroy hands teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopAccountByShopModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetShopAccountByShopModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopAccountByShopPresenter;

public class GetShopAccountByShopPresenterImpl implements GetShopAccountByShopPresenter, GetShopAccountByShopModel.GetShopAccountByShopListener{
    private static final String TAG = "GetShopAccountByShopPresenterImpl";

    private GetShopAccountByShopModel mGetShopAccountByShopModel;

    private GetShopAccountByAgentView mGetShopAccountByAgentView;

    private boolean isRunning = false;

    private boolean isEnd = false;

    private int currentPage = 1;

    public GetShopAccountByShopPresenterImpl(GetShopAccountByAgentView getMsgByUserIdView) {
        mGetShopAccountByAgentView = getMsgByUserIdView;
        // The model gets this presenter as listener, so the two callbacks below receive every
        // result.
        mGetShopAccountByShopModel = new GetShopAccountByShopModelImpl(this);
    }

    @Override
    public void getShopAccountByShop(int shopId, int accountId, Integer startDate, Integer endDate, int pageNum, int pageSize, int loadMode) {
        // Only loadMode 1 shows progress; any other mode, such as 2, sends the request silently.
        // The callbacks still call hide, so the view must accept a hide with no matching show.
        if(loadMode == 1){
            mGetShopAccountByAgentView.showGetShopAccountByShopProgress();
        }
        // All arguments pass through unchanged. Because startDate and endDate are boxed, null can
        // reach the model as a missing bound.
        mGetShopAccountByShopModel.getShopAccountByShop( shopId,  accountId,  startDate,  endDate,  pageNum,  pageSize,  loadMode);
    }

    @Override
    public void onGetShopAccountByShopSuccess(GetShopAccountByShopResultBean result) {
        mGetShopAccountByAgentView.hideGetShopAccountByShopProgress();
        mGetShopAccountByAgentView.onGetShopAccountByShopSuccess(result);
    }

    @Override
    public void onGetShopAccountByShopFailure(String msg) {
        mGetShopAccountByAgentView.hideGetShopAccountByShopProgress();
        mGetShopAccountByAgentView.onGetShopAccountByShopFailure(msg);
        // The flag is reset only on the failure path, after the view has been told.
        isRunning = false;
    }

    @Override
    public void onDestroy() {
        mGetShopAccountByShopModel.onDestroy();
    }

}
