/*
 * Lets the user build a set-meal package from the menu and hand the chosen dishes back to the
 * calling screen. GetAllMealPresenter loads the categories and dishes into two lists, and
 * mSelectedFoodMap holds the current selection. The food adapter, the popup adapter and the
 * confirm button all read that map, and the adapter callbacks swap in whatever map they report.
 * The starting selection comes from the "hasSelect" extra. When that map is empty, a non-zero "id"
 * extra has StardandAddPresenter fetch a stored package, and getStardandSuccess turns it into map
 * entries. On confirm, each entry becomes a MealBean and the list goes back through setResult.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.brarivo.diandiancaidan.adapter.MealFoodPackageAdapter;
import com.brarivo.diandiancaidan.adapter.PopMealAdapter;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.RemarkBean;
import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetAllMealPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.StardandAddPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetAllMealPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.StardandAddPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.PinYinUtils;
import com.brarivo.diandiancaidan.utils.RemarkManager;
import com.brarivo.diandiancaidan.utils.Tools;

import java.io.Serializable;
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

public class PackageAddActivity extends BaseActivity implements GetAllMealPresenter.GetAllMealView, StardandAddPresenter.onStardandView,
        View.OnClickListener {

    /**
     * Log tag used by the search stream's error handler.
     */
    private static final String TAG = "PackageAddActivity";

    private GetAllMealPresenter mGetAllMealPresenter;

    private Toolbar toolbar;
    private TextView tv_title;

    private ListView mCategoryLV;
    private MealCategoryAdapter mCategoryAdapter;
    private MealFoodPackageAdapter mFoodAdapter;
    private ListView mFoodLV;
    private TextView tv_total_money;
    private TextView tv_total_num;
    private Button btn_confirm;

    private PopupWindow mPop;
    private View view_mask;

    private RelativeLayout layout_progress;
    private ProgressBar mProgressBar;

    private PopMealAdapter mPopAdapter;

    /**
     * Selection keyed by item key: "id" for a plain dish, or "id;standardId" for a dish with a
     * chosen spec, as built in getStardandSuccess and matched in onDetail. This empty instance is
     * replaced in initData by the "hasSelect" extra and later by each map the adapters report.
     */
    private Map<Object, GetItemListResultBean.DishList> mSelectedFoodMap = new HashMap<>();

    private RelativeLayout layout_bottom;

    private ImageView iv_shop_logo;
    /**
     * Short pulse played on the shop logo each time the food adapter reports an add; built in
     * initData.
     */
    private ScaleAnimation animation;

    private EditText edit_query;
    private LinearLayout layout_query;

    private ImageButton btn_delete_input;

    /**
     * Menu from the last successful load. It stays null until onGetAllMealSuccess, and while null
     * the search returns an empty list.
     */
    private GetItemListResultBean mResultBean;

    /**
     * PopMealAdapter receives this same instance in initAdatper, so remarks stored here are
     * visible to it; reassigning the field would leave the adapter holding the old map.
     */
    private HashMap<String, RemarkBean> mRemarkMap;//备注数据

    private StardandAddPresenter stardandAddPresenter;

    /**
     * Placed in the result bundle under "data".
     */
    private GetEnableTablePosListResultBean.ResultBean mTableBean;

    @Override
    protected void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mCategoryLV = (ListView) findViewById(R.id.list_view_category);
        mFoodLV = (ListView) findViewById(R.id.list_view_food);

        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        view_mask = findViewById(R.id.view_mask);

        layout_bottom = (RelativeLayout) findViewById(R.id.layout_bottom);
        layout_bottom.setOnClickListener(this);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        layout_progress = (RelativeLayout) findViewById(R.id.layout_progress);

        iv_shop_logo = (ImageView) findViewById(R.id.iv_shop_logo);

        findViewById(R.id.tv_search).setOnClickListener(this);
        edit_query = (EditText) findViewById(R.id.edit_query);
        // The overridden accepted-chars list makes the listener drop any other typed character, so
        // the query only ever holds ASCII letters and digits.
        edit_query.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Exactly these 62 characters pass; spaces, punctuation and non-Latin text are
                // rejected as they are typed.
                char[] chars = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890".toCharArray();
                return chars;
            }

            @Override
            public int getInputType() {
                // Only the password text variation is reported as the input type; no input class
                // bits are added to it.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        btn_delete_input = (ImageButton) findViewById(R.id.btn_delete_input);
        btn_delete_input.setOnClickListener(this);
        layout_query = (LinearLayout) findViewById(R.id.layout_query);

        // Needs to exist before initAdatper runs, because PopMealAdapter is constructed with this
        // instance.
        mRemarkMap = new HashMap<>();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_title.setText("添加套餐菜品");
        setEditTextListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters are created before the selection is restored at the lines below, because
        // that restore calls into mFoodAdapter.
        initAdatper();
        mGetAllMealPresenter = new GetAllMealPresenterImpl(this);
        stardandAddPresenter = new StardandAddPresenterImpl(this);
        // Results come back through showGetAllMealProgress, hideGetAllMealProgress and
        // onGetAllMealSuccess or onGetAllMealFailure.
        mGetAllMealPresenter.getAllMeal();
        // Replaces the field's empty map with the caller's map. A non-empty map is a previous
        // selection, as sent back by the confirm button. With an empty map, a non-zero "id" loads
        // a stored package, and an "id" of 0 starts with nothing selected.
        mSelectedFoodMap = (Map<Object, GetItemListResultBean.DishList>) getIntent().getSerializableExtra("hasSelect");
        if (mSelectedFoodMap.size() > 0) {
            mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
            mFoodAdapter.calculateMoneyAndNum();
        } else if (getIntent().getIntExtra("id", 0) != 0) {
            stardandAddPresenter.getStardand(getIntent().getIntExtra("id", 0));
        }
        // Scales from 1.0 to 1.2 around the view's centre for 200 ms. Because fill-after is off,
        // the logo snaps back to its normal size after each pulse.
        animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(false);
    }

    /**
     * Wires the category list, the dish list and the popup adapter to the shared selection map.
     * Each adapter callback stores the map it reports and refreshes the other views from it.
     */
    private void initAdatper() {
        mCategoryAdapter = new MealCategoryAdapter(this);
        mCategoryLV.setAdapter(mCategoryAdapter);
        mCategoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped category, then shows its dishes. The current selection is
                // handed over before setItems so the new rows are built against it.
                mCategoryAdapter.setCurPosition(position);
                mCategoryAdapter.notifyDataSetChanged();

                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                // The position indexes mResultBean.getResult(), the same list given to
                // mCategoryAdapter in onGetAllMealSuccess, so category rows and dish lists line
                // up.
                mFoodAdapter.setItems(mResultBean.getResult().get(position).getDishList());

            }
        });
        mFoodAdapter = new MealFoodPackageAdapter(this, new MealFoodPackageAdapter.CallBack() {
            @Override
            public void onSelComplete(double totalMoney, int totalNum, Map<Object, GetItemListResultBean.DishList> selectedMap) {
                // Shows the totals the adapter computed, then adopts its map as the shared
                // selection and rebuilds the popup rows from that map's values.
                tv_total_money.setText(Tools.formatMoney(String.valueOf(totalMoney)));
                tv_total_num.setText(String.valueOf(totalNum));
                mSelectedFoodMap = selectedMap;
                //已选数据变化，重新做数据
                mPopAdapter.setItems(getPopList());
            }

            @Override
            public void clearSearch() {
                // Acts only while a query is present. It empties the box, re-shows the category
                // list that beginSearchRxJava hid, and returns to the first category. The empty
                // text this emits is dropped by the stream's filter, so no search runs.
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
            public void onDetail(String name, String itemKey, boolean isStandard, int type) {
                // Opens the remark dialog only for an item that is already selected. For a spec
                // dish, a key such as "12;5" matches itemKey "12" through the ";" prefix. With
                // type 1, any key that simply begins with itemKey also matches. One match is
                // enough, so the loop stops there.
                if (mSelectedFoodMap != null) {
                    if (isStandard) {
                        //规格
                        for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap.entrySet()) {
                            if (String.valueOf(entry.getKey()).startsWith(itemKey + ";")) {
                                handleRemarkDialog(name, itemKey);
                                break;
                            }else if (String.valueOf(entry.getKey()).startsWith(itemKey) && type == 1) {
                                //key以itemKey开头并且type为1
                                handleRemarkDialog(name, itemKey);
                                break;
                            }
                        }
                    } else {
                        //非规格
                        if (mSelectedFoodMap.containsKey(itemKey)) {
                            handleRemarkDialog(name, itemKey);
                        }
                    }
                }
            }
        }, iv_shop_logo);
        mFoodLV.setAdapter(mFoodAdapter);

        // The popup edits the same selection. Its callback pushes the new map into mFoodAdapter so
        // the dish list shows the same counts, then rebuilds its own rows.
        mPopAdapter = new PopMealAdapter(this, mRemarkMap, new PopMealAdapter.CallBack() {
            @Override
            public void onSelComplete(double totalMoney, int totalNum, Map<Object, GetItemListResultBean.DishList> selectedMap) {
                tv_total_money.setText(Tools.formatMoney(String.valueOf(totalMoney)));
                tv_total_num.setText(String.valueOf(totalNum));
                mSelectedFoodMap = selectedMap;
                //底下的adpter也需要更改数据显示
                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                //重新做数据
                mPopAdapter.setItems(getPopList());
            }
        });
        // At this point mSelectedFoodMap is still the empty field initializer, because initData
        // replaces it only after initAdatper. showPopupWindow rebuilds these rows before the popup
        // is shown.
        mPopAdapter.setItems(getPopList());
        // Touching the dish list moves focus to layout_query, taking it away from the search box.
        // A drag also closes the keyboard. Returning false leaves scrolling and item clicks to the
        // list itself.
        mFoodLV.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layout_query.setFocusable(true);
                        layout_query.setFocusableInTouchMode(true);
                        layout_query.requestFocus();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Asks for the keyboard on edit_query and then hides it again through the
                        // token of the window that currently has focus.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edit_query, InputMethodManager.SHOW_FORCED);
                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                        layout_query.setFocusable(true);
                        layout_query.setFocusableInTouchMode(true);
                        layout_query.requestFocus();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void showGetAllMealProgress() {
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
    public void onGetAllMealSuccess(GetItemListResultBean mResultBean) {
        this.mResultBean = mResultBean;
        mCategoryAdapter.setItems(mResultBean.getResult());
        showFirstCategoryMeal();
    }

    @Override
    public void onGetAllMealFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm is refused with a toast while the selection is empty.
                if (mSelectedFoodMap == null || mSelectedFoodMap.size() == 0) {
                    Tools.showToast(this, "您尚未添加菜品");
                    return;
                }

                List<MealBean> list = new ArrayList<>();
                for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap.entrySet()) {
                    MealBean bean = new MealBean();
                    // Spec dish: the name gets the spec in brackets, e.g. "Noodles" with spec
                    // "Large" becomes "Noodles(Large)". The price is parsed from the selSpecPrice
                    // string.
                    if (entry.getValue().getIsStandard() == 1) {
                        bean.setName(entry.getValue().getName() + "(" + entry.getValue().getSelSpecName() + ")"); // 规格

                        bean.setStrviews(entry.getValue().getInfo());
                        if (entry.getValue().getIsWeight() == 1) {
                            bean.setPrice(new BigDecimal(entry.getValue().getSelSpecPrice()));
                            // For a weighed spec dish, selNum is the weight with two decimals,
                            // e.g. 1.5 becomes "1.50".
                            bean.setWeight(String.format("%.2f", entry.getValue().getSelNum()));
                            //当选择多规格的时候，称重菜品的份数为1，即selSpecPrice里面存储的价格为最终的价格
                            bean.setNum(1);
                        } else {
                            bean.setPrice(new BigDecimal(entry.getValue().getSelSpecPrice()));
                            bean.setWeight("0");
                            bean.setNum(entry.getValue().getSelNum());
                        }

                        // The add-on price is carried only when the dish has add-ons; otherwise it
                        // is zero.
                        if (entry.getValue().getIsAddpros() == 1) {
                            bean.setProPrice(new BigDecimal(entry.getValue().getProPrice()));
                        } else {
                            bean.setProPrice(new BigDecimal(0));
                        }

                        bean.setId(entry.getValue().getId());
                        bean.setInfo(entry.getValue().getInfo());
                        bean.setAddpros(entry.getValue().getAddproIds());
                        entry.getValue().getRecommend();
                        bean.setStandardId(entry.getValue().getStandardId());

                        // Remark ids are serialized as an empty JSON array "[]"; entries in
                        // mRemarkMap are not copied into the bean.
                        List<String> remarks = new ArrayList<>();
                        bean.setRemarkIds(new Gson().toJson(remarks));
                    } else {
                        if (entry.getValue().getIsAddpros() == 1) {
                            bean.setName(entry.getValue().getName());
                            bean.setStrviews(entry.getValue().getInfo());
                            bean.setProPrice(new BigDecimal(entry.getValue().getProPrice()));
                        } else {
                            bean.setName(entry.getValue().getName());
                            bean.setProPrice(new BigDecimal(0));
                        }
                        // Plain dish: the promotion price applies when isPromote is 1, otherwise
                        // the normal price.
                        if (entry.getValue().getIsPromote() == 1) {
                            bean.setPrice(entry.getValue().getPromotionPrice());
                        } else {
                            bean.setPrice(entry.getValue().getPrice());
                        }
                        // A weighed plain dish sends its own weight field with a count of 1. Other
                        // dishes send 0 weight and the selected count.
                        if (entry.getValue().getIsWeight() == 1) {
                            bean.setWeight(entry.getValue().getWeight() + "");
                            bean.setNum(1);
                        } else {
                            bean.setWeight("0");
                            bean.setNum(entry.getValue().getSelNum());
                        }
                        List<String> remarks = new ArrayList<>();
                        bean.setRemarkIds(new Gson().toJson(remarks));
                        bean.setInfo(entry.getValue().getInfo());
                        bean.setAddpros(entry.getValue().getAddproIds());
                        bean.setId(entry.getValue().getId());
                    }
                    // Entries with a count of 0 are left out of the list but stay in the map
                    // returned under "hasSelect".
                    if (entry.getValue().getSelNum() != 0) {
                        list.add(bean);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mTableBean);
                // Totals are read back from the text views, so the caller receives the formatted
                // display strings rather than recomputed numbers.
                bundle.putString("money", tv_total_money.getText().toString());
                bundle.putString("num", tv_total_num.getText().toString());
                bundle.putString("title", tv_title.getText().toString());
                bundle.putParcelableArrayList("meal", (ArrayList<? extends Parcelable>) list);
                Intent data = new Intent();
                data.putExtra("detail", bundle);
                //为了防止再次跳过来的时候丢失之前的数据，顺便传过去
                data.putExtra("hasSelect",(Serializable) mSelectedFoodMap);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_clear:
                // Clears the shared map in place, so every adapter already holding this instance
                // sees it empty. The totals are then set directly rather than recomputed, and the
                // popup closes.
                mSelectedFoodMap.clear();
                mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                mPopAdapter.setItems(getPopList());
                tv_total_money.setText("0.00");
                tv_total_num.setText("0");
                dismissPop();
                break;
            case R.id.layout_bottom:
                // Tapping the bottom bar opens the selection popup above the screen.
                showPopupWindow(layout_bottom);
                break;
            case R.id.tv_search:
                // Runs the search right away, without the 500 ms debounce of the text stream.
                beginSearch(edit_query.getText().toString());
                break;
            case R.id.btn_delete_input:
                // Same reset as clearSearch, but it runs even if the box is already empty.
                edit_query.setText("");
                mCategoryLV.setVisibility(View.VISIBLE);
                showFirstCategoryMeal();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the popup only if it is showing. The mask is hidden here and also by the popup's own
     * dismiss listener.
     */
    private void dismissPop() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            view_mask.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStardandSuccess(StardandBean bean) {
        for (int i = 0; i < bean.getResult().getGoodsSets().size(); i++) {
            //拿到数据的时候已经知道了数据ID，那么直接直接赋值
            GetItemListResultBean.DishList mData = new GetItemListResultBean.DishList();
            mData.setId(bean.getResult().getGoodsSets().get(i).getGoodId());
            mData.setIsWeight(0);
            mData.setName(bean.getResult().getGoodsSets().get(i).getGoodName());
            mData.setPrice(BigDecimal.valueOf(bean.getResult().getGoodsSets().get(i).getPrice().doubleValue()));
            if (bean.getResult().getGoodsSets().get(i).getSetStandardId() != -1) {
                mData.setSelSpecName(bean.getResult().getGoodsSets().get(i).getGoodStandardName());
                mData.setIsStandard(1);
                mData.setSelSpecKey("" + bean.getResult().getGoodsSets().get(i).getSetStandardId());
                mData.setStandardId("" + bean.getResult().getGoodsSets().get(i).getSetStandardId());
                mData.setSelSpecPrice("" + bean.getResult().getGoodsSets().get(i).getPrice());
                mSelectedFoodMap.put(bean.getResult().getGoodsSets().get(i).getId() + ";" + bean.getResult().getGoodsSets().get(i).getSetStandardId(), mData);
            } else {
                mData.setIsStandard(0);
                mData.setSelSpecPrice("" + bean.getResult().getGoodsSets().get(i).getPrice());
                mSelectedFoodMap.put(bean.getResult().getGoodsSets().get(i).getId() + "", mData);
            }
            // Set after put, but the map holds this same object, so the stored entry also gets the
            // count.
            mData.setSelNum(1.0f);
        }
        //既然数据做好了，需要计算数量
        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.calculateMoneyAndNum();
    }

    @Override
    public void getStardandFail(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showStardandProgress() {

    }

    @Override
    public void hideStardandProgress() {

    }

    @Override
    public void onResume() {
        super.onResume();
        dismissPop();
    }

    /**
     * Builds a new popup on each call and shows it at the bottom of the anchor's window. The mask
     * is made visible beneath it and hidden again on dismiss. The popup is focusable and has a
     * background, so tapping outside or pressing back closes it.
     */
    private void showPopupWindow(View view) {
        view_mask.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_meal, null);

        ListView mLV = (ListView) contentView.findViewById(R.id.pop_list_view_food);

        TextView tv_clear = (TextView) contentView.findViewById(R.id.tv_clear);
        // This local view is the popup's back control, not the screen's confirm button; it only
        // closes the popup.
        TextView btn_confirm = (TextView) contentView.findViewById(R.id.tv_back);

        //关闭事件
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });

        // Clearing goes through the activity's onClick, under the tv_clear case.
        tv_clear.setOnClickListener(this);

        mPop = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置好参数之后再show
        mPop.setTouchable(true);

        mPop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        mPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_choose_bg));


        // The later setSoftInputMode call replaces this value, so the resize mode is the one that
        // holds.
        mPop.setSoftInputMode(
                PopupWindow.INPUT_METHOD_NEEDED);
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_mask.setVisibility(View.GONE);
            }
        });

        // The shared popup adapter is attached to this new list, and the current selection and its
        // rows are refreshed before showing.
        mLV.setAdapter(mPopAdapter);
        mPopAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mPopAdapter.setItems(getPopList());

        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the map's values into a new list. The order follows HashMap iteration, not the order
     * in which dishes were picked. An empty map gives an empty list.
     */
    public List<GetItemListResultBean.DishList> getPopList() {
        List<GetItemListResultBean.DishList> list = new ArrayList<>();
        for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetAllMealPresenter.onDestroy();
        mGetAllMealPresenter = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_choose_meal;
    }

    /**
     * Runs a search once typing pauses for 500 ms, e.g. typing "h", "o", "n" quickly gives one
     * search for "hon". Empty text is filtered out, so clearing the box never triggers one.
     * beginSearchRxJava runs when switchMap calls the function, and Observable.just only wraps the
     * finished list, so the search and its view change run on the main thread. retry resubscribes
     * after an error so later typing still searches.
     */
    private void setEditTextListener() {


        //搜索框的监听

        RxTextView.textChanges(edit_query)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return charSequence.length() > 0;
                    }
                })
                .switchMap(new Func1<CharSequence, Observable<List<GetItemListResultBean.DishList>>>() {
                    @Override
                    public Observable<List<GetItemListResultBean.DishList>> call(CharSequence charSequence) {
                        //使用just之后，就可以让结果转换成Observable类型
                        return Observable.just(beginSearchRxJava(charSequence.toString()));
                    }
                })
                .retry()//原先的observable发生错误时,就会调用retry重试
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
                    public void onNext(List<GetItemListResultBean.DishList> list) {
                        // Shows the matches with the current selection so their counts display.
                        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
                        mFoodAdapter.setItems(list);
                    }
                });


        //判断是否有内容显示删除键
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btn_delete_input.setVisibility(View.GONE);
                } else {
                    btn_delete_input.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Normalizes the query by stripping spaces and lowercasing, e.g. "H S" becomes "hs". It then
     * collects every dish, across all categories, whose PinYinUtils head-char string contains that
     * query. While no menu is loaded it returns an empty list and leaves the category list alone.
     * Otherwise the category list is hidden even if nothing matches.
     */
    private List<GetItemListResultBean.DishList> beginSearchRxJava(String str) {
        str = str.replace(" ", "").toLowerCase();
        List<GetItemListResultBean.DishList> data = new ArrayList<>();
        if (mResultBean == null || mResultBean.getResult() == null) {
            return data;
        }
        mCategoryLV.setVisibility(View.GONE);
        for (int i = 0; i < mResultBean.getResult().size(); i++) {
            for (int j = 0; j < mResultBean.getResult().get(i).getDishList().size(); j++) {
                if (PinYinUtils.getPinYinHeadChar(mResultBean.getResult().get(i).getDishList().get(j).getName()).contains(str)) {
                    data.add(mResultBean.getResult().get(i).getDishList().get(j));
                }
            }
        }
        return data;
    }

    private void beginSearch(String str) {
        // Runs the same matching synchronously and shows the result in the dish list.
        List<GetItemListResultBean.DishList> data = beginSearchRxJava(str);
        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.setItems(data);
    }

    private void showFirstCategoryMeal() {
        //菜品显示第一类
        mCategoryAdapter.setCurPosition(0);
        mCategoryAdapter.notifyDataSetChanged();

        mFoodAdapter.setSelectedFoodMap(mSelectedFoodMap);
        mFoodAdapter.setItems(mResultBean.getResult().get(0).getDishList());
    }

    /**
     * Prefills the dialog with the remark already stored for this item key, or with empty strings
     * if none exists. When the dialog completes, a new RemarkBean replaces any earlier one under
     * the same key. itemKey is final because the callback captures it.
     */
    private void handleRemarkDialog(String name, final String itemKey) {
        String remark;
        String customRemark;

        if (mRemarkMap != null && mRemarkMap.containsKey(itemKey)) {
            remark = mRemarkMap.get(itemKey).getRemark();
            customRemark = mRemarkMap.get(itemKey).getCustomRemark();
        } else {
            remark = "";
            customRemark = "";
        }

        RemarkManager.getInstance().showRemarkDialog(PackageAddActivity.this, remark, customRemark, name, new RemarkManager.CallBack() {
            @Override
            public void onComplete(String remark, String customRemark, List<String> ids) {
                LogUtil.d("PackageAddActivity", "remark = " + remark + ", customRemark = " + customRemark);
                RemarkBean bean = new RemarkBean();
                bean.setRemark(remark);
                bean.setCustomRemark(customRemark);
                bean.setIds(ids);
                mRemarkMap.put(itemKey, bean);
            }
        }, false);
    }
}
