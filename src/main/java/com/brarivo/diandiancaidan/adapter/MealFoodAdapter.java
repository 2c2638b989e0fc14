/*
 * Shows dish rows for an ordering menu and keeps a shared map of chosen dishes. Map keys are
 * strings built from the dish id, plus the spec id, a random number for weighed entries and the
 * joined add-on names. Plain dishes change count straight from the row's plus and minus buttons.
 * Dishes with specs, weighing or add-ons go through a CustomDialog whose add and minus buttons
 * build new map entries. Each counted change plays a fly-to-cart animation on an overlay in the
 * window's decor view and ends in calculateMoneyAndNum, which totals the map and reports through
 * CallBack. The owner must supply the map with setSelectedFoodMap before any button can be tapped,
 * because the click handlers read it directly.
 */
package com.brarivo.diandiancaidan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.utils.Arith;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.view.CustomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Rows come from the inherited itemList and context. This class adds the selection map, the dialog
 * state and the views used for the animation.
 */
public class MealFoodAdapter extends MyBaseAdapter<GetItemListResultBean.DishList> {
    private static final String TAG = "MealFoodAdapter";

    /**
     * The constructor casts its Context to Activity, so the adapter must be built with an
     * Activity. That activity's window supplies the decor view that animation overlays are added
     * to and removed from.
     */
    private Activity mActivity;
    // 保存勾选的菜品和菜品数量
    private Map<Object, GetItemListResultBean.DishList> mSelectedFoodMap;
    // 当前选中规格的位置
    private int mSpecPosition;
    /**
     * Receives totals after each recalculation, detail requests from the row icon, onAdd when a
     * fly animation ends, and clearSearch after totals are reported.
     */
    private CallBack mCallBack;
    /**
     * Used to post row refreshes and overlay removal. They then run in a later message of the
     * handler's looper instead of inside the current click or animation callback.
     */
    private Handler h = new Handler();
    /**
     * iv_shop_logo is the cart icon passed to the constructor; its window position gives the
     * target height of every fly animation. runningImage is replaced by a new ImageView on each
     * add, so it refers only to the latest flying image.
     */
    private ImageView iv_shop_logo, runningImage;
    /**
     * Holds the overlay created by the most recent setAnim call. Each animation's end handler
     * removes its own overlay through a captured local, not through this field, so a later tap
     * replacing the field does not affect it.
     */
    private ViewGroup anim_mask_layout;

    /**
     * callBack is called directly from clicks and recalculation. image is the cart view that
     * animations fly toward.
     */
    public MealFoodAdapter(Context context, CallBack callBack, ImageView image) {
        super(context);
        mCallBack = callBack;
        mActivity = (Activity) context;
        iv_shop_logo = image;
    }

    /**
     * Returns the same map instance the adapter edits, so the caller sees every later change made
     * by the buttons and dialogs.
     */
    public Map<Object, GetItemListResultBean.DishList> getmSelectedFoodMap() {
        return mSelectedFoodMap;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // The row is inflated with attachToRoot false so the list adds it itself. The holder is
        // stored as the tag so later binds skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_meal_food, viewGroup, false);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.iv_clear = (RelativeLayout) view.findViewById(R.id.iv_clear);
            holder.spec_name = (TextView) view.findViewById(R.id.spec_name);
            holder.iv_meal_set = (ImageView) view.findViewById(R.id.iv_meal_set);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_recommend_num = (TextView) view.findViewById(R.id.tv_recommend_num);
            holder.tv_sell_num = (TextView) view.findViewById(R.id.tv_sell_num);
            holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
            holder.tv_agioprice = (TextView) view.findViewById(R.id.tv_agioprice);

            holder.iv_minus = (Button) view.findViewById(R.id.iv_minus);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.iv_add = (Button) view.findViewById(R.id.iv_add);
            holder.layout_choose_num = (LinearLayout) view.findViewById(R.id.layout_choose_num);
            holder.layout_choose_spec = (LinearLayout) view.findViewById(R.id.layout_choose_spec);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GetItemListResultBean.DishList bean = itemList.get(i);
        // The thumbnail URL is the stored thumb name with "-small." and the extension appended,
        // turned into a full path by Tools.getPicPath; Glide loads it into the row icon.
        Glide.with(context).load(Tools.getPicPath(bean.getThumb() + "-small." + bean.getExtension())).into(holder.iv_icon);
        holder.tv_name.setText(bean.getName());
        // Recommendation and sales counts are shown as raw numbers inside fixed Chinese labels.
        holder.tv_recommend_num.setText(bean.getCommentsNumber() + "人推荐");
        holder.tv_sell_num.setText("已点" + bean.getSalesNumber() + "份");
        // Without a promotion only the regular price shows. With a promotion the regular price
        // appears with a currency sign and a strike-through, and tv_money shows the promotion
        // price instead.
        if (bean.getIsPromote() == 0) {
            holder.tv_agioprice.setVisibility(View.GONE);
            holder.tv_money.setText(Tools.formatMoney(String.valueOf(bean.getPrice())));
        } else {
            holder.tv_agioprice.setVisibility(View.VISIBLE);
            holder.tv_agioprice.setText("￥" + Tools.formatMoney(String.valueOf(bean.getPrice())));
            holder.tv_agioprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_money.setText(Tools.formatMoney(String.valueOf(bean.getPromotionPrice())));
        }

        // 更新UI
        refreshUI(bean, holder, false);
        // Row minus: a dish whose minimum is above 1 drops straight to zero once its count is at
        // or below that minimum; otherwise it loses one. Example: minimum 3 and count 3 gives 0
        // and the entry is removed, while count 5 gives 4. Minimum 1 and count 1 also gives 0.
        // Only the "" + id key is read and written here.
        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum();
                float selNumResult;
                if (mSelectedFoodMap.get("" + bean.getId()).getMinNum() > 1 && selNum <= mSelectedFoodMap.get("" + bean.getId()).getMinNum()) {
                    selNumResult = 0;
                } else {
                    selNumResult = selNum - 1;
                }


                // A positive result stores the row's own bean with the new selNum. Zero or less
                // removes the key, so the refresh hides the row's count and minus button.
                if (selNumResult > 0) {
                    bean.setSelNum(selNumResult);
                    mSelectedFoodMap.put("" + bean.getId(), bean);
                } else {
                    mSelectedFoodMap.remove("" + bean.getId());
                }
                refreshUI(bean, holder, true);
            }
        });
        // Row plus: dishes with specs, weighing or add-ons open the dialog instead, because their
        // entries need a spec, a weight or an add-on choice first.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 改变数量
                if(bean.getIsStandard()==1 || bean.getIsWeight()==1 || bean.getIsAddpros() == 1){
                    showChooseSpecDialog(bean, v);
                }else{
                    // The animation starts from the button's window position; the count change
                    // below does not wait for the animation.
                    int[] end_location = new int[2];// 点击的位置
                    v.getLocationInWindow(end_location);
                    runningImage = new ImageView(mActivity);// 动画的图片
                    runningImage.setBackgroundResource(R.mipmap.running_image);// 设置动画的图片
                    setAnim(runningImage, end_location);// 开始执行动画
                    // New count is one more than the stored entry if the dish is already chosen.
                    // On a first selection it is the dish's minimum if that is at least 1, else 1.
                    // Example: minimum 0 gives 1; minimum 4 gives 4, then 5 on the next tap.
                    float selNumResult = 0;
                    if(mSelectedFoodMap.containsKey(""+bean.getId())){
                        selNumResult = mSelectedFoodMap.get(""+bean.getId()).getSelNum()+1;
                    }else{
                        if (bean.getMinNum()>=1&&0!=bean.getMinNum()) {
                            selNumResult = bean.getMinNum();
                        }else{
                            selNumResult = selNumResult+1;
                        }
                    }
                    bean.setSelNum(selNumResult);

                    LogUtil.e("bean", bean+"");
                    // The row's bean object itself is stored, so the map value and the row share
                    // the same selNum.
                    mSelectedFoodMap.put(""+bean.getId(), bean);
                    // 更新UI
                    refreshUI(bean, holder, true);
                }
            }
        });

        // Row mode, where the first match wins: specs, then weighing, then add-ons show the
        // chooser with its own label. Any other dish shows the plus and minus stepper.
        if (bean.getIsStandard() == 1) {
            holder.spec_name.setText("选规格");
            holder.layout_choose_spec.setVisibility(View.VISIBLE);
            holder.layout_choose_num.setVisibility(View.GONE);
        } else if (bean.getIsWeight() == 1) {
            holder.spec_name.setText("去称重");
            holder.layout_choose_spec.setVisibility(View.VISIBLE);
            holder.layout_choose_num.setVisibility(View.GONE);
        }else if(bean.getIsAddpros() == 1 && bean.getIsWeight() != 1){
            holder.spec_name.setText("选配菜");
            holder.layout_choose_spec.setVisibility(View.VISIBLE);
            holder.layout_choose_num.setVisibility(View.GONE);
        } else {
            holder.layout_choose_spec.setVisibility(View.GONE);
            holder.layout_choose_num.setVisibility(View.VISIBLE);
        }
        // A disabled dish shows the iv_clear overlay and hides both the plus button and the
        // chooser, leaving no way to add it from the row.
        if(bean.getEnable() == 1){
            holder.iv_clear.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
        }else{
            holder.iv_clear.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            holder.layout_choose_spec.setVisibility(View.GONE);
        }
        // Set meals get the iv_meal_set badge; the badge does not change how the dish is added.
        if(bean.getIsSet() == 1){
            holder.iv_meal_set.setVisibility(View.VISIBLE);
        }else{
            holder.iv_meal_set.setVisibility(View.GONE);
        }

        // A tap on the chooser opens the same dialog as the plus button of a spec, weighed or
        // add-on dish.
        holder.layout_choose_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseSpecDialog(bean, v);
            }
        });
        // Sends the name, the dish id as text, whether Tools.isSpecGoods reports specs, and the
        // add-on flag. The owner decides what to show with them.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onDetail(bean.getName(), bean.getId() + "", Tools.isSpecGoods(bean), bean.getIsAddpros());
            }
        });
        // The callbacks are empty; changes to the count text take effect only through the editor
        // action below.
        holder.tv_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs on any editor action from the count field. It plays the fly animation from the
        // field's position, sets the count from the text or the minimum, stores the row's bean and
        // recalculates. Returning false leaves the action to the field's default handling.
        holder.tv_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int[] end_location = new int[2];// 输入框的位置
                v.getLocationInWindow(end_location);
                runningImage = new ImageView(mActivity);// 动画的图片
                runningImage.setBackgroundResource(R.mipmap.running_image);// 设置动画的图片
                setAnim(runningImage, end_location);// 开始执行动画
                float selNumResult = 0;
                if(mSelectedFoodMap.containsKey(""+bean.getId())){
                    float selNum = mSelectedFoodMap.get(""+bean.getId()).getSelNum();
                }
                // A minimum above 1 overrides whatever was typed. Otherwise the text is parsed as
                // a number, and empty or non-numeric text throws NumberFormatException.
                if (bean.getMinNum()>1) {
                    selNumResult = Float.parseFloat(""+bean.getMinNum());
                }else{
                    selNumResult = Float.parseFloat(v.getText().toString());
                }
                bean.setSelNum(selNumResult);
                mSelectedFoodMap.put(""+bean.getId(), bean);
                // 更新UI
                refreshUI(bean, holder, true);
                return false;
            }
        });
        return view;
    }

    /**
     * Shows the count and minus button only when the map holds this dish's plain "" + id key, so
     * entries under spec, weighed or add-on keys are not reflected on the row. The work is posted
     * to h and runs after the current click returns. isOnClick is false during binding, which
     * skips recalculation so scrolling fires no callbacks.
     */
    private void refreshUI(final GetItemListResultBean.DishList bean, final ViewHolder holder, final boolean isOnClick) {
        h.post(new Runnable() {
            @Override
            public void run() {
                // A null map, as before setSelectedFoodMap is called, shows the row as unselected.
                if (mSelectedFoodMap != null && mSelectedFoodMap.containsKey("" + bean.getId())) {
                    float selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum();
                    try {
                        holder.tv_number.setText("" + selNum);
                    } catch (Exception e) {
                        holder.tv_number.setText("" + selNum);
                    }
                    holder.tv_number.setVisibility(View.VISIBLE);
                    holder.iv_minus.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_number.setVisibility(View.GONE);
                    holder.iv_minus.setVisibility(View.GONE);
                }
                if (isOnClick) {
                    calculateMoneyAndNum();
                }
            }
        });
    }

    /**
     * Caches a row's child views once per inflated row. iv_clear is a RelativeLayout and iv_minus
     * and iv_add are Buttons, matching the casts in getView.
     */
    static class ViewHolder {
        public ImageView iv_icon;
        public RelativeLayout iv_clear;
        public TextView spec_name;
        public ImageView iv_meal_set;
        public TextView tv_name;
        public TextView tv_recommend_num;
        public TextView tv_sell_num;
        public TextView tv_money;
        public TextView tv_agioprice;
        public Button iv_minus;
        public TextView tv_number;
        public Button iv_add;
        public LinearLayout layout_choose_num;
        public LinearLayout layout_choose_spec;
    }

    /**
     * Replaces the map reference and redraws every row so counts match it. Totals are not
     * recalculated here.
     */
    public void setSelectedFoodMap(Map<Object, GetItemListResultBean.DishList> selectedFoodMap) {
        this.mSelectedFoodMap = selectedFoodMap;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the owner of the list; every method is called on the thread that runs the
     * adapter's clicks and posted work.
     */
    public interface CallBack {
        /**
         * money is the summed price of all entries. sum is the number of entries not marked as
         * ware items, not the total quantity. map is the live selection map.
         */
        void onSelComplete(double money, int sum, Map<Object, GetItemListResultBean.DishList> map);

        /**
         * The second argument receives the dish id as text.
         */
        void onDetail(String name, String shopId, boolean isSpec, int isAddpros);

        /**
         * Called as each fly animation ends, right after the removal of its overlay has been
         * posted.
         */
        void onAdd();

        /**
         * Called after every totals report from calculateMoneyAndNum.
         */
        void clearSearch();
    }

    /**
     * 设置添加商品到购物车的动画
     */
    private void setAnim(View v, int[] start_location) {
        // The image starts at start_location inside a fresh full-window overlay. X moves linearly
        // to 40 px from the window's left edge, while Y accelerates to the cart icon's height,
        // giving a curved path over 500 ms. Example: a start of (600, 300) with the cart at y 1200
        // gives endX = 0 - 600 + 40 = -560 and endY = 900.
        int[] end_location = new int[2];
        anim_mask_layout = null;
        // Each call makes a new overlay, so overlapping taps each get their own layer. animLayer
        // keeps this one for removal, since a later tap may replace the field first.
        anim_mask_layout = createAnimLayout();
        final ViewGroup animLayer = anim_mask_layout;
        // The view is added first; addViewToAnimLayout then gives it layout params whose margins
        // put its top-left corner at the start point.
        anim_mask_layout.addView(v);
        View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        iv_shop_logo.getLocationInWindow(end_location);// 购物车图标的位置
        // 计算位移
        int endX = 0 - start_location[0] + 40;
        int endY = end_location[1] - start_location[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // shareInterpolator false keeps the linear X motion and the accelerating Y motion
        // separate. The set's 500 ms duration applies to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // The image is shown only once the motion begins.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay's removal from the decor view is posted so it runs after this
                // callback returns. onAdd is called right away, before that removal runs.
                v.setVisibility(View.GONE);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(animLayer);
                    }
                });
                mCallBack.onAdd();
            }
        });
    }


    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Builds a transparent LinearLayout that fills the decor view, so the flying image is
        // drawn above all screen content. Each call adds a new layer, and setAnim's end handler
        // removes it.
        ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Every overlay gets the same id, Integer.MAX_VALUE, so several layers can carry it at
        // once.
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将View放到动画层中的指定位置
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // location holds window coordinates. The margins place the view's top-left corner there
        // inside the overlay, which fills the decor view; the same view is returned.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 选择规格Item
     */
    private void showChooseSpecDialog(final GetItemListResultBean.DishList bean, final View view) {
        // Opens a CustomDialog for one dish. A new builder is created for each dialog and stored
        // in customBuilder, and the button handlers read its checked spec, typed weight and chosen
        // add-on ids at tap time. addpros starts as an empty list and takes the dish's list when
        // it has one, so the handlers can call size() on it.
        mSpecPosition = 0 ;
        LogUtil.d("imtest","imtest"+bean.toString());

        // Whether this list is empty decides, in both handlers, whether the spec branches run and
        // whether it is indexed with mSpecPosition.
        final List<GetItemListResultBean.StandardList> itemspecs = bean.getStandards();
        addpros=new ArrayList<>();
        ids = new ArrayList<>();

        customBuilder = new CustomDialog.Builder(mActivity,this);
        if(bean.getAddpros() != null){
            addpros = bean.getAddpros();
        }
        // Passes the dish's spec and add-on flags to the builder.
        customBuilder.viewTYpe(bean.getIsStandard(), bean.getIsAddpros());
        String message = "规格";
        // 选秤重
        if (bean.getIsWeight() == 1) {
            String unitName = bean.getProUnit();
            String unit = bean.getProUnit();
            if (bean.getIsPromote() == 1) {
                unit = "<font color='black'>" + unit + " " + bean.getPromotionPrice() + "/" + bean.getProUnit() + "</font>";
            } else {
                unit = "<font color='black'>" + unit + " " + bean.getPrice() + "/" + bean.getProUnit() + "</font>";
            }
            customBuilder.setUnit(unit, unitName);
            message = "称重";
        } else if (bean.getIsStandard() == 1) {
            message = "规格";

        } else if (bean.getIsAddpros() == 1){
            message = "配菜";
        }
        // The price button shows the promotion price when the dish is promoted, else the regular
        // price, after a currency sign.
        String leftButtonText = "" + bean.getPrice();
        if (bean.getIsPromote() == 1) {
            leftButtonText = String.valueOf(bean.getPromotionPrice());
        }
        customBuilder.setBean(bean);

        // 创建自定义样式dialog
        customBuilder.setTitle(bean.getName())
                .setMessage(message)
                // 设置LeftButton
                .setNegativeButton("加入购物车", new DialogInterface.OnClickListener() {
                    // Add button: plays the animation from the button, then adds to the map in one
                    // of three cases: a spec dish weighed or counted, a weighed dish without
                    // specs, or a plain or add-on dish. Weighed cases close the dialog. Counted
                    // cases keep it open and show the new count through setOpVisibility. Every
                    // case ends in calculateMoneyAndNum.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        customBuilder.getProIds();

                        // 加入购物车动画
                        int[] end_location = new int[2];// 按钮的位置
                        customBuilder.getNegativeButton().getLocationInWindow(end_location);
                        runningImage = new ImageView(mActivity);// 动画的图片
                        runningImage.setBackgroundResource(R.mipmap.running_image);// 设置动画的图片
                        setAnim(runningImage, end_location);// 开始执行动画
                        // 起点数量
                        float selNum = 0;
                        // The starting count is the dish's minimum when that is at least 1, else
                        // 0; the counted branches below turn 0 into a real count.
                        if(bean.getMinNum()>=1){
                            selNum = bean.getMinNum();
                        }else{
                            selNum = 0;
                        }
                        // info is the builder's current add-on text. It is used only to find an
                        // existing entry, while new entries are keyed with info2, computed from
                        // the chosen ids.
                        String info = customBuilder.getInfo();
                        if (itemspecs.size() > 0) {
                            mSpecPosition = customBuilder.getCheckedindex();
                            // 已选数量
                            float num = 0;
                            // Current count of this spec: the key without add-ons is used only
                            // when no add-on text is set, and the key with info appended wins when
                            // present.
                            if (mSelectedFoodMap.containsKey(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId())&&info.length()==0) {
                                num = mSelectedFoodMap.get(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()).getSelNum();
                            }
                            if (mSelectedFoodMap.containsKey(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()+info)) {
                                num = mSelectedFoodMap.get(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()+info).getSelNum();
                            }
                            // Weighed spec dish: each positive weight is stored under its own key
                            // with a random number, so a second weighing adds a line beside the
                            // first instead of replacing it.
                            if (bean.getIsWeight() > 0) {
                                float weight = 0.00f;
                                String diannum = customBuilder.getDiannum();
                                if (diannum != null && !"".equals(diannum)) {
                                    // The entered weight is parsed with BigDecimal; text that is
                                    // not a number, such as a lone ".", counts as no weight. A
                                    // weight of zero or less adds nothing, but the dialog still
                                    // closes.
                                    try {
                                        weight = new BigDecimal(diannum).floatValue();
                                    } catch (NumberFormatException e) {
                                        weight = 0.00f;
                                    }
                                }
                                if (weight > 0) {
                                    // The entry keeps the chosen spec's name and selling price,
                                    // its id as both selSpecKey and standardId, and the cooking
                                    // choice from getZuofaiv. Its selNum is the weight.
                                    GetItemListResultBean.DishList foodBean = new GetItemListResultBean.DishList();
                                    foodBean.setZuofa(customBuilder.getZuofaiv());
                                    foodBean.setSelNum(weight);
                                    foodBean.setSelSpecName(itemspecs.get(mSpecPosition).getName() );
                                    foodBean.setSelSpecPrice(Tools.getMealSellingPrice(itemspecs.get(mSpecPosition)));
                                    foodBean.setSelSpecKey(itemspecs.get(mSpecPosition).getId() + "");
                                    foodBean.setId(bean.getId());
                                    foodBean.setStandardId(itemspecs.get(mSpecPosition).getId() + "");
                                    foodBean.setIsWeight(1);
                                    foodBean.setName(bean.getName());
                                    // Add-on resolution, repeated in every branch: copy the
                                    // builder's ids, drop the -1 entries, then walk addpros in
                                    // order, collecting the name and adding the price of each
                                    // match. Example: ids [5, -1, 7] with addpros 7 "egg" 2.0 and
                                    // 5 "rice" 1.0 gives id [5, 7], info2 "egg,rice" and
                                    // totalinfo2 3.0. With no add-ons or null ids, id is empty and
                                    // info2 is "".
                                    ids=customBuilder.getIds();
                                    List<Integer> id = new ArrayList();
                                    String info2 = "";
                                    double totalinfo2 = 0.00 ;
                                    if(addpros.size()!=0 && ids !=null){
                                        for(int i = 0; i < ids.size(); i++){
                                            id.add(ids.get(i));
                                        }
                                        // The index steps back after each removal so that the
                                        // element shifted into slot i is checked too. The Integer
                                        // is unboxed for the comparison with -1.
                                        for(int i = 0; i < id.size(); i++){
                                            if(id.get(i) == -1){
                                                id.remove(i);
                                                i--;
                                            }
                                        }
                                        // Names follow the order of addpros, not the order of
                                        // selection. An id that appears twice matches twice and
                                        // adds its name and price twice.
                                        List<String> name = new ArrayList();
                                        for(int i = 0; i < addpros.size(); i++){
                                            for(int j = 0; j < id.size();j++){
                                                if(id.get(j).intValue() == addpros.get(i).getId()){
                                                    name.add(addpros.get(i).getName());
                                                    totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                                }
                                            }
                                        }
                                        // Joins the names with commas, with none after the last.
                                        for(int i = 0 ; i < name.size() ;i++){
                                            if(i==name.size()-1){
                                                info2=info2+name.get(i);
                                            }else{
                                                info2=info2+name.get(i)+",";
                                            }
                                        }

                                    }else{
                                        id = new ArrayList();
                                    }
                                    Gson gson =new Gson();
                                    // The remaining ids are stored in addproIds as a JSON array,
                                    // such as "[5,7]".
                                    String s = gson.toJson(id);
                                    foodBean.setInfo(info2);
                                    foodBean.setProPrice(totalinfo2);
                                    foodBean.setAddproIds(s);
                                    foodBean.setIsAddpros(bean.getIsAddpros());
                                    foodBean.setSelebyunit(bean.getSelebyunit());
                                    foodBean.setIsStandard(bean.getIsStandard());
                                    // Gives a number from 1000000 up to but not including
                                    // 10000000, as text. Example: Math.random() 0.25 gives (0.25 ×
                                    // 9 + 1) × 1000000 = 3250000.0, so the key becomes
                                    // id;specId3250000.0 followed by the add-on names.
                                    String random = (Math.random() * 9 + 1) * 1000000 +"";
                                    foodBean.setSpec(true);
                                    foodBean.setRandomnum(random);
                                    mSelectedFoodMap.put(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()+random+info2, foodBean);
                                }
                                // Weighed entries close the dialog whether or not a positive
                                // weight was stored.
                                dialog.dismiss();
                            } else {
                                // 非公斤：首次加入取起点数量，否则在已选数量上加一
                                if (selNum <= 0 || num != 0) {
                                    selNum = num + 1;
                                }
                                // 规格商品
                                GetItemListResultBean.DishList foodBean = new GetItemListResultBean.DishList();

                                foodBean.setSelSpecName(itemspecs.get(mSpecPosition).getName());
                                foodBean.setSelSpecPrice(Tools.getMealSellingPrice(itemspecs.get(mSpecPosition)));
                                foodBean.setSelSpecKey(itemspecs.get(mSpecPosition).getId() + "");
                                foodBean.setStandardId(itemspecs.get(mSpecPosition).getId() + "");
                                foodBean.setId(bean.getId());
                                ids=customBuilder.getIds();
                                double totalinfo2 = 0.00;
                                List<Integer> id = new ArrayList();
                                String info2 = "";
                                if(addpros.size()!=0&&ids!=null){
                                    for(int i = 0; i < ids.size(); i++){
                                        id.add(ids.get(i));
                                    }
                                    for(int i = 0; i < id.size(); i++){
                                        if(id.get(i) == -1){
                                            id.remove(i);
                                            i--;
                                        }
                                    }
                                    List<String> name = new ArrayList();
                                    for(int i = 0; i < addpros.size(); i++){
                                        for(int j = 0; j < id.size();j++){
                                            if(id.get(j).intValue() == addpros.get(i).getId()){
                                                name.add(addpros.get(i).getName());
                                                totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                            }
                                        }
                                    }
                                    for(int i = 0 ; i < name.size() ;i++){
                                        if(i==name.size()-1){
                                            info2=info2+name.get(i);
                                        }else{
                                            info2=info2+name.get(i)+",";
                                        }
                                    }

                                }else{
                                    id = new ArrayList();

                                }
                                Gson gson =new Gson();
                                String s = gson.toJson(id);
                                foodBean.setInfo(info2);
                                foodBean.setProPrice(totalinfo2);
                                foodBean.setAddproIds(s);
                                foodBean.setName(bean.getName());
                                foodBean.setIsWeight(0);
                                foodBean.setIsAddpros(bean.getIsAddpros());
                                foodBean.setIsStandard(bean.getIsStandard());
                                foodBean.setSpec(true);
                                // Without add-ons the key is id;specId. With add-ons the joined
                                // names are appended, so each spec and add-on combination is
                                // counted separately. Both keys contain ";", so the dish's row
                                // does not show these counts.
                                if(info2.equals("")){
                                    foodBean.setSelNum(selNum);
                                    mSelectedFoodMap.put(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId(), foodBean);
                                    customBuilder.setOpVisibility(View.VISIBLE, selNum);

                                }else{
                                    foodBean.setSelNum(selNum);
                                    mSelectedFoodMap.put(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()+info2, foodBean);
                                    customBuilder.setOpVisibility(View.VISIBLE, selNum);
                                }
                            }
                        } else if (bean.getIsWeight() > 0) {
                            // 非规格的称重商品
                            float weight = 0.00f;
                            // Weighed dish without specs: the weight is parsed as in the spec
                            // case. A positive weight gets its own key of id, ";", the random
                            // number and the add-on names. The entry copies price, promotion flag,
                            // promotion price and unit from the dish for pricing in
                            // calculateMoneyAndNum.
                            String diannum = customBuilder.getDiannum();
                            if (diannum != null && !"".equals(diannum)) {
                                try {
                                    weight = new BigDecimal(diannum).floatValue();
                                } catch (NumberFormatException e) {
                                    weight = 0.00f;
                                }
                            }
                            if (weight > 0) {
                                ids=customBuilder.getIds();
                                List<Integer> id = new ArrayList();
                                String info2 = "";
                                double totalinfo2 = 0.00 ;
                                if(addpros.size()!=0 && ids !=null){
                                    for(int i = 0; i < ids.size(); i++){
                                        id.add(ids.get(i));
                                    }
                                    for(int i = 0; i < id.size(); i++){
                                        if(id.get(i) == -1){
                                            id.remove(i);
                                            i--;
                                        }
                                    }
                                    List<String> name = new ArrayList();
                                    for(int i = 0; i < addpros.size(); i++){
                                        for(int j = 0; j < id.size();j++){
                                            if(id.get(j).intValue() == addpros.get(i).getId()){
                                                name.add(addpros.get(i).getName());
                                                totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                            }
                                        }
                                    }
                                    for(int i = 0 ; i < name.size() ;i++){
                                        if(i==name.size()-1){
                                            info2=info2+name.get(i);
                                        }else{
                                            info2=info2+name.get(i)+",";
                                        }
                                    }

                                }else{
                                    id = new ArrayList();
                                }
                                GetItemListResultBean.DishList foodBean = new GetItemListResultBean.DishList();
                                foodBean.setZuofa(customBuilder.getZuofaiv());
                                foodBean.setSelNum(weight);
                                foodBean.setSelebyunit(bean.getSelebyunit());
                                foodBean.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
                                foodBean.setIsPromote(bean.getIsPromote());
                                foodBean.setPromotionPrice(bean.getPromotionPrice());
                                foodBean.setPromotionPrice(new BigDecimal(bean.getPromotionPrice().doubleValue()));
                                foodBean.setUnit(bean.getUnit());
                                foodBean.setId(bean.getId());
                                foodBean.setName(bean.getName());
                                Gson gson =new Gson();
                                String s = gson.toJson(id);
                                foodBean.setInfo(info2);
                                foodBean.setSelSpecName(info2);
                                foodBean.setProPrice(totalinfo2);
                                foodBean.setIsAddpros(bean.getIsAddpros());
                                foodBean.setAddproIds(s);
                                // Both selNum and weight hold the typed weight.
                                foodBean.setWeight(weight);
                                foodBean.setIsWeight(1);
                                foodBean.setSelebyunit(bean.getSelebyunit());
                                String random = (Math.random() * 9 + 1) * 1000000 +"";
                                foodBean.setRandomnum(random);
                                mSelectedFoodMap.put(bean.getId() + ";" + random + info2, foodBean);
                            }
                            dialog.dismiss();
                        } else {
                            // 非规格
                            ids=customBuilder.getIds();
                            double totalinfo2 = 0.00;
                            List<Integer> id = new ArrayList();
                            String info2 = "";
                            if(addpros.size()!=0&&ids!=null) {
                                for (int i = 0; i < ids.size(); i++) {
                                    id.add(ids.get(i));
                                }
                                for (int i = 0; i < id.size(); i++) {
                                    if (id.get(i) == -1) {
                                        id.remove(i);
                                        i--;
                                    }
                                }
                                List<String> name = new ArrayList();
                                for (int i = 0; i < addpros.size(); i++) {
                                    for (int j = 0; j < id.size(); j++) {
                                        if (id.get(j).intValue() == addpros.get(i).getId()) {
                                            name.add(addpros.get(i).getName());
                                            totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                        }
                                    }
                                }
                                for(int i = 0 ; i < name.size() ;i++){
                                    if(i==name.size()-1){
                                        info2=info2+name.get(i);
                                    }else{
                                        info2=info2+name.get(i)+",";
                                    }
                                }
                            }else{
                                id = new ArrayList();

                            }
                            // Reads the current count under that key. The count rules match the
                            // spec case: a first add uses the minimum when that is at least 1, and
                            // later adds raise the count by one.
                            float num = 0;
                            if(mSelectedFoodMap.containsKey(bean.getId() +info2)){

                                num = mSelectedFoodMap.get(bean.getId() +info2).getSelNum();
                            }
                            if (selNum <= 0 || num != 0) {
                                selNum = num +1;
                            }
                            // isStandard is not set on this entry, so calculateMoneyAndNum prices
                            // it through Tools.getMealSellingPrice unless the DishList defaults
                            // say otherwise.
                            GetItemListResultBean.DishList foodBean = new GetItemListResultBean.DishList();
                            foodBean.setSelNum(selNum);
                            foodBean.setId(bean.getId());
                            foodBean.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
                            Gson gson =new Gson();
                            String s = gson.toJson(id);
                            foodBean.setInfo(info2);
                            foodBean.setIsPromote(bean.getIsPromote());
                            foodBean.setPromotionPrice(bean.getPromotionPrice());
                            foodBean.setSelSpecName(info2);
                            foodBean.setProPrice(totalinfo2);
                            foodBean.setIsAddpros(bean.getIsAddpros());
                            foodBean.setAddproIds(s);
                            foodBean.setName(bean.getName());
                            mSelectedFoodMap.put(""+bean.getId()+ info2, foodBean);
                            customBuilder.setOpVisibility(View.VISIBLE, selNum);
                        }
                        // Recalculates after every add, including a weighing that stored nothing.
                        calculateMoneyAndNum();
                    }
                })
                // 减少数量
                .setJianButton(new DialogInterface.OnClickListener() {
                    // Minus button: finds the current entry, lowers it by the same rule as the row
                    // minus, removes it at zero, and otherwise rebuilds the entry under a key
                    // computed from the builder's current add-on ids.
                    public void onClick(DialogInterface dialog, int which) {

                        mSpecPosition = customBuilder.getCheckedindex();
                        // 规格或公斤
                        float selNum = 0;
                        String key = "";
                        String info = customBuilder.getInfo();

                        // Lookup order, with the last match winning: the spec key without add-ons,
                        // only when info is empty; then the spec key with info; then id + info,
                        // which is checked even for spec dishes. When nothing matches, selNum
                        // stays 0 and key stays "".
                        if (itemspecs.size() > 0) {
                            if (mSelectedFoodMap.containsKey(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId())&&info.length()==0) {
                                selNum = mSelectedFoodMap.get(bean.getId()+ ";" +  itemspecs.get(mSpecPosition).getId()).getSelNum();
                                key = (bean.getId()+ ";" + itemspecs.get(mSpecPosition).getId());
                            }
                            if (mSelectedFoodMap.containsKey(bean.getId()+ ";" +  itemspecs.get(mSpecPosition).getId()+info)) {
                                selNum = mSelectedFoodMap.get(bean.getId() + ";" +  itemspecs.get(mSpecPosition).getId()+info).getSelNum();
                                key = (bean.getId() + ";" +  itemspecs.get(mSpecPosition).getId()+info);
                            }
                        }
                            if (mSelectedFoodMap.containsKey(bean.getId()+info)) {
                                selNum = mSelectedFoodMap.get(bean.getId()+info).getSelNum();
                                key = (bean.getId()+info);
                            }
                        // Example: minimum 2 and count 2 gives 0; count 4 gives 3. Minimum 1 and
                        // count 1 gives 0.
                        if (selNum > 0) {
                            if (bean.getMinNum() > 1 && selNum <= bean.getMinNum()) {
                                selNum = 0;
                            } else {
                                selNum = selNum -1;
                            }

                        }


                        // At zero the dialog's count display is hidden and the found key is
                        // removed from the map.
                        if (selNum <= 0) {
                            customBuilder.setOpVisibility(View.GONE, selNum);
                            mSelectedFoodMap.remove(key);
                        } else {
                            // A positive result builds a fresh entry in the same way the add
                            // handler does and shows the new count in the dialog.
                            GetItemListResultBean.DishList foodBean = null;
                            if (itemspecs.size() > 0) {
                                foodBean = new GetItemListResultBean.DishList();

                                foodBean.setSelSpecName(itemspecs.get(mSpecPosition).getName());
                                foodBean.setSelSpecPrice(Tools.getMealSellingPrice(itemspecs.get(mSpecPosition)));
                                foodBean.setSelSpecKey(itemspecs.get(mSpecPosition).getId() + "");
                                foodBean.setStandardId(itemspecs.get(mSpecPosition).getId() + "");
                                foodBean.setId(bean.getId());
                                ids=customBuilder.getIds();
                                double totalinfo2 = 0.00;
                                List<Integer> id = new ArrayList();
                                String info2 = "";
                                if(addpros.size()!=0&&ids!=null){
                                    for(int i = 0; i < ids.size(); i++){
                                        id.add(ids.get(i));
                                    }
                                    for(int i = 0; i < id.size(); i++){
                                        if(id.get(i) == -1){
                                            id.remove(i);
                                            i--;
                                        }
                                    }
                                    List<String> name = new ArrayList();
                                    for(int i = 0; i < addpros.size(); i++){
                                        for(int j = 0; j < id.size();j++){
                                            if(id.get(j).intValue() == addpros.get(i).getId()){
                                                name.add(addpros.get(i).getName());
                                                totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                            }
                                        }
                                    }
                                    for(int i = 0 ; i < name.size() ;i++){
                                        if(i==name.size()-1){
                                            info2=info2+name.get(i);
                                        }else{
                                            info2=info2+name.get(i)+",";
                                        }
                                    }

                                }else{
                                    id = new ArrayList();

                                }
                                Gson gson =new Gson();
                                String s = gson.toJson(id);
                                foodBean.setInfo(info2);
                                foodBean.setProPrice(totalinfo2);
                                foodBean.setAddproIds(s);
                                foodBean.setName(bean.getName());
                                foodBean.setIsWeight(0);
                                foodBean.setIsAddpros(bean.getIsAddpros());
                                foodBean.setIsStandard(bean.getIsStandard());
                                foodBean.setSpec(true);
                                if(info2.equals("")){
                                    foodBean.setSelNum(selNum);
                                    mSelectedFoodMap.put(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId(), foodBean);
                                    customBuilder.setOpVisibility(View.VISIBLE, selNum);

                                }else{
                                    foodBean.setSelNum(selNum);
                                    mSelectedFoodMap.put(bean.getId() + ";" + itemspecs.get(mSpecPosition).getId()+info2, foodBean);
                                    customBuilder.setOpVisibility(View.VISIBLE, selNum);
                                }
                            } else {
                                ids=customBuilder.getIds();
                                double totalinfo2 = 0.00;
                                List<Integer> id = new ArrayList();
                                String info2 = "";
                                if(addpros.size()!=0&&ids!=null){
                                    for(int i = 0; i < ids.size(); i++){
                                        id.add(ids.get(i));
                                    }
                                    for(int i = 0; i < id.size(); i++){
                                        if(id.get(i) == -1){
                                            id.remove(i);
                                            i--;
                                        }
                                    }
                                    List<String> name = new ArrayList();
                                    for(int i = 0; i < addpros.size(); i++){
                                        for(int j = 0; j < id.size();j++){
                                            if(id.get(j).intValue() == addpros.get(i).getId()){
                                                name.add(addpros.get(i).getName());
                                                totalinfo2 += addpros.get(i).getPrice().doubleValue();
                                            }
                                        }
                                    }
                                    for(int i = 0 ; i < name.size() ;i++){
                                        if(i==name.size()-1){
                                            info2=info2+name.get(i);
                                        }else{
                                            info2=info2+name.get(i)+",";
                                        }
                                    }

                                }else{
                                    id = new ArrayList();

                                }

                                foodBean = new GetItemListResultBean.DishList();
                                foodBean.setSelNum(selNum);
                                foodBean.setId(bean.getId());
                                foodBean.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
                                Gson gson =new Gson();
                                String s = gson.toJson(id);
                                foodBean.setInfo(info2);
                                foodBean.setIsPromote(bean.getIsPromote());
                                foodBean.setPromotionPrice(bean.getPromotionPrice());
                                foodBean.setSelSpecName(info2);
                                foodBean.setProPrice(totalinfo2);
                                foodBean.setIsAddpros(bean.getIsAddpros());
                                foodBean.setAddproIds(s);
                                foodBean.setName(bean.getName());
                                mSelectedFoodMap.put(""+bean.getId()+info2, foodBean);
                                customBuilder.setOpVisibility(View.VISIBLE, selNum);
                            }


                        }
                        // Recalculates after every minus tap, even when nothing was found to
                        // lower.
                        calculateMoneyAndNum();
                    }
                }).
                setSingleChoiceItems(itemspecs, mSpecPosition)
                // 设置PositiveButton
                .setPositiveButton("￥" + leftButtonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The price button only closes the dialog; adding happens on the
                                // add button.
                                dialog.dismiss();
                            }
                        }).setDoubleChoiceItems(addpros);
           // 得到dialog
            customBuilder.create().show();
    }
    /**
     * The builder of the dialog opened last. The handlers read this field at tap time rather than
     * a captured copy.
     */
    private CustomDialog.Builder customBuilder = null;
    /**
     * Add-ons of the dish whose dialog was opened last; once a dialog has opened it is not null.
     */
    private List<GetItemListResultBean.Addpros> addpros;
    /**
     * Ids last read from the builder; their -1 entries are skipped when add-ons are resolved.
     */
    private List<Integer> ids;
    /**
     * 计算所有已选菜品的价格和数量
     */
    public void calculateMoneyAndNum() {
        // Recomputes both totals from every entry on each call; no running total is kept between
        // calls.
        double money = 0.00;
        int sum = 0;
        // 遍历map
        Iterator iterator = mSelectedFoodMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Spec entries are priced from selSpecPrice, the others from Tools.getMealSellingPrice
            // of the entry. For counted entries with info set, the add-on total is added per unit
            // before multiplying: price 12.5, add-ons 3 and count 2 give (12.5 + 3) × 2 = 31. For
            // weighed entries it is added once: price 20, weight 1.5 and add-ons 3 give 20 × 1.5 +
            // 3 = 33. Entries with null info leave out proPrice.
            if (mSelectedFoodMap.get(entry.getKey()).getIsStandard() == 1) {
                if (mSelectedFoodMap.get(entry.getKey()).getInfo()!=null &&mSelectedFoodMap.get(entry.getKey()).getIsWeight() == 0) {
                    money = Arith.add(money, Double.parseDouble(String.valueOf(Double.valueOf(mSelectedFoodMap.get(entry.getKey()).getSelSpecPrice())+mSelectedFoodMap.get(entry.getKey()).getProPrice())) * mSelectedFoodMap.get(entry.getKey()).getSelNum());
                } else    if (mSelectedFoodMap.get(entry.getKey()).getInfo()!=null &&mSelectedFoodMap.get(entry.getKey()).getIsWeight() == 1) {
                    money = Arith.add(money, Double.parseDouble(String.valueOf(Double.valueOf(mSelectedFoodMap.get(entry.getKey()).getSelSpecPrice()))) * mSelectedFoodMap.get(entry.getKey()).getSelNum()+mSelectedFoodMap.get(entry.getKey()).getProPrice());
                }  else {
                    money = Arith.add(money,Double.parseDouble(mSelectedFoodMap.get(entry.getKey()).getSelSpecPrice())* mSelectedFoodMap.get(entry.getKey()).getSelNum());
                }
            }else{
                if (mSelectedFoodMap.get(entry.getKey()).getInfo()!=null&&mSelectedFoodMap.get(entry.getKey()).getIsWeight() == 0) {

                    money = Arith.add(money, Double.parseDouble(String.valueOf(Tools.getMealSellingPrice(mSelectedFoodMap.get(entry.getKey())) + mSelectedFoodMap.get(entry.getKey()).getProPrice())) * mSelectedFoodMap.get(entry.getKey()).getSelNum());
                } else if (mSelectedFoodMap.get(entry.getKey()).getInfo()!=null&&mSelectedFoodMap.get(entry.getKey()).getIsWeight() == 1){
                    money = Arith.add(money, Double.parseDouble(String.valueOf(Double.valueOf(Tools.getMealSellingPrice(mSelectedFoodMap.get(entry.getKey())))))*mSelectedFoodMap.get(entry.getKey()).getSelNum()+mSelectedFoodMap.get(entry.getKey()).getProPrice());
                } else {
                    money = Arith.add(money,Double.parseDouble(Tools.getMealSellingPrice(mSelectedFoodMap.get(entry.getKey())) + "")* mSelectedFoodMap.get(entry.getKey()).getSelNum());
                }
            }
            // Counts entries, not quantities: two entries of 3 each give 2. Entries flagged by
            // isWareItem are left out.
            if (!mSelectedFoodMap.get(entry.getKey()).isWareItem()){
                sum++;
            }
        }
        // Reports the money, the count and the live map, then asks the owner to clear its search.
        mCallBack.onSelComplete(money, sum, mSelectedFoodMap);
        LogUtil.e("aaa", money + "|" + sum);
        // 清空搜索条件
        mCallBack.clearSearch();

    }
}
