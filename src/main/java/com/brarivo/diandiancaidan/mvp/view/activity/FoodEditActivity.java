/*
 * Shows a form for adding a new dish or editing an existing one: name, prices, description, unit,
 * minimum quantity, category, four on/off flags and an optional cropped photo. Name, price,
 * discount price and description are edited on other screens and come back through
 * onActivityResult under the TYPE_ codes. The spec and side-dish screens hand back JSON and
 * deleted-id strings, which are held until save. Saving checks the form and sends the item through
 * SaveItemPresenter. Only after the server returns the item id does onSaveItemSuccess upload the
 * compressed photo and send the spec and side-dish changes, and the callback that ends the flow
 * finishes with RESULT_OK.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.FoodEditCategoryAdapter;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.presenter.DelItemListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.SaveItemPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.StardandSavePresent;
import com.brarivo.diandiancaidan.mvp.presenter.UploadpPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelItemListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SaveItemPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.StardandSavePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.UploadpPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.FileUtils;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.PermissionUtils;
import com.brarivo.diandiancaidan.utils.PicUrlUtils;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.view.LGNineGrideView;
import com.brarivo.diandiancaidan.view.MyGridView;
import com.brarivo.diandiancaidan.view.MyListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 编辑菜品信息页面
 */

public class FoodEditActivity extends BaseActivity implements DelItemListPresenter.DelItemListView, SaveItemPresenter.SaveItemView,StardandSavePresent.StardandSaveView, UploadpPresenter.UploadpView,View.OnClickListener {

    /**
     * Tag passed to LogUtil so this screen's log lines can be filtered.
     */
    private static final String TAG = "FoodEditActivity";

    private Toolbar toolbar;
    private TextView tv_title;
    private TextView tv_delete;
    private TextView tv_package;

    private ImageView iv_icon;
    private LGNineGrideView LGNineGrideView = null;


    private RelativeLayout layout_save;
    private RelativeLayout layout_name;
    private RelativeLayout layout_price;
    private RelativeLayout layout_icon;
    private RelativeLayout layout_dis_price;
    private RelativeLayout layout_introduce;
    private RelativeLayout layout_aaa;
    private RelativeLayout layout_bbb;
    private RelativeLayout layout_add_spec;
    /**
     * Each switch maps to a 0/1 field of the item: sale to enable, cut to isPromote, chengzhong to
     * isWeight and bixuan to isMust. submitData reads them, and edit mode sets them from the
     * loaded item.
     */
    private Switch switch_sale;
    private Switch switch_cut;
    /**
     * Unit and minimum quantity are typed in place, unlike the TextViews, which are filled from
     * other screens' results.
     */
    private EditText unitdanwei;
    private EditText minnum;
    private Switch switch_chengzhong;
    private Switch switch_bixuan;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_dis_price;
    private TextView tv_introduce;
    private MyListView list_view_spec;
    private MyGridView grid_view;
    /**
     * Category grid adapter, whose callback writes the picked id into categoryId.
     */
    private FoodEditCategoryAdapter mAdapter;
    private AlertDialog mydialog;
    /**
     * Category list passed in by the caller under "category". It fills the grid and is forwarded
     * to the set-meal screen.
     */
    private GetItemCategoryListResultBean mCategoryBean;

    /**
     * Item passed under "food", set only in edit mode. It is null when isAdd, so every use sits
     * behind an !isAdd check or a control that is shown only in edit mode.
     */
    private FoodItemBean.ResultBean mBean;

    /**
     * Chooses between addItem and saveItem in submitData, and decides which header actions are
     * visible.
     */
    private boolean isAdd = false;

    /**
     * -1 means no category has been picked. submitData refuses to save while it holds -1, and only
     * the adapter callback changes it.
     */
    private int categoryId = -1;

    /**
     * Spec JSON and deleted spec ids returned by StardandEditActivity. They start empty, so a save
     * made without visiting that screen still sends empty strings.
     */
    private String stardand_json="";
    private String del_ids="";
    /**
     * Same pair for the side-dish screen PeiCaiEditActivity, sent through onAddProsSave after the
     * item is saved.
     */
    private String addpros_json="";
    private String del_prosids="";
    private StardandSavePresent stardandSavePresent;

    /**
     * Folders for compressed upload copies and for crop output. Both end with a slash, so
     * appending imageName gives a full file path.
     */
    private String picCachePath;
    private String cropPath;
    /**
     * File name shared by the camera, crop and upload steps. Once it is non-empty, a save also
     * compresses and uploads the picture; a cancelled pick resets it to null.
     */
    private String imageName;
    /**
     * Full path of the source picture: the camera output file or the resolved gallery path.
     */
    private String picPath;
    private String picweb;

    /**
     * 请求CAMERA码
     */
    public final static int REQUEST_CAMERA_CROP = 1000;
    /**
     * 请求相册码
     */
    public final static int REQUEST_SELECT_FILE_CROP = 1001;


    /**
     * 请求规格码
     */
    public final static int REQUEST_SPEC = 1003;

    /**
     * 请求添加规格码
     */
    public final static int REQUEST_SPEC_ADD = 1002;

    /**
     * Request code for the side-dish screen. Its result fills addpros_json and del_prosids.
     */
    public final static int REQUEST_ADDPROS = 1004;

    /**
     * Request code for the set-meal screen. A RESULT_OK from it also finishes this screen.
     */
    public final static int REQUEST_PACKAGE = 1005;

    /**
     * Request codes for the single-field editor screens. onActivityResult matches them as the
     * literals 100, 200, 300 and 500, so changing a value here needs the same change there.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_PRICE = 200;
    private static final int TYPE_INTRODUCE = 300;
    private static final int TYPE_DIS_PRICE = 500;

    private int mSelectSpecPosition;

    private UploadpPresenter mUploadpPresenter;
    private MyProgressDialog mProgressDialog;
    private SaveItemPresenter mSaveItemPresenter;
    private DelItemListPresenter mDelItemListPresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_food_edit;
    }

    /**
     * Binds the views and registers this activity as click listener for the editable rows, the
     * delete action and the add-spec row.
     */
    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_package = (TextView) findViewById(R.id.tv_package);
        tv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);

        layout_icon = (RelativeLayout) findViewById(R.id.layout_icon);
        layout_icon.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        layout_aaa = (RelativeLayout) findViewById(R.id.layout_aaa);
        layout_aaa.setOnClickListener(this);
        layout_bbb = (RelativeLayout) findViewById(R.id.layout_bbb);
        layout_bbb.setOnClickListener(this);
        layout_price = (RelativeLayout) findViewById(R.id.layout_price);
        layout_price.setOnClickListener(this);
        layout_dis_price = (RelativeLayout) findViewById(R.id.layout_dis_price);
        layout_dis_price.setOnClickListener(this);
        layout_introduce = (RelativeLayout) findViewById(R.id.layout_introduce);
        layout_introduce.setOnClickListener(this);

        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_dis_price = (TextView) findViewById(R.id.tv_dis_price);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);

        grid_view = (MyGridView) findViewById(R.id.grid_view);

        switch_sale = (Switch) findViewById(R.id.switch_sale);
        switch_cut =(Switch)findViewById(R.id.switch_cut);
        unitdanwei =(EditText)findViewById(R.id.unitdanwei);
        minnum   =(EditText)findViewById(R.id.minnum);
        switch_chengzhong =(Switch)findViewById(R.id.switch_chengzhong);
        switch_bixuan =(Switch)findViewById(R.id.switch_bixuan);
        layout_add_spec =(RelativeLayout)findViewById(R.id.layout_add_spec);
        layout_add_spec.setOnClickListener(this);
        list_view_spec = (MyListView) findViewById(R.id.list_view_spec);

        // isMust and isWeight are kept exclusive: checking one unchecks the other. Unchecking
        // changes nothing, so both may be off.
        switch_bixuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    switch_chengzhong.setChecked(false);
                }

            }
        });
        switch_chengzhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    switch_bixuan.setChecked(false);
                }

            }
        });
    }

    /**
     * Expects intent extras holding "category", and also "food" when "isAdd" is false. Neither is
     * null-checked before use.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        mCategoryBean = (GetItemCategoryListResultBean) bundle.getSerializable("category");
        // The grid's selection callback is the only place categoryId gets a real value.
        mAdapter = new FoodEditCategoryAdapter(this, new FoodEditCategoryAdapter.CallBack() {
            @Override
            public void onComplete(int id) {
                categoryId = id;
            }
        });

        // Add mode shows the set-meal entry and hides delete. Edit mode does the reverse and fills
        // the form from mBean.
        isAdd = bundle.getBoolean("isAdd", false);
        if (isAdd) {
            tv_package.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_title.setText("添加菜品");
        } else {
            tv_package.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_title.setText("编辑菜品");
            mBean = (FoodItemBean.ResultBean) bundle.getSerializable("food");
            // The small thumbnail name is built from thumb and extension. For example, thumb "abc"
            // with extension "png" gives "abc-small.png", which Tools.getPicPath turns into the
            // loadable path.
            showImage(Tools.getPicPath(mBean.getThumb() + "-small." + mBean.getExtension()));
            tv_name.setText(mBean.getName());
            tv_price.setText(Tools.formatMoney(String.valueOf(mBean.getPrice())));
            // A null promotion price shows as empty text, which submitData later sends as 0.
            if (mBean.getPromotionPrice() != null) {
                tv_dis_price.setText(Tools.formatMoney(String.valueOf(mBean.getPromotionPrice())));
            } else {
                tv_dis_price.setText("");
            }
            tv_introduce.setText(mBean.getBrief());
            // Only the value 1 turns a switch on; any other stored value leaves it off.
            switch_bixuan.setChecked(mBean.getIsMust()==1?true:false);
            switch_sale.setChecked(mBean.getEnable()==1?true:false);
            switch_cut.setChecked(mBean.getIsPromote()==1?true:false);
            unitdanwei.setText(mBean.getProUnit());
            // The int is concatenated with "" so the field shows plain digits that submitData can
            // parse back.
            minnum.setText(mBean.getMinNum()+"");
            switch_chengzhong.setChecked(mBean.getIsWeight()==1?true:false);
            // Marks the item's current category in the grid.
            mAdapter.setSelectedList(mBean.getCategoryId());
        }
        // Opens the set-meal editor in add mode with the same category list. Its success is
        // handled as REQUEST_PACKAGE and closes this screen as well.
        tv_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodEditActivity.this,PackageEditActivity.class);
                intent.putExtra("isAdd",true);
                intent.putExtra("category",mCategoryBean);
                startActivityForResult(intent, REQUEST_PACKAGE);
            }
        });
        mAdapter.setItems(mCategoryBean.getResult());
        grid_view.setAdapter(mAdapter);

        // Each presenter gets this activity as its view, so its callbacks land in the
        // show/hide/success/failure methods below.
        mDelItemListPresenter = new DelItemListPresenterImpl(this);
        mSaveItemPresenter = new SaveItemPresenterImpl(this);
        stardandSavePresent = new StardandSavePresenterImpl(this);
        mUploadpPresenter = new UploadpPresenterImpl(this);
        picCachePath = getExternalFilesDir(null) + "/DianDianMerchant/Camera/Cache/";
        cropPath = getExternalFilesDir(null) + "/DianDianMerchant/Camera/Crop/";

        // throttleFirst drops any further taps within one second of the first, so a quick double
        // tap does not send two save requests.
        RxView.clicks(layout_save)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        save();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_save:
                save();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.layout_icon:
                selectImage();
                break;
            case R.id.layout_name:
                // Each field row opens an editor with a title, the current text, an input type and
                // a TYPE code. The edited text returns as the "info" extra under that code.
                beginToModify("菜品名称", tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME);

                break;
            case R.id.layout_price:
                // Both price rows use decimal number input, so the returned text can be parsed by
                // new BigDecimal in submitData.
                beginToModifyPrice("菜品价格", tv_price.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_PRICE);
                break;
            case R.id.layout_dis_price:
                beginToModifyPrice("折扣价格", tv_dis_price.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_DIS_PRICE);
                break;
            case R.id.layout_introduce:
                beginToModifyBig("推荐", tv_introduce.getText().toString(), InputType.TYPE_TEXT_FLAG_MULTI_LINE, TYPE_INTRODUCE);
                break;
            // The spec screen receives the item id only in edit mode. In add mode no id exists
            // until the server creates the item.
            case R.id.layout_aaa:
                Log.e("11111","11111");
                Intent intent= new Intent();
                intent.setClass(FoodEditActivity.this,StardandEditActivity.class);
                if(!isAdd) {
                    intent.putExtra("id", mBean.getId());
                }
                startActivityForResult(intent, REQUEST_SPEC);
                break;
            // The side-dish screen follows the same rule: it gets the id only when editing an
            // existing item.
            case R.id.layout_bbb:
                Log.e("11111","11111");
                Intent intent2= new Intent();
                intent2.setClass(FoodEditActivity.this,PeiCaiEditActivity.class);
                if(!isAdd) {
                    Log.e("11",""+mBean.getId());
                    intent2.putExtra("id", mBean.getId());
                }
                startActivityForResult(intent2, REQUEST_ADDPROS);
                break;
        }

    }
    //删除弹出操作选择
    private void showDeleteDialog() {
        // The dialog cannot be cancelled, so only its buttons close it. Confirming asks the delete
        // presenter to remove the item by id, and success finishes with RESULT_OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDelItemListPresenter.delItemList(mBean.getId());
            }
        }).setNegativeButton("取消", null).create().show();
    }

    /**
     * The dialog is kept in mydialog so the row listeners can close it. It closes only when the
     * permission check passes; otherwise it stays open while permission is requested.
     */
    private void selectImage() {
        final CharSequence[] items = {"拍照", "从相册中选择", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView myMsg = new TextView(this);
        myMsg.setText("请选择图片来源");
        myMsg.setTextSize(20);
        myMsg.setTextColor(Color.BLACK);
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(23);
        builder.setCustomTitle(myMsg);
        View view = getLayoutInflater().inflate(R.layout.pic_pop, null);
        TextView tv_unlock_photo = (TextView) view.findViewById(R.id.tv_selpic);
        TextView tv_take_phote = (TextView) view.findViewById(R.id.tv_take_phote);
        tv_take_phote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PermissionUtils.checkCameraPermission(FoodEditActivity.this)){
                    cameraIntent();
                    mydialog.dismiss();
                }

            }
        });
        tv_unlock_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PermissionUtils.checkStoragePermission(FoodEditActivity.this)) {
                    galleryIntent();
                    mydialog.dismiss();
                }
            }
        });
        builder.setView(view);
        builder.setNegativeButton("取消", null);
// create and show the alert dialog
        mydialog = builder.show();
    }

    /**
     * ACTION_GET_CONTENT with any image type, shown through a chooser. The pick returns under
     * REQUEST_SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "请选择图片来源"), PermissionUtils.REQUEST_SELECT_FILE);
    }

    /**
     * Each call makes a new imageName from Tools.getStringToday(). The camera is started only when
     * external storage is mounted, and it writes straight to Camera/imageName through the URI from
     * FileUtils.
     */
    private void cameraIntent() {
        imageName = Tools.getStringToday() + ".jpg";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String _path=getExternalFilesDir(null) + "/DianDianMerchant/Camera";
            File cameraFile = new File(_path);// 文件路径
            if (!cameraFile.exists()) {
                cameraFile.mkdirs();
            }

            // onActivityResult rebuilds this same path from imageName for REQUEST_CAMERA, so
            // imageName must not change between launching the camera and receiving its result.
            String pic_path=cameraFile + File.separator + imageName;

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileUtils.getUriForFile(this,new File(pic_path)));

            startActivityForResult(cameraIntent, PermissionUtils.REQUEST_CAMERA);
        }
    }

    /**
     * Rebuilds the camera file path from imageName and shows the uncropped photo.
     */
    private void onCaptureImageResult(Intent data) {
        picPath = getExternalFilesDir(null) + "/DianDianMerchant/Camera/" + imageName;
        showImage("file:///" + picPath);
    }

    /**
     * Resolves the picked URI to a file path and keeps the part after the last slash as imageName.
     * For example, "/storage/DCIM/a.jpg" gives "a.jpg". Errors are only printed.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                picPath = PicUrlUtils.getPathByUri4kitkat(this, data.getData());
                imageName = picPath.substring(picPath.lastIndexOf("/") + 1, picPath.length());

                showImage("file:///" + picPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The gallery and camera request codes are reused as permission request codes. A grant re-runs the gallery or camera
     * action, and a denial shows a dialog asking the user to enable the permission by hand.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.REQUEST_SELECT_FILE:
                // An empty grantResults array, which arrives when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    galleryIntent();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("读取手机存储权限被拒绝，请手动开启权限").setPositiveButton("确定", null).create()
                            .show();
                }
                break;
            case PermissionUtils.REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("拍照权限被拒绝，请手动开启拍照权限").setPositiveButton("确定", null).create()
                            .show();
                }
                break;
        }

    }

    private void showImage(final String url) {
        LogUtil.e(TAG, "url--->>" + url);
        Glide.with(this).load(url).into(iv_icon);
    }

    /**
     * Decodes at full size (inSampleSize 1), then writes the quality-20 JPEG. Failures are printed
     * and the output file is deleted, so no empty or partial file is left for the upload.
     */
    private void compressImage(String _imageName, String photoPath) {
        // If storage is not mounted, nothing is written. The caller then finds a zero-length or
        // missing file and reports failure.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            try {
                File file = new File(picCachePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File photoFile = new File(picCachePath + "/" + _imageName);// 文件路径
                if (!photoFile.exists()) {
                    photoFile.createNewFile();
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
                // picCachePath already ends with a slash, so the doubled separator here names the
                // same file that onSaveItemSuccess checks as picCachePath + imageName.
                FileOutputStream out = new FileOutputStream(picCachePath + "/" + _imageName);
                // Quality 20 on the 0-100 JPEG scale keeps the upload small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
                new File(picCachePath + "/" + _imageName).delete();
            }

        }
    }
    /**
     * Only RESULT_OK is handled, except that a cancelled camera or crop clears imageName; a
     * cancelled edit screen leaves the current values as they are. REQUEST_CAMERA and
     * REQUEST_SELECT_FILE are the camera and gallery requests, and each is passed on to the
     * crop step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // info defaults to "", but getStringExtra returns null when the extra is missing, and that
        // null is then set on the field.
        if (resultCode == RESULT_OK) {
            String info = "";
            if(data!=null){
                info = data.getStringExtra("info");
            }
            switch (requestCode) {
                case PermissionUtils.REQUEST_CAMERA:
                    // With EXTRA_OUTPUT the camera wrote to the path chosen in cameraIntent, so
                    // the path is rebuilt from imageName instead of being read from data.
                    picPath = getExternalFilesDir(null) + "/DianDianMerchant/Camera/" + imageName;
                    beginCropPicture(FileUtils.getUriForFile(this,new File(picPath)),REQUEST_CAMERA_CROP);
                    break;
                case PermissionUtils.REQUEST_SELECT_FILE:
                    if (data != null) {
                        try {
                            Uri SelectImgUri = data.getData();
                            picPath = PicUrlUtils.getPathByUri4kitkat(FoodEditActivity.this, SelectImgUri);

                            // The gallery file's own name is reused as the crop output name, so
                            // the crop result lands in cropPath under that name.
                            imageName = picPath.substring(picPath.lastIndexOf("/") + 1, picPath.length());

                            //剪切图片
                            File file = new File(picPath);
                            beginCropPicture(SelectImgUri, REQUEST_SELECT_FILE_CROP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;

                // Both crop results are read from cropPath/imageName, the target prepared in
                // beginCropPicture.
                case REQUEST_CAMERA_CROP:
                    LogUtil.e(TAG, "outURL--->>file:///" + picPath);
                    showImage("file:///" + cropPath + "/" + imageName);
                    break;
                case REQUEST_SELECT_FILE_CROP:
                    showImage("file:///" + cropPath + "/" + imageName);
                    break;

                // Results from the single-field editors, matching TYPE_NAME, TYPE_PRICE,
                // TYPE_INTRODUCE and TYPE_DIS_PRICE.
                case 100:
                    tv_name.setText(info);
                    break;
                case 200:
                    tv_price.setText(info);
                    break;
                case 300:
                    tv_introduce.setText(info);
                    break;
                case 500:
                    tv_dis_price.setText(info);
                    break;
                // A later visit to the spec screen replaces these values instead of merging with
                // them. data is read without a null check on this path.
                case REQUEST_SPEC:
                    stardand_json=data.getStringExtra("stardand");
                    del_ids=data.getStringExtra("delIds");
                    break;
                case REQUEST_ADDPROS:
                    addpros_json=data.getStringExtra("stardand");
                    del_prosids=data.getStringExtra("delIds");
                    break;
                // A saved set meal goes back to the list, which reloads on RESULT_OK.
                case REQUEST_PACKAGE:
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        } else if (requestCode == PermissionUtils.REQUEST_CAMERA || requestCode == REQUEST_CAMERA_CROP || requestCode == REQUEST_SELECT_FILE_CROP) {
            // A cancelled picture leaves no usable crop file behind imageName.
            imageName = null;
        }

    }

    /**
     * Creates the crop folder and an empty target file, then asks the system crop action for a
     * 752:592 image scaled to 752×592 pixels. The result goes only to the file, because
     * return-data is false. An IOException is printed and no crop starts.
     */
    private void beginCropPicture(Uri uri, int requestCode) {

        try {
            //剪切
            File file = new File(cropPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            File _cropPhotoPath_ = new File(cropPath + "/" + imageName);
            if (!_cropPhotoPath_.exists()) {
                _cropPhotoPath_.createNewFile();
            }

            Intent intent = new Intent("com.android.camera.action.CROP");

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            FileUtils.getUriForFile(this,new File(picPath));

            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 752);
            intent.putExtra("aspectY", 592);

            intent.putExtra("outputX", 752);
            intent.putExtra("outputY", 592);
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(_cropPhotoPath_));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
                    .toString());
            intent.putExtra("noFaceDetection", true);


            startActivityForResult(intent, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
    /**
     * The throttled save button and the click handler both use this entry point.
     */
    private void save() {
        submitData();
    }

    /**
     * Checks run in this order: name, minimum quantity empty, minimum quantity zero, price, unit,
     * category. The first failure shows a toast and returns without sending anything. For example,
     * a minimum of "0" stops at the not-zero check.
     */
    private void submitData() {
        String enable = switch_sale.isChecked() ? "1":"0";
        String isWeight = switch_chengzhong.isChecked()? "1":"0";
        String isMust = switch_bixuan.isChecked() ? "1":"0";
        String isPromote = switch_cut.isChecked()?"1":"0";
        String name = tv_name.getText().toString();
        String brief = tv_introduce.getText().toString();
        String price = tv_price.getText().toString();
        String proUnit = unitdanwei.getText().toString();
        String promotionPrice = tv_dis_price.getText().toString();
        String minNum = minnum.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "菜品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(minNum)) {
            Tools.showToast(this, "起点数不能为空");
            return;
        }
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
        if (TextUtils.isEmpty(brief)) {
            brief = "";
        }

        if (categoryId == -1) {
            Tools.showToast(this, "归属分类不能为空");
            return;
        }

        // An empty discount price is sent as 0.
        if (TextUtils.isEmpty(promotionPrice)) {
            promotionPrice = "0";
        }

        // A fresh bean is built from the form instead of editing mBean. thumb is left empty
        // because the picture is attached by the upload after saving.
        FoodItemBean.ResultBean bean = new FoodItemBean.ResultBean();
        bean.setPrice(new BigDecimal(price));
        bean.setBrief(brief);
        bean.setCategoryId(categoryId);
        bean.setName(name);
        bean.setIsMust(Integer.valueOf(isMust));
        bean.setPromotionPrice(new BigDecimal(promotionPrice));
        bean.setEnable(Integer.valueOf(enable));
        bean.setProUnit(proUnit);
        bean.setIsWeight(Integer.valueOf(isWeight));
        bean.setThumb("");
        bean.setIsPromote(Integer.valueOf(isPromote));
        bean.setMinNum(Integer.valueOf(minNum));
        // Edit mode sends the existing id through saveItem. Add mode uses addItem, and the
        // server's new id comes back in onSaveItemSuccess.
        if (!isAdd) {
            bean.setId(mBean.getId());
            mSaveItemPresenter.saveItem(bean);
        } else {
            mSaveItemPresenter.addItem(bean);
        }
    }


    @Override
    public void showDelItemListProgress() {
        // Delete and save share mProgressDialog; each hide method dismisses it and clears the
        // field.
        mProgressDialog = MyProgressDialog.show(this, "删除中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelItemListProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDelItemListSuccess(String result) {
        Tools.showToast(this, "删除菜品成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDelItemListFailure(String error) {
        Tools.showToast(this, error);
    }

    @Override
    public void showSaveItemProgress() {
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

    /**
     * Runs after the item row is saved, because the follow-up calls need the item id that the
     * server returns. When an image was picked, the activity stays open until an upload callback
     * finishes it. Without an image it finishes here.
     */
    @Override
    public void onSaveItemSuccess(ResultBean result) {


        // Id of the saved or newly created item, used to attach the picture, specs and side
        // dishes.
        int item_id=result.getResult();
        if (isAdd) {
            if( !TextUtils.isEmpty(imageName)){

                // A progress dialog is opened again here because the save progress has already
                // been hidden. The upload callbacks close it.
                mProgressDialog = MyProgressDialog.show(this, "保存中...", true, null);
                mProgressDialog.setCanceledOnTouchOutside(false);
                compressImage( imageName,cropPath + "/" + imageName);

                // The upload runs only if compression produced a non-empty file. Otherwise the
                // failure callback closes the dialog and finishes.
                if (new File(picCachePath + imageName).length() > 0) {
                    mUploadpPresenter.uploadp(picCachePath + imageName,item_id);
                } else {
                    onUploadpFailure("图片处理失败");
                }
                // These calls run after the upload starts, or after the failure callback has
                // called finish(). finish() does not stop this method, so the spec and side-dish
                // changes are sent either way.
                stardandSavePresent.onStardandSave(stardand_json,del_ids,item_id);
                stardandSavePresent.onAddProsSave(addpros_json,del_prosids,item_id);

            }else{
                stardandSavePresent.onStardandSave(stardand_json,del_ids,item_id);
                stardandSavePresent.onAddProsSave(addpros_json,del_prosids,item_id);
                setResult(RESULT_OK, new Intent());
                finish();

            }

        } else {

            // Same steps as the add branch, using the id of the item being edited.
            if( !TextUtils.isEmpty(imageName)){

                mProgressDialog = MyProgressDialog.show(this, "保存中...", true, null);
                mProgressDialog.setCanceledOnTouchOutside(false);
                compressImage( imageName,cropPath + "/" + imageName);

                if (new File(picCachePath + imageName).length() > 0) {
                    mUploadpPresenter.uploadp(picCachePath + imageName,item_id);
                } else {
                    onUploadpFailure("图片处理失败");
                }
                stardandSavePresent.onStardandSave(stardand_json,del_ids,item_id);
                stardandSavePresent.onAddProsSave(addpros_json,del_prosids,item_id);
            }else{
                stardandSavePresent.onStardandSave(stardand_json,del_ids,item_id);
                stardandSavePresent.onAddProsSave(addpros_json,del_prosids,item_id);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }


    }

    /**
     * A failed save only shows the error, so the form stays filled for another try.
     */
    @Override
    public void onSaveItemFailure(String error) {
        Tools.showToast(this, error);
    }

    @Override
    public void onUploadpSuccess(ResultStringBean result) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onUploadpFailure(String error) {
        Tools.showToast(this, error);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSaveItemPresenter.onDestroy();
        mSaveItemPresenter = null;
        mUploadpPresenter.onDestroy();
        mUploadpPresenter = null;
    }

    @Override
    public void onSaveSuccess() {


    }
    @Override
    public void onSaveFail(String msg) {
        LogUtil.e(TAG, msg);
    }

}
