/*
 * Renders account ledger entries with the amount paid, a label for the entry type, the bill
 * number, the creation time and a title. The public view fields are reassigned on every bind, so
 * they only ever point at the last bound row.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SerialListAdapter extends BaseQuickAdapter<GetShopAccountByShopResultBean.ResultBean.ListBean, BaseViewHolder>{
    public TextView tv_money,tv_type,tv_orderno,tv_createdate,tv_title;
    public LinearLayout layout_bg;
    public SerialListAdapter(int layoutResId, @Nullable List<GetShopAccountByShopResultBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetShopAccountByShopResultBean.ResultBean.ListBean item) {
        layout_bg=helper.getView(R.id.layout_bg);
        tv_money=helper.getView(R.id.tv_money);
        tv_type=helper.getView(R.id.tv_type);
        tv_orderno=helper.getView(R.id.tv_orderno);
        tv_createdate=helper.getView(R.id.tv_createdate);
        tv_title=helper.getView(R.id.tv_title);
        tv_money.setText("￥"+item.getRealpay().doubleValue());
        // The type is turned into a string before lookup; codes 1 to 4 map to fixed labels and any
        // other value shows empty text.
        tv_type.setText(getType(item.getType()+""));
        tv_orderno.setText(item.getBillNo());
        // createdAt holds seconds; multiplying by 1000L gives milliseconds in long arithmetic, so
        // large values do not overflow int.
        Date serialDate=new Date(item.getCreatedAt()*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        String serialTime=sdf.format(serialDate);
        tv_createdate.setText(serialTime);
        // Type 1 entries add a table-pay suffix to the name; all other types show the name
        // unchanged.
        if (item.getType()==1){
            tv_title.setText(item.getName()+"号桌买单");
        }else {
            tv_title.setText(item.getName());
        }

    }
    private String getType(String type) {
        if ("1".equals(type)) {
            return "点餐消费";
        } else if ("2".equals(type)) {
            return "会员充值";
        } else if ("3".equals(type)) {
            return "预定消费";
        } else if ("4".equals(type)) {
            return "清账";
        }
        return "";
    }
}
