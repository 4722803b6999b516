/*
 * Static helpers that turn millisecond timestamps and date strings into display strings using the
 * pattern constants below. They also parse such strings back to compare them with each other or
 * with the current clock, and do day arithmetic: days between dates, days left, days in a month
 * and leap years. Methods that need a pattern build a new SimpleDateFormat per call, apart from
 * those using the shared DEFAULT_FORMAT and DATE_FORMAT. Parse failures are caught and printed,
 * and the method returns a fixed fallback (an empty string, 0, false, 4 or null); failures in
 * Long.parseLong of millisecond strings are not caught.
 */
package com.talsanix.safety.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳日期工具类
 */
public class TimeUtil {
    /**
     * Pattern strings for SimpleDateFormat; callers pass them as the format argument of the
     * methods below, and MONTH_DAY_HOUR, MONTH_DAY and YYYYMMDD_CN produce Chinese-labelled
     * output.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM = "yyyy-MM";
    public static final String MM_DD = "MM-dd";
    public static final String HH_MM = "HH:mm";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String MONTH_DAY_HOUR = "MM月dd日 HH:mm";
    public static final String MONTH_DAY="MM月dd号";
    public static final String YYYYMMDD_sp = "yyy/MM/dd";
    public static final String YYYYMMDD_POINT = "yyyy.MM.dd"; //新的日期
    public static final String TIME_WEEK = "yyyy-MM-dd EEEE";
    public static final String TIME_WEEK2 = "yyyy.MM.dd EEEE";
    public static final String YYYYMMDD_CN = "yyyy年MM月dd日";//中文日期

    public static final String MM_SS = "mm:ss";

    /**
     * Shared "yyyy-MM-dd HH:mm:ss" formatter used by getCurrentTime, getTimeDefault,
     * getSpecifiedTime2, getTimeDifference, isTimeAfter and compareTime, so strings those methods
     * parse must follow that pattern.
     */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat(TimeUtil.YYYY_MM_DD_HH_MM_SS);
    /**
     * Shared "yyyy-MM-dd" formatter used by remainDays and the string overload of compareDate.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(TimeUtil.YYYY_MM_DD);

    /**
     * Builds a relative age label for time measured against now, both in milliseconds: under 60
     * minutes gives "N分钟前", under 24 hours "N小时前", up to 7 days "N天前", and anything older falls
     * back to the date itself. Example: a gap of 90 minutes gives diff 90, then d 1, so "1小时前"; a
     * gap of 10 days gives a 10 and the "MM月dd日" form.
     */
    public static String convertTime(long now,long time){

        // Integer division truncates, so a gap of 59 seconds counts as 0 minutes and is then shown
        // as 1.
        long diff  = (now-time)/1000/60;
        if(diff<60){
            if (diff==0){
                diff = 1;
            }
            return diff+"分钟前";
        }
        long d = diff/60;
        if (d<24){
            if (d==0){
                d = 1;
            }
            return d+"小时前";
        }
        long a = d/24;
        if(a<=7){
            if (a==0){
                a = 1;
            }
            return a+"天前";
        }
        // Only gaps of 365 days or more include the year in the output.
        if(a/365>=1){
            SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD_CN);
            return sdf.format(new Date(time));
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            return sdf.format(new Date(time));
        }

    }
    /**
     * 获取当前系统时间 (默认格式)
     */

    public static String getCurrentTime() {
        Date nowTime = new Date();
        String time = DEFAULT_FORMAT.format(nowTime);
        return time;
    }

    /**
     * 获取中文格式的时间
     */
    public static String getCurrentTimeChiness() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String timeStamp = sdf.format(new Date(time));
        return timeStamp;
    }

    /**
     * 获取系统时间 (默认格式)
     */

    public static String getTimeDefault(long timeStamp) {
        Date nowTime = new Date(timeStamp);
        String time = DEFAULT_FORMAT.format(nowTime);
        return time;
    }

    /**
     * @param format 格式(具体转换格式请参照 TimeUtil接口的常量)
     */
    public static String getSpecifiedTime(String format) {
        // Formats the current moment with any pattern; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = sdf.format(new Date());
        return time;
    }

    /**
     * @param sTime  毫秒时间戳
     * @param format 格式(具体转换格式请参照 TimeUtil接口的常量)
     */
    public static String getTimeByFormat(String sTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // sTime must be a decimal millisecond count; Long.parseLong throws NumberFormatException
        // for anything else, and that exception is not caught here.
        String time = sdf.format(new Date(Long.parseLong(sTime)));
        return time;
    }

    /**
     * 指定格式转换
     *
     * @param sTime  "yyyy-MM-dd" 格式的时间
     * @param format 格式(具体转换格式请参照 TimeUtil接口的常量)
     */
    public static String getSpecifiedTime(String sTime, String format) {
        // 原时间格式 年月日
        SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
        // 目标时间格式
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format);
        // 转换时间
        String convertTime = "";
        // Parses sTime as "yyyy-MM-dd" and reformats it; on a ParseException the stack trace is
        // printed and the empty string set above is returned.
        try {
            convertTime = dateFormatter.format(dateParser.parse(sTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertTime;
    }

    /**
     * 指定格式转换
     *
     * @param sTime  "yyyy-MM-dd HH:mm:ss" 格式的时间
     * @param format 格式(具体转换格式请参照 TimeUtil接口的常量)
     */
    public static String getSpecifiedTime2(String sTime, String format) {
        // 目标时间格式
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format);
        // 转换时间
        String convertTime = "";
        // Same as the two-argument getSpecifiedTime but parses with the shared DEFAULT_FORMAT, so
        // sTime needs both date and time; a failed parse returns the empty string.
        try {
            convertTime = dateFormatter.format(DEFAULT_FORMAT.parse(sTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertTime;
    }

    /**
     * 指定格式转换
     *
     * @param sTime       firstFormat 格式的时间
     * @param firstFormat 原时间格式
     * @param format      格式(具体转换格式请参照 TimeUtil接口的常量)
     */
    public static String getSpecifiedTime(String sTime, String firstFormat, String format) {
        // 原时间格式
        SimpleDateFormat dateParser = new SimpleDateFormat(firstFormat);
        // 目标时间格式
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format);
        // 转换时间
        String convertTime = "";
        // General form, from any source pattern to any target pattern, returning the empty string
        // when sTime does not match firstFormat.
        try {
            convertTime = dateFormatter.format(dateParser.parse(sTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertTime;
    }


    /**
     * @param sTime  年月日格式的时间
     * @param format 格式(具体转换格式请参照 TimeUtil接口的常量)
     * @return 按 format 格式化后的时间
     */
    public static String keepTimeYMD(String sTime, String format) {
        // Null or empty input returns the empty string without parsing, since TextUtils.isEmpty
        // treats both alike.
        if (TextUtils.isEmpty(sTime)) {
            return "";
        }
        try {
            // 原时间格式 年月日
            SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateParser.parse(sTime);
            // 时间格式
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // 保留年月日
            String timeDetailYMD = sdf.format(dateParser.parse(sTime));
            return timeDetailYMD;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, giving the same empty result as blank input.
        return "";

    }


    /**
     * 获取当前距离现在的时间差
     *
     * @param sTime 时间格式必须是 "yyyy-MM-dd HH:mm:ss" 格式
     * @return 数值的毫秒数
     */

    public static long getTimeDifference(String sTime) {
        // Stays 0 when sTime does not parse, so a failure looks the same as a time equal to now.
        long between = 0;
        try {
            Date date = DEFAULT_FORMAT.parse(sTime);
            long lTime = date.getTime();
            long currentTime = System.currentTimeMillis();//当前时间时间戳
            // Positive when sTime lies in the past and negative when in the future; a time one
            // minute ago gives about 60000.
            between = currentTime - lTime;//当前时间到目标时间时间差

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return between;
    }

    /**
     * 是否晚于当前时间
     *
     * @param sTime 目标时间 ("yyyy-MM-dd HH:mm:ss")
     * @return true 晚于, false 早于
     */
    public static boolean isTimeAfter(String sTime) {
        long between = 0;
        try {
            Date date = DEFAULT_FORMAT.parse(sTime);
            long lTime = date.getTime();
            long currentTime = System.currentTimeMillis();//当前时间时间戳
            between = lTime - currentTime;//目标时间到当前时间时间差
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Strictly later only: a time equal to now, or one that failed to parse and left between
        // at 0, gives false.
        return between > 0 ? true : false;
    }


    /**
     * 返回 beginTime和endTime 两个时间之间间隔的day天
     *
     * @param beginTime yyyy-MM-dd
     * @param endTime   yyyy-MM-dd
     * @return 间隔天数
     */

    public static int daysBetween(String beginTime, String endTime) {
        // Stays 0 when either string fails to parse; the count is negative when endTime is before
        // beginTime.
        long day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // One Calendar serves both dates; each getTimeInMillis is read right after its
            // setTime, so the first value is kept before the second overwrites it.
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(beginTime));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(endTime));
            long time2 = cal.getTimeInMillis();
            // Rounded to whole days, so a daylight-saving hour does not change the count. For
            // example, 172800000 ms gives 2.
            long betweenDay = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
            day = betweenDay;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Narrows the long to int through a string; a count outside the int range makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(String.valueOf(day));
    }

    /**
     * @param endTime 截止时间（"yyyy-MM-dd"）
     * @return 截止时间与当前日期的相差天数（含当天）
     */
    public static long remainDays(String endTime) {
        // Includes the end day itself: endTime equal to today gives 1, tomorrow is 86400000 ms
        // ahead and gives 2, and a past date or a parse failure gives 0.
        long days = 0;
        try {
            long endTimeMillis = DATE_FORMAT.parse(endTime).getTime();
            long currentTimeMillis = System.currentTimeMillis();

            // Formatting now and parsing it back drops the clock time, so days are counted from
            // today's midnight in the default time zone rather than from this instant.
            String df = DATE_FORMAT.format(new Date(currentTimeMillis));
            Date parse = DATE_FORMAT.parse(df);
            long cTimeStamp = parse.getTime();

            long diffTimeMillis = endTimeMillis - cTimeStamp;
            // 当天截止算一天，其余天数加上当天
            if (diffTimeMillis == 0) {
                days = 1;
            } else if (diffTimeMillis >= 0) {
                days = diffTimeMillis / (1000 * 60 * 60 * 24) + 1;
            }

            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 今天是星期几
     */
    public static String getDayOfWeek() {
        // Calendar numbers the week from Sunday as 1 to Saturday as 7; each number is replaced by
        // its Chinese day name before the "星期" prefix is added.
        Calendar cal = Calendar.getInstance();
        String dayOfWeek = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(dayOfWeek)) {
            dayOfWeek = "日";
        } else if ("2".equals(dayOfWeek)) {
            dayOfWeek = "一";
        } else if ("3".equals(dayOfWeek)) {
            dayOfWeek = "二";
        } else if ("4".equals(dayOfWeek)) {
            dayOfWeek = "三";
        } else if ("5".equals(dayOfWeek)) {
            dayOfWeek = "四";
        } else if ("6".equals(dayOfWeek)) {
            dayOfWeek = "五";
        } else if ("7".equals(dayOfWeek)) {
            dayOfWeek = "六";
        }
        return "星期" + dayOfWeek;
    }


    //获取制定格式的数据年月日   2018-12-22
    public static String getFormatDate(int year, int month, int day) {
        // Pads month and day below 10 with a leading zero, so month 3 becomes "03" while 12 is
        // kept; the year is written as given, and no value is range-checked.
        String date = "";
        date += year;
        date += "-";
        if (month < 10) {
            date += "0" + month;
        } else {
            date += "" + month;
        }
        date += "-";
        if (day < 10) {
            date += "0" + day;
        } else {
            date += "" + day + "";
        }
        return date;
    }


    //根据时间戳返回时间
    public static String getTimeAndWeek(String sTime) {
        // sTime is a millisecond count as a string; the EEEE part of TIME_WEEK yields the full
        // weekday name in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtil.TIME_WEEK);
        String time = simpleDateFormat.format(new Date(Long.parseLong(sTime)));
        return time;
    }


    //返回一个月有多少天
    public static int getDaysOfMonth(int year, int month) {
        // month参数取值 1~12
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // February and any month number outside 1 to 12 land here and get 28 or 29 from
            // isLeapYear.
            default:
                boolean leapYear = isLeapYear(year);
                if (leapYear) {
                    return 29;
                } else {
                    return 28;
                }
        }
    }

    //判断是否闰年
    public static boolean isLeapYear(int year) {
        // Gregorian rule: every 400th year is leap, other century years are not, and the rest are
        // leap when divisible by 4; so 400 gives true, 100 false and 8 true.
        return (year % 400 == 0) || ((year % 100) != 0 && (year % 4 == 0));
    }


    /**
     * Splits a millisecond timestamp string into index 0, the date as YYYY_MM_DD, and index 1, the
     * time as HH_MM; a non-numeric sTime throws NumberFormatException.
     */
    public static String[] splitTime(String sTime) {
        String timeStr[] = new String[2];
        SimpleDateFormat formatYMD = new SimpleDateFormat(YYYY_MM_DD);
        String YMD = formatYMD.format(new Date(Long.parseLong(sTime)));
        timeStr[0] = YMD;
        SimpleDateFormat formatHM = new SimpleDateFormat(HH_MM);
        String HM = formatHM.format(new Date(Long.parseLong(sTime)));
        timeStr[1] = HM;
        return timeStr;
    }

    /**
     * 比较两个日期格式为yyyy-mm-dd的日期大小
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public static int compareDate(String start, String end) {
        // The sign is the reverse of a compareTo-style result, positive when start comes first; 4
        // is a separate value meaning either string failed to parse as "yyyy-MM-dd".
        try {
            SimpleDateFormat format = TimeUtil.DATE_FORMAT;
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            if (startDate.getTime() < endDate.getTime()) {
                return 1; // start<end
            } else if (startDate.getTime() > endDate.getTime()) {
                return -1; // start>end
            } else {
                return 0; // start=end
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 4;
        }
    }

    /**
     * 比较传入的日期跟当前时间大小
     */
    public static int compareTime(String time){
        // Parses time with DEFAULT_FORMAT and compares it to the current clock; a parse failure
        // also returns 0, the same value as an exact match.
        try {
            Date beforeDate = TimeUtil.DEFAULT_FORMAT.parse(time);
            Date afterDate = new Date();
            if (beforeDate.getTime() > afterDate.getTime()) {
                return 1; // time>now
            } else if (beforeDate.getTime() < afterDate.getTime()) {
                return -1; // time<now
            } else {
                return 0; // time=now
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 比较两个Date类型数据大小
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public static int compareDate(Date start, Date end) {
        // Uses the same sign rule as the string overload; a null argument throws
        // NullPointerException from getTime.
        if (start.getTime() < end.getTime()) {
            return 1; // start<end
        } else if (start.getTime() > end.getTime()) {
            return -1; // start>end
        } else {
            return 0; // start=end
        }
    }

    /**
     * String转Date类型
     *
     * @param csTime 格式为"yyyy-MM-dd"
     */

    public static Date String2Date(String csTime) {
        // Stays null when csTime does not parse, so callers must check the result before use.
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(TimeUtil.YYYY_MM_DD);
        try {
            date = dateFormat.parse(csTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取传入Date距离现在过去了多少分钟，不足一分钟按一分钟计
     * @param dateTime 传入时间
     * @return 分钟数
     */
    public static int getTimePass(Date dateTime){
        long currentTime = new Date().getTime();
        long beforeTime = dateTime.getTime();
        // Whole minutes, truncated toward zero, then narrowed to int: 150 seconds ago gives 2, 90
        // seconds in the future gives -1, and 30 seconds ahead truncates to 0 and is raised to 1.
        int delta = (int)((currentTime-beforeTime)/1000/60);
        if (delta == 0){
            delta = 1;
        }
        return delta;
    }
}
