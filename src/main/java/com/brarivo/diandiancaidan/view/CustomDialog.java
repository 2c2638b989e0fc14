/*
 * Builds a modal dialog for ordering one dish. The user picks a spec (standard) from a radio
 * group, ticks optional side dishes from a horizontal list, and in weighing mode enters a weight
 * and a preparation note, while a running price is shown on the positiveButton text view. The
 * Builder collects the title, the mode string in message, button texts and listeners, the spec
 * list and the side-dish list. create() inflates R.layout.layout_dialog, wires every listener and
 * builds the radio buttons through addview(). Those listeners share num, guigePrice, proPrice,
 * checkedindex and the proIds/infos slots. setDoubleChoiceItems(), setSingleChoiceItems() and
 * setMessage() must be called before create(), because create() reads addpros.size(), iterates
 * items and calls message.equals().
 */
package com.brarivo.diandiancaidan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.brarivo.diandiancaidan.adapter.MealFoodAdapter;
import com.brarivo.diandiancaidan.adapter.PeiCaiAdapter;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean.DishList;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean.StandardList;
import com.brarivo.diandiancaidan.utils.Arith;
import com.brarivo.diandiancaidan.utils.DensityUtil;
import com.brarivo.diandiancaidan.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain Dialog subclass; create() uses the two-argument constructor with the R.style.Dialog theme.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }
    /**
     * Collects settings through chained setters, and in create() turns them into views and
     * listeners that keep recomputing the displayed total from num, the selected spec price and
     * proPrice.
     */
    public static class Builder {
        private Context context;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Called from the jianbtn click handler with BUTTON_NEGATIVE, so callers tell it apart
         * from the jiabtn handler only by which listener fires.
         */
        private DialogInterface.OnClickListener jianButtonClickListener;
        /**
         * Holds the negativeButton view once create() has looked it up, which happens only when a
         * negative text was given; setOpVisibility() toggles it opposite to opiv.
         */
        private View negativeButton;
        /**
         * opiv is the quantity-operator area and dnumiv shows its count; both are looked up in
         * create() before initViewTwo(), so addview() can already call setOpVisibility().
         */
        private View opiv;
        private TextView dnumiv;
        /**
         * Exist only in "称重" mode; diannumiv holds the weight text that drives num through the
         * TextWatcher, and zuofaiv holds the preparation note.
         */
        private EditText diannumiv,zuofaiv;
        /**
         * One slot per side dish in addpros order: -1 means unchecked, otherwise the dish id;
         * create() fills every slot with -1.
         */
        private List<Integer> proIds;
        private RecyclerView recy_peicai;

        /**
         * Index into items of the spec currently checked; a radio click sets it from the button
         * id, which addview() assigns as the item's position.
         */
        public int getCheckedindex() {
            return checkedindex;
        }

        /**
         * 选中的规格索引
         */
        private int checkedindex=0;
        /**
         * Spec list from setSingleChoiceItems(); an empty list means the weight watcher prices by
         * the dish's own price instead of a spec.
         */
        private List<GetItemListResultBean.StandardList> items;
        /**
         * 配菜
         */
        private List<GetItemListResultBean.Addpros> addpros;
        /**
         * 配主购买ids和info
         */
        private List<Integer> ids;
        /**
         * Joins the side-dish names whose slot is not the "null" placeholder with commas, e.g.
         * ["null","Egg","Rice"] gives "Egg,Rice"; returns "" when nothing is ticked or before
         * create() has filled infos.
         */
        public String getInfo() {
            List<String> list=new ArrayList<>();
            String infostr="";
            if (infos!=null){
                for (int j = 0; j <infos.size() ; j++) {
                    // "null" is the placeholder string written for an unticked slot, so it is
                    // compared as text rather than as a null reference.
                    if (!infos.get(j).equals("null")){
                        list.add(infos.get(j));
                    }
                }
               if (list.size()>0){
                   for (int i = 0; i <list.size() ; i++) {
                       if (i==(list.size()-1)){
                           infostr+=list.get(i);
                       }else {
                           infostr+=list.get(i)+",";
                       }
                   }
               }


            }
            // The joined result is cached in info as well as returned.
            info=infostr;
            return info;
        }

        /**
         * Starts as an empty list created in create(); after the first side-dish toggle it becomes
         * the same list object as proIds, with -1 in unticked slots.
         */
        public List<Integer> getIds() {
            return ids;
        }

        /**
         * 配主名称
         */
        private List<String> infos;
        private List<Integer> hasSelect;

        /**
         * 标准价价
         */
        private double guigePrice=0.0;
    /**
     * Supplies getmSelectedFoodMap(), which addview() and the radio click handler query by spec
     * id, so the two-argument constructor is needed whenever specs are shown.
     */
    private MealFoodAdapter adpter;

        public List<Integer> getProIds() {
            return proIds;
        }


        /**
         * 标准是否显示 , 0:不显示,其它:显示
         */
        private int isStardand;
        private int isAddpros;
        private String title;
        /**
         * 配菜总价
         */
        private double proPrice =0.0;
        /**
         * unitext is HTML rendered into unitiv; unit is the plain unit word used to build that
         * HTML.
         */
        private String unitext;
private String unit="";
        /**
         * 商品
         */
        private DishList bean;
        /**
         * 商品数量
         */
        private double num;

        /**
         * positiveButton is only a text view showing the total such as "￥15.50"; the positive
         * listener is attached to closebtn instead. unitiv exists only in weighing mode.
         */
        private TextView positiveButton,unitiv;

        /**
         * Changes only the index; the checked radio button and the displayed price are not updated
         * by this call.
         */
        public void setCheckedindex(int checkedindex) {
            this.checkedindex = checkedindex;
        }

        /**
         * Last string produced by getInfo().
         */
        private String info="";
        public DishList getBean() {
            return bean;
        }

        /**
         * The dish whose price, promotion price and isStandard flag are used when no spec price
         * applies, so it must be set before any side dish is toggled.
         */
        public void setBean(DishList bean) {
            this.bean = bean;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Use this constructor when specs exist; the adapter's selection map restores earlier
         * quantities and notes per spec.
         */
        public Builder(Context context, MealFoodAdapter adpter) {
            this.context = context;
            this.adpter = adpter;
        }

        /**
         * The message text also selects the layout mode: "称重" (weighing), "规格" (spec) or "配菜"
         * (side dish); any other text keeps the default layout.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves a string resource through the context, then stores it the same way as the
         * String overload.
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
         * Stores both values and, once unitiv exists (weighing mode after create()), re-renders
         * the label at once, so addview() and the radio handler can refresh it by calling this.
         */
        public Builder setUnit(String unitext,String unit) {
            this.unitext=unitext;
            this.unit = unit;
            if (unitiv!=null){
                unitiv.setText(Html.fromHtml(this.unitext));
            }
            return this;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The text appears on positiveButton only until a total is written over it; the listener
         * runs when closebtn is tapped.
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * The text goes on negativeButton; the same listener is also invoked by jiabtn.
         */
        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns null before create() or when no negative text was set.
         */
        public View getNegativeButton() {
            return negativeButton;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
        /**
         * Must be set whenever a negative text is given, because create() then attaches jianbtn to
         * this listener unconditionally.
         */
        public Builder setJianButton(OnClickListener listener) {
            this.jianButtonClickListener = listener;
            return this;
        }
        /**
         * 标准是否显示 , 0:不显示,其它:显示
         * @param isStardand
         * @param isAddpros
         * @return
         */
        public Builder viewTYpe(int isStardand,int isAddpros){
            // isStardand is read only in "称重" mode to show or hide the stardand section.
            this.isStardand=isStardand;
            this.isAddpros=isAddpros;
            return this;
        }
        /**
         * Shows or hides the operator area and writes n truncated to an int into dnumiv, e.g. 2.5
         * shows "2"; negativeButton takes the opposite visibility, so either the counter or the
         * add button is visible.
         */
        public void setOpVisibility(int visibility,float n){
            opiv.setVisibility(visibility);
            try {
                dnumiv.setText(""+(int)n);
            } catch (Exception e) {
                dnumiv.setText(n+"");
            }

            // Requires negativeButton to have been looked up in create(), which happens only when
            // a negative text was given.
            if(visibility== View.GONE){
                negativeButton.setVisibility(View.VISIBLE);
            }else {
                negativeButton.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates the layout, sets up the side-dish list, applies the mode-specific visibility,
         * wires the buttons, then builds the spec radio group last, because addview() writes to
         * positiveButton, diannumiv, dnumiv and opiv, which must already be found.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // The dialog can only be closed through its own buttons or back, not by tapping
            // outside.
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.layout_dialog, null);
            //获取屏幕宽度，并设置给dialog
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            // Side dishes scroll horizontally in a RecyclerView fed directly by the addpros list.
            recy_peicai= (RecyclerView) layout.findViewById(R.id.peicay_recy);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setReverseLayout(false);
            recy_peicai.setLayoutManager(linearLayoutManager);
            final PeiCaiAdapter peiCaiAdapter = new PeiCaiAdapter(R.layout.peicai_item, addpros);
            recy_peicai.setAdapter(peiCaiAdapter);
            // addpros must be non-null here; an empty list hides the whole side-dish section.
            if (addpros.size()==0){
                ((LinearLayout)layout.findViewById(R.id.peicai)).setVisibility(View.GONE);
            }
             // Fresh lists on every create(), sized to addpros, so a toggle at position p can call
             // set(p, ...) without an index error.
             proIds=new ArrayList<>();
             infos=new ArrayList<>();
             ids = new ArrayList<>();
            for (int i = 0; i <addpros.size() ; i++) {
                proIds.add(-1);
                infos.add("null");
            }
            Log.e("log1",""+proIds);
            // Each child click reads the checkbox state after it changed: a tick adds the price
            // and records the id and name in slot position, an untick subtracts the price and
            // restores -1 and "null".
            peiCaiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.e("aaaa","aaaa");
                    // The checkbox is looked up inside the clicked item view, so position and
                    // checkbox belong to the same side dish.
                    CheckBox peicai_ck = (CheckBox) view.findViewById(R.id.peicai_ck);
                    // Weighing mode: diannumiv exists, so the total is refreshed through its
                    // TextWatcher rather than computed here.
                    if (diannumiv!=null){
                        String n=diannumiv.getText().toString();
                        if (peicai_ck.isChecked()){
                            proPrice = proPrice+addpros.get(position).getPrice().doubleValue();
                            proIds.set(position,addpros.get(position).getId());
                            ids=proIds;
                            infos.set(position,addpros.get(position).getName());
                            LogUtil.e("proprice", "" + proPrice);
                        }else {
                            proPrice=proPrice-addpros.get(position).getPrice().doubleValue();
                            proIds.set(position,-1);
                            infos.set(position,"null");
                            ids=proIds;
                            LogUtil.e("proprice", "" + proPrice);
                        }
                        // Writing back the unchanged weight text fires afterTextChanged, which
                        // recomputes num and the total with the new proPrice.
                        diannumiv.setText(""+n);
                    }else {
                        if (peicai_ck.isChecked()){
                            proPrice = proPrice+addpros.get(position).getPrice().doubleValue();
                            proIds.set(position,addpros.get(position).getId());
                            ids=proIds;
                            infos.set(position,addpros.get(position).getName());
                            LogUtil.e("proprice", "" + proPrice);
                        }else {
                            proPrice=proPrice-addpros.get(position).getPrice().doubleValue();
                            proIds.set(position,-1);
                            ids=proIds;
                            infos.set(position,"null");
                            LogUtil.e("proprice", "" + proPrice);
                        }
                        // Without a weight field the total is computed directly; with specs it is
                        // num * guigePrice + proPrice, e.g. num 1, spec 12.50 and a 3.00 side dish
                        // give "￥15.50"; without specs it is the positive promotion price, else
                        // the regular price, plus proPrice, with num not applied.
                        if (bean.getIsStandard()==1){
                            positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,guigePrice)+proPrice)));
                        }else {
                           if (bean.getPromotionPrice()!=null&&bean.getPromotionPrice().doubleValue()>0){
                               positiveButton.setText("￥"+String.format("%.2f",proPrice+bean.getPromotionPrice().doubleValue()));
                           }else {
                               positiveButton.setText("￥"+String.format("%.2f",proPrice+bean.getPrice().doubleValue()));
                           }
                        }

                    }

                }
            });
            // The dialog content is made at least the screen width minus 50dp wide.
            layout.setMinimumWidth(width - DensityUtil.dip2px(context,50));
            dialog.addContentView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Weighing mode shows the weight and note fields, renders the unit label and restricts
            // weight input before the watcher is attached.
            if(message.equals("称重")){
                layout.findViewById(R.id.zuofatv).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.VISIBLE);
                unitiv= (TextView) layout.findViewById(R.id.unitiv);
                unitiv.setText(Html.fromHtml(unitext));
                diannumiv= (EditText) layout.findViewById(R.id.diannumiv);
                zuofaiv= (EditText) layout.findViewById(R.id.zuofatv);
                // The first filter handles decimal input and LengthFilter(5) caps the text at five
                // characters, e.g. "99.99".
                diannumiv.setFilters(new InputFilter[]{
                        new InputFilter() {

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                // A leading "." typed into an empty field is turned into "0.", so
                                // the text always parses as a number.
                                if (source.equals(".") && dest.toString().length() == 0) {
                                    return "0.";
                                }
                                // Once two digits follow the dot (substring from the dot has
                                // length 3), every insertion is replaced by ""; deletions still
                                // work because their source is already empty.
                                if (dest.toString().contains(".")) {
                                    int index = dest.toString().indexOf(".");
                                    int mlength = dest.toString().substring(index).length();
                                    if (mlength == 3) {
                                        return "";
                                    }
                                }
                                return null;
                            }
                        },new InputFilter.LengthFilter(5)});
                // The stardand section is hidden only when viewTYpe() passed 0 for isStardand.
                if (isStardand==0){
                    layout.findViewById(R.id.stardand).setVisibility(View.GONE);
                } else {
                    layout.findViewById(R.id.stardand).setVisibility(View.VISIBLE);
                }


                // This watcher runs on every setText as well as on typing, and other code relies
                // on that to refresh num and the total.
                diannumiv.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Keeps the text before the change; afterTextChanged overwrites temp with
                        // the new text, so only the new value is used for pricing.
                        temp=charSequence;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        temp=editable;
                        // With specs, the price comes from items[checkedindex], and num becomes
                        // the entered weight rounded to 2 places HALF_UP. Empty text or a lone "."
                        // counts as 0. For example, "1.5" at 20.00 with proPrice 0 shows "￥30.00". Without
                        // specs num is left unchanged, and getPromotionPrice() must be non-null.
                        if (items.size()>0){
                            StandardList ql = items.get(checkedindex);
                            float n = 0f;
                            if (temp.length()>0 && !".".equals(temp.toString()))
                                n= Float.parseFloat(temp.toString());
                           double sum = new BigDecimal(n).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                            num=sum;
                            if (ql.getPrice()!=null&&ql.getPrice().doubleValue()>0){
                                positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,ql.getPrice().doubleValue())+proPrice)));
                            }else {
                                positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,ql.getPrice().doubleValue())+proPrice)));
                            }

                        }else {
                            float n = 0f;
                            if (temp.length()>0 && !".".equals(temp.toString()))
                                n= Float.parseFloat(temp.toString());
                           double sum = new BigDecimal(n).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (bean.getPromotionPrice().doubleValue()>0){
                                positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(sum,bean.getPromotionPrice().doubleValue())+proPrice)));
                            }else {
                                positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(sum,bean.getPrice().doubleValue())+proPrice)));
                            }
                        }

                    }
                });
            }
            else if(message.equals("规格")){
                // Spec mode hides the message row, the divider, the weight and note fields and
                // tv1, keeping the spec choice.
                layout.findViewById(R.id.tv1).setVisibility(View.GONE);
                layout.findViewById(R.id.message).setVisibility(View.GONE);
                layout.findViewById(R.id.line1).setVisibility(View.GONE);
                layout.findViewById(R.id.zuofatv).setVisibility(View.GONE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.GONE);
            }


            else if (message.equals("配菜")){
                // Side-dish mode hides the spec section, message row, divider, tv3 and the weight
                // and note fields.
                layout.findViewById(R.id.stardand).setVisibility(View.GONE);
                layout.findViewById(R.id.message).setVisibility(View.GONE);
                layout.findViewById(R.id.line1).setVisibility(View.GONE);
                layout.findViewById(R.id.tv3).setVisibility(View.GONE);
                layout.findViewById(R.id.zuofatv).setVisibility(View.GONE);
                layout.findViewById(R.id.diannumtv).setVisibility(View.GONE);

            }

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // Looked up here, before initViewTwo(), because addview() calls setOpVisibility(),
            // which writes to them.
            dnumiv= (TextView) layout.findViewById(R.id.dnumiv);
            opiv=layout.findViewById(R.id.opiv);
            // set the confirm button
            if (positiveButtonText != null) {
                // positiveButton must be assigned before initViewTwo() because addview() writes
                // the initial total into it; it stays null when no positive text was set.
                positiveButton=((TextView) layout.findViewById(R.id.positiveButton));
                Button closebtn= (Button) layout.findViewById(R.id.closebtn);
                positiveButton.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    // The positive listener is attached to closebtn, with this dialog and
                    // BUTTON_POSITIVE as arguments.
                    closebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, BUTTON_POSITIVE);
                        }
                    });

                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button)layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
                (  (Button)layout.findViewById(R.id.jiabtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The add-quantity button forwards to the negative listener with
                        // BUTTON_NEGATIVE.
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                    }
                });
                (  (Button)layout.findViewById(R.id.jianbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The reduce-quantity button forwards to the jian listener, also with
                        // BUTTON_NEGATIVE.
                        jianButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                    }
                });
                     // Stored in the field so setOpVisibility() and getNegativeButton() can reach
                     // it later.
                     negativeButton=layout.findViewById(R.id.negativeButton);

                // The negative button and jiabtn share the same listener, so both report the same
                // action to the caller.
                if (negativeButtonClickListener != null) {
                    ((Button)negativeButton).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Log.e("log",""+proIds);
                            negativeButtonClickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                            Log.e("log2",""+proIds);

                        }
                    });
                }

            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                // message is non-null at this point, because create() has already called equals on
                // it; its text is written to the message view and the view is made visible.
                TextView messageTv = ((TextView) layout.findViewById(R.id.message));
                messageTv.setText(message);
                messageTv.setVisibility(View.VISIBLE);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // Builds the spec radio buttons last, when every view it touches has been found.
            initViewTwo(layout);
            dialog.setContentView(layout);
            return dialog;
        }
        /**
         * checkedItem becomes the initial checkedindex; addview() checks the button at that
         * position and prices from it.
         */
        public Builder setSingleChoiceItems(List<GetItemListResultBean.StandardList> items, int checkedItem) {
            this.items = items;
            checkedindex=checkedItem;
            return this;
        }
        /**
         * Side dishes must be set before create(), which sizes proIds and infos from this list.
         */
        public Builder setDoubleChoiceItems(List<GetItemListResultBean.Addpros> items) {
            this.addpros = items;

            return this;
        }
     /**
      * Looks up the radio group and fills it through addview().
      */
     public void initViewTwo(View layout){
         RadioGroup gadiogroup = (RadioGroup) layout.findViewById(R.id.gadiogroup);
         addview(gadiogroup);
     }
        /**
         * Adds one RadioButton per spec with ids 0, 1, 2…, so a button id equals its item index.
         * Only the button at checkedindex restores earlier state and sets the initial total and
         * unit label.
         */
        public void addview(RadioGroup view){
            int id = 0;
            for (GetItemListResultBean.StandardList entry : items) {
                // Buttons are created in code; setRaidBtnAttribute() gives each one its look, its
                // id and the click handler that reprices.
                RadioButton textview = new RadioButton(context);
                setRaidBtnAttribute(textview,entry.getName(),id);
                view.addView(textview);
                // Only the preselected spec runs this block; the other buttons keep the gray text
                // set by setRaidBtnAttribute().
                if (checkedindex==id){

                    // The adapter's selection map is keyed by spec id; a hit means this spec was
                    // already ordered and its quantity and note are restored.
                    Map<Object, DishList> mSelectedFoodMap = adpter.getmSelectedFoodMap();
                    float n=0;
                    if (mSelectedFoodMap.containsKey(entry.getId())){
                          n = mSelectedFoodMap.get(entry.getId()).getSelNum();
                        // In weighing mode, a stored weight above 0 is restored, otherwise "1" is
                        // written; either write fires the watcher and sets num.
                        if (message.equals("称重")){
                            setOpVisibility(View.GONE,n);
                            if (n>0)
                            {diannumiv.setText(""+n);}
                            else {
                                diannumiv.setText("1");
                            }
                            zuofaiv.setText(mSelectedFoodMap.get(entry.getId()).getZuofa());
                        }else {
                            // Outside weighing mode, the stored count is shown in the counter area
                            // and the add button is hidden.
                            setOpVisibility(View.VISIBLE,n);
                        }
                    }
                    else {
                        // A spec with no stored order starts at weight "1" in weighing mode.
                        if (message.equals("称重")) {
                            diannumiv.setText("1");
                        }
                    }
                    // Outside "称重", num is set to 1 here. In "称重" mode, the watcher has already
                    // set num from the text written above, before the initial total is shown.
                    if (!message.equals("称重"))
                        num=1;
                    textview.setTextColor(context.getResources().getColor(R.color.text_select_new));
                    textview.setChecked(true);
                    // guigePrice keeps the selected spec's unit price for the side-dish handler,
                    // which multiplies it by num.
                    guigePrice=entry.getPrice().doubleValue();
                    if (entry.getPrice()!=null&&entry.getPrice().doubleValue()>0){
                        positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,entry.getPrice().doubleValue())+proPrice)));
                        // The label reads unit, space, price, "/", unit; e.g. unit "kg" and price
                        // 20 give "kg 20/kg", rendered in black through setUnit().
                        unitext="<font color='black'>"+unit+" "+entry.getPrice()+"/"+unit+"</font>";
                        setUnit(unitext,unit);
                    } else {
                        positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,entry.getPrice().doubleValue())+proPrice)));
                        unitext="<font color='black'>"+unit+" "+entry.getPrice()+"/"+unit+"</font>";
                        setUnit(unitext,unit);
                    }
                }
                // The params read back after addView are LinearLayout-based, so the cast holds;
                // the 20dp right margin spaces the buttons apart.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) textview.getLayoutParams();
                layoutParams2.setMargins(0, 0, DensityUtil.dip2px(context,20), 0);
                // Padding is given in raw pixels, not dp, unlike the margin and height.
                textview.setPadding(45, 20, 40, 25);
                textview.setLayoutParams(layoutParams2);
                // The tag carries the spec item, so the click handler reads its price and id
                // without an index lookup.
                textview.setTag(entry);
                id++;
            }

        }

        /**
         * Only valid in "称重" mode; outside it diannumiv is never assigned.
         */
        public String getDiannum() {
            return diannumiv.getText().toString();
        }

        /**
         * Only valid in "称重" mode; outside it zuofaiv is never assigned.
         */
        public String getZuofaiv() {
            return zuofaiv.getText().toString();
        }

        /**
         * 设置Raid按钮的属性
         */
        private void setRaidBtnAttribute(RadioButton raidBtn, String raidText, int btnId) {
            // A null button is ignored. The rest hides the radio circle, uses the selector
            // background, sets the id to the item index, and adds a click handler that recolors
            // the buttons and reprices.
            if (raidBtn == null)
                return;
            raidBtn.setBackgroundResource(R.drawable.radio_group_selector);
            raidBtn.setTextColor(context.getResources().getColor(R.color.gray));
            // A transparent drawable replaces the radio circle, so only the background selector
            // and text color show selection.
            raidBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The id doubles as the item index that the click handler writes back into
            // checkedindex.
            raidBtn.setId(btnId);
            raidBtn.setText(raidText);
            raidBtn.setGravity(Gravity.CENTER);
            raidBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every child of the group is cast to TextView, so the group must hold only
                    // text-based buttons for this loop to work.
                    ViewParent parent = v.getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup raidGroup = (ViewGroup) parent;
                        int count = raidGroup.getChildCount();
                        for (int index = 0; index < count; index++) {
                            // Resets all buttons to gray before the clicked one is highlighted, so
                            // exactly one shows the selected color.
                            TextView child = (TextView) raidGroup.getChildAt(index);
                            child.setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    }
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.text_select_new));
                    // The total is first recomputed with the current num and the new spec price,
                    // e.g. num 2, price 8.00 and proPrice 1.00 give "￥17.00".
                    StandardList ql= (StandardList) v.getTag();
                    guigePrice=ql.getPrice().doubleValue();
                    if (ql.getPrice()!=null&&ql.getPrice().doubleValue()>0){
                        positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,ql.getPrice().doubleValue())+proPrice)));
                    } else {
                        positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,ql.getPrice().doubleValue())+proPrice)));
                    }
                    // checkedindex is updated before diannumiv is rewritten below, because the
                    // watcher prices from items.get(checkedindex).
                    checkedindex=((RadioButton)v).getId();
                    // Restores the stored note for this spec if it was ordered before, otherwise
                    // clears it; n keeps the stored quantity or stays 0.
                    Map<Object, DishList> mSelectedFoodMap = adpter.getmSelectedFoodMap();
                    float n=0;
                    if (mSelectedFoodMap.containsKey(ql.getId())){
                         n = mSelectedFoodMap.get(ql.getId()).getSelNum();
                        if (zuofaiv != null){
                            zuofaiv.setText(mSelectedFoodMap.get(ql.getId()).getZuofa());
                        }

                    }else {
                        if (zuofaiv != null){
                            zuofaiv.setText("");
                        }
                    }
                    // Weighing mode: the stored weight above 0 is written, otherwise the current
                    // text is written back; either write fires the watcher, which recomputes num
                    // and the total for the new spec.
                    if (message.equals("称重")){
                        setOpVisibility(View.GONE,n);
                        if (n>0)
                            diannumiv.setText(""+n);
                        else
                            diannumiv.setText(diannumiv.getText());
                        if (ql.getPrice()!=null&&ql.getPrice().doubleValue()>0){
                            positiveButton.setText("￥"+String.format("%.2f",(Arith.mul(num,ql.getPrice().doubleValue())+proPrice)));
                            unitext="<font color='black'>"+unit+" "+ql.getPrice()+"/"+unit+"</font>";
                            setUnit(unitext,unit);
                        } else {
                            unitext="<font color='black'>"+unit+" "+ql.getPrice()+"/"+unit+"</font>";
                            setUnit(unitext,unit);
                        }
                    }else {
                        // Outside weighing mode, a stored count above 0 shows the counter with
                        // that count; otherwise the counter hides and the add button shows.
                        if (n>0)
                            setOpVisibility(View.VISIBLE,n);
                        else
                            setOpVisibility(View.GONE,n);
                    }


                }
            });
            // Each button wraps its text in width and is a fixed 35dp tall.
            raidBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context,35)));
        }

    }

}
