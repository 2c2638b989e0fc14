/*
 * Fills a PackageAddBean from the form and sends it through SavePackagePresenter: addItem for a
 * new set meal, or saveItem with the old id for an edit. The dishes are kept in two parallel
 * structures: mGoods, turned by Gson into goodSetJson, and mSelectedFoodMap, which goes to and
 * comes back from PackageAddActivity. In edit mode, StardandAddPresenter loads the current dishes
 * to seed both, and a picker result replaces them. The text fields are changed through the base
 * class's edit screens, whose results return by request code to onActivityResult.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.FoodEditCategoryAdapter;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.PackageAddBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.presenter.SavePackagePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.StardandAddPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SavePackagePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.StardandAddPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.view.MyGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加、编辑套餐. Opened by FoodManagerActivity for a dish whose isSet is 1 ("food", "category",
 * "isAdd" false) and by FoodEditActivity's tv_package ("isAdd" true, "category"). The fields are
 * those of PackageAddBean; the dishes are picked in PackageAddActivity. Saving (addSetApp or
 * goodSetOperateApp) returns RESULT_OK.
 */
public class PackageEditActivity extends BaseActivity implements SavePackagePresenter.SaveItemView,
        StardandAddPresenter.onStardandView, View.OnClickListener {

    /**
     * Request codes for the text edit screens; onActivityResult sends each returned "info" to the
     * view matching its code.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_PRICE = 200;
    private static final int TYPE_INTRODUCE = 300;
    private static final int TYPE_DIS_PRICE = 500;
    /**
     * Request code for the dish picker, whose result carries a map and a bundle instead of "info".
     */
    private static final int REQUEST_DISHES = 600;

    private Toolbar toolbar;
    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_dis_price;
    private TextView tv_introduce;
    private TextView tv_dishes;
    private EditText unitdanwei;
    private EditText minnum;
    private Switch switch_sale;
    private Switch switch_cut;
    private Switch switch_chengzhong;
    private Switch switch_bixuan;
    private MyGridView grid_view;
    private FoodEditCategoryAdapter mAdapter;

    private GetItemCategoryListResultBean mCategoryBean;
    private FoodItemBean.ResultBean mBean;
    /**
     * Taken from the "isAdd" extra; when it is false, mBean holds the set meal being edited.
     */
    private boolean isAdd = false;
    /**
     * Stays -1 until the category grid's callback reports a choice, and save refuses -1.
     */
    private int categoryId = -1;

    /** The saved dishes with their counts, then the picker's choices, handed to the picker ("hasSelect"). */
    private HashMap<Object, GetItemListResultBean.DishList> mSelectedFoodMap = new HashMap<>();
    /** The set meal's dishes as they are saved in goodSetJson. */
    private List<PackageAddBean.goodBean> mGoods = new ArrayList<>();

    private SavePackagePresenter mSavePackagePresenter;
    private StardandAddPresenter mStardandAddPresenter;
    private MyProgressDialog mProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_package_edit;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.layout_save).setOnClickListener(this);
        findViewById(R.id.layout_name).setOnClickListener(this);
        findViewById(R.id.layout_price).setOnClickListener(this);
        findViewById(R.id.layout_dis_price).setOnClickListener(this);
        findViewById(R.id.layout_introduce).setOnClickListener(this);
        findViewById(R.id.layout_dishes).setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_dis_price = (TextView) findViewById(R.id.tv_dis_price);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
        tv_dishes = (TextView) findViewById(R.id.tv_dishes);
        unitdanwei = (EditText) findViewById(R.id.unitdanwei);
        minnum = (EditText) findViewById(R.id.minnum);
        switch_sale = (Switch) findViewById(R.id.switch_sale);
        switch_cut = (Switch) findViewById(R.id.switch_cut);
        switch_chengzhong = (Switch) findViewById(R.id.switch_chengzhong);
        switch_bixuan = (Switch) findViewById(R.id.switch_bixuan);
        grid_view = (MyGridView) findViewById(R.id.grid_view);
        // As in FoodEditActivity, "must choose" and "sold by weight" exclude each other.
        switch_bixuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch_chengzhong.setChecked(false);
                }
            }
        });
        switch_chengzhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch_bixuan.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras holding "category"; both are used without null checks.
        mCategoryBean = (GetItemCategoryListResultBean) bundle.getSerializable("category");
        mAdapter = new FoodEditCategoryAdapter(this, new FoodEditCategoryAdapter.CallBack() {
            @Override
            public void onComplete(int id) {
                categoryId = id;
            }
        });
        mSavePackagePresenter = new SavePackagePresenterImpl(this);
        mStardandAddPresenter = new StardandAddPresenterImpl(this);
        isAdd = bundle.getBoolean("isAdd", false);
        if (isAdd) {
            tv_title.setText("添加套餐");
            // A new set meal starts on sale with a minimum count of 1.
            switch_sale.setChecked(true);
            minnum.setText("1");
        } else {
            tv_title.setText("编辑套餐");
            mBean = (FoodItemBean.ResultBean) bundle.getSerializable("food");
            tv_name.setText(mBean.getName());
            tv_price.setText(Tools.formatMoney(String.valueOf(mBean.getPrice())));
            // A missing promotion price shows as empty, which save sends as 0.
            tv_dis_price.setText(mBean.getPromotionPrice() != null ? Tools.formatMoney(String.valueOf(mBean.getPromotionPrice())) : "");
            tv_introduce.setText(mBean.getBrief());
            switch_bixuan.setChecked(mBean.getIsMust() == 1);
            switch_sale.setChecked(mBean.getEnable() == 1);
            switch_cut.setChecked(mBean.getIsPromote() == 1);
            unitdanwei.setText(mBean.getProUnit());
            // Concatenation turns the int into text for the EditText.
            minnum.setText(mBean.getMinNum() + "");
            switch_chengzhong.setChecked(mBean.getIsWeight() == 1);
            mAdapter.setSelectedList(mBean.getCategoryId());
            // The dishes it holds now, so that a save without opening the picker keeps them.
            mStardandAddPresenter.getStardand(mBean.getId());
        }
        mAdapter.setItems(mCategoryBean.getResult());
        grid_view.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_save:
                save();
                break;
            case R.id.layout_name:
                // Each request code is its TYPE_ constant, which onActivityResult maps back to the
                // matching text view.
                beginToModify("套餐名称", tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME);
                break;
            case R.id.layout_price:
                beginToModifyPrice("套餐价格", tv_price.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_PRICE);
                break;
            case R.id.layout_dis_price:
                beginToModifyPrice("折扣价格", tv_dis_price.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_DIS_PRICE);
                break;
            case R.id.layout_introduce:
                beginToModifyBig("推荐", tv_introduce.getText().toString(), InputType.TYPE_TEXT_FLAG_MULTI_LINE, TYPE_INTRODUCE);
                break;
            case R.id.layout_dishes:
                // PackageAddActivity needs a map; an empty one (the saved dishes not read yet) with the id makes it load them.
                Intent intent = new Intent(this, PackageAddActivity.class);
                intent.putExtra("hasSelect", mSelectedFoodMap);
                if (!isAdd) {
                    // Only an edit has an id; a new set meal sends the map alone.
                    intent.putExtra("id", mBean.getId());
                }
                startActivityForResult(intent, REQUEST_DISHES);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one with no result Intent, leaves the form as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String info = data.getStringExtra("info");
        switch (requestCode) {
            case TYPE_NAME:
                tv_name.setText(info);
                break;
            case TYPE_PRICE:
                tv_price.setText(info);
                break;
            case TYPE_INTRODUCE:
                tv_introduce.setText(info);
                break;
            case TYPE_DIS_PRICE:
                tv_dis_price.setText(info);
                break;
            case REQUEST_DISHES:
                // Copied into a new HashMap, so the field holds its own map and not the one from
                // the result.
                mSelectedFoodMap = new HashMap<>((Map<Object, GetItemListResultBean.DishList>) data.getSerializableExtra("hasSelect"));
                // The picks arrive as MealBeans under "meal" inside the "detail" bundle.
                List<MealBean> meals = data.getBundleExtra("detail").getParcelableArrayList("meal");
                // Cleared first, so a picker result replaces the whole dish list rather than
                // adding to it.
                mGoods.clear();
                StringBuilder names = new StringBuilder();
                for (MealBean meal : meals) {
                    // A dish without a spec has no standardId; -1 stands for "no spec" as in goodsSets.
                    addGood(meal.getId(), meal.getStandardId() == null ? "-1" : meal.getStandardId(), (int) Math.max(1, meal.getNum()));
                    // A count below 1 is raised to 1, the same number that goes into mGoods; picks
                    // of 2 and 0 show as "A×2、B×1".
                    names.append(names.length() > 0 ? "、" : "").append(meal.getName()).append("×").append((int) Math.max(1, meal.getNum()));
                }
                tv_dishes.setText(names);
                break;
        }
    }

    /**
     * Appends one dish entry to mGoods; callers clear mGoods first when rebuilding it.
     */
    private void addGood(int goodId, String standardId, int num) {
        PackageAddBean.goodBean good = new PackageAddBean.goodBean();
        good.setSetGoodId(goodId);
        good.setSetStandardId(standardId);
        good.setNum(num);
        mGoods.add(good);
    }

    /** The checks of FoodEditActivity's form, in its order, then the dishes. */
    private void save() {
        String name = tv_name.getText().toString();
        String price = tv_price.getText().toString();
        String promotionPrice = tv_dis_price.getText().toString();
        String proUnit = unitdanwei.getText().toString();
        String minNum = minnum.getText().toString();
        String brief = tv_introduce.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "菜品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(minNum)) {
            Tools.showToast(this, "起点数不能为空");
            return;
        }
        // Zero is refused here; the text must parse as an int, or valueOf throws.
        if (Integer.valueOf(minNum) == 0) {
            Tools.showToast(this, "起点数不能为0");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            Tools.showToast(this, "菜品价格不能为空");
            return;
        }
        if (TextUtils.isEmpty(proUnit)) {
            Tools.showToast(this, "商品单位不能为空");
            return;
        }
        // The category check comes after the text fields, so an empty name is reported first.
        if (categoryId == -1) {
            Tools.showToast(this, "归属分类不能为空");
            return;
        }
        // In edit mode mGoods is filled only by getStardandSuccess or the picker, so a save before
        // either is refused with this message.
        if (mGoods.isEmpty()) {
            Tools.showToast(this, "请添加套餐菜品");
            return;
        }
        PackageAddBean bean = new PackageAddBean();
        bean.setName(name);
        bean.setPrice(new BigDecimal(price));
        // An empty promotion price is sent as 0.
        bean.setPromotionPrice(new BigDecimal(TextUtils.isEmpty(promotionPrice) ? "0" : promotionPrice));
        bean.setIsPromote(switch_cut.isChecked() ? 1 : 0);
        bean.setEnable(switch_sale.isChecked() ? 1 : 0);
        bean.setIsWeight(switch_chengzhong.isChecked() ? 1 : 0);
        bean.setIsMust(switch_bixuan.isChecked() ? 1 : 0);
        bean.setProUnit(proUnit);
        bean.setMinNum(Integer.valueOf(minNum));
        bean.setBrief(brief);
        bean.setCategoryId(categoryId);
        // Only mGoods is sent, as Gson's JSON text; mSelectedFoodMap stays local.
        bean.setGoodSetJson(new Gson().toJson(mGoods));
        if (isAdd) {
            mSavePackagePresenter.addItem(bean);
        } else {
            // Only an edit sets the id, and isAdd decides which presenter call runs.
            bean.setId(mBean.getId());
            mSavePackagePresenter.saveItem(bean);
        }
    }

    @Override
    public void getStardandSuccess(StardandBean bean) {
        // Replaces any dishes held, so the list reflects the saved set meal.
        mGoods.clear();
        StringBuilder names = new StringBuilder();
        for (StardandBean.ResultBean.GoodsSetsBean set : bean.getResult().getGoodsSets()) {
            // The spec id goes in as text, so a dish without a spec carries "-1", the same value
            // the picker path sends.
            addGood(set.getGoodId(), "" + set.getSetStandardId(), Math.max(1, set.getNum()));
            names.append(names.length() > 0 ? "、" : "").append(set.getGoodName())
                    .append(TextUtils.isEmpty(set.getGoodStandardName()) ? "" : "(" + set.getGoodStandardName() + ")")
                    .append("×").append(Math.max(1, set.getNum()));
            // The dish as the picker keys a pick: the dish id, with ";" and the spec id for a spec.
            GetItemListResultBean.DishList dish = new GetItemListResultBean.DishList();
            dish.setId(set.getGoodId());
            dish.setName(set.getGoodName());
            dish.setPrice(set.getPrice());
            dish.setSelSpecPrice("" + set.getPrice());
            dish.setSelNum(Math.max(1, set.getNum()));
            // -1 marks no spec; in that case the spec fields stay unset.
            if (set.getSetStandardId() != -1) {
                dish.setIsStandard(1);
                dish.setSelSpecName(set.getGoodStandardName());
                dish.setSelSpecKey("" + set.getSetStandardId());
                dish.setStandardId("" + set.getSetStandardId());
            }
            // Key example: dish 12 with spec 7 becomes "12;7", and without a spec it becomes "12".
            // If a key repeats, the later entry replaces the earlier one in the map, while mGoods
            // keeps both.
            mSelectedFoodMap.put(set.getGoodId() + (set.getSetStandardId() != -1 ? ";" + set.getSetStandardId() : ""), dish);
        }
        tv_dishes.setText(names);
    }

    @Override
    public void getStardandFail(String errorMessage) {
        Tools.showToast(this, errorMessage);
    }

    @Override
    public void showStardandProgress() {
    }

    @Override
    public void hideStardandProgress() {
    }

    @Override
    public void showSaveItemProgress() {
        // Kept in a field so hideSaveItemProgress can dismiss it; taps outside do not close it.
        mProgressDialog = MyProgressDialog.show(this, "保存中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideSaveItemProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onSaveItemSuccess(ResultBean result) {
        Tools.showToast(this, "保存套餐成功");
        // Only the result code goes back; the Intent is empty.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSaveItemFailure(String message) {
        Tools.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are released after the base class teardown.
        mSavePackagePresenter.onDestroy();
        mStardandAddPresenter.onDestroy();
    }
}
