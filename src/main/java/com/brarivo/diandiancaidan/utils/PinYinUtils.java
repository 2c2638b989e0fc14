/*
 * Turns Chinese text into its pinyin initials using pinyin4j. Each character in the range U+4E00
 * to U+9FA5 contributes the first letter of its first listed reading, and every other character is
 * dropped. For example, "a汉b" gives "h", or "H" in uppercase mode.
 */
package com.brarivo.diandiancaidan.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {


    /**
     * 获取拼音首字母（可以从小写开始也可以从大写开始）
     *
     * @param firstLetterType 1：代表首字母小写， 其他值：代表首字母大写
     */
    public static String getPinYinHeadChar(String str, int firstLetterType) {
        // Null or blank input returns null, but non-blank input with no Chinese characters returns
        // an empty string.
        if (str == null || str.trim().equalsIgnoreCase(""))
            return null;
        String convert = "";
        // 将字符串转化成单个字符
        char[] arr = str.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        //这儿根据传入的值来判断首字母大小写
        if (1 == firstLetterType) {
            defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        } else {
            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        }
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Tone marks are dropped and ü is spelled as v, so every reading is plain ASCII letters.
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        StringBuffer pybf = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            char ch = arr[i];
            String word1 = String.valueOf(ch);// ch转字符串类型
            // Each character is tested alone, so digits, Latin letters, punctuation and each half
            // of a surrogate pair fail the match and are skipped.
            boolean mat = word1.matches("[\\u4E00-\\u9FA5]+");// 只处理汉字
            if (mat) {
                try {
                    // A character with several readings yields several strings, and only the first
                    // is used; a null result, for a character with no entry, adds nothing.
                    String temp[] = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                    if (temp != null && temp[0] != null) {
                        pybf.append((temp[0]).charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
        }
        convert = pybf.toString();//小写:tcshate  大写:TCSHATE
        return convert;
    }

    /**
     * 默认以小写开头
     */
    public static String getPinYinHeadChar(String str) {
        // Lowercase is the default.
        return getPinYinHeadChar(str, 1);
    }

}
