/*
 * Handles an urge request for the given ids and type. It shows the view's progress indicator,
 * hands the call to the model, and on either model callback hides the indicator before passing the
 * info string to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.UrgeMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.UrgeMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.UrgePresenter;

/**
 * 催单
 */

public class UrgePresnterImpl implements UrgePresenter,UrgeMoudle.onUrgeListener {
    private UrgeMoudle urgeMoudle;
    private UrgePresenter.onUrgeView onUrgeView;

    public UrgePresnterImpl(UrgePresenter.onUrgeView onUrgeView) {
        this.onUrgeView = onUrgeView;
        urgeMoudle = new UrgeMoudleImpl(this);
    }

    @Override
    public void onUrge(int olId, int pid, int type) {
        onUrgeView.showUrgeProgress();
        urgeMoudle.onUrge(olId,pid,type);
    }

    @Override
    public void onDestroy() {
        urgeMoudle.onDestroy();
    }

    @Override
    public void onUrgeSuccess(String info) {
        // Success and failure both hide the progress first, so the indicator never stays up after
        // a reply.
        onUrgeView.hideUrgeProgress();
        onUrgeView.onUrgeSuccess(info);
    }

    @Override
    public void onUrgeFail(String info) {
        onUrgeView.hideUrgeProgress();
        onUrgeView.onUrgeFail(info);
    }
}
