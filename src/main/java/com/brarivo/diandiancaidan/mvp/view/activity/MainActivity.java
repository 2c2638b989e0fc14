/*
 * Keeps four tab fragments in an insertion-ordered map keyed by the id of each tab's label view,
 * and that id also serves as the fragment's tag. initData builds the fragments, swaps in any that
 * the FragmentManager already restored, adds the rest hidden, and shows the first key. showTab
 * shows one fragment, hides the others and recolours every label. refreshTab calls a reload method
 * that differs for each tab.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.mvp.view.fragment.ChooseFragment;
import com.brarivo.diandiancaidan.mvp.view.fragment.MerchantFragmentMain;
import com.brarivo.diandiancaidan.mvp.view.fragment.OrderFragment;
import com.brarivo.diandiancaidan.mvp.view.fragment.SerialFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main screen: the tables, orders, account-flow and merchant tabs, switched by hide/show with all of
 * them kept added. Tapping a tab, or coming back to the screen, refreshes the tab shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * LinkedHashMap keeps put order, so the tables tab is the first key and is shown first.
     */
    private final Map<Integer, Fragment> tabs = new LinkedHashMap<>();
    /**
     * Id of the shown tab, 0 until showTab first runs.
     */
    private int currentTab;
    private ChooseFragment mChooseFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int id : new int[]{R.id.tab_table, R.id.tab_order, R.id.tab_serial, R.id.tab_merchant}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tabs.put(R.id.tab_table, new ChooseFragment());
        tabs.put(R.id.tab_order, new OrderFragment());
        tabs.put(R.id.tab_serial, new SerialFragment());
        tabs.put(R.id.tab_merchant, new MerchantFragmentMain());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Integer, Fragment> tab : tabs.entrySet()) {
            // After a recreation the tabs come back by themselves, under their tags.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(tab.getKey()));
            if (restored != null) {
                tab.setValue(restored);
            } else {
                // Added hidden under the tab id as tag, which is what the lookup above finds after
                // a recreation.
                transaction.add(R.id.main_container, tab.getValue(), String.valueOf(tab.getKey())).hide(tab.getValue());
            }
        }
        // commitNow applies the adds at once, so the show in showTab acts on fragments already
        // added.
        transaction.commitNow();
        // Read after the restore swap, so it points at the fragment actually in the container.
        mChooseFragment = (ChooseFragment) tabs.get(R.id.tab_table);
        if (!tabs.isEmpty()) {
            showTab(tabs.keySet().iterator().next());
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores any view that is not one of the four tab labels.
        if (tabs.containsKey(v.getId())) {
            showTab(v.getId());
            refreshTab(v.getId());
        }
    }

    private void showTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Integer, Fragment> tab : tabs.entrySet()) {
            if (tab.getKey() == tabId) {
                transaction.show(tab.getValue());
            } else {
                transaction.hide(tab.getValue());
            }
            ((TextView) findViewById(tab.getKey())).setTextColor(getResources().getColor(
                    tab.getKey() == tabId ? R.color.colorNormal : R.color.TextColorGray));
        }
        transaction.commitNow();
        currentTab = tabId;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads the tab that was shown; initData has already set
        // currentTab by showing the first tab.
        refreshTab(currentTab);
    }

    private void refreshTab(int tabId) {
        // Each tab id has its own reload call, and the ids are distinct, so at most one branch
        // runs.
        if (tabId == R.id.tab_table) {
            mChooseFragment.refreshTableList();
        }
        if (tabId == R.id.tab_order) {
            ((OrderFragment) tabs.get(tabId)).initOrderFragment();
        }
        if (tabId == R.id.tab_serial) {
            ((SerialFragment) tabs.get(tabId)).refreshSerialList();
        }
        if (tabId == R.id.tab_merchant) {
            ((MerchantFragmentMain) tabs.get(tabId)).refreshSerialList();
        }
    }

    /** The tables tab; ChooseFragment asks it whether it is the tab shown. */
    public ChooseFragment getChooseFragment() {
        return mChooseFragment;
    }
}
