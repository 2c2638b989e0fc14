package com.brarivo.diandiancaidan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * A time stamp in seconds as text. A null or empty format means "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
