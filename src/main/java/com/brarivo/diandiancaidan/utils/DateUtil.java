package com.brarivo.diandiancaidan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期文本
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Today as "yyyy-MM-dd"; callers parse it back with the same pattern.
     */
    public static String getCurrentDateString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Now plus the given minutes as "yyyy-MM-dd HH:mm", the pattern of the order time printed next
     * to it.
     */
    public static String getDateAfterMinute(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }
}
