/*
 * Base of the app's fragments. onAttach keeps the host as mActivity. onCreateView inflates
 * getLayoutId() and hands the root to initViews. onActivityCreated then calls initData, so
 * initData runs once both the views and the host activity are ready. The two edit methods start
 * EditInfoActivity for a result from the fragment itself.
 */
package com.brarivo.diandiancaidan.mvp.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarivo.diandiancaidan.mvp.view.activity.EditInfoActivity;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the context given to onAttach to be an Activity. mActivity is then the
        // Context used to build the EditInfoActivity intent.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void initData(Bundle savedInstanceState);

    /** Edits one field; the text comes back in this fragment's onActivityResult as the extra "info". */
    public void beginToModify(String title, String text, int inputType, int requestCode, int maxLength) {
        startActivityForResult(EditInfoActivity.intent(mActivity, title, text, inputType, maxLength, EditInfoActivity.PLAIN), requestCode);
    }

    public void beginToModifyPrice(String title, String text, int inputType, int requestCode) {
        startActivityForResult(EditInfoActivity.intent(mActivity, title, text, inputType, 0, EditInfoActivity.PRICE), requestCode);
    }
}
