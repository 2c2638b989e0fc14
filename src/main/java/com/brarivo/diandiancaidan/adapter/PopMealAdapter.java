/*
 * Shows the dishes picked for a meal in a popup list, where the user raises or lowers each dish's
 * count and the change is written into a shared selection map. The map comes in through
 * setSelectedFoodMap and must be set before any click, because the click handlers and the
 * totalling read it without a null check. Each row and each click rebuilds the same string key
 * from the dish id, the chosen spec key, the add-on info and, for weighed dishes, a random number,
 * so these key formats must match whatever code fills the map. After a click, refreshUI posts a
 * row update to the Handler, then calculateMoneyAndNum totals the map and reports it through
 * CallBack.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.bean.RemarkBean;
import com.brarivo.diandiancaidan.utils.Arith;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class PopMealAdapter extends MyBaseAdapter<GetItemListResultBean.DishList> {

    /**
     * Bound to the thread that builds the adapter; refreshUI posts to it, so row updates run as a
     * later message on that thread's queue rather than inline.
     */
    private Handler h = new Handler();
    /**
     * Shared selection keyed by the composite strings built below; the stored value is the same
     * bean shown in the row, so setSelNum on the bean also changes the stored entry.
     */
    private Map<Object, GetItemListResultBean.DishList> mSelectedFoodMap;
    private CallBack mCallBack;
    /**
     * Remarks keyed by dish id as a string; a hit here takes priority over the bean's own zuofa
     * text in the remark row.
     */
    private HashMap<String,RemarkBean> mRemarkMap;

    public PopMealAdapter(Context context,HashMap<String,RemarkBean> mRemarkMap, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
        this.mRemarkMap = mRemarkMap;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_choose_meal, parent, false);
            holder = new ViewHolder();

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.iv_minus = (Button) convertView.findViewById(R.id.iv_minus);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.iv_add = (Button) convertView.findViewById(R.id.iv_add);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.layout_remark = (LinearLayout) convertView.findViewById(R.id.layout_remark);

            holder.info = (TextView) convertView.findViewById(R.id.info);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetItemListResultBean.DishList bean = itemList.get(position);
        // Line price is unit price times selNum; for a spec dish with add-ons the unit is spec
        // price plus proPrice, e.g. spec "12.5" plus 2.0 with selNum 2 gives 29.0, while without
        // add-ons proPrice is left out. Double.valueOf throws if the spec price string is not
        // numeric.
        if (bean.getIsStandard() == 1) {
            if(bean.getIsAddpros() == 1){
                holder.tv_name.setText(bean.getName() + "(" + bean.getSelSpecName() + ")");
                holder.tv_money.setText("￥" + Tools.formatMoney((Double.valueOf(bean.getSelSpecPrice())+bean.getProPrice()) * bean.getSelNum()));
            }else {
                holder.tv_name.setText(bean.getName() + "(" + bean.getSelSpecName() + ")");
                holder.tv_money.setText("￥" + Tools.formatMoney(Double.valueOf(bean.getSelSpecPrice()) * bean.getSelNum()));
            }
        } else {
            // Non-spec dishes take their unit price from Tools.getMealSellingPrice and add
            // proPrice in both add-on cases.
            holder.tv_name.setText(bean.getName());
            holder.tv_money.setText("￥" + Tools.formatMoney((Tools.getMealSellingPrice(bean) + bean.getProPrice()) * bean.getSelNum()));
        }
        /*双称或者散称的菜品 存放小数点后一位*/
        if (bean.getIsWeight() <= 0) {
            // Counted dishes show a whole number; the cast truncates, so 2.0 shows as 2.
            holder.tv_number.setText((int) bean.getSelNum() + "" );
        } else {
            holder.tv_number.setText(bean.getSelNum() + "" );
        }

        // Passing false updates only the count and skips the total callback, so binding a row
        // never reports a new total.
        refreshUI(bean, holder, false);

        final ViewHolder finalHolder = holder;
        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id;
                if (bean.getIsWeight() <= 0) {
                    if(bean.getIsStandard() == 1){
                        if(bean.getIsAddpros() == 1){
                            // The key must equal the one used when the dish was added: id, ';',
                            // spec key and info for spec dishes, and id plus info or the bare id
                            // otherwise. get(id) is not null-checked, so the entry must exist
                            // before minus is pressed.
                            id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getInfo();
                        } else {
                            id = bean.getId() + ";" + bean.getSelSpecKey();
                        }
                    } else {
                        if(bean.getIsAddpros() == 1){
                            id = bean.getId() + bean.getInfo();
                        } else {
                            id = "" + bean.getId();
                        }
                    }
                    float num = mSelectedFoodMap.get(id).getSelNum() - 1;
                    // A count still above zero writes the bean back under the same key; zero or
                    // below leaves the map as described next.
                    if(num > 0){
                        bean.setSelNum(num);
                        mSelectedFoodMap.put(id, bean);
                    }else {
                        /*ware items keep their entry and only drop to zero*/
                        if(!bean.isWareItem()) {
                            mSelectedFoodMap.remove(id);
                        }else{
                            bean.setSelNum(0);
                        }
                    }
                } else {
                    // A weighed dish is removed in a single press; this key joins the spec key and
                    // the random number with ':'.
                    id = bean.getId() + ";" + bean.getSelSpecKey() + ":" + bean.getRandomnum();
                    mSelectedFoodMap.remove(id);
                }

                refreshUI(bean, finalHolder, true);
            }
        });

        /*双称或者散称的菜品 存放小数点后一位*/
        if (bean.getIsWeight() > 0) {
            holder.tv_number.setEnabled(false);
            holder.iv_minus.setVisibility(View.GONE);
            holder.iv_add.setBackgroundResource(R.drawable.selector_btn_food_minus);
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id;
                    if (bean.getIsWeight() <= 0) {
                        if(bean.getIsStandard() == 1){
                            id = bean.getId() + ";" + bean.getSelSpecKey();
                        } else {
                            id = "" + bean.getId();
                        }
                        float num = mSelectedFoodMap.get(id).getSelNum() - 1;
                        if(num > 0){
                            bean.setSelNum(num);
                            mSelectedFoodMap.put(id, bean);
                        }else {
                            mSelectedFoodMap.remove(id);
                        }
                    } else {
                        // Weighed keys put the random number after the spec key, or after id and
                        // ';', then info when the dish has add-ons; e.g. id 7, spec key "a",
                        // random number 3 and no add-ons give "7;a3".
                        if(bean.getIsStandard() == 1){
                            if(bean.getIsAddpros() == 1){
                                id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getRandomnum() + bean.getInfo();
                            } else {
                                id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getRandomnum();
                            }
                        } else {
                            if(bean.getIsAddpros() == 1){
                                id = bean.getId() + ";" + bean.getRandomnum() + bean.getInfo();
                            } else {
                                id = bean.getId() + ";" + bean.getRandomnum();
                            }
                        }
                        mSelectedFoodMap.remove(id);
                    }
                    refreshUI(bean, finalHolder, true);
                }
            });
        } else {
            // Counted dishes re-enable the count and restore the add styling and minus button,
            // since a recycled view may still carry the weighed setup.
            holder.tv_number.setEnabled(true);
            holder.iv_add.setBackgroundResource(R.drawable.selector_btn_food_add);
            holder.iv_minus.setVisibility(View.VISIBLE);
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id;
                    // Only isWeight equal to zero is handled here; a negative value makes the
                    // press do nothing.
                    if (bean.getIsWeight() == 0) {
                        if(bean.getIsStandard() == 1){
                            if(bean.getIsAddpros() == 1){
                                id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getInfo();
                            } else {
                                id = bean.getId() + ";" + bean.getSelSpecKey();
                            }
                        } else {
                            if(bean.getIsAddpros() == 1){
                                id = bean.getId() + bean.getInfo();
                            } else {
                                id = "" + bean.getId();
                            }
                        }
                        // Starts from the stored count when present, so the first press on an
                        // unselected dish gives 1 and a dish already at 2 becomes 3.
                        float num = 0;
                        if (mSelectedFoodMap.containsKey(id)) {
                             num = mSelectedFoodMap.get(id).getSelNum();
                        }
                        num++;
                        // Minus is shown again here because refreshUI hides it whenever the key is
                        // missing from the map.
                        finalHolder.iv_minus.setVisibility(View.VISIBLE);
                        bean.setSelNum(num);
                        mSelectedFoodMap.put(id, bean);
                        refreshUI(bean, finalHolder, true);
                    }
                }
            });
        }


        String id;
        if (bean.getIsWeight() == 0) {
            if(bean.getIsStandard() == 1){
                if(bean.getIsAddpros() == 1) {
                    id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getInfo();
                } else {
                    id = bean.getId() + ";" + bean.getSelSpecKey();
                }
            } else {
                if(bean.getIsAddpros() == 1) {
                    id = bean.getId() + bean.getInfo();
                } else {
                    id = "" + bean.getId();
                }
            }
        } else {
            if(bean.getIsStandard() == 1){
                if(bean.getIsAddpros() == 1) {
                    id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getRandomnum() + bean.getInfo();
                } else {
                    id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getRandomnum();
                }
            } else {
                if(bean.getIsAddpros() == 1) {
                    id =  bean.getId() + ";" + bean.getRandomnum() + bean.getInfo();
                } else {
                    id =  bean.getId() + ";" + bean.getRandomnum();
                }
            }
        }

        // The remark lookup uses the bare dish id, so every spec and add-on variant of one dish
        // shares that remark; otherwise a non-empty zuofa is shown, and a null or empty one hides
        // the row.
        if (mRemarkMap != null && mRemarkMap.containsKey(""+bean.getId())) {
            holder.layout_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(getZuofa(bean.getId()+""));
        } else {
            if (bean.getZuofa() != null) {
                if(!bean.getZuofa().equals("")){
                    holder.layout_remark.setVisibility(View.VISIBLE);
                    holder.tv_remark.setText(bean.getZuofa());
                } else {
                    holder.layout_remark.setVisibility(View.GONE);
                }
            }else {
                holder.layout_remark.setVisibility(View.GONE);
            }
        }

        // Info is shown whenever it is non-null, even when empty, and hidden for null.
        if(bean.getInfo() != null){
            holder.info.setText(bean.getInfo());
            holder.info.setVisibility(View.VISIBLE);
        } else {
            holder.info.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Looks the dish up in the selection map on the Handler's thread and sets the count and minus
     * visibility, then recomputes totals when isOnlick is true. Dishes with non-zero isWeight skip
     * the lookup and show the bean's own selNum.
     */
    private void refreshUI(final GetItemListResultBean.DishList bean, final ViewHolder holder, final boolean isOnlick) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (bean.getIsWeight() == 0) {
                    String id;
                    if(bean.getIsStandard() == 1) {
                        if (bean.getIsAddpros() == 1) {
                            id = bean.getId() + ";" + bean.getSelSpecKey() + bean.getInfo();
                        } else {
                            id = bean.getId() + ";" + bean.getSelSpecKey();
                        }
                    } else {
                        if(bean.isWareItem()){//ware items are keyed as -1
                            id = "-1";
                        }else if(bean.getIsAddpros() == 1) {
                            id = bean.getId() + bean.getInfo();
                        } else {
                            id = "" + bean.getId();
                        }
                    }
                    // A missing key hides both count and minus, which is how a dish that reached
                    // zero loses its controls. The count shown comes from the stored entry rather
                    // than the bean.
                    if (mSelectedFoodMap != null && mSelectedFoodMap.containsKey(id)) {
                         /*双称或者散称的菜品 存放小数点后一位*/
                        if(mSelectedFoodMap.get(id).getIsWeight() <= 0) {
                            holder.tv_number.setText((int) mSelectedFoodMap.get(id).getSelNum() + "");
                        } else {
                            holder.tv_number.setText(mSelectedFoodMap.get(id).getSelNum() + "");
                        }
                        holder.tv_number.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_number.setVisibility(View.GONE);
                        holder.iv_minus.setVisibility(View.GONE);
                    }
                } else {
                     /*双称或者散称的菜品 存放小数点后一位*/
                    if (bean.getIsWeight() <= 0) {
                        holder.tv_number.setText((int) bean.getSelNum() + "");
                    } else {
                        holder.tv_number.setText(bean.getSelNum() + "");
                    }

                }
                // Totals are recomputed only after clicks, so the callback fires once per press
                // and never during binding.
                if (isOnlick) {
                    calculateMoneyAndNum();
                }
            }
        });
    }

    /**
     * Sums price plus add-ons times selNum over every entry. num counts entries, not quantities,
     * and skips ware items. For example, 3 of one dish and 1 of another give num 2.
     */
    private void calculateMoneyAndNum() {
        double money = 0;
        int num=0;
        for (Map.Entry<Object, GetItemListResultBean.DishList> entry : mSelectedFoodMap.entrySet()) {
            // Spec dishes with non-null info add proPrice to the parsed spec price, and spec
            // dishes with null info use the spec price alone whatever their isAddpros flag. Each
            // term is unit price times selNum, summed with Arith.add; e.g. spec "10" plus 1.5 with
            // selNum 2 adds 23.0.
            if (entry.getValue().getIsStandard() == 1) {
                if (entry.getValue().getInfo() != null) {
                    double sellPrice = Double.valueOf(entry.getValue().getSelSpecPrice()) + entry.getValue().getProPrice();
                    money = Arith.add(money, Double.parseDouble(String.valueOf(sellPrice)) * entry.getValue().getSelNum());
                } else {
                    money = Arith.add(money, (Double.parseDouble(entry.getValue().getSelSpecPrice())) * entry.getValue().getSelNum());
                }
            } else {
                money = Arith.add(money, (Tools.getMealSellingPrice(entry.getValue()) + entry.getValue().getProPrice()) * entry.getValue().getSelNum());
            }
            if(!entry.getValue().isWareItem()) {
                num++;
            }
        }
        // Hands over the live map rather than a copy, so the receiver sees the same entries the
        // adapter keeps writing to.
        mCallBack.onSelComplete(money,num, mSelectedFoodMap);
    }

    /**
     * Must be called before the first click; the adapter keeps this reference and writes into it
     * directly.
     */
    public void setSelectedFoodMap(Map<Object, GetItemListResultBean.DishList> selectedFoodMap) {
        mSelectedFoodMap = selectedFoodMap;
    }

    /**
     * Child views cached in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView tv_name, tv_money, tv_number, tv_remark;
        public Button iv_minus,iv_add;
        public LinearLayout layout_remark;
        public TextView info;
    }

    /**
     * Receives the total price, the number of non-ware entries and the selection map after each
     * click.
     */
    public interface CallBack {
        public void onSelComplete(double money, int num, Map<Object, GetItemListResultBean.DishList> selectedFoodMap);
    }

    /**
     * Formats the remark as "<remark customRemark>" with a space between the two parts, and
     * returns an empty string when the map is null or lacks the id; a null part shows as the text
     * null.
     */
    private String getZuofa(String mealid) {
        String zuofa = "";
        if (mRemarkMap != null && mRemarkMap.containsKey(mealid)) {
            RemarkBean bean = mRemarkMap.get(mealid);
            zuofa = "<"+ bean.getRemark() + " " + bean.getCustomRemark() + ">";
        }
        return zuofa;
    }
}
