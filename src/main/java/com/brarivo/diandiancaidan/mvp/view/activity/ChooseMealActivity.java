/*
 * Lets the user pick dishes for one table and hands the order on to SubmitBillActivity.
 * GetAllMealPresenter loads the categories and their dishes. GetShopWareItemPresenter loads a
 * tableware charge, which goes into the cart under the reserved key "-1". The cart is
 * mSelectedFoodMap. The food-list adapter and the popup cart adapter each report totals and a cart
 * map through callbacks, and the activity adopts that map and pushes it to the other adapter.
 * Search matches typed pinyin initials against dish names. Per-dish remarks are collected in
 * mRemarkMap through a dialog, and confirming turns the cart into MealBean items.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.MealCategoryAdapter;
import com.brarivo.diandiancaidan.adapter.MealFoodAdapter;
import com.brarivo.diandiancaidan.adapter.PopMealAdapter;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.GetShopWareItemResultBean;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.RemarkBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetAllMealPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopWareItemPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetAllMealPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetShopWareItemPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.PinYinUtils;
import com.brarivo.diandiancaidan.utils.RemarkManager;
import com.brarivo.diandiancaidan.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 选菜页面
 */

public class ChooseMealActivity extends BaseActivity
        implements GetAllMealPresenter.GetAllMealView, GetShopWareItemPresenter.GetShopWareItemView,
        View.OnClickListener {

    /**
     * Tag for the LogUtil calls in the search pipeline and the remark callback.
     */
    private static final String TAG = "ChooseMealActivity";
    
    private Toolbar toolbar;
    private TextView tv_title;
    private ListView mCategoryLV;
    private ListView mFoodLV;
    private TextView tv_total_money;
    private TextView tv_total_num;
    private Button btn_confirm;
    private View view_mask;
    private RelativeLayout layout_bottom;
    private ProgressBar mProgressBar;
    private RelativeLayout layout_progress;
    private ImageView iv_shop_logo;

    /**
     * Scale pulse played on the shop logo when the food adapter reports an added dish; built in
     * initData.
     */
    private ScaleAnimation animation;
    /**
     * Table read from the intent extra "data"; when it is null, the title and the tableware
     * request are skipped. It is forwarded unchanged to SubmitBillActivity.
     */
    private GetEnableTablePosListResultBean.ResultBean mTableBean;
    /**
     * Set only in onGetAllMealSuccess. Category clicks and showFirstCategoryMeal dereference it,
     * so they rely on the meal list having arrived; search instead returns an empty list while it
     * is null.
     */
    private GetItemListResultBean mResultBean;
    private MealCategoryAdapter mCategoryAdapter;
    private MealFoodAdapter mFoodAdapter;
    private PopupWindow mPop;
    private PopMealAdapter mPopAdapter;
    private GetAllMealPresenter mGetAllMealPresenter;
    private GetShopWareItemPresenter mGetShopWareItemPresenter;
    /**
     * Remark per dish id, filled by handleRemarkDialog. It is shared with PopMealAdapter at
     * construction and sent to SubmitBillActivity under "remark". Spec dishes use the bare foodId
     * here, while their cart keys carry a ";" suffix.
     */
    private HashMap<String, RemarkBean> mRemarkMap;

    /**
     * The cart. Keys are compared through String.valueOf, and "-1" is reserved for the tableware
     * fee. Adapter callbacks replace this reference, so every path that changes it must hand the
     * new map to the other adapter.
     */
    private Map<Object, GetItemListResultBean.DishList> mSelectedFoodMap = new HashMap<>();

    private EditText edit_query;
    private ImageButton btn_delete_input;
    private TextView tv_search;

    private LinearLayout layout_query;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_choose_meal;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        mCategoryLV = findViewById(R.id.list_view_category);
        mFoodLV = findViewById(R.id.list_view_food);
        tv_total_money = findViewById(R.id.tv_total_money);
        tv_total_num = findViewById(R.id.tv_total_num);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        view_mask = findViewById(R.id.view_mask);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_bottom.setOnClickListener(this);
        mProgressBar = findViewById(R.id.progressbar);
        layout_progress = findViewById(R.id.layout_progress);
        iv_shop_logo = findViewById(R.id.iv_shop_logo);

        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        edit_query = findViewById(R.id.edit_query);
        // Restricts typing to ASCII letters and digits, so the query can only hold characters that
        // pinyin-initial matching can use.
        edit_query.setKeyListener(new DigitsKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                String digits = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";
                char[] chars = digits.toCharArray();
                return chars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

        });

        btn_delete_input = findViewById(R.id.btn_delete_input);
        btn_delete_input.setOnClickListener(this);

        layout_query = findViewById(R.id.layout_query);


        mRemarkMap = new HashMap<>();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assumes the launching intent carries extras; a missing "data" entry only leaves
        // mTableBean null.
        mTableBean = (GetEnableTablePosListResultBean.ResultBean) getIntent().getExtras().getSerializable("data");
        if (mTableBean != null) {
                    if (mTableBean.getIsRoom() == 0) {
                        tv_title.setText(mTableBean.getTableName());
                    } else {
                        tv_title.setText(mTableBean.getTableName());
                    }
        }

        // The search subscription is set up before initAdatper, but its empty initial text is
        // filtered out and results arrive after a 500 ms debounce, so mFoodAdapter exists by then.
        setEditTextListener();

    	toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMealActivity.this.finish();
            }
        });

        // Adapters must exist before the presenters start, because both success callbacks write
        // into mCategoryAdapter and mFoodAdapter.
        initAdatper();

        mGetShopWareItemPresenter = new GetShopWareItemPresenterImpl(this);
        // The tableware charge is per table, so it is requested only when a table was passed in.
        if (mTableBean != null) {
                        mGetShopWareItemPresenter.getShopWareItem(mTableBean.getId());
                    }

        mGetAllMealPresenter = new GetAllMealPresenterImpl(this);
        mGetAllMealPresenter.getAllMeal();

        // Grows the logo to 120% around its centre for 200 ms. fillAfter is false, so the logo
        // snaps back to normal size afterwards.
        animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(false);

    }

    private void initAdatper() {
        mCategoryAdapter = new MealCategoryAdapter(this);
        mCategoryLV.setAdapter(mCategoryAdapter);
        // Highlights the tapped category and shows its dishes. The cart is passed first so the
        // rows can show the quantities already chosen.
        mCategoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCategoryAdapter.setCurPosition(position);
                mCategoryAdapter.notifyDataSetChanged();
                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                mFoodAdapter.setItems(mResultBean.getResult().get(position).getDishList());
            }
        });

            // Callbacks from the dish list: totals, clearing the search, the add animation and
            // opening the remark dialog.
            mFoodAdapter = new MealFoodAdapter(this, new MealFoodAdapter.CallBack() {
                @Override
                public void onSelComplete(double totalMoney, int totalNum,
                                          Map<Object, GetItemListResultBean.DishList> selectedFoodMap) {
                    tv_total_money.setText(Tools.formatMoney(String.valueOf(totalMoney)));
                    tv_total_num.setText(String.valueOf(totalNum));
                    // The adapter returns its own map, and the popup list is rebuilt from it.
                    // mPopAdapter is created further down in this method, so this relies on
                    // running only after initAdatper has finished.
                    mSelectedFoodMap = selectedFoodMap;
                    mPopAdapter.setItems(getPopList());
                }

                @Override
                public void clearSearch() {
                    // Acts only when a query is present: it empties the box, brings back the
                    // category list and falls back to the first category.
                    if (edit_query.getText().toString().length() > 0) {
                        edit_query.setText("");
                        mCategoryLV.setVisibility(View.VISIBLE);
                        showFirstCategoryMeal();
                    }
                }

                @Override
                public void onAdd() {
                    iv_shop_logo.startAnimation(animation);
                }

                @Override
                public void onDetail(String foodName, String foodId, boolean isSpec, int customFlag) {
                    //备注
                    if (mSelectedFoodMap != null) {
                        // Spec dishes sit in the cart under keys like "foodId;spec". A prefix with
                        // ";" is matched, so foodId "12" matches "12;3" but not "123;1". A bare
                        // foodId key counts only when customFlag is 1.
                        if (isSpec) {
                            for (Map.Entry<Object, GetItemListResultBean.DishList> entry
                                    : mSelectedFoodMap.entrySet()) {
                                if (String.valueOf(entry.getKey()).startsWith(foodId + ";")) {
                                    handleRemarkDialog(foodName, foodId);
                                    break;
                                } else if (String.valueOf(entry.getKey()).equals(foodId)
                                        && customFlag == 1) {
                                    handleRemarkDialog(foodName, foodId);
                                    break;
                                }
                            }
                        } else {
                            // Plain dishes are keyed by foodId itself, so the remark dialog opens
                            // only for a dish already in the cart.
                            if (mSelectedFoodMap.containsKey(foodId)) {
                                handleRemarkDialog(foodName, foodId);
                            }
                        }
                    }
                }
            }, iv_shop_logo);
            mFoodLV.setAdapter(mFoodAdapter);

        // Popup cart callback. It also pushes the new map back to the food adapter so the main
        // list's quantities stay in step with edits made in the popup.
        mPopAdapter = new PopMealAdapter(this, mRemarkMap, new PopMealAdapter.CallBack() {
            @Override
            public void onSelComplete(double totalMoney, int totalNum,
                                      Map<Object, GetItemListResultBean.DishList> selectedFoodMap) {
                tv_total_money.setText(Tools.formatMoney(String.valueOf(totalMoney)));
                tv_total_num.setText(String.valueOf(totalNum));
                mSelectedFoodMap = selectedFoodMap;
                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                mPopAdapter.setItems(getPopList());
            }
        });

        // Fills the popup list from the cart, which is empty at this point unless the tableware
        // entry was already added.
        mPopAdapter.setItems(getPopList());

        // Pressing the dish list moves focus to layout_query, pulling it off the search box.
        // Moving a finger also hides the keyboard. Returning false lets the list keep scrolling
        // normally.
        mFoodLV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layout_query.setFocusable(true);
                        layout_query.setFocusableInTouchMode(true);
                        layout_query.requestFocus();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        InputMethodManager imm = (InputMethodManager) ChooseMealActivity.this
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edit_query, InputMethodManager.SHOW_FORCED);

                        // 滑动列表时收起键盘
                         imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                         0);

                        layout_query.setFocusable(true);
                        layout_query.setFocusableInTouchMode(true);
                        layout_query.requestFocus();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void showGetAllMealProgress() {
        // While meals load, only the progress bar shows; the lists and the bottom bar stay hidden
        // until hideGetAllMealProgress.
        mProgressBar.setVisibility(View.VISIBLE);
        mFoodLV.setVisibility(View.GONE);
        mCategoryLV.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
    }

    @Override
    public void hideGetAllMealProgress() {
        mProgressBar.setVisibility(View.GONE);
        mFoodLV.setVisibility(View.VISIBLE);
        mCategoryLV.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetAllMealSuccess(GetItemListResultBean bean) {
        // Stores the result for later category clicks and searches, then shows the first
        // category's dishes.
        mResultBean = bean;
        mCategoryAdapter.setItems(mResultBean.getResult());
        showFirstCategoryMeal();
    }

    @Override
    public void onGetAllMealFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showGetShopWareItemProgress() {
    }

    @Override
    public void hideGetShopWareItemProgress() {
    }

    @Override
    public void onGetShopWareItemSuccess(GetShopWareItemResultBean bean) {
        // A zero tableware price adds nothing to the cart.
        if(bean.getResult().getTableWare().doubleValue() == 0){
            return;
        }
        String peoples = bean.getResult().getPeoples() + "";
        // Charges one unit per guest only when the guest count is positive, the "wfamount" extra
        // is 0 and the table status is not 2. Example: 4 guests, wfamount 0 and status 1 give
        // quantity 4; any other case adds the fee with quantity 0.
        if (!TextUtils.isEmpty(peoples)
                && Integer.parseInt(peoples) > 0
                && getIntent().getExtras().getDouble("wfamount") == 0
                && mTableBean.getTableStatus() != 2) {
            addShopWareItemToShoppingCart(bean, Integer.parseInt(peoples));
        } else {
            addShopWareItemToShoppingCart(bean, 0);
        }

    }

    @Override
    public void onGetShopWareItemFailure(String msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the bottom bar opens the cart popup.
            case R.id.layout_bottom:
                showPopupWindow(layout_bottom);
                break;
            case R.id.btn_confirm:
                // Rejects an empty cart. It also rejects a cart that holds only the tableware
                // entry with quantity 0, since that entry is present even when nothing was
                // ordered.
                if(mSelectedFoodMap == null || mSelectedFoodMap.size() == 0) {
                    Tools.showToast(this, "您尚未点菜");
                    break;
                }
                if(mSelectedFoodMap != null && mSelectedFoodMap.size() == 1){
                    if(mSelectedFoodMap.containsKey("-1")){
                        if(mSelectedFoodMap.get("-1").getSelNum() == 0){
                            Tools.showToast(this, "您尚未点菜");
                            break;
                        }
                    }
                }
                List<MealBean> meals = new ArrayList<>();
                for (Map.Entry<Object, GetItemListResultBean.DishList> entry
                        : mSelectedFoodMap.entrySet()) {
                        MealBean mealVO = new MealBean();
                        //规格菜
                        if (entry.getValue().getIsStandard() == 1) {
                            mealVO.setName(entry.getValue().getName() + "(" + entry.getValue()
                                    .getSelSpecName() + ")");
                            mealVO.setStrviews(entry.getValue().getInfo());
                            if (entry.getValue().getIsWeight() == 1) {
                                mealVO.setPrice(
                                        new BigDecimal(entry.getValue().getSelSpecPrice()));
                                mealVO.setWeight(String.format("%.2f",
                                        entry.getValue().getSelNum()));
                                mealVO.setNum(1.0);
                            } else {
                                mealVO.setPrice(new BigDecimal(entry.getValue().getSelSpecPrice()));
                                mealVO.setWeight("0");
                                mealVO.setNum(entry.getValue().getSelNum());
                            }

                            // The add-on price is carried only when the dish has add-ons;
                            // otherwise it is 0.
                            if (entry.getValue().getIsAddpros() == 1) {

                                mealVO.setProPrice(new BigDecimal(entry.getValue().getProPrice()));
                            } else {
                                mealVO.setProPrice(new BigDecimal(0));
                            }
                            mealVO.setId(entry.getValue().getId());
                            mealVO.setInfo(entry.getValue().getInfo());
                            mealVO.setAddpros(entry.getValue().getAddproIds());
                            String recommend = entry.getValue().getRecommend();
                            String standardId = entry.getValue().getStandardId();//规格ID
                            mealVO.setStandardId(standardId);
                            // Starts with an empty JSON array of remark ids, which the remark
                            // lookup below replaces when a remark exists.
                            List<String> remarkids = new ArrayList<>();
                            Gson gson = new Gson();
                            mealVO.setRemarkIds(gson.toJson(remarkids));
                        } else {
                            if(entry.getValue().getIsAddpros() == 1){

                                mealVO.setName(entry.getValue().getName());
                                mealVO.setStrviews(entry.getValue().getInfo());
                                mealVO.setProPrice(new BigDecimal(entry.getValue().getProPrice()));
                            }else {
                                mealVO.setName(entry.getValue().getName());
                                mealVO.setProPrice(new BigDecimal(0));
                            }

                            // A promoted dish uses its promotion price instead of the list price.
                            if(entry.getValue().getIsPromote() == 1){
                                mealVO.setPrice(entry.getValue().getPromotionPrice());
                            }else {
                                mealVO.setPrice(entry.getValue().getPrice());
                            }

                            // Weighed plain dishes take the dish's weight field and a count of 1;
                            // others send weight "0" and the chosen count.
                            if(entry.getValue().getIsWeight() == 1) {
                                mealVO.setWeight(entry.getValue().getWeight() + "");
                                mealVO.setNum(1.0);
                            }else {
                                mealVO.setWeight("0");
                                mealVO.setNum(entry.getValue().getSelNum());
                            }

                            List<String> addPros = new ArrayList<>();
                            mealVO.setAddpros(new Gson().toJson(addPros));
                            mealVO.setInfo(entry.getValue().getInfo());
                            mealVO.setAddpros(entry.getValue().getAddproIds());
                            mealVO.setId(entry.getValue().getId());
                        }
                        // For spec entries, the first remark key that prefixes the cart key plus
                        // ";" supplies the remark text and ids. Without a match, the dish's own
                        // zuofa is used.
                        if (entry.getValue().isSpec()) {
                            boolean result = false;
                            for (Map.Entry<String, RemarkBean> mEntry
                                    : mRemarkMap.entrySet()) {
                                if (String.valueOf(entry.getKey()).startsWith(mEntry.getKey() + ";")) {
                                    mealVO.setRemark(getZuofa(mEntry.getKey()));
                                    List<String> ids = getIDs(mEntry.getKey());
                                    Gson gson = new Gson();
                                    mealVO.setRemarkIds(gson.toJson(ids));
                                    result = true;
                                    break;
                                }

                            }
                            if (!result) {
                                mealVO.setRemark(entry.getValue().getZuofa());
                            }
                        } else {
                            // Plain entries look up the remark by their exact cart key.
                            if (mRemarkMap != null
                                    && mRemarkMap.containsKey(entry.getKey())) {
                                    mealVO.setRemark(getZuofa((String) entry.getKey()));
                                    List<String> ids = getIDs(String.valueOf(entry.getKey()));
                                    Gson gson = new Gson();
                                    mealVO.setRemarkIds(gson.toJson(ids));
                            } else {
                                mealVO.setRemark(entry.getValue().getZuofa());
                            }
                        }
                        // Entries with quantity 0 are left out, for example the tableware fee with
                        // no guests.
                        if (entry.getValue().getSelNum() != 0) {
                            meals.add(mealVO);
                        }
                }
                // Hands the table, displayed totals, title, meal list and remark map to
                // SubmitBillActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mTableBean);
                bundle.putString("money", tv_total_money.getText().toString());
                bundle.putString("num", tv_total_num.getText().toString());
                bundle.putString("title", tv_title.getText().toString());
                bundle.putParcelableArrayList("meal", (ArrayList<MealBean>)meals);
                bundle.putSerializable("remark", mRemarkMap);
                openActivity(SubmitBillActivity.class, bundle);
                break;
                // "Clear" in the popup empties the whole cart, the tableware entry included,
                // resets both totals and closes the popup.
                case R.id.tv_clear:
                mSelectedFoodMap.clear();
                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                mPopAdapter.setItems(getPopList());
                tv_total_money.setText("0.00");
                tv_total_num.setText("0");
                dismissPop();
                break;
                // Clearing the query restores the category column, which search hides, and shows
                // the first category.
                case R.id.btn_delete_input:
                    edit_query.setText("");
                    mCategoryLV.setVisibility(View.VISIBLE);
                    showFirstCategoryMeal();
                    break;
                // Runs the search at once, without the debounce used while typing.
                case R.id.tv_search:
                    beginSearch(edit_query.getText().toString());
                    break;
            default:
                break;
        }
    }

    /**
     * Hides the mask together with the popup; the popup's own dismiss listener also covers closes
     * started by the popup itself.
     */
    private void dismissPop() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            view_mask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissPop();
    }

    /**
     * Builds a new popup on every call. It is focusable and has a background, so a tap outside
     * closes it, and the dismiss listener then hides the dim mask. Of the two setSoftInputMode
     * calls, the second value is the one left in place.
     */
    private void showPopupWindow(View v) {
        view_mask.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_meal, null);
        ListView pop_list_view_food = contentView.findViewById(R.id.pop_list_view_food);
        TextView tv_clear = contentView.findViewById(R.id.tv_clear);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        // The clear button is handled in this activity's onClick under R.id.tv_clear.
        tv_clear.setOnClickListener(this);
        mPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPop.setTouchable(true);
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        mPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_choose_bg));

        mPop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_mask.setVisibility(View.GONE);
            }
        });

        pop_list_view_food.setAdapter(mPopAdapter);
        // The current cart is set before the items so the popup rows show up-to-date quantities.
        mPopAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mPopAdapter.setItems(getPopList());

        mPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the cart values into a list. The order follows HashMap iteration, not the order in
     * which dishes were added.
     */
    public List<GetItemListResultBean.DishList> getPopList() {
        List<GetItemListResultBean.DishList> list = new ArrayList<>();
        for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap
                .entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Releases both presenters and nulls them so no late callback is routed through them.
        super.onDestroy();
        mGetAllMealPresenter.onDestroy();
        mGetAllMealPresenter = null;
        mGetShopWareItemPresenter.onDestroy();
        mGetShopWareItemPresenter = null;
    }

    private void setEditTextListener() {
	    // Debounces typing by 500 ms and ignores empty text. switchMap lets a newer query replace
	    // an older one, and retry resubscribes after an error. The search itself runs on the main
	    // thread, because debounce emits on that scheduler.
	    RxTextView.textChanges(edit_query)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // An empty query is ignored here; going back to the category view is done
                        // by the delete button and clearSearch.
                        return charSequence.length() > 0;
                    }
                })
                .switchMap(new Func1<CharSequence, Observable<List<GetItemListResultBean.DishList>>>() {
                    @Override
                    public Observable<List<GetItemListResultBean.DishList>> call(CharSequence s) {
                        List<GetItemListResultBean.DishList> list = beginSearchRxJava(s.toString());
                        return Observable.just(list);
                    }
                })
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GetItemListResultBean.DishList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "error-->>" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<GetItemListResultBean.DishList> listVOs) {
                        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                        mFoodAdapter.setItems(listVOs);
                    }
                });

        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is shown only while the box has text.
                if (TextUtils.isEmpty(s.toString())) {
                    btn_delete_input.setVisibility(View.GONE);
                } else {
                    btn_delete_input.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Removes spaces and lowercases the query, then keeps every dish whose pinyin head characters
     * contain it. For example, "G B" becomes "gb". Hiding the category column is a side effect,
     * and a dish listed in two categories is returned twice.
     */
    private List<GetItemListResultBean.DishList> beginSearchRxJava(String query) {
        query = query.replace(" ", "");
        query = query.toLowerCase();
        List<GetItemListResultBean.DishList> list = new ArrayList<>();
        if (mResultBean == null || mResultBean.getResult() == null) {
            return list;
        }
        mCategoryLV.setVisibility(View.GONE);
        for (GetItemListResultBean.Result result : mResultBean.getResult()) {
            for (GetItemListResultBean.DishList listVO : result.getDishList()) {
                String name = PinYinUtils.getPinYinHeadChar(listVO.getName());
                if (name.contains(query)) {
                    list.add(listVO);
                }
            }
        }
        return list;
    }

    /**
     * Synchronous search for the search button, using the same matching as the typing pipeline.
     */
    private void beginSearch(String query) {
        List<GetItemListResultBean.DishList> list = beginSearchRxJava(query);
        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.setItems(list);
    }

    /**
     * Selects category 0 and shows its dishes; it requires mResultBean to be loaded.
     */
    private void showFirstCategoryMeal() {
        mCategoryAdapter.setCurPosition(0);
        mCategoryAdapter.notifyDataSetChanged();
        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.setItems(mResultBean.getResult().get(0).getDishList());
    }

    /**
     * Adds the tableware fee as a pseudo-dish with id -1 under the string key "-1", replacing any
     * earlier fee entry. The adapter then recalculates the totals.
     */
    private void addShopWareItemToShoppingCart(GetShopWareItemResultBean bean,
                                               int peopleNum) {
        if (mSelectedFoodMap == null) {
            mSelectedFoodMap = new HashMap<>();
        }
        GetItemListResultBean.DishList listVO = new GetItemListResultBean.DishList();
        listVO.setId(-1);
        listVO.setName("餐具费");
        listVO.setSelNum(peopleNum);
        listVO.setWareItem(true);
        try {
            listVO.setPrice(bean.getResult().getTableWare());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mSelectedFoodMap.put("-1", listVO);
        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.calculateMoneyAndNum();
    }

    /**
     * Joins the preset remark and the custom remark with a space, so remark "A" with custom ""
     * gives "A ". It returns "" when the id has no remark.
     */
    private String getZuofa(String id) {
        String remark = "";
        if (mRemarkMap != null && mRemarkMap.containsKey(id)) {
            RemarkBean remarkBean = mRemarkMap.get(id);
            remark = remarkBean.getRemark() + " " + remarkBean.getCustomRemark();
        }
        return remark;
    }

    /**
     * Returns the stored remark ids, or a new empty list when none are stored.
     */
    private List<String> getIDs(String id) {
        
        if(mRemarkMap != null && mRemarkMap.containsKey(id)){
            RemarkBean remarkBean = mRemarkMap.get(id);
            return remarkBean.getIds();
        }
        return new ArrayList<>();
    }

    /**
     * Pre-fills the dialog with any existing remark for this id. On completion it replaces the
     * stored entry with a new RemarkBean.
     */
    private void handleRemarkDialog(String foodName, final String id) {
        String remark = "";
        String customRemark = "";
        if (mRemarkMap != null && mRemarkMap.containsKey(id)) {
            remark = mRemarkMap.get(id).getRemark();
            customRemark = mRemarkMap.get(id).getCustomRemark();
        }
        RemarkManager.getInstance().showRemarkDialog(this, remark, customRemark,
                foodName, new RemarkManager.CallBack() {
                    @Override
                    public void onComplete(String remark, String customRemark, List<String> ids) {
                        LogUtil.d(TAG, "remark = " + remark + ", customRemark = " + customRemark);
                        RemarkBean remarkBean = new RemarkBean();
                        remarkBean.setRemark(remark);
                        remarkBean.setCustomRemark(customRemark);
                        remarkBean.setIds(ids);
                        mRemarkMap.put(id, remarkBean);
                    }
                }, false);
    }
}
