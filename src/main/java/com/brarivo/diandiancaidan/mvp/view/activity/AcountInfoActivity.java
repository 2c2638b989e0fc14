/*
 * Shows the merchant profile read from the first shop of the cached user info. This covers the
 * head image, name, address, contact name and phone, bank card number, bank name, account holder
 * name and tableware value. initViews looks up every row and label, and initData then fills the
 * labels once and sets two click handlers. The toolbar back arrow closes the screen, and the title
 * image opens AccountInfoActivity. The shop-type array, position and the numbered field codes are
 * declared alongside these views.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;

/**
 * 商户信息
 */

public class AcountInfoActivity extends BaseActivity {
    private static final String TAG = "MerchantInfoActivity";

    private Toolbar toolbar;
    private ImageView iv_account_title;
    private RelativeLayout layout_icon;
    private ImageView iv_icon;//商户头像
    private String imageName;
    private String picCachePath;
    private String picPath;
    private RelativeLayout layout_save;
    private RelativeLayout layout_shop_name;
    private TextView tv_shop_name;//商户名称
    private RelativeLayout layout_shop_code;
    private TextView tv_shop_code;//统一代码
    private RelativeLayout layout_shop_address;
    private TextView tv_shop_address;//商家地址
    private RelativeLayout layout_contact_name;
    private TextView tv_contact_name;//联系人姓名
    private RelativeLayout layout_contact_phone;
    private TextView tv_contact_phone;//联系人手机号码
    private RelativeLayout layout_bank_num;
    private TextView tv_bank_num;//银行卡号
    private RelativeLayout layout_ware_money;
    private TextView tv_ware_money;
    private RelativeLayout layout_shop_type;
    private TextView tv_shop_type;//店铺类型
    private RelativeLayout layout_open_account_bank;
    private TextView tv_open_account_bank;//开户行
    private RelativeLayout layout_bank_real_name;
    private TextView tv_bank_real_name;//银行卡真实姓名

    private MyProgressDialog mProgressDialog;

    /**
     * Labels for the shop types. mShopTypePosition indexes this array, so it has to stay within
     * 0..1.
     */
    private String[] mShopTypeArray = {"普通餐饮", "快餐"};
    private int mShopTypePosition = 0;

    /**
     * Each field has its own code spaced by 100. Keep them distinct if more are added, because two
     * equal codes could not be told apart.
     */
    private static final int TYPE_SHOP_NAME = 100;//商户名称
    private static final int TYPE_SHOP_CODE = 200;//统一代码
    private static final int TYPE_SHOP_ADDRESS = 300;//商家地址
    private static final int TYPE_SHOP_CONTACT = 400;//联系人
    private static final int TYPE_SHOP_PHONE = 500;//手机号码
    private static final int TYPE_SHOP_BANK_NUM = 600;//银行卡号
    private static final int TYPE_OPEN_ACCOUNT_BANK = 700;//开户行
    private static final int TYPE_BANK_REAL_NAME = 800;//银行卡真实姓名
    private static final int TYPE_WARE_MONEY = 900;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected void initViews() {
        // Each cast must match the widget type in the layout. A mismatch throws ClassCastException
        // as soon as the screen starts.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_account_title = (ImageView) findViewById(R.id.iv_account_title);
        layout_icon = (RelativeLayout) findViewById(R.id.layout_icon);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_shop_name = (RelativeLayout) findViewById(R.id.layout_shop_name);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        layout_shop_code = (RelativeLayout) findViewById(R.id.layout_shop_code);
        tv_shop_code = (TextView) findViewById(R.id.tv_shop_code);
        layout_shop_address = (RelativeLayout) findViewById(R.id.layout_shop_address);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        layout_contact_name = (RelativeLayout) findViewById(R.id.layout_contact_name);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        layout_contact_phone = (RelativeLayout) findViewById(R.id.layout_contact_phone);
        tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
        layout_bank_num = (RelativeLayout) findViewById(R.id.layout_bank_num);
        tv_bank_num = (TextView) findViewById(R.id.tv_bank_num);
        layout_ware_money = (RelativeLayout) findViewById(R.id.layout_ware_money);
        tv_ware_money = (TextView) findViewById(R.id.tv_ware_money);
        layout_shop_type = (RelativeLayout) findViewById(R.id.layout_shop_type);
        tv_shop_type = (TextView) findViewById(R.id.tv_shop_type);
        layout_open_account_bank = (RelativeLayout) findViewById(R.id.layout_open_account_bank);
        tv_open_account_bank = (TextView) findViewById(R.id.tv_open_account_bank);
        layout_bank_real_name = (RelativeLayout) findViewById(R.id.layout_bank_real_name);
        tv_bank_real_name = (TextView) findViewById(R.id.tv_bank_real_name);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored shop head value goes through Tools.getPicPath before Glide loads it.
        // Glide.with(this) ties the request to this activity's lifecycle, and the load runs
        // asynchronously.
        Glide.with(this)
                .load(Tools.getPicPath(UserUtils.getUserInfo().getResult().getShops().get(0).getShopHead()))
                .into(iv_icon);
        // Every label re-reads the user info and takes shop index 0. An empty shop list throws in
        // the Glide call above, before any text is set.
        tv_shop_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getShopName());
        tv_shop_address.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getAddress());
        tv_contact_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getLinkMan());
        tv_contact_phone.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getLinkTelno());
        tv_bank_num.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getBankNo());
        tv_open_account_bank.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getBankName());
        tv_bank_real_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getAccountBankName());
        // Concatenating with an empty string hands setText a CharSequence. If getTableWare is an
        // int, passing it directly would call setText(int), which treats the number as a string
        // resource id.
        tv_ware_money.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getTableWare() + "");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title image leads to the account screen, which holds the role, password and logout
        // actions.
        iv_account_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AccountInfoActivity.class);
            }
        });

    }
}
