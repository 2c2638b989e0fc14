/*
 * Shows a restaurant menu-management screen with a list of categories beside the dishes of the
 * selected category, loaded through three presenters that call back into this activity. Startup
 * loads the categories. A successful load selects the first one and requests its dishes, and
 * tapping a category requests that category's dishes. The shared state filter (2 all, 1 on sale, 0
 * sold out, chosen from a popup menu) goes with every dish request. Edit screens open for a result
 * with request code 100 for categories and 200 for dishes, and an OK result reloads the matching
 * list.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.FoodManagerCategoryAdapter;
import com.brarivo.diandiancaidan.adapter.FoodManagerFoodAdapter;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.FoodOpPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetItemCategoryListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetItemListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.FoodOpPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetItemCategoryListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetItemListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;

import java.io.Serializable;

public class FoodManagerActivity extends BaseActivity implements GetItemCategoryListPresenter.GetItemCategoryListView, GetItemListPresenter.GetItemListView ,View.OnClickListener,FoodOpPresenter.FoodOpView {

    private static final String TAG = "FoodManagerActivity";

    private Toolbar toolbar;
    private TextView tv_title;
    private ListView mCategoryLV;
    private ListView mFoodLV;
    private ProgressBar mProgressBar;
    private RelativeLayout layout_progress;
    private LinearLayout layout_bottom;
    private FoodManagerCategoryAdapter mCategoryAdapter;
    private FoodManagerFoodAdapter mFoodAdapter;
    private GetItemCategoryListPresenter mGetItemCategoryListPresenter;
    private GetItemListPresenter mGetItemListPresenter;
    /**
     * Last category list received. It stays null until the first successful load, which is why the
     * dish callbacks and addFood check it and re-request categories instead of opening an editor.
     */
    private GetItemCategoryListResultBean mCategoryBean;
    private FoodItemBean mFoodBean;
    /**
     * Position of the selected category in mCategoryBean's list. It is reset to 0 on every
     * category reload and used to re-request dishes after an edit or a filter change.
     */
    private int currentCategoryIndex = 0;
    /**
     * Sale-state filter passed to getItemList: 2 shows all dishes, 1 on-sale dishes and 0 sold-out
     * dishes, matching the title set in onClick. It starts at 2 in initData.
     */
    private int state;
    /**
     * Only the latest popup is kept here, because showPopupWindow builds a new one each time the
     * menu icon is tapped.
     */
    private PopupWindow mPop;
    private ImageView iv_menu;
    /**
     * Dimming overlay shown while the filter popup is open and hidden again when it is dismissed.
     */
    private View view_mask;

    private FoodOpPresenter foodOpPresenter;

    @Override
    protected void initViews() {
        toolbar=findViewById(R.id.toolbar);
        tv_title=findViewById(R.id.tv_title);
        mCategoryLV = (ListView) findViewById(R.id.list_view_category);
        mFoodLV = (ListView) findViewById(R.id.list_view_food);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_progress = findViewById(R.id.layout_progress);
        iv_menu=findViewById(R.id.iv_menu);
        view_mask=findViewById(R.id.view_mask);

        // Only the menu icon is wired here. The three filter items are wired each time the popup
        // is inflated, and both routes land in onClick.
        iv_menu.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Matches the initial state of 2 set below, so the title and the filter agree before the
        // first load.
        tv_title.setText("菜品管理(全部)");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenters are created before the adapters and before the first request, because the
        // adapter callbacks and the category-success callback use them.
        mGetItemCategoryListPresenter = new GetItemCategoryListPresenterImpl(this);
        mGetItemListPresenter = new GetItemListPresenterImpl(this);
        foodOpPresenter=new FoodOpPresenterImpl(this);
        initAdatper();
        state=2;
        // Starts the load chain: on success the category list is filled and dishes are requested
        // for the first category.
        mGetItemCategoryListPresenter.getItemCategoryList();
    }

    /**
     * Wires both lists. The category adapter's edit callback opens the category editor, and
     * tapping a category row selects it and loads its dishes. The dish adapter's callbacks either
     * open an editor or run a dish operation.
     */
    private void initAdatper() {
        mCategoryAdapter = new FoodManagerCategoryAdapter(this, new FoodManagerCategoryAdapter.CallBack() {
            @Override
            public void onEdit(int position) {
                Intent intent = new Intent();
                intent.setClass(FoodManagerActivity.this, CategoryEditActivity.class);
                // The category at the tapped position is passed whole, with isAdd false so the
                // editor updates it rather than creating a new one.
                intent.putExtra("data",(Serializable) mCategoryBean.getResult().get(position));
                intent.putExtra("isAdd", false);
                startActivityForResult(intent, 100);
            }
        });
        mCategoryLV.setAdapter(mCategoryAdapter);
        mCategoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index, the highlighted row and the request are updated together, so a later
                // edit result or filter change reloads this same category.
                currentCategoryIndex = position;
                mCategoryAdapter.setCurPosition(position);
                mCategoryAdapter.notifyDataSetChanged();
                mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(position).getId(),state);
            }
        });
        mFoodAdapter = new FoodManagerFoodAdapter(this, new FoodManagerFoodAdapter.CallBack() {
            @Override
            public void onEdit(int position) {
                // Without categories the editor cannot be given its category list, so the tap
                // retries the category load instead and asks the user to try again.
                if (mCategoryBean == null) {
                    mGetItemCategoryListPresenter.getItemCategoryList();
                    Tools.showToast(FoodManagerActivity.this, "菜品分类获取失败，请重试");
                } else {
                    // Dishes whose isSet flag is 1 go to the package editor and all others to the
                    // plain dish editor. Both editors receive the dish and the full category bean,
                    // and both return under request code 200.
                    if(mFoodBean.getResult().get(position).getIsSet()!=1){
                        Intent intent = new Intent();
                        intent.setClass(FoodManagerActivity.this, FoodEditActivity.class);
                        intent.putExtra("food",(Serializable) mFoodBean.getResult().get(position));
                        intent.putExtra("category", mCategoryBean);
                        intent.putExtra("isAdd", false);
                        startActivityForResult(intent, 200);
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(FoodManagerActivity.this, PackageEditActivity.class);
                        intent.putExtra("food",(Serializable) mFoodBean.getResult().get(position));
                        intent.putExtra("category", mCategoryBean);
                        intent.putExtra("isAdd", false);
                        startActivityForResult(intent, 200);
                    }
                }
            }

            @Override
            public void Edit(int position) {
                if (mCategoryBean == null) {
                    mGetItemCategoryListPresenter.getItemCategoryList();
                    Tools.showToast(FoodManagerActivity.this, "菜品分类获取失败，请重试");
                } else {
                    foodOpPresenter.foodop(mFoodBean.getResult().get(position));
                }
            }
        });
        mFoodLV.setAdapter(mFoodAdapter);

    }

    @Override
    public void onOpSuccess(FoodItemBean.ResultBean res) {
        // Redraws the dish list from the adapter's current items without requesting the list
        // again.
        mFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String err) {
        Tools.showToast(this,err);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Category loading hides both lists and the bottom bar so no row can be tapped against stale
     * data; hideGetItemCategoryListProgress brings them back.
     */
    @Override
    public void showGetItemCategoryListProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mFoodLV.setVisibility(View.GONE);
        mCategoryLV.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
    }

    @Override
    public void hideGetItemCategoryListProgress() {
        mProgressBar.setVisibility(View.GONE);
        mFoodLV.setVisibility(View.VISIBLE);
        mCategoryLV.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetItemCategoryListSuccess(GetItemCategoryListResultBean result) {
        // The stored bean is replaced before the adapter update so that later position lookups use
        // the new list.
        mCategoryBean = result;
        mCategoryAdapter.setItems(mCategoryBean.getResult());
        // A null or empty list leaves the dish list as it was and sends no dish request. Otherwise
        // the selection returns to the first category and its dishes are loaded with the current
        // filter.
        if (mCategoryBean.getResult() != null && mCategoryBean.getResult().size() > 0) {
            currentCategoryIndex = 0;
            mCategoryAdapter.setCurPosition(0);
            mCategoryAdapter.notifyDataSetChanged();
            mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(0).getId(),state);
        }
    }

    @Override
    public void onGetItemCategoryListFailure(String err) {
        Tools.showToast(this, err);
    }

    /**
     * Dish loading swaps only the dish list for its progress area, so the category list stays
     * usable.
     */
    @Override
    public void showGetItemListProgress() {
        mFoodLV.setVisibility(View.GONE);
        layout_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetItemListProgress() {
        mFoodLV.setVisibility(View.VISIBLE);
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void onGetItemListSuccess(FoodItemBean result) {
        // Kept so the dish callbacks can map an adapter position back to its item.
        mFoodBean = result;
        mFoodAdapter.setItems(mFoodBean.getResult());
    }

    @Override
    public void onGetItemListFailure(String err) {
        Tools.showToast(this, err);
    }


    /**
     * 添加分类
     *
     * @param view
     */
    public void addCategory(View view) {
        // No existing category is passed, so isAdd true makes the editor create one, and an OK
        // result reloads the categories through request code 100.
        Intent intent = new Intent();
        intent.setClass(this, CategoryEditActivity.class);
        intent.putExtra("isAdd", true);
        startActivityForResult(intent, 100);
    }
    /**
     * 添加菜品
     *
     * @param view
     */
    public void addFood(View view) {
        // Adding a dish needs the category bean, so if it never loaded the category load is
        // retried instead.
        if (mCategoryBean == null) {
            mGetItemCategoryListPresenter.getItemCategoryList();
            Tools.showToast(FoodManagerActivity.this, "菜品分类获取失败，请重试");
        } else {
            // A category list that loaded but is empty blocks the add and asks the user to add a
            // category first.
            if (mCategoryBean.getResult() != null && mCategoryBean.getResult().size() > 0) {
                Intent intent = new Intent();
                intent.setClass(FoodManagerActivity.this, FoodEditActivity.class);
                intent.putExtra("isAdd", true);
                intent.putExtra("category", mCategoryBean);
                startActivityForResult(intent, 200);
            } else {
                Tools.showToast(FoodManagerActivity.this, "请先添加分类");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The values -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Only an OK result
        // triggers a reload, and a cancelled editor leaves the lists untouched.
        switch (resultCode) {
            case -1:
                if (requestCode==100){
                    LogUtil.e(TAG, "------刷新分类列表---------");
                    mGetItemCategoryListPresenter.getItemCategoryList();
                }else if(requestCode==200){
                    LogUtil.e(TAG, "------刷新当前分类下的菜品列表--------");
                    // Reloads the dishes of the category that is still selected, with the current
                    // filter. For example, after editing a dish in category 3 under the on-sale
                    // filter, category 3's on-sale dishes are fetched again.
                    mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(currentCategoryIndex).getId(),state);
                }
                break;
            case 0:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_menu:
                showPopupWindow(iv_menu);
                break;
            // Each filter item stores its state, retitles the screen, reloads the current
            // category's dishes when one exists, and closes the popup.
            case R.id.tv_all:
                state=2;
                tv_title.setText("菜品管理(全部)");
                LogUtil.e(TAG, "------刷新当前分类下的菜品列表--------");
                if (hasCurrentCategory()) {
                    mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(currentCategoryIndex).getId(),2);
                }
                dismissPop();
                break;
            case R.id.tv_off_shelf:
                state=0;
                tv_title.setText("菜品管理(沽清)");
                LogUtil.e(TAG, "------刷新当前分类下的菜品列表--------");
                if (hasCurrentCategory()) {
                    mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(currentCategoryIndex).getId(),0);
                }
                dismissPop();
                break;
            case R.id.tv_sale:
                state=1;
                tv_title.setText("菜品管理(在售)");
                LogUtil.e(TAG, "------刷新当前分类下的菜品列表--------");
                if (hasCurrentCategory()) {
                    mGetItemListPresenter.getItemList(mCategoryBean.getResult().get(currentCategoryIndex).getId(),1);
                }
                dismissPop();
                break;
            default:
                break;
        }
    }

    /**
     * True when categories are loaded and the index falls inside the list. For example, with 3
     * categories an index of 3 fails, so no dish request is made.
     */
    private boolean hasCurrentCategory() {
        return mCategoryBean != null && mCategoryBean.getResult() != null
                && currentCategoryIndex < mCategoryBean.getResult().size();
    }

    private void showPopupWindow(View view) {
        // The mask goes up before the popup shows and comes down through the dismiss listener
        // below, whether the popup closes by a filter tap or by an outside touch.
        view_mask.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_food_manager, null);
        TextView tv_all=contentView.findViewById(R.id.tv_all);
        TextView tv_sale=contentView.findViewById(R.id.tv_sale);
        TextView tv_off_shelf=contentView.findViewById(R.id.tv_off_shelf);
        tv_all.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        tv_off_shelf.setOnClickListener(this);
        // The final true makes the popup focusable, so an outside touch or the back key can
        // dismiss it. The interceptor below returns false, so touches are processed normally.
        mPop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置触控
        mPop.setTouchable(true);
        //拦截事件
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //设置背景
        mPop.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pop_choose_bg));

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_mask.setVisibility(View.GONE);
            }
        });
        // Anchored under the view passed in, which is the menu icon.
        mPop.showAsDropDown(view);
    }
    /**
     * Hides the mask directly as well as through the dismiss listener, and does nothing when no
     * popup has been shown yet.
     */
    private void dismissPop(){
        if(mPop!=null&&mPop.isShowing()){
            mPop.dismiss();
            view_mask.setVisibility(View.GONE);
        }

    }

    /**
     * Closes a popup that was left open while another screen, such as an editor, was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissPop();
    }

    /**
     * Lets the category and dish presenters release their work, then drops the references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetItemCategoryListPresenter.onDestroy();
        mGetItemCategoryListPresenter=null;
        mGetItemListPresenter.onDestroy();
        mGetItemListPresenter=null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_food_manager;
    }
}
