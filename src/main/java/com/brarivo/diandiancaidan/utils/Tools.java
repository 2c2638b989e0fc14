package com.brarivo.diandiancaidan.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.brarivo.diandiancaidan.app.AppUrl;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.FloorReturnBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.network.Network;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：提示、金额格式化、图片地址、菜品售价等
 */
public class Tools {

    private Tools() {
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Money as plain text with two decimals, rounded half-up and without grouping, e.g. "12.5"
     * gives "12.50". The text is sent back to the server as typed, so it always uses '.'. Text
     * that is not a number (such as "null") is returned unchanged, and null gives "".
     */
    public static String formatMoney(String money) {
        if (money == null) {
            return "";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * Same as formatMoney(String); the double goes through its shortest decimal text, so 0.1 + 0.2
     * gives "0.30".
     */
    public static String formatMoney(double money) {
        return formatMoney(Double.toString(money));
    }

    /**
     * Full image address for a stored path such as "abc-small.png". Addresses that already start
     * with "http" are returned as they are. Exactly one "/" joins the base and the path.
     */
    public static String getPicPath(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        String base = getImageBaseUrl();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    /**
     * AppUrl.IMAGE_BASE_URL, or the "upload" folder of the server named by the system property
     * Network reads (for example "http://127.0.0.1:8080/" gives "http://127.0.0.1:8080/upload").
     */
    private static String getImageBaseUrl() {
        String server = System.getProperty(Network.SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return AppUrl.IMAGE_BASE_URL;
        }
        server = server.trim();
        return server.endsWith("/") ? server + "upload" : server + "/upload";
    }

    /**
     * Time stamp used as a photo file name, e.g. "20240101123045".
     */
    public static String getStringToday() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Keeps a price field to at most two decimals, turns a leading "." into "0." and drops a
     * leading zero before another digit ("05" becomes "5").
     */
    public static void formatPriceEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit below runs this method again, until the text needs no change.
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot == 0) {
                    s.insert(0, "0");
                } else if (dot > 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }

    /**
     * Turns the area picker's result into the FloorBean that preselects those areas next time.
     */
    public static FloorBean updateFloorBean(FloorReturnBean floorReturnBean) {
        FloorBean floorBean = new FloorBean();
        List<FloorBean.Entity> floors = new ArrayList<>();
        if (floorReturnBean != null && floorReturnBean.getList() != null) {
            for (GetFloorListResultBean.ResultBean bean : floorReturnBean.getList()) {
                FloorBean.Entity entity = new FloorBean.Entity();
                entity.setFloorname(bean.getFloorName());
                entity.setFloorid("" + bean.getId());
                floors.add(entity);
            }
        }
        floorBean.setFloors(floors);
        return floorBean;
    }

    /**
     * A dish with specs must be ordered through a spec choice.
     */
    public static boolean isSpecGoods(GetItemListResultBean.DishList bean) {
        return bean.getIsStandard() == 1;
    }

    /**
     * The unit price a dish sells at: its promotion price while it is on promotion (isPromote not
     * 0) and that price is above 0, else its regular price. A missing price counts as 0.
     */
    public static double getMealSellingPrice(GetItemListResultBean.DishList bean) {
        BigDecimal promotionPrice = bean.getPromotionPrice();
        if (bean.getIsPromote() != 0 && promotionPrice != null
                && promotionPrice.compareTo(BigDecimal.ZERO) > 0) {
            return promotionPrice.doubleValue();
        }
        return bean.getPrice() == null ? 0 : bean.getPrice().doubleValue();
    }

    /**
     * A spec's price as text, e.g. "12.5"; a missing price gives "0".
     */
    public static String getMealSellingPrice(GetItemListResultBean.StandardList standard) {
        return standard.getPrice() == null ? "0" : standard.getPrice().toPlainString();
    }
}
