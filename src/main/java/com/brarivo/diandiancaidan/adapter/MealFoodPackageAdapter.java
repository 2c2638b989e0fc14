/*
 * Shows one row per dish with its price, a plus/minus counter or a button that opens a spec,
 * weighing or add-on dialog, and records what the diner picks. Picks go into a map that the caller
 * owns and passes in through setSelectedFoodMap, which must happen before any row is tapped,
 * because every click handler reads that map. Keys are strings built from the dish id, the
 * standard id, a random number and the joined add-on names. After each change,
 * calculateMoneyAndNum totals the map and reports the money and entry count through CallBack.
 * Adding an item also flies a small image from the tapped control toward the shop logo view, then
 * calls onAdd.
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
import com.brarivo.diandiancaidan.view.CustomPackageDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MealFoodPackageAdapter extends MyBaseAdapter<GetItemListResultBean.DishList> {

	/**
	 * Holds the caller's selections. Keys are always Strings, in these shapes: "id" for plain
	 * dishes, "id;standardId" or "id;standardId"+addonNames for counted spec dishes,
	 * "id;standardId"+random+addonNames or "id;"+random+addonNames for weighed dishes, and
	 * "id"+addonNames for add-on dishes without standards.
	 */
	private Map<Object, GetItemListResultBean.DishList> mSelectedFoodMap;
	private CallBack mCallBack;
	private static final String TAG = "MealFoodAdapter";
	/**
	 * Created on the constructing thread. Both the row refresh and the overlay removal are posted
	 * through it, so they run after the current event finishes.
	 */
	private Handler h = new Handler();
	private ImageView iv_shop_logo;
	private Activity mActivity;
	private ImageView runningImage;
	/**
	 * Overwritten on every animation. Each run keeps its own overlay reference through a local
	 * final copy.
	 */
	private  ViewGroup anim_mask_layout;// 动画层
	/**
	 * Index into the dish's standards list. It is reset to 0 each time a dialog opens and read
	 * back from the builder's checked index when a button is pressed.
	 */
	private int mSpecPosition;//选择的规格
	/**
	 * Builder of the most recently opened dialog. The dialog's button handlers read this field,
	 * not a local variable.
	 */
	private CustomPackageDialog.Builder customBuilder = null;
	/**
	 * Add-on ids reported by the dialog builder; entries equal to -1 are dropped before use.
	 */
	private List<Integer> ids;
	/**
	 * Add-on options of the dish whose dialog is open. It stays an empty list when the dish has
	 * none, so size checks never see null.
	 */
	private List<GetItemListResultBean.Addpros> addpros;

	/**
	 * onSelComplete gets the new total, the entry count and the live map; onDetail fires when a
	 * dish image is tapped; onAdd fires when a fly animation ends; clearSearch fires after every
	 * recalculation.
	 */
	public interface CallBack {
		public void onSelComplete(double money, int selCount, Map<Object, GetItemListResultBean.DishList> selVector);
		public void onDetail(String name, String dishId, boolean isSpec, int isAddpros);
		public void onAdd();
		public void clearSearch();

	}
	/**
	 * The context is cast to Activity, so a non-Activity context fails here with a
	 * ClassCastException. iv_shop_logo is the view whose window position sets where the animation
	 * ends.
	 */
	public MealFoodPackageAdapter(Context context, CallBack cb, ImageView iv_shop_logo) {
		super(context);
		this.mCallBack = cb;
		mActivity = (Activity) context;
		this.iv_shop_logo = iv_shop_logo;
	}

	/**
	 * Returns the same map instance the caller passed in, not a copy.
	 */
	public Map<Object, GetItemListResultBean.DishList> getmSelectedFoodMap() {
		return mSelectedFoodMap;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_food, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.iv_clear = (RelativeLayout) convertView.findViewById(R.id.iv_clear);
			holder.spec_name = (TextView) convertView.findViewById(R.id.spec_name);
			holder.iv_meal_set = (ImageView) convertView.findViewById(R.id.iv_meal_set);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_recommend_num = (TextView) convertView.findViewById(R.id.tv_recommend_num);
			holder.tv_sell_num = (TextView) convertView.findViewById(R.id.tv_sell_num);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_agioprice = (TextView) convertView.findViewById(R.id.tv_agioprice);
			holder.iv_minus = (Button) convertView.findViewById(R.id.iv_minus);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			holder.iv_add = (Button) convertView.findViewById(R.id.iv_add);
			holder.layout_choose_num = (LinearLayout) convertView.findViewById(R.id.layout_choose_num);
			holder.layout_choose_spec = (LinearLayout) convertView.findViewById(R.id.layout_choose_spec);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final GetItemListResultBean.DishList bean = itemList.get(position);
		// The thumbnail path is thumb + "-small." + extension; for example, thumb "a1" with
		// extension "jpg" gives "a1-small.jpg", which goes through Tools.getPicPath.
		Glide.with(context).load(Tools.getPicPath(bean.getThumb() + "-small." + bean.getExtension())).into(holder.iv_icon);
		holder.tv_name.setText(bean.getName());
		holder.tv_recommend_num.setText(bean.getCommentsNumber() + "人推荐");
		holder.tv_sell_num.setText("已点" + bean.getSalesNumber() + "份");

		// A non-promoted dish shows only its price. A promoted one shows the regular price struck
		// through in tv_agioprice and the promotion price in tv_money.
		if(bean.getIsPromote()==0){
			holder.tv_agioprice.setVisibility(View.GONE);
			holder.tv_money.setText(Tools.formatMoney(String.valueOf(bean.getPrice())));
		}else{
			holder.tv_agioprice.setVisibility(View.VISIBLE);
			holder.tv_agioprice.setText("￥" + Tools.formatMoney(String.valueOf(bean.getPrice())));
			holder.tv_agioprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_money.setText(Tools.formatMoney(String.valueOf(bean.getPromotionPrice())));
		}

		// Copied to a final local so the anonymous listeners below can capture it.
		final ViewHolder finalHolder = holder;

		// false means the row only syncs its counter here; totals are not recalculated during
		// binding.
		refreshUI(bean, holder, false);

		// Lowers the count under the plain "id" key. The minus button is only visible when
		// refreshUI found that key, so the entry exists when this runs. For example, a count of 1
		// drops to 0, the entry is removed, and refreshUI hides the number and the minus button.
		holder.iv_minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				float selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum() - 1;
				if (selNum > 0) {
					bean.setSelNum(selNum);
					mSelectedFoodMap.put("" + bean.getId(), bean);
				} else {
					mSelectedFoodMap.remove("" + bean.getId());
				}
				refreshUI(bean, finalHolder, true);
			}
		});

		// Dishes with standards or weighing, and non-set dishes with add-ons, go to the dialog.
		// Every other dish adds one to its plain-key count. The stored value is the list's own
		// bean, so its selNum is changed in place.
		holder.iv_add.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(final View v) {
				if (bean.getIsStandard() == 1 || bean.getIsWeight() == 1
						|| (bean.getIsAddpros() == 1 && bean.getIsSet() != 1)) {
					showChooseSpecDialog(bean,v);
				} else {
					int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
					v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
					runningImage = new ImageView(mActivity);
					runningImage.setBackgroundResource(R.mipmap.running_image);
					setAnim(runningImage, start_location);
					// With no entry yet, the count starts at 0 and becomes 1 below.
					float selNum = 0;
					if (mSelectedFoodMap.containsKey("" + bean.getId())) {
						selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum();
					}
					selNum++;
					bean.setSelNum(selNum);
					LogUtil.e("bean",bean+"");
					mSelectedFoodMap.put("" + bean.getId(), bean);
					refreshUI(bean, finalHolder, true);
				}
			}
		});

		// Decides whether the row shows a spec-style button or the plain counter. Standards are
		// checked first, then weighing for non-set dishes, then add-ons for dishes that are
		// neither weighed nor sets.
		if(bean.getIsStandard()==1){
			holder.spec_name.setText("选规格");
			holder.layout_choose_spec.setVisibility(View.VISIBLE);
			holder.layout_choose_num.setVisibility(View.GONE);
		}else if(bean.getIsWeight()==1 && bean.getIsSet() != 1){
			holder.spec_name.setText("去称重");
			holder.layout_choose_spec.setVisibility(View.VISIBLE);
			holder.layout_choose_num.setVisibility(View.GONE);
		}else if(bean.getIsAddpros()==1 && bean.getIsWeight()!=1 && bean.getIsSet() != 1){
			holder.spec_name.setText("选配菜");
			holder.layout_choose_spec.setVisibility(View.VISIBLE);
			holder.layout_choose_num.setVisibility(View.GONE);
		}else{
			holder.layout_choose_spec.setVisibility(View.GONE);
			holder.layout_choose_num.setVisibility(View.VISIBLE);
		}

		// Any enable value other than 1 shows iv_clear and hides both the add button and the spec
		// button. The counter layout keeps whatever visibility was set above.
		if(bean.getEnable() == 1){
			holder.iv_clear.setVisibility(View.GONE);
			holder.iv_add.setVisibility(View.VISIBLE);
		}else{
			holder.iv_clear.setVisibility(View.VISIBLE);
			holder.iv_add.setVisibility(View.GONE);
			holder.layout_choose_spec.setVisibility(View.GONE);
		}
		
		if(bean.getIsSet() == 1){
			holder.iv_meal_set.setVisibility(View.VISIBLE);
		}else{
			holder.iv_meal_set.setVisibility(View.GONE);
		}
		holder.layout_choose_spec.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChooseSpecDialog(bean,v);
			}
		});

		holder.iv_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//菜品详情展示
				mCallBack.onDetail(bean.getName(), "" + bean.getId(), Tools.isSpecGoods(bean), bean.getIsAddpros());
			}
		});
		// A recycled view still carries the watcher from its previous bind. Removing it first
		// keeps watchers from piling up on the same TextView.
		if (holder.numberWatcher != null) {
			holder.tv_number.removeTextChangedListener(holder.numberWatcher);
		}
		holder.numberWatcher = new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		holder.tv_number.addTextChangedListener(holder.numberWatcher);
		// Handles an editor action on the number field. The field's text replaces the count under
		// the plain "id" key. For example, "2.5" stores 2.5, while text that is not a number
		// returns before the map is touched. Returning false leaves the action unconsumed, so the
		// default handling still runs.
		holder.tv_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
				v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
				runningImage = new ImageView(mActivity);
				runningImage.setBackgroundResource(R.mipmap.running_image);
				setAnim(runningImage,start_location);
				// The lookup value is overwritten by the parsed text on success and ignored on
				// failure.
				float selNum = 0;
				if (mSelectedFoodMap.containsKey("" + bean.getId())) {
					selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum();
				}
				try {
					selNum = Float.parseFloat(v.getText().toString());
				} catch (NumberFormatException e) {
					return false;
				}
				bean.setSelNum(selNum);
				mSelectedFoodMap.put("" + bean.getId(), bean);
				refreshUI(bean, finalHolder, true);

				return false;
			}
		});

		return convertView;
	}

	/**
	 * Posted so the row changes after the current click or bind has finished. Only the plain "id"
	 * key is checked, so entries under spec, weight or add-on keys leave the row's number and
	 * minus button hidden.
	 */
	private void refreshUI(final GetItemListResultBean.DishList bean, final ViewHolder holder, final boolean isOnClick) {
		h.post(new Runnable() {

			@Override
			public void run() {
				if (mSelectedFoodMap != null && mSelectedFoodMap.containsKey("" + bean.getId())) {
					float selNum = mSelectedFoodMap.get("" + bean.getId()).getSelNum();
					try {
						// A float count such as 1 is shown as "1.0".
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
				// Totals are recalculated only for user actions; binds pass false.
				if (isOnClick) {
					calculateMoneyAndNum();
				}

			}
		});

	}

	/**
	 * Keeps the caller's map by reference and rebinds all rows so counters match it.
	 */
	public void setSelectedFoodMap(Map<Object, GetItemListResultBean.DishList> selFoodMap) {
		this.mSelectedFoodMap = selFoodMap;
		notifyDataSetChanged();
	}

	/**
	 * Puts a full-window overlay on the decor view, places the image at the start point, and
	 * animates it toward the logo. The overlay is removed and onAdd fires when the animation ends.
	 */
	private void setAnim(final View v, int[] start_location) {
		anim_mask_layout = null;
		anim_mask_layout = createAnimLayout();
		final ViewGroup maskLayout = anim_mask_layout;
		anim_mask_layout.addView(v);// 把动画小球添加到动画层
		final View view = addViewToAnimLayout(anim_mask_layout, v,start_location);
		int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
		iv_shop_logo.getLocationInWindow(end_location);// 购物车图标的位置

		// 计算位移
		int endX = 0 - start_location[0]+ 40;// 动画位移的X坐标
		int endY = end_location[1] - start_location[1];// 动画位移的y坐标
		TranslateAnimation translateAnimationX = new TranslateAnimation(0,endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);


		// false lets each child keep its own interpolator, so X moves at a steady rate while Y
		// speeds up, and the image follows a curve.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		// The duration set on the set applies to both child animations.
		set.setDuration(500);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new Animation.AnimationListener() {
			// 动画的开始
			@Override
			public void onAnimationStart(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// 动画的结束
			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
				h.post(new Runnable() {
					@Override
					public void run() {
						((ViewGroup) mActivity.getWindow().getDecorView()).removeView(maskLayout);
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
		// The overlay is a transparent, full-size LinearLayout added straight to the window's
		// decor view, so its origin matches the window coordinates from getLocationInWindow.
		ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * Uses the window coordinates as left and top margins, which puts the view's top-left corner
	 * at the start point inside the full-window overlay.
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
		int x = location[0];
		int y = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * numberWatcher is kept on the holder so the next bind can remove it from tv_number.
	 */
	static class ViewHolder {
		public ImageView iv_icon;
		public TextView tv_name;
		public TextView tv_recommend_num;
		public TextView tv_sell_num;
		public TextView tv_money;
		public TextView tv_agioprice;
		public TextView tv_number;
		public Button iv_add;
		public Button iv_minus;
		public LinearLayout layout_choose_num;
		public LinearLayout layout_choose_spec;
		public TextView spec_name;
		public ImageView iv_meal_set;
		public RelativeLayout iv_clear;
		public TextWatcher numberWatcher;
	}
	/**
	 * Builds and shows the dialog for one dish. The builder receives the dish type, the unit text
	 * when the dish is weighed, a title and the price label. The negative button ("加入购物车") adds to
	 * the map, and the jian button takes one away; both then recalculate totals.
	 */
	private void showChooseSpecDialog(final GetItemListResultBean.DishList bean,View v) {
		mSpecPosition = 0;
		LogUtil.d("imtest","imtest" + bean.toString());
		final List<GetItemListResultBean.StandardList> itemStandards = bean.getStandards();
		addpros = new ArrayList<>();
		ids = new ArrayList<>();
		customBuilder = new CustomPackageDialog.Builder(mActivity,this);
		if (bean.getAddpros() != null){
			addpros = bean.getAddpros();
		}
		customBuilder.viewTYpe(bean.getIsStandard(),bean.getIsAddpros());
		String title = "规格";
		// Weighing is checked before standards, so a weighed dish with standards gets the 称重
		// title. For example, proUnit "kg" at price 12.5 gives "<font color='black'>kg
		// 12.5/kg</font>".
		if (bean.getIsWeight() == 1) {
			String kgStr = "";
			if (bean.getIsPromote() == 1) {
				kgStr = "<font color='black'>" + bean.getProUnit() + " " + bean.getPromotionPrice() + "/" + bean.getProUnit() + "</font>";
			}else{
				kgStr = "<font color='black'>" + bean.getProUnit() + " " + bean.getPrice() + "/" + bean.getProUnit() + "</font>";
			}
			customBuilder.setUnit(kgStr,bean.getProUnit());
			title = "称重";
		}else if(bean.getIsStandard() != 1){
			if(bean.getIsAddpros() == 1){
				title="配菜";
			}
		}
		// The positive button shows "￥" plus the promotion price when the dish is promoted,
		// otherwise the regular price.
		String money = "" + bean.getPrice();
		if(bean.getIsPromote()==1){
			money = "" + bean.getPromotionPrice();
		}
		customBuilder.setBean(bean);
		customBuilder.setTitle(bean.getName()).setMessage(title).setNegativeButton("加入购物车", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				//红点跳动
				customBuilder.getProIds();
				int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
				customBuilder.getNegativeButton().getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
				runningImage = new ImageView(mActivity);
				runningImage.setBackgroundResource(R.mipmap.running_image);// 设置动画图片
				setAnim(runningImage,start_location);
				String infom = customBuilder.getInfo();
				// With standards, the existing count is looked up under "id;standardId" (only when
				// the builder's info is empty) and then under "id;standardId"+info. For example,
				// id 7, standard 3 and info "A,B" look up "7;3A,B".
				if (itemStandards.size() > 0) {
					mSpecPosition = customBuilder.getCheckedindex();
					float selNum = 0;
					if ((infom == null || infom.isEmpty()) && mSelectedFoodMap.containsKey(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId())) {
						selNum = mSelectedFoodMap.get(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()).getSelNum();
					}

					if (mSelectedFoodMap.containsKey(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()+infom)){
						selNum = mSelectedFoodMap.get(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()+infom).getSelNum();
					}
					// The typed weight is parsed with BigDecimal, and anything unparsable counts
					// as 0. Only a positive weight creates an entry, so 0 or an empty field just
					// closes the dialog.
					if (bean.getIsWeight() > 0) {
						String editnumstr = customBuilder.getDiannum();
						float editnum = 0.0f;
						if (editnumstr != null && !"".equals(editnumstr)) {
							try {
								editnum = new BigDecimal(editnumstr).floatValue();
							} catch (NumberFormatException e) {
								editnum = 0.0f;
							}
						}

						if (editnum > 0) {
							GetItemListResultBean.DishList dish_list = new GetItemListResultBean.DishList();
							dish_list.setZuofa(customBuilder.getZuofaiv());
							dish_list.setSelNum(editnum);
							dish_list.setSelSpecName(itemStandards.get(mSpecPosition).getName());
							dish_list.setSelSpecPrice(Tools.getMealSellingPrice(itemStandards.get(mSpecPosition)));
							dish_list.setSelSpecKey("" + itemStandards.get(mSpecPosition).getId());

							dish_list.setId(bean.getId());
							dish_list.setStandardId("" + itemStandards.get(mSpecPosition).getId());
							dish_list.setIsWeight(1);
							dish_list.setName(bean.getName());
							ids = customBuilder.getIds();
							List<Integer> pp = new ArrayList<Integer>();
							String addproNames = "";
							double proPrice = 0.0;
							// Resolves the chosen add-ons. It copies the ids, drops -1 markers
							// (j-- re-checks the index that shifted into place), then walks
							// addpros in order, collecting matching names and summing their
							// prices. For example, with addpros A(5, 2.0) and B(8, 3.0) and ids
							// [8, -1, 5], pp becomes [8, 5], the names join as "A,B" in addpros
							// order, and proPrice is 5.0.
							if (addpros.size() != 0 && ids != null) {
								for (int i = 0; i < ids.size();i++){
									pp.add(ids.get(i));
								}

								for (int j = 0; j < pp.size(); j++){
									if (pp.get(j).intValue() == -1){
										pp.remove(j);
										j--;
									}
								}

								List<String> list3 = new ArrayList<String>();
								for (int i = 0; i < addpros.size();i++){
									for (int k = 0; k < pp.size(); k++){
										if (pp.get(k).intValue() == addpros.get(i).getId()){
											list3.add(addpros.get(i).getName());
											proPrice += addpros.get(i).getPrice().doubleValue();
										}
									}
								}

								for(int i=0;i < list3.size();i++){
									if (i == list3.size()-1){
										addproNames +=  list3.get(i);
									}else{
										addproNames +=  list3.get(i) + ",";
									}
								}

							}else {
								pp = new ArrayList<Integer>();

							}
							Gson gson = new Gson();
							// Gson writes pp as a JSON array, for example "[8,5]", or "[]" when no
							// add-ons were resolved.
							String addproIds = gson.toJson(pp);
							dish_list.setInfo("" + addproNames);
							dish_list.setProPrice(proPrice);
							dish_list.setAddproIds("" + addproIds);
							dish_list.setIsAddpros(bean.getIsAddpros());
							dish_list.setSelebyunit(bean.getSelebyunit());
							dish_list.setIsStandard(bean.getIsStandard());

							// Math.random()*9+1 lies in [1, 10), so the value lies in [1000000,
							// 10000000) and prints as a double, for example 0.5 gives "5500000.0".
							// Putting it in the key keeps each weighing as its own entry instead
							// of merging with earlier ones.
							String randomnum = String.valueOf((Math.random() * 9 + 1) * 1000000);
							dish_list.setSpec(true);
							dish_list.setRandomnum(randomnum);
							mSelectedFoodMap.put(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()+randomnum+addproNames,dish_list);	
						}
						dialog.dismiss();
					}else {

						// A counted spec dish adds one to the count found above. The entry is
						// rebuilt and stored under "id;standardId" when no add-on names resolved,
						// otherwise under "id;standardId"+names.
						selNum++;
						GetItemListResultBean.DishList dish_list = new GetItemListResultBean.DishList();
						dish_list.setSelSpecName(itemStandards.get(mSpecPosition).getName());
						dish_list.setSelSpecPrice(Tools.getMealSellingPrice(itemStandards.get(mSpecPosition)));
						dish_list.setSelSpecKey("" + itemStandards.get(mSpecPosition).getId());
						dish_list.setStandardId("" + itemStandards.get(mSpecPosition).getId());
						dish_list.setId(bean.getId());
						ids = customBuilder.getIds();
						List<Integer> pp = new ArrayList<Integer>();
						String addproNames = "";
						double proPrice = 0.0;
						// Same add-on resolution as in the weighed branch above.
						if (addpros.size() != 0 && ids != null) {
							for (int i = 0; i < ids.size();i++){
								pp.add(ids.get(i));
							}

							for (int j = 0; j < pp.size(); j++){
								if (pp.get(j).intValue() == -1){
									pp.remove(j);
									j--;
								}
							}
							List<String> list3 = new ArrayList<String>();
							for (int i = 0; i < addpros.size();i++){
								for (int k = 0; k < pp.size(); k++){
									if (pp.get(k).intValue() == addpros.get(i).getId()){
										list3.add(addpros.get(i).getName());
										proPrice += addpros.get(i).getPrice().doubleValue();
									}
								}
							}



							for(int i=0;i < list3.size();i++){
								if (i == list3.size()-1){
									addproNames +=  list3.get(i);
								}else{
									addproNames +=  list3.get(i) + ",";
								}
							}
						}else {
							pp = new ArrayList<Integer>();
						}
						Gson gson = new Gson();
						String addproIds = gson.toJson(pp);
						dish_list.setInfo("" + addproNames);
						dish_list.setProPrice(proPrice);
						dish_list.setAddproIds("" + addproIds);
						dish_list.setName(bean.getName());
						dish_list.setIsWeight(0);
						dish_list.setIsAddpros(bean.getIsAddpros());
						dish_list.setIsStandard(bean.getIsStandard());
						dish_list.setSpec(true);

						if (addproNames.equals("")) {
							dish_list.setSelNum(selNum);
							mSelectedFoodMap.put(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId(),dish_list);
							customBuilder.setOpVisibility(View.VISIBLE, selNum);
						}else{
							dish_list.setSelNum(selNum);
							mSelectedFoodMap.put(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()+addproNames,dish_list);
							customBuilder.setOpVisibility(View.VISIBLE, selNum);
						}
					}
				}else if (bean.getIsWeight() > 0) {
					String editnumstr = customBuilder.getDiannum();
					float editnum = 0.0f;
					if (editnumstr != null && !"".equals(editnumstr)) {
						try {
							editnum = new BigDecimal(editnumstr).floatValue();
						} catch (NumberFormatException e) {
							editnum = 0.0f;
						}
					}

					if (editnum > 0) {
						ids = customBuilder.getIds();
						List<Integer> pp = new ArrayList<Integer>();
						String addproNames = "";
						double proPrice = 0.0;
						// Same add-on resolution as above.
						if (addpros.size() != 0 && ids != null) {
							for (int i = 0; i < ids.size();i++){
								pp.add(ids.get(i));
							}

							for (int j = 0; j < pp.size(); j++){
								if (pp.get(j).intValue() == -1){
									pp.remove(j);
									j--;
								}
							}
							List<String> list3 = new ArrayList<String>();
							for (int i = 0; i < addpros.size();i++){
								for (int k = 0; k < pp.size(); k++){
									if (pp.get(k).intValue() == addpros.get(i).getId()){
										list3.add(addpros.get(i).getName());
										proPrice += addpros.get(i).getPrice().doubleValue();
									}
								}
							}

							for(int i=0;i < list3.size();i++){
								if (i == list3.size()-1){
									addproNames +=  list3.get(i);
								}else{
									addproNames +=  list3.get(i) + ",";
								}
							}
						}else {
							pp = new ArrayList<Integer>();
						}
						GetItemListResultBean.DishList dishList = new GetItemListResultBean.DishList();
						dishList.setZuofa(customBuilder.getZuofaiv());
						dishList.setSelNum(editnum);
						dishList.setSelebyunit(bean.getSelebyunit());
						dishList.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
						dishList.setIsPromote(bean.getIsPromote());
						dishList.setPromotionPrice(bean.getPromotionPrice());
						dishList.setPromotionPrice(new BigDecimal(bean.getPromotionPrice().doubleValue()));
						dishList.setUnit(bean.getUnit());
						dishList.setId(bean.getId());
						dishList.setName(bean.getName());
						Gson gson = new Gson();
						String addproIds = gson.toJson(pp);
						dishList.setInfo("" + addproNames);
						dishList.setSelSpecName(addproNames);
						dishList.setProPrice(proPrice);
						dishList.setIsAddpros(bean.getIsAddpros());
						dishList.setAddproIds("" + addproIds);
						dishList.setWeight(editnum);
						dishList.setIsWeight(1);
						dishList.setSelebyunit(bean.getSelebyunit());
						String randomnum = String.valueOf((Math.random() * 9 + 1) * 1000000);
						dishList.setRandomnum(randomnum);
						mSelectedFoodMap.put(bean.getId() + ";" +randomnum+addproNames, dishList);
					}
					dialog.dismiss();
				}else {
					// A dish with neither standards nor weighing, reached here through its
					// add-ons, is keyed "id"+names. With no add-ons chosen the key is plain "id",
					// the same key the row's plus and minus buttons use, so both controls change
					// one entry.
					List<Integer> pp = new ArrayList<Integer>();
					String addproNames = "";
					double proPrice = 0.0;

					ids = customBuilder.getIds();
					// Same add-on resolution as above.
					if (addpros.size() != 0 && ids != null) {
						for (int i = 0; i < ids.size();i++){
							pp.add(ids.get(i));
						}

						for (int j = 0; j < pp.size(); j++){
							if (pp.get(j).intValue() == -1){
								pp.remove(j);
								j--;
							}
						}
						List<String> list3 = new ArrayList<String>();
						for (int i = 0; i < addpros.size();i++){
							for (int k = 0; k < pp.size(); k++){
								if (pp.get(k).intValue() == addpros.get(i).getId()){
									list3.add(addpros.get(i).getName());
									proPrice += addpros.get(i).getPrice().doubleValue();
								}
							}
						}

						for(int i=0;i < list3.size();i++){
							if (i == list3.size()-1){
								addproNames +=  list3.get(i);
							}else{
								addproNames +=  list3.get(i) + ",";
							}
						}
					}else {
						pp = new ArrayList<Integer>();
					}
					float selNum = 0;
					// For example, id 7 with names "A,B" finds and bumps the entry under "7A,B".
					if (mSelectedFoodMap.containsKey(bean.getId() + addproNames)) {
						selNum = mSelectedFoodMap.get(bean.getId() + addproNames).getSelNum();
					}
					selNum++;

					GetItemListResultBean.DishList dishList = new GetItemListResultBean.DishList();
					dishList.setSelNum(selNum);
					dishList.setId(bean.getId());
					// The add-on total is kept in proPrice, not folded into this entry's price.
					dishList.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
					Gson gson = new Gson();
					String addproIds = gson.toJson(pp);
					dishList.setInfo("" + addproNames);
					dishList.setIsPromote(bean.getIsPromote());
					dishList.setPromotionPrice(bean.getPromotionPrice());
					dishList.setSelSpecName(addproNames);
					dishList.setProPrice(proPrice);
					dishList.setIsAddpros(bean.getIsAddpros());
					dishList.setAddproIds("" + addproIds);
					dishList.setName(bean.getName());
					mSelectedFoodMap.put(bean.getId() + addproNames,dishList);
					customBuilder.setOpVisibility(View.VISIBLE, selNum);
				}
				// Runs after every branch, including a weighed entry skipped for zero weight, so
				// the caller always gets fresh totals.
				calculateMoneyAndNum();
			}

		}).setJianButton(new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				mSpecPosition = customBuilder.getCheckedindex();
				float selNum = 0;
				String selkey = "";
				String
						infom = customBuilder.getInfo();
				if (itemStandards.size() > 0) {
					if ((infom == null || infom.isEmpty()) && mSelectedFoodMap.containsKey(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId())) {
						selNum = mSelectedFoodMap.get(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()).getSelNum();
						selkey = bean.getId() + ";" + itemStandards.get(mSpecPosition).getId();
					}

					if (mSelectedFoodMap.containsKey(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId() + infom)) {
						selNum = mSelectedFoodMap.get(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId() + infom).getSelNum();
						selkey = bean.getId() + ";" + itemStandards.get(mSpecPosition).getId() + infom;
					}
				}
				if (mSelectedFoodMap.containsKey(bean.getId() + infom)) {
					selNum = mSelectedFoodMap.get(bean.getId() + infom).getSelNum();
					selkey = bean.getId() + infom;
				}
				if (selNum > 0) {
					selNum--;
				}

				// At zero the entry is removed and the dialog's minus control is hidden. If no key
				// matched, selkey is "" and the removal changes nothing.
				if (selNum <= 0) {
					customBuilder.setOpVisibility(View.GONE, selNum);
					mSelectedFoodMap.remove(selkey);
				} else {

					// The remaining count is kept by building a fresh entry and putting it back
					// under a key from the current standard and add-on choice.
					List<Integer> pp = new ArrayList<Integer>();
					String addproNames = "";
					double proPrice = 0.0;
					if (itemStandards.size() > 0) {
						GetItemListResultBean.DishList dishList = new GetItemListResultBean.DishList();
						dishList.setSelSpecName(itemStandards.get(mSpecPosition).getName());
						dishList.setSelSpecPrice(Tools.getMealSellingPrice(itemStandards.get(mSpecPosition)));
						dishList.setSelSpecKey("" + itemStandards.get(mSpecPosition).getId());
						dishList.setStandardId("" + itemStandards.get(mSpecPosition).getId());
						dishList.setId(bean.getId());
						ids = customBuilder.getIds();
						// Same add-on resolution as in the negative button handler.
						if (addpros.size() != 0 && ids != null) {
							for (int i = 0; i < ids.size();i++){
								pp.add(ids.get(i));
							}

							for (int j = 0; j < pp.size(); j++){
								if (pp.get(j).intValue() == -1){
									pp.remove(j);
									j--;
								}
							}
							List<String> list3 = new ArrayList<String>();
							for (int i = 0; i < addpros.size();i++){
								for (int k = 0; k < pp.size(); k++){
									if (pp.get(k).intValue() == addpros.get(i).getId()){
										list3.add(addpros.get(i).getName());
										proPrice += addpros.get(i).getPrice().doubleValue();
									}
								}
							}

							addproNames = "";
							for(int i=0;i < list3.size();i++){
								if (i == list3.size()-1){
									addproNames +=  list3.get(i);
								}else{
									addproNames +=  list3.get(i) + ",";
								}
							}
						}else {
							pp = new ArrayList<Integer>();
						}
						Gson gson = new Gson();
						String addproIds = gson.toJson(pp);
						dishList.setInfo("" + addproNames);
						dishList.setProPrice(proPrice);
						dishList.setAddproIds("" + addproIds);
						dishList.setName(bean.getName());
						dishList.setIsWeight(0);
						dishList.setIsAddpros(bean.getIsAddpros());
						dishList.setIsStandard(bean.getIsStandard());
						dishList.setSpec(true);
						if (addproNames.equals("")) {
							dishList.setSelNum(selNum);
							mSelectedFoodMap.put(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId(),dishList);
							customBuilder.setOpVisibility(View.VISIBLE, selNum);
						}else{
							dishList.setSelNum(selNum);
							mSelectedFoodMap.put(bean.getId() + ";" + itemStandards.get(mSpecPosition).getId()+addproNames,dishList);
							customBuilder.setOpVisibility(View.VISIBLE, selNum);
						}
					}else {
						ids = customBuilder.getIds();
						// Same add-on resolution as above.
						if (addpros.size() != 0 && ids != null) {
							for (int i = 0; i < ids.size();i++){
								pp.add(ids.get(i));
							}

							for (int j = 0; j < pp.size(); j++){
								if (pp.get(j).intValue() == -1){
									pp.remove(j);
									j--;
								}
							}
							List<String> list3 = new ArrayList<String>();
							for (int i = 0; i < addpros.size();i++){
								for (int k = 0; k < pp.size(); k++){
									if (pp.get(k).intValue() == addpros.get(i).getId()){
										list3.add(addpros.get(i).getName());
										proPrice += addpros.get(i).getPrice().doubleValue();
									}
								}
							}

							addproNames = "";
							for(int i=0;i < list3.size();i++){
								if (i == list3.size()-1){
									addproNames +=  list3.get(i);
								}else{
									addproNames +=  list3.get(i) + ",";
								}
							}
						}else {
							pp = new ArrayList<Integer>();
						}

						GetItemListResultBean.DishList dishList = new GetItemListResultBean.DishList();
						dishList.setSelNum(selNum);
						dishList.setId(bean.getId());
						dishList.setPrice(new BigDecimal(bean.getPrice().doubleValue()));
						Gson gson = new Gson();
						String addproIds = gson.toJson(pp);
						dishList.setInfo("" + addproNames);
						dishList.setSelSpecName(addproNames);
						dishList.setProPrice(proPrice);
						dishList.setIsAddpros(bean.getIsAddpros());
						dishList.setAddproIds("" + addproIds);
						dishList.setName(bean.getName());
						mSelectedFoodMap.put(bean.getId() + addproNames,dishList);
						customBuilder.setOpVisibility(View.VISIBLE, selNum);
					}

				}
				calculateMoneyAndNum();
			}
		}).setSingleChoiceItems(itemStandards, mSpecPosition).setPositiveButton("￥" + money, new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setDoubleChoiceItems(addpros);
		// Shows the dialog built above; nothing is added to the map until one of its buttons is
		// pressed.
		customBuilder.create().show();
	}
	/**
	 * 计算已点餐的数量和总金额
	 */
	public void calculateMoneyAndNum() {
		// Walks every map entry and adds its price to a running total with Arith.add. It then
		// counts each entry not marked isWareItem, so the count is of entries, not quantities:
		// five of one plain dish count once. mSelectedFoodMap must be set before this runs.
		double money = 0;
		int selNum = 0; // 所有选中数量
		for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap.entrySet()) {
			double price = 0.0;
			// Spec entries price from their parsed selSpecPrice string; all others use
			// Tools.getMealSellingPrice. When info is set and the entry is not weighed, the add-on
			// price is added to the unit price before multiplying: spec price 12.0, proPrice 3.0
			// and count 2 give 30.0.
			if (entry.getValue().getIsStandard() == 1) {
				if (entry.getValue().getInfo() != null && entry.getValue().getIsWeight() == 0) {
					price = Double.parseDouble(String.valueOf(Double.valueOf(entry.getValue().getSelSpecPrice()) + entry.getValue().getProPrice())) * entry.getValue().getSelNum();
					money = Arith.add(money, price);
				}else if(entry.getValue().getInfo() != null && entry.getValue().getIsWeight() == 1){
					price = Double.parseDouble(String.valueOf(Double.valueOf(entry.getValue().getSelSpecPrice()))) * entry.getValue().getSelNum() + entry.getValue().getProPrice();
					money = Arith.add(money, price);
				} else {
					price = Double.parseDouble(entry.getValue().getSelSpecPrice()) * entry.getValue().getSelNum();
					money = Arith.add(money, price);
				}
			} else {
				if (entry.getValue().getInfo() != null && entry.getValue().getIsWeight() == 0) {
					price = Double.parseDouble(String.valueOf(Tools.getMealSellingPrice(entry.getValue()) + entry.getValue().getProPrice())) * entry.getValue().getSelNum();
					money = Arith.add(money, price);
				}else if(entry.getValue().getInfo() != null && entry.getValue().getIsWeight() ==1){
					price = Double.parseDouble(String.valueOf(Double.valueOf(Tools.getMealSellingPrice(entry.getValue())))) * entry.getValue().getSelNum() + entry.getValue().getProPrice();
					money = Arith.add(money, price);
				} else {
					price = Double.parseDouble("" + Tools.getMealSellingPrice(entry.getValue())) * entry.getValue().getSelNum();
					money = Arith.add(money, price);
				}
			}
			if(!entry.getValue().isWareItem()){
				selNum++;
			}
		}
		// Reports the total, the entry count and the live map, then asks the caller to clear its
		// search.
		mCallBack.onSelComplete(money, selNum, mSelectedFoodMap);
		LogUtil.e("aaa", money+"|"+selNum);
		mCallBack.clearSearch();
	}
}
