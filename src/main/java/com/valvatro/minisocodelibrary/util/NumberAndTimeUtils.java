package com.valvatro.minisocodelibrary.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 数字和时间的格式化
 */
public class NumberAndTimeUtils {

    /**
     * 毫秒时间按格式转成字符串
     * @param time    毫秒
     * @param pattern 如 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 字符串时间按格式转成 Date
     * @param time    如 "2019-05-01 10:00:00"
     * @param pattern 如 "yyyy-MM-dd HH:mm:ss"
     * @return 为空或解析不了时返回 null
     */
    public static Date changeStringTime(String time, String pattern) {
        if (time == null || time.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 取毫秒时间中的某一项
     * @param time  毫秒
     * @param field Calendar.YEAR、Calendar.MONTH（从 0 开始）、Calendar.DAY_OF_MONTH 等
     * @return
     */
    public static int getSingleDate(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }

    /**
     * 只保留日期："2019-05-01 10:00:00" 得 "2019-05-01"
     * @param time
     * @return 为 null 时返回 ""，不足 10 位时原样返回
     */
    public static String cutTime(String time) {
        if (time == null) {
            return "";
        }
        if (time.length() > 10) {
            return time.substring(0, 10);
        }
        return time;
    }

    /**
     * 百分比，保留整数：makePercent(50, 200) 得 "25"
     * @param current 当前值
     * @param total   总值
     * @return total 不大于 0 时返回 "0"
     */
    public static String makePercent(float current, float total) {
        if (total <= 0) {
            return "0";
        }
        return String.valueOf((int) (current / total * 100));
    }

    /**
     * 保留几位小数（四舍五入）：makePointNum(5.0f, 2) 得 "5.00"
     * @param num
     * @param pointNum 小数位数
     * @return
     */
    public static String makePointNum(float num, int pointNum) {
        return new BigDecimal(Float.toString(num)).setScale(pointNum, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 数字字符串保留两位小数（四舍五入）："75.0" 得 "75.00"
     * @param num
     * @return 不是数字时原样返回
     */
    public static String makeTwoPointNum(String num) {
        try {
            return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

}
