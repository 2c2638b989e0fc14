/*
 * Shows the merchant's shop profile, with the shop image, name, address, contact and bank details
 * and the table-ware amount. initViews looks up each row and its value TextView, and initData then
 * fills them from the first shop in the cached user info. initData reads the views that initViews
 * binds, so initViews must run first. Tapping the account title image opens AccountInfoActivity.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.activity.AccountInfoActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class MerchantFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "MerchantInfoActivity";

    private static final int TYPE_SHOP_NAME = 100;
    private static final int TYPE_SHOP_CODE = 200;
    private static final int TYPE_SHOP_ADDRESS = 300;
    private static final int TYPE_SHOP_CONTACT = 400;
    private static final int TYPE_SHOP_PHONE = 500;
    private static final int TYPE_SHOP_BANK_NUM = 600;
    private static final int TYPE_OPEN_ACCOUNT_BANK = 700;
    private static final int TYPE_BANK_REAL_NAME = 800;
    private static final int TYPE_WARE_MONEY = 900;

    private Toolbar toolbar;
    private ImageView iv_icon;
    private RelativeLayout layout_icon;
    private RelativeLayout layout_save;
    private TextView tv_shop_name;
    private RelativeLayout layout_shop_name;
    private TextView tv_shop_code;
    private RelativeLayout layout_shop_code;
    private TextView tv_shop_address;
    private RelativeLayout layout_shop_address;
    private TextView tv_shop_type;
    private RelativeLayout layout_shop_type;
    private TextView tv_contact_name;
    private RelativeLayout layout_contact_name;
    private TextView tv_contact_phone;
    private RelativeLayout layout_contact_phone;
    private TextView tv_bank_num;
    private RelativeLayout layout_bank_num;
    private TextView tv_ware_money;
    private RelativeLayout layout_ware_money;
    private TextView tv_open_account_bank;
    private RelativeLayout layout_open_account_bank;
    private TextView tv_bank_real_name;
    private RelativeLayout layout_bank_real_name;

    private MyProgressDialog mProgressDialog;

    private String picPath;
    private String picCachePath;
    private ImageView iv_account_title;
    private String[] mShopTypeArray = {"普通餐饮", "快餐"};

    private int mShopTypePosition = 0;
    private String imageName;
    /**
     * Only looks views up and registers no listeners. findViewById returns null when an id is
     * missing from activity_merchant_info, and initData would then fail on that field.
     */
    @Override
    protected void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        iv_account_title = (ImageView) view.findViewById(R.id.iv_account_title);

        layout_icon =  (RelativeLayout) view.findViewById(R.id.layout_icon);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        layout_save = (RelativeLayout) view.findViewById(R.id.layout_save);

        layout_shop_name = (RelativeLayout) view.findViewById(R.id.layout_shop_name);
        tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);

        layout_shop_code = (RelativeLayout) view.findViewById(R.id.layout_shop_code);
        tv_shop_code = (TextView) view.findViewById(R.id.tv_shop_code);

        layout_shop_address = (RelativeLayout) view.findViewById(R.id.layout_shop_address);
        tv_shop_address = (TextView) view.findViewById(R.id.tv_shop_address);

        layout_contact_name = (RelativeLayout) view.findViewById(R.id.layout_contact_name);
        tv_contact_name = (TextView) view.findViewById(R.id.tv_contact_name);

        layout_contact_phone = (RelativeLayout) view.findViewById(R.id.layout_contact_phone);
        tv_contact_phone = (TextView) view.findViewById(R.id.tv_contact_phone);

        layout_bank_num = (RelativeLayout) view.findViewById(R.id.layout_bank_num);
        tv_bank_num = (TextView) view.findViewById(R.id.tv_bank_num);

        layout_ware_money = (RelativeLayout) view.findViewById(R.id.layout_ware_money);
        tv_ware_money = (TextView) view.findViewById(R.id.tv_ware_money);

        layout_shop_type = (RelativeLayout) view.findViewById(R.id.layout_shop_type);
        tv_shop_type = (TextView) view.findViewById(R.id.tv_shop_type);

        layout_open_account_bank =  (RelativeLayout) view.findViewById(R.id.layout_open_account_bank);
        tv_open_account_bank = (TextView) view.findViewById(R.id.tv_open_account_bank);

        layout_bank_real_name = (RelativeLayout) view.findViewById(R.id.layout_bank_real_name);
        tv_bank_real_name = (TextView) view.findViewById(R.id.tv_bank_real_name);
    }

    /**
     * Assumes the cached user info holds at least one shop, because every value comes from
     * getShops().get(0). Each line walks the UserUtils.getUserInfo() chain again instead of
     * holding the shop in a local variable.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored shop image value goes through Tools.getPicPath to become a loadable path.
        // Glide then fetches the image asynchronously and sets it on iv_icon once it arrives.
        Glide.with(getActivity()).load(Tools.getPicPath(UserUtils.getUserInfo().getResult().getShops().get(0).getShopHead())).into(iv_icon);
        tv_shop_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getShopName());
        tv_shop_address.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getAddress());
        tv_contact_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getLinkMan());
        tv_contact_phone.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getLinkTelno());
        tv_bank_num.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getBankNo());
        tv_open_account_bank.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getBankName());
        tv_bank_real_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getAccountBankName());
        // Appending "" turns the value into text. If the getter returns a number, passing it
        // straight to TextView.setText(int) would be read as a string resource id and would not
        // show the value.
        tv_ware_money.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getTableWare() + "");

        // This is the only click handler this fragment sets up. It is attached here, after the
        // data is filled, and opens the account details screen.
        iv_account_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AccountInfoActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * BaseFragment inflates this layout, so every id looked up in initViews must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    public void onClick(View v) {

    }
}
