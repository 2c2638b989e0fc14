/*
 * Builds a modal dialog for picking a dish's options: one radio button per standard-list item, a
 * horizontal list of add-on checkboxes, and, when the message is "称重", an amount field plus a
 * free-text field. Builder setters store data, mode and listeners, then create() inflates the
 * layout, wires the add-on adapter, amount filter and watcher, and buttons, and finally addview
 * builds and preselects the radio buttons, seeding them from the adapter's selected-food map. The
 * shared fields num, guigePrice and proPrice feed the total written into positiveButton, which is
 * recomputed on each add-on toggle, amount edit and radio click. setMessage, setSingleChoiceItems
 * and setDoubleChoiceItems must come before create(), which reads message, items and addpros
 * directly, and the getters for add-on ids and names only return filled lists after create().
 */
package com.brarivo.diandiancaidan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.MealFoodPackageAdapter;
import com.brarivo.diandiancaidan.adapter.PeiCaiAdapter;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.utils.Arith;
import com.brarivo.diandiancaidan.utils.DensityUtil;
import com.brarivo.diandiancaidan.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds only constructors to Dialog; all content, listeners and state are set up by the nested
 * Builder.
 */
public class CustomPackageDialog extends Dialog {

    /**
     * Used by Builder.create with the R.style.Dialog theme.
     */
    public CustomPackageDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomPackageDialog(Context context) {
        super(context);
    }

    /**
     * Holds the setter values, the views looked up in create(), and the running price state that
     * the listeners share, so one Builder instance backs one dialog.
     */
    public static class Builder {
        private Context context;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * One radio button is built per entry, and checkedindex indexes into this list.
         */
        private List<GetItemListResultBean.StandardList> items;//规格
        /**
         * The add-on entries shown as checkboxes; proIds and infos are kept the same length and
         * order as this list.
         */
        private List<GetItemListResultBean.Addpros> addpros;//配菜
        private RecyclerView recy_peicai;
        private String unitext;
        /**
         * Starts as an empty string so the unit text built in addview never contains the word null
         * when no unit was set.
         */
        private String unit ="";
        private String info="";
        private String title;
        /**
         * Running sum of the prices of checked add-ons: a check adds the add-on price and an
         * uncheck subtracts it, so it is added to every total shown.
         */
        private double proPrice = 0;
        /**
         * The dish itself; its standard flag, price and promotion price are used when no standard
         * item supplies the price.
         */
        private GetItemListResultBean.DishList bean;
        private TextView positiveButton;
        private View negativeButton;
        private View opiv;
        private TextView dnumiv;
        private EditText diannumiv;
        private EditText zuofaiv;
        private TextView unitiv;
        /**
         * Price of the currently selected standard item, refreshed on preselection and on every
         * radio click, and used by add-on toggles when there is no amount field.
         */
        private double guigePrice=0;

        /**
         * Queried for getmSelectedFoodMap when the preselected radio is built and on every radio
         * click, so those paths need the two-argument constructor.
         */
        private MealFoodPackageAdapter adpter;

        /**
         * Set through viewTYpe; in "称重" mode a value of 0 hides the stardand section.
         */
        private int isStardand;
        private int isAddpros;
        /**
         * Current amount multiplied by the standard price: the amount watcher sets it rounded to
         * two places, and outside "称重" mode addview sets it to 1.
         */
        private double num;
        /**
         * An empty list after create(); after the first add-on toggle it refers to the same list
         * object as proIds, -1 slots included.
         */
        private List<Integer> ids;
        /**
         * One slot per add-on: the add-on's id while checked, -1 while unchecked.
         */
        private List<Integer> proIds;//配菜id列表
        /**
         * One slot per add-on: the add-on's name while checked, the literal string "null" while
         * unchecked.
         */
        private List<String> infos;//配菜名字列表

        /**
         * Index into items of the selected radio button; radio ids equal their list index, so a
         * click copies its view id back into this field.
         */
        private int checkedindex = 0;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener jianButtonClickListener;

        public int getCheckedindex() {
            return checkedindex;
        }

        /**
         * Joins the names of checked add-ons with commas, skipping "null" placeholders; for infos
         * ["A", "null", "B"] it returns "A,B", and it returns an empty string before create() or
         * when nothing is checked.
         */
        public String getInfo() {
            List<String> values = new ArrayList<>();
            // Cleared on each call so repeated calls do not append to the previous result.
            info = "";
            if (infos != null) {
                for (int i = 0; i < infos.size(); i++) {
                    if (!infos.get(i).equals("null")) {
                        values.add(infos.get(i));
                    }
                }

                if (values.size() > 0) {
                    for (int i = 0; i < values.size(); i++) {
                        // The last name gets no trailing comma.
                        if (i == values.size() - 1) {
                            info += values.get(i);
                        } else {
                            info += values.get(i) + ",";
                        }
                    }
                }
            }
            return info;
        }

        /**
         * Empty until an add-on is toggled, then the same list as proIds, so unchecked add-ons
         * show up as -1 entries.
         */
        public List<Integer> getIds() {
            return ids;
        }

        public List<Integer> getProIds() {
            return proIds;
        }

        public void setCheckedindex(int checkedindex) {
            this.checkedindex = checkedindex;
        }

        public GetItemListResultBean.DishList getBean() {
            return bean;
        }

        public void setBean(GetItemListResultBean.DishList bean) {
            this.bean = bean;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, MealFoodPackageAdapter mAdpter) {
            this.context = context;
            this.adpter = mAdpter;
        }


        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Before create() this only stores the text, which create() renders later; once unitiv
         * exists (only in "称重" mode) the HTML is rendered at once.
         */
        public Builder setUnit(String text, String unit) {
            this.unitext = text;
            this.unit = unit;
            if (unitiv != null) {
                unitiv.setText(Html.fromHtml(unitext));
            }
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public View getNegativeButton() {
            return negativeButton;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setJianButton(DialogInterface.OnClickListener listener) {
            this.jianButtonClickListener = listener;
            return this;
        }

        /**
         * Stores the two flags; only isStardand is read, when the "称重" branch of create() runs.
         */
        public Builder viewTYpe(int isStardand, int isAddpros) {
            this.isStardand = isStardand;
            this.isAddpros = isAddpros;
            return this;
        }

        /**
         * Shows the counter row opiv and the negative button alternately: negativeButton is
         * visible exactly when the counter is GONE. The count is shown with its fraction dropped,
         * so 2.5 appears as "2". It uses opiv, dnumiv and negativeButton, which exist only after
         * create().
         */
        public void setOpVisibility(int visibility, float num) {
            opiv.setVisibility(visibility);
            try {
                dnumiv.setText((int) num + "");
            } catch (Exception e) {
                dnumiv.setText(num + "");
            }
            if (visibility == View.GONE) {
                negativeButton.setVisibility(View.VISIBLE);
            } else {
                negativeButton.setVisibility(View.GONE);
            }
        }

        /**
         * Order matters: the add-on list and its placeholder slots come first, then the
         * mode-specific views, then the buttons, and addview runs last because it writes into
         * positiveButton, diannumiv and zuofaiv.
         */
        public CustomPackageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomPackageDialog dialog = new CustomPackageDialog(context, R.style.Dialog);
            // Outside taps do not close the dialog, so it closes only through the button
            // listeners.
            dialog.setCanceledOnTouchOutside(false);
            // Inflated without a parent; layout params are supplied when the view is added to the
            // dialog.
            View layout = inflater.inflate(R.layout.layout_dialog, null);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Screen width in pixels, used below for the layout's minimum width.
            int deviceWidth = manager.getDefaultDisplay().getWidth();
            recy_peicai = layout.findViewById(R.id.peicay_recy);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recy_peicai.setLayoutManager(linearLayoutManager);
            // The adapter is bound to addpros, so setDoubleChoiceItems must have been called
            // before create().
            PeiCaiAdapter adapter = new PeiCaiAdapter(R.layout.peicai_item, addpros);
            recy_peicai.setAdapter(adapter);
            // With no add-ons the whole add-on section is hidden.
            if (addpros.size() == 0) {
                LinearLayout linearLayout = layout.findViewById(R.id.peicai);
                linearLayout.setVisibility(View.GONE);
            }
            proIds = new ArrayList<Integer>();
            infos = new ArrayList<String>();
            ids = new ArrayList<Integer>();
            // Fills the parallel placeholder slots so set(position, ...) works by adapter
            // position; with three add-ons proIds becomes [-1, -1, -1] and infos becomes ["null",
            // "null", "null"].
            for (int i = 0; i < addpros.size(); i++) {
                proIds.add(-1);
                infos.add("null");
            }
            Log.e("log1", proIds + "");
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.e("aaaa", "aaaa");
                    // The checkbox inside the clicked row is read after the click, so isChecked
                    // gives the state it has just switched to.
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.peicai_ck);

                    // With an amount field ("称重" mode) the state is updated and the field's text
                    // is re-set to trigger the watcher; otherwise the total is computed right
                    // here.
                    if (diannumiv!=null) {
                        String mm=diannumiv.getText().toString();
                        if (checkBox.isChecked()) {
                            // Example: checking an add-on priced 3.5 raises proPrice by 3.5, and
                            // unchecking it later lowers it by the same 3.5.
                            proPrice += addpros.get(position).getPrice().doubleValue();
                            proIds.set(position, addpros.get(position).getId());
                            // ids now refers to the proIds list itself, so later changes to proIds
                            // show through getIds.
                            ids = proIds;
                            infos.set(position, addpros.get(position).getName());
                            LogUtil.e("proprice", proPrice + "");
                        } else {
                            proPrice -= addpros.get(position).getPrice().doubleValue();
                            proIds.set(position, -1);
                            infos.set(position, "null");
                            ids = proIds;
                            LogUtil.e("proprice", proPrice + "");
                        }
                        // re-set the amount so the text watcher recalculates the price
                        diannumiv.setText(mm+"");
                    }else {
                        if (checkBox.isChecked()) {
                            proPrice += addpros.get(position).getPrice().doubleValue();
                            proIds.set(position, addpros.get(position).getId());
                            ids = proIds;
                            infos.set(position, addpros.get(position).getName());
                            LogUtil.e("proprice", proPrice + "");

                        } else {
                            proPrice -= addpros.get(position).getPrice().doubleValue();
                            proIds.set(position, -1);
                            ids = proIds;
                            infos.set(position, "null");
                            LogUtil.e("proprice", proPrice + "");

                        }

                        // Standard dishes use the current amount times guigePrice; other dishes
                        // use the dish price, so with price 20 and proPrice 3 the text reads
                        // "￥23.0".
                        if (bean.getIsStandard() == 1) {
                            positiveButton.setText("￥" + (Arith.mul(num, guigePrice) + proPrice));
                        } else {
                            positiveButton.setText("￥" + (proPrice + bean.getPrice().doubleValue()));
                        }
                    }
                }
            });
            // make the dialog nearly as wide as the screen
            layout.setMinimumWidth(deviceWidth - DensityUtil.dip2px(context, 50));
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // message picks the mode, and only "称重" shows the amount and zuofatv fields and wires
            // the price watcher.
            if (message.equals("称重")) {
                layout.findViewById(R.id.zuofatv).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.VISIBLE);
                unitiv = (TextView) layout.findViewById(R.id.unitiv);
                unitiv.setText(Html.fromHtml(unitext));
                diannumiv = (EditText) layout.findViewById(R.id.diannumiv);
                zuofaiv = (EditText) layout.findViewById(R.id.zuofatv);
                // Typing "." into an empty field inserts "0." instead. Once the text has two
                // digits after the point, for example "1.25", any further insertion is rejected,
                // and LengthFilter(5) caps input at five characters, for example "99.99".
                diannumiv.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            // The substring starts at the point itself, so a length of 3 means two
                            // decimals are already present.
                            if (mlength == 3) {
                                return "";
                            }
                        }
                        // Returning null accepts the typed text unchanged.
                        return null;
                    }
                }, new InputFilter.LengthFilter(5)});
                // The standard section stays visible unless viewTYpe passed 0.
                if (isStardand == 0) {
                    layout.findViewById(R.id.stardand).setVisibility(View.GONE);
                } else {
                    layout.findViewById(R.id.stardand).setVisibility(View.VISIBLE);

                }

                // Recomputes the total on every change to the amount field, including the text
                // re-sets done by add-on toggles and radio clicks.
                diannumiv.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        temp = s;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        temp = s;
                        // With standard items, the price comes from items[checkedindex]; otherwise
                        // from the dish, preferring the promotion price when it is positive.
                        if (items.size() > 0) {
                            GetItemListResultBean.StandardList standardlist = items.get(checkedindex);
                            float num_mt = 0;
                            // An empty field, or a lone ".", counts as amount 0.
                            if (temp.length() > 0 && !".".equals(temp.toString())) {
                                num_mt = Float.parseFloat(temp.toString());
                            }


                            // The float amount is rounded half-up to two places, so "1.5" gives
                            // num 1.5, and the total is Arith.mul(num, price) plus proPrice.
                            BigDecimal bigDecimal = new BigDecimal(num_mt);
                            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                            // Only this branch updates the num field; the branch without standard
                            // items uses the local n, so num keeps its earlier value.
                            num = bigDecimal.doubleValue();
                            if (standardlist.getPrice().doubleValue() > 0) {
                                positiveButton.setText("￥" + (Arith.mul(num, standardlist.getPrice().doubleValue()) + proPrice));
                            } else {
                                positiveButton.setText("￥" + (Arith.mul(num, standardlist.getPrice().doubleValue()) + proPrice));
                            }
                        } else {
                            //没有规格价格 取产品价格

                            float num_mt = 0;
                            if (temp.length() > 0 && !".".equals(temp.toString())) {
                                num_mt = Float.parseFloat(temp.toString());
                            }
                            BigDecimal bigDecimal = new BigDecimal(num_mt);
                            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                            double n = bigDecimal.doubleValue();
                            // A positive promotion price takes precedence over the regular dish
                            // price.
                            if (bean.getPromotionPrice().doubleValue() > 0) {
                                positiveButton.setText("￥" + (Arith.mul(n, bean.getPromotionPrice().doubleValue()) + proPrice));
                            } else {

                                positiveButton.setText("￥" + (Arith.mul(n, bean.getPrice().doubleValue()) + proPrice));
                            }
                        }
                    }
                });

            } else if (message.equals("规格")) {
                // "规格" mode hides the message row and both text fields and leaves the standard and
                // add-on sections.
                layout.findViewById(R.id.tv1).setVisibility(View.GONE);
                layout.findViewById(R.id.message).setVisibility(View.GONE);
                layout.findViewById(R.id.line1).setVisibility(View.GONE);
                layout.findViewById(R.id.zuofatv).setVisibility(View.GONE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.GONE);
            } else if (message.equals("配菜")) {
                // "配菜" mode also hides the standard section, leaving the add-on list.
                layout.findViewById(R.id.stardand).setVisibility(View.GONE);
                layout.findViewById(R.id.message).setVisibility(View.GONE);
                layout.findViewById(R.id.line1).setVisibility(View.GONE);
                layout.findViewById(R.id.tv3).setVisibility(View.GONE);
                layout.findViewById(R.id.zuofatv).setVisibility(View.GONE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.GONE);
            }
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // Looked up in every mode because setOpVisibility uses both views.
            dnumiv = (TextView) layout.findViewById(R.id.dnumiv);
            opiv = (View) layout.findViewById(R.id.opiv);
            // set the confirm button
            if (positiveButtonText != null) {
                // positiveButton holds the running total text; the positive listener is attached
                // to closebtn, not to positiveButton.
                positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
                Button cancel = (Button) layout.findViewById(R.id.closebtn);
                positiveButton.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                ((Button) layout.findViewById(R.id.jiabtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
                ((Button) layout.findViewById(R.id.jianbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jianButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
                // Kept in a field so setOpVisibility and getNegativeButton can reach it.
                negativeButton = (View) layout.findViewById(R.id.negativeButton);
                if (negativeButtonClickListener != null) {
                    ((Button) negativeButton)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Log.e("log", proIds + "");
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    Log.e("log2", proIds + "");
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }


            // set the content message
            if (message != null) {
                TextView tv = ((TextView) layout.findViewById(R.id.message));
                tv.setText(message);
                tv.setVisibility(View.VISIBLE);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // 装载带有item的radiogroup
            initViewTwo(layout);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * 设置items(规格项和checkbox项)
         *
         * @param itemlists
         * @return
         */
        public Builder setSingleChoiceItems(List<GetItemListResultBean.StandardList> itemlists,
                                            int mcheckedindex) {
            this.items = itemlists;
            this.checkedindex = mcheckedindex;
            return this;
        }

        /**
         * 设置items(规格项和checkbox项)
         *
         * @param itemlists
         * @return
         */
        public Builder setDoubleChoiceItems(List<GetItemListResultBean.Addpros> itemlists) {
            this.addpros = itemlists;
            return this;
        }


        /**
         * 遍历单选按钮
         *
         * @param view
         */
        public void initViewTwo(View view) {
            // The radio buttons go into the gadiogroup RadioGroup of the inflated layout.
            addview((RadioGroup) view.findViewById(R.id.gadiogroup));
        }

        /**
         * 添加单选按钮
         *
         * @param radioGroup
         */
        public void addview(RadioGroup radioGroup) {
            // index follows the list position and becomes each radio button's id through
            // setRaidBtnAttribute.
            int index = 0;
            for (GetItemListResultBean.StandardList item : items) {
                RadioButton radioButton = new RadioButton(context);
                setRaidBtnAttribute(radioButton,
                        item.getName(), index);
                radioGroup.addView(radioButton);
                if (checkedindex == index) {
                    // The selected-food map is keyed by standard item id, and a hit gives the
                    // stored amount and free text for the preselected item.
                    Map<Object, GetItemListResultBean.DishList> mps = adpter.getmSelectedFoodMap();
                    if (mps.containsKey(item.getId())) {
                        float num = mps.get(item.getId()).getSelNum();
                        if (message.equals("称重")) {
                            // In weighing mode the counter row is hidden and the stored amount
                            // goes into the field, or 1 when the stored amount is not positive;
                            // setting the text fires the watcher, which sets num and the total.
                            setOpVisibility(View.GONE, num);
                            if (num>0) {
                                diannumiv.setText(num+"");
                            }else {
                                diannumiv.setText(1+"");
                            }

                            // Restores the stored free text for this item.
                            zuofaiv.setText(mps.get(item.getId()).getZuofa());

                        } else {
                            // Outside weighing mode the counter row shows the stored count and the
                            // negative button is hidden.
                            setOpVisibility(View.VISIBLE, num);
                        }
                    } else if (message.equals("称重")) {
                        // A weighing item with no stored entry starts at amount 1.
                        diannumiv.setText(1+"");
                    }
                    // Outside weighing mode, the field num is reset to 1 after the stored count has
                    // gone to the counter, so the opening total below uses amount 1. In weighing
                    // mode the watcher has already set num from the amount field.
                    if (!message.equals("称重")) {
                        num=1;
                    }

                    radioButton.setTextColor(context.getResources().getColor(
                            R.color.text_select_new));
                    radioButton.setChecked(true);
                     // Seeds guigePrice so add-on toggles made before any radio click price the
                     // preselected item.
                     guigePrice=item.getPrice().doubleValue();
                    if (item.getPrice()!=null&&item.getPrice().doubleValue() > 0) {
                        //取有起价的规格价格
                        positiveButton.setText("￥" + (Arith.mul(num, item.getPrice().doubleValue()) + proPrice));
                        // For unit "kg" this builds HTML reading "kg <price>/kg" in black, which
                        // setUnit renders into unitiv in weighing mode.
                        unitext = "<font color='black'>" + unit + " " + item.getPrice() + "/" + unit + "</font>";
                        setUnit(unitext, unit);
                    } else {
                        //取无起价的规格的价格
                        positiveButton.setText("￥" + (Arith.mul(num, item.getPrice().doubleValue()) + proPrice));
                        unitext = "<font color='black'>" + unit + " " + item.getPrice() + "/" + unit + "</font>";
                        setUnit(unitext, unit);
                    }
                }

                // These are the 35dp-high params from setRaidBtnAttribute as kept by the group;
                // the 20dp right margin spaces the buttons apart.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton
                        .getLayoutParams();
                params.setMargins(0, 0, DensityUtil.dip2px(context, 20), 0);
                radioButton.setPadding(45, 20, 40, 25);
                radioButton.setLayoutParams(params);
                // The tag carries the item so the click handler can read its id and price back.
                radioButton.setTag(item);
                index++;
            }
        }

        /**
         * Raw text of the amount field, so it is only usable in "称重" mode after create().
         */
        public String getDiannum() {
            String num = diannumiv.getText().toString();
            return num;
        }

        /**
         * Raw text of the free-text field, only usable in "称重" mode after create().
         */
        public String getZuofaiv() {
            String zuofas = zuofaiv.getText().toString();
            return zuofas;
        }

        /**
         * 设置单选按钮的属性
         *
         * @param radioItem
         * @param value
         * @param id
         */
        private void setRaidBtnAttribute(
                RadioButton radioItem, String value, int id) {

            // A null button is left untouched.
            if (radioItem == null) {
                return;
            }

            // 1 设置radiobutton背景色
            radioItem
                    .setBackgroundResource(R.drawable.radio_group_selector);
            // 2 设置radiobutton字体色
            radioItem.setTextColor(context.getResources().getColor(R.color.gray));
            // 3 设置radiobutton图片
            radioItem.setButtonDrawable(new ColorDrawable(0));

            // The view id equals the list index, and a click copies it into checkedindex.
            radioItem.setId(id);
            radioItem.setText(value);
            radioItem.setGravity(Gravity.CENTER);
            // On click, every sibling goes gray and the clicked button gets the selected color;
            // all siblings are the RadioButtons added by addview.
            radioItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewParent p = v.getParent();
                    if (p instanceof ViewGroup) {
                        ViewGroup pp = (ViewGroup) p;
                        int childcout = pp.getChildCount();
                        for (int j = 0; j < childcout; j++) {
                            TextView textView = (TextView) pp.getChildAt(j);
                            textView.setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    }
                    ((TextView) v).setTextColor(context.getResources().getColor(
                            R.color.text_select_new));
                    // The tag set in addview gives the clicked item.
                    GetItemListResultBean.StandardList standardList = (GetItemListResultBean.StandardList) v.getTag();

                    // guigePrice and the total switch to the clicked item's price at once, using
                    // the current num.
                    guigePrice=standardList.getPrice().doubleValue();
                    if (standardList.getPrice()!=null&&standardList.getPrice().doubleValue() > 0) {
                        //取有起价的规格价格
                        positiveButton.setText("￥" + (Arith.mul(num, standardList.getPrice().doubleValue()) + proPrice));
                    } else {
                        //取无起价的规格的价格
                        positiveButton.setText("￥" + (Arith.mul(num, standardList.getPrice().doubleValue()) + proPrice));
                    }
                    // checkedindex is updated before any text re-set below, so the watcher then
                    // prices the newly selected item.
                    checkedindex = ((RadioButton) v).getId();
                    float selNum = 0;
                    // A stored entry restores its amount and free text; without one the free text
                    // is cleared and the amount counts as 0.
                    Map<Object, GetItemListResultBean.DishList> mps = adpter.getmSelectedFoodMap();
                    if (mps.containsKey(standardList.getId())) {
                        selNum = mps.get(standardList.getId()).getSelNum();
                        if (zuofaiv != null) {
                            zuofaiv.setText(mps.get(standardList.getId()).getZuofa());
                        }

                    } else {
                        if (zuofaiv != null) {
                            zuofaiv.setText("");
                        }
                        selNum = 0;
                    }
                    // In weighing mode the amount field takes the stored amount, or its own
                    // current text is re-set, which fires the watcher so a field holding "2" is
                    // repriced at the new item's price.
                    if (message.equals("称重")) {

                        setOpVisibility(View.GONE, selNum);
                        if (selNum >0) {
                            diannumiv.setText(selNum + "");

                        }else {
                            diannumiv.setText(diannumiv.getText() + "");
                        }

                        // Both branches refresh the unit text; only the first also rewrites the
                        // total.
                        if (standardList.getPrice()!=null&&standardList.getPrice().doubleValue() > 0) {
                            //取有起价的规格价格
                            positiveButton.setText("￥" + (Arith.mul(num, standardList.getPrice().doubleValue()) + proPrice));
                            unitext = "<font color='black'>" + unit + " " + standardList.getPrice() + "/" + unit + "</font>";
                            setUnit(unitext, unit);
                        } else {
                            //取无起价的规格的价格
                            unitext = "<font color='black'>" + unit + " " + standardList.getPrice() + "/" + unit + "</font>";
                            setUnit(unitext, unit);
                        }
                    } else {//普通产品开放操作按钮
                        // For normal items the counter row shows only when a positive count is
                        // stored; otherwise the negative button shows instead.
                        if (selNum > 0) {
                            setOpVisibility(View.VISIBLE, selNum);
                        } else {
                            setOpVisibility(View.GONE, selNum);
                        }
                    }
                }
            });
            // Each radio button is 35dp high with wrapped width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dip2px(context, 35));
            radioItem.setLayoutParams(params);
        }
    }
}
