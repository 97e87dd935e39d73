/*
 * Converts between text, Date, Timestamp and Calendar values and builds Chinese-language labels
 * for times, relative ages and durations. Parsing runs from the parseDate overloads into
 * parseDateWithLeniency, which tries an ordered pattern list until one consumes the whole input.
 * Formatting runs through formatDate2String with fixed patterns. Day-boundary helpers
 * (getDateStart, getDateEnd, getDay) feed the "now", "day start" and "day end" shortcuts. Two
 * per-thread SimpleDateFormat instances are shared by toDate(String), showFriendlyTime and
 * messageTableDate, and calendar and formatter work uses the default time zone and locale.
 */
package com.valvatro.qualityassurancesystem.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds only static members; the only state is the two per-thread formatters and the pattern set
 * filled in by the static block.
 */
public class DateUtils {

	public static final String DATE_FORMAT_NORMAL = "yyyy-MM-dd HH:mm";
	public static final String DATE_FORMART_YMD = "yyyy-MM-dd";
	public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";


	/**
	 * A LinkedHashSet, so parseDate(String) tries these patterns in the order they were added.
	 * The first pattern that consumes the whole input wins.
	 */
	public static final java.util.Set<String> PARSE_PATTERNS = new java.util.LinkedHashSet<>();

	static {
		// The order here matters, because a shorter pattern listed first only wins when it
		// consumes the entire string. For example, "yyyy-MM" stops after seven characters of a
		// "yyyy-MM-dd" input, fails the full-length check and lets the later patterns try.
		PARSE_PATTERNS.add("yyyy-MM");
		PARSE_PATTERNS.add("yyyyMMddHHmmss");
		PARSE_PATTERNS.add("yyyyMMdd");
		PARSE_PATTERNS.add("yyyy.MM.dd");
		PARSE_PATTERNS.add("yyyy-MM-dd");
		PARSE_PATTERNS.add("yyyy-MM-dd HH:mm:ss.SSS");
		PARSE_PATTERNS.add("yyyy-MM-dd HH:mm:ss");
		PARSE_PATTERNS.add("yyyy-MM-dd HH:mm");
		PARSE_PATTERNS.add("yyyy/MM/dd HH:mm:ss");
	}

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance here
	 * instead of sharing one. toDate(String) uses it, and so does getDateTimeAPMSCN through
	 * toDate.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	/**
	 * Per-thread day-only formatter, used by showFriendlyTime and messageTableDate both to compare
	 * calendar days and to print plain dates.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * 将字符串转位日期类型
	 * 
	 * @param sdate
	 * @return
	 */
	public static Date toDate(String sdate) {
		try {
			// DateFormat.parse(String) does not require the whole text to be used, so trailing
			// characters after the seconds are ignored. A failure is reported as null rather than
			// thrown.
			return dateFormater.get().parse(sdate);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 解析日期时间
	 * 
	 * @param str
	 * @return
	 */
	public static Timestamp parseTimestamp(String str) {
		// Null here means no pattern matched, because parseDate(String) swallows the
		// ParseException. A null str still escapes as IllegalArgumentException.
		Date d = parseDate(str);
		if (d != null) {
			return new Timestamp(d.getTime());
		}
		return null;
	}

	/**
	 * 解析日期时间
	 * 
	 * @param str
	 * @return
	 */

	public static Date parseDate(String str)  {
		try {
			// toArray keeps the LinkedHashSet insertion order, so patterns are tried exactly in
			// the order the static block added them.
			return parseDate(str, PARSE_PATTERNS.toArray(new String[PARSE_PATTERNS.size()]));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将字符串解析为日期
	 * 
	 * @param str
	 *            要解析的字符串
	 * @param parsePatterns
	 *            日期格式
	 * @return 解析成功,返回日期. 解析失败,抛出ParseException
	 * @throws ParseException
	 */
	public static Date parseDate(String str, String parsePatterns[]) throws ParseException {
		// Lenient parsing lets out-of-range fields roll over instead of failing. With
		// "yyyy-MM-dd", a 30th of February becomes the 1st of March in a leap year and the 2nd of
		// March otherwise.
		return parseDateWithLeniency(str, parsePatterns, true);
	}

	/**
	 * 将字符串解析为日期
	 * 
	 * @param str
	 *            要解析的字符串
	 * @param parsePattern
	 *            日期格式
	 * @return 解析成功,返回日期. 解析失败,抛出ParseException
	 * @throws ParseException
	 */
	public static Date parseDate(String str, String parsePattern) throws ParseException {
		return parseDateWithLeniency(str, new String[]{ parsePattern }, true);
	}

	/**
	 * One SimpleDateFormat and one ParsePosition are reused for every pattern. Each attempt
	 * re-applies its pattern and resets the position before parsing.
	 */
	private static Date parseDateWithLeniency(String str, String parsePatterns[], boolean lenient) throws ParseException {
		if (str == null || parsePatterns == null) {
			throw new IllegalArgumentException("Date and Patterns must not be null");
		}

		SimpleDateFormat parser = new SimpleDateFormat();
		parser.setLenient(lenient);
		ParsePosition pos = new ParsePosition(0);
		
		for (int i = 0; i < parsePatterns.length; i++) {
			String pattern = parsePatterns[i];
			// A pattern ending in "ZZ" is cut to a single "Z", which reads offsets written as
			// +HHMM. None of the PARSE_PATTERNS end this way, so this path runs only for patterns
			// passed in by callers.
			if (parsePatterns[i].endsWith("ZZ")) {
				pattern = pattern.substring(0, pattern.length()-1);
			}

			parser.applyPattern(pattern);
			// Without this reset the position would still hold the end index of the previous
			// attempt, and parsing would start partway into the string.
			pos.setIndex(0);

			String str2 = str;
			if (parsePatterns[i].endsWith("ZZ")) {
				// Each sign character that starts a "+HH:MM" or "-HH:MM" run is rewritten in turn.
				// After a rewrite the string is one character shorter, and the search continues
				// just past the sign.
				int signIdx = indexOfSignChars(str2, 0); 
				while (signIdx >= 0) {
					str2 = reformatTimezone(str2, signIdx);
					signIdx = indexOfSignChars(str2, signIdx+1);
				}
			}

			// The ParsePosition overload returns null instead of throwing. Requiring the index to
			// reach the end rejects partial matches, such as a date-only pattern applied to a
			// date-time string.
			Date date = parser.parse(str2, pos);
			if (date != null && pos.getIndex() == str2.length()) {
				return date;
			}
		}
		// The error offset is -1 because the failure belongs to no single pattern or position.
		throw new ParseException("Unable to parse the date: " + str, -1);
	}

	/**
	 * Drops the colon from an offset. For "10:00+08:00" with the sign at index 5, indexes 6 and 7
	 * are digits, 8 is ':' and 9 and 10 are digits. The result is "10:00+08" followed by "00",
	 * which gives "10:00+0800". Text that does not fit this shape comes back unchanged.
	 */
	private static String reformatTimezone(String str, int signIdx) {
		if (signIdx >= 0) {
			int len = str.length();
			if (signIdx+5 < len &&
					Character.isDigit(str.charAt(signIdx+1)) && 
					Character.isDigit(str.charAt(signIdx+2)) &&
					str.charAt(signIdx+3) == ':' && 
					Character.isDigit(str.charAt(signIdx+4)) &&
					Character.isDigit(str.charAt(signIdx+5))) {
				return str.substring(0, signIdx+3) + str.substring(signIdx+4);
			}
		}
		return str;
	}

	private static int indexOfSignChars(String str, int startIdx) {
		// A '+' is preferred. '-' is searched for only when the '+' search returns a negative
		// index.
		int idx = StringUtils.indexOf(str, '+', startIdx);
		if(idx < 0)
			idx = StringUtils.indexOf(str, '-', startIdx);
		return idx;
	}

	/**
	 * 获取SQL时间
	 * 
	 * @param time
	 * @return
	 */
	public static Timestamp getTimestamp(long time) {
		return new Timestamp(time);
	}

	/**
	 * 获取当前Timestamp
	 */
	public static Timestamp nowTimestamp() {
		return getTimestamp(System.currentTimeMillis());
	}


	/**
	 * 获取当前时间并转化为文件名
	 * @return 文件名
	 */
	public static String getNowTimeStampFileString() {
		// Produces fourteen digits with no separators, year first, so names built from it sort in
		// time order.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = sdf.format(new Date());
		return date;
	}

	public static Date nowDate() {
		return new Date();
	}

	/**
	 * The arguments come in month, day, year order. Any string that is not an integer, null
	 * included, makes Integer.parseInt throw, and the method then returns null.
	 */
	public static Date toDate(String mon, String day, String year, String hour, String min, String sec) {
		int month = 0;
		int days = 0;
		int years = 0;
		int hours = 0;
		int mins = 0;
		int secs = 0;

		try {
			month = Integer.parseInt(mon);
			days = Integer.parseInt(day);
			years = Integer.parseInt(year);
			hours = Integer.parseInt(hour);
			mins = Integer.parseInt(min);
			secs = Integer.parseInt(sec);
		} catch (Exception e) {
			return null;
		}

		return toDate(month, days, years, hours, mins, secs);
	}

	public static Date toDate(int month, int day, int year, int hour, int min, int sec) {
		Calendar ca = Calendar.getInstance();
		try {
			// Calendar months are zero-based, hence month - 1. The default Calendar is lenient, so
			// a month of 13 rolls into January of the following year instead of failing.
			ca.set(year, month - 1, day, hour, min, sec);
			// The six-field set() leaves milliseconds from getInstance() untouched, so they are
			// cleared explicitly to get a whole-second result.
			ca.set(Calendar.MILLISECOND, 0);
		} catch (Exception e) {
			return null;
		}
		return new Date(ca.getTime().getTime());
	}

	/**
	 * 将时间戳转换为时间
	 */
	public static String timeStamp2Date(String time, String format) {
		// time is epoch milliseconds as text. An empty value returns "", but non-numeric text
		// makes Long.parseLong throw NumberFormatException, which is not caught here.
		if (StringUtils.isEmpty(time)) return "";
		if (StringUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(Long.parseLong(time)));
	}

	/**
	 * 得到当前日期的开始时间 00:00:00
	 * 
	 * @return
	 */
	public static Date getNowDateStart() {
		Date d = nowDate();
		return getDateStart(d);
	}

	/**
	 * 得到当前日期的结束时间 23:59:59
	 * 
	 * @return
	 */
	public static Date getNowDateEnd() {
		Date d = nowDate();
		return getDateEnd(d);
	}
	public static Date getDayStart(int addDays) {
		// getDateStart and getDateEnd reformat the shifted day, so only its calendar date matters
		// and any leftover milliseconds are discarded.
		return getDateStart(getDay(addDays));
	}
	public static Date getDayStart(Date date, int addDays){
		return getDateStart(getDay(date, addDays));
	}
	public static Date getDayEnd(int addDays) {
		return getDateEnd(getDay(addDays));
	}

	public static Date getDayEnd(Date date, int addDays) {
		return getDateEnd(getDay(date, addDays));
	}

	public static Date getDay(int addDays) {
		return getDay(new Date(), addDays);
	}

	/**
	 * A null date falls back to the current time, because the fresh Calendar already holds now.
	 */
	public static Date getDay(Date date, int addDays) {
		Calendar rightNow = Calendar.getInstance();
		if (date != null) {
			rightNow.setTime(date);
		}
		rightNow.set(
				rightNow.get(Calendar.YEAR),
				rightNow.get(Calendar.MONTH),
				rightNow.get(Calendar.DAY_OF_MONTH),
				0,
				0,
				0
				);
		// Calendar.add carries across month and year boundaries, and a negative addDays moves
		// backwards.
		rightNow.add(Calendar.DATE, addDays);
		return new Date(rightNow.getTimeInMillis());
	}
	
	/**
	 * A null date yields a Calendar set to the current time.
	 */
	public static Calendar toCalendar(java.util.Date date, TimeZone zone, Locale locale) {
		Calendar c = Calendar.getInstance();

		if (null != date) {
			c.setTime(date);
		}
		return c;
	}
	
	public static Timestamp getMonthRangeStart(Timestamp time, int addMonth){

		Calendar rightNow = toCalendar(time, TimeZone.getDefault(),Locale.getDefault());
		
		// The time is moved to 00:00:00 on the same day of the month before shifting. Calendar.add
		// clamps the day when it does not exist in the target month, so the 31st plus one month in
		// a 30-day month gives the 30th.
		rightNow.set(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		rightNow.add(Calendar.MONTH, addMonth);
		Timestamp temp  = new Timestamp(rightNow.getTimeInMillis());
		// set() does not touch milliseconds, so clearing the nanos makes the boundary an exact
		// second.
		temp.setNanos(0);
		return temp;
	}
	
	
	public static Timestamp getMonthRangeEnd(Timestamp time,int addMonth){
		Calendar rightNow = toCalendar(time, TimeZone.getDefault(),Locale.getDefault());
		// Same as getMonthRangeStart, except the clock is set to 23:59:59, the last whole second
		// of the day.
		rightNow.set(
				rightNow.get(Calendar.YEAR),
				rightNow.get(Calendar.MONTH), 
				rightNow.get(Calendar.DAY_OF_MONTH), 
				23, 
				59, 
				59
				);
		rightNow.add(Calendar.MONTH, addMonth);
		Timestamp temp = new Timestamp(rightNow.getTimeInMillis());
		temp.setNanos(0);
		return temp;
	}

	/**
	 * 获取一个月的所有天数
	 */
	public static List<Map<String,String>> getDaysFromYMonthStr(String dateStr) {
		// Accepts year and month separated by '-' or '/', with '-' checked first. It returns null
		// when there is no separator, fewer than two parts, or a month part longer than two
		// characters. A non-numeric year or month throws NumberFormatException.
		if( dateStr == null || (dateStr.indexOf("-")== -1 && dateStr.indexOf("/") == -1) ) return null;
		String[] dateStrArray = new String[0];
		if( dateStr.indexOf("-") != -1){
			dateStrArray = dateStr.split("-");
		}else if(dateStr.indexOf("/") != -1){
			dateStrArray = dateStr.split("/");
		}
		if(dateStrArray.length < 2 || dateStrArray[1].length() > 2) return null;
		List<Map<String,String>> outputDateList = new ArrayList<Map<String,String>>();
		int year = Integer.parseInt(dateStrArray[0]);
		// The month ends up as its integer value, so "05" and "5" both give 5.
		int month = (dateStrArray[1].length()==2 && "0".indexOf(dateStrArray[1])==0 ? Integer.parseInt(dateStrArray[1].substring(1)) : Integer.parseInt(dateStrArray[1]));
		Calendar cal = Calendar.getInstance() ;
		// Pinning the day to 1 makes the DAY_OF_WEEK read below describe the first of the month.
		cal.set(year,month-1, 1) ;
		// Despite its name, actualMinDay holds the number of days in the month, taken from
		// getActualMaximum.
		int actualMinDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH) ;
		int firstDayOfWeek	 = cal.get(cal.DAY_OF_WEEK);
		int index = 1;
		// Week rows run Sunday to Saturday. DAY_OF_WEEK is 1 for Sunday and 7 for Saturday, so
		// (i-1+firstDayOfWeek)%7 is 0 exactly on Saturdays. If the 1st is a Wednesday (4), then at
		// i=4 the sum is 7, so days 1 to 4 get week 1 and day 5 starts week 2.
		for(int i =1; i<=actualMinDay; i++){
			Map<String,String> itemMap = new HashMap<String,String>();
			itemMap.put("week",String.valueOf(index));
			if(i<10){
				// The year and month are echoed as typed, so a month of "5" yields dayStr values
				// ending "-5-01".
				itemMap.put("dayStr",dateStrArray[0]+"-"+dateStrArray[1]+"-0"+i);
			}else{
				itemMap.put("dayStr",dateStrArray[0]+"-"+dateStrArray[1]+"-"+i);
			}
			outputDateList.add(itemMap);
			if((((i-1)+firstDayOfWeek)%7)==0){
				index++;
			}
		}
		return outputDateList;
	}

	/**
	 * 表示天的开始时分秒
	 * 
	 * @param date
	 * @return
	 */
	public static Date getDateStart(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Formatting to a bare date and parsing it back gives local midnight of the same day,
			// with milliseconds dropped. A ParseException returns the input unchanged.
			return sdf.parse(sdf.format(date));
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * 表示天的结束时分秒
	 * 
	 * @param date
	 * @return
	 */
	public static Date getDateEnd(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// A null date formats to "", so the parse fails and the method returns null. The
			// result's milliseconds are zero, which makes 23:59:59.000 the end boundary.
			return sdf.parse(formatDate2String(date, "yyyy-MM-dd") + " 23:59:59");
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * 返回当前时期的字符串表示形势: 1969-01-11
	 * 
	 * @return
	 */
	public static String getNowDateStrYMD() {
		return formatDate2StringYMD(nowDate());
	}

	public static String getNextDateStrYMD() {
		Calendar date = Calendar.getInstance();
		// Adding one DATE rolls over month and year ends correctly.
		date.add(Calendar.DATE, 1);
		return formatDate2StringYMD(date.getTime());
	}
	public static String getNowDateStrYMDHMS() {
		return formatDate2String(nowTimestamp(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 返回当前时期的字符串表示形势: 19690111
	 * 
	 * @return
	 */
	public static String getNowDateStrYMDWithoutSP() {
		return formatDate2StringYMDWithoutSP(nowDate());
	}

	/**
	 * 将Timestamp格式化为fmt
	 * 
	 * @param date
	 * @param fmt
	 *            eg : yyyy-MM-dd HH:mm
	 * @return
	 */
	public static String formatDate2String(Timestamp date, String fmt) {
		// The overload is chosen by the argument's static type. Callers holding a Timestamp land
		// here, and this version has no null check, unlike the Date version.
		return new SimpleDateFormat(fmt).format(date);
	}

	/**
	 * 将Date格式化为fmt
	 * 
	 * @param date
	 * @param fmt
	 *            eg : yyyy-MM-dd HH:mm
	 * @return
	 */
	public static String formatDate2String(Date date, String fmt) {
		if (date == null)
			return "";

		return new SimpleDateFormat(fmt).format(date);
	}

	/**
	 * 把指定日期格式化成: 1976-11-11
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringYMD(Date date) {
		return formatDate2String(date, "yyyy-MM-dd");
	}

	/**
	 * 把指定日期格式化成: 07月01日
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringMDCN(Date date) {
		return formatDate2String(date, "MM月dd日");
	}

	/**
	 * 把指定日期格式化成: 1976年07月01日
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate2StringYMDCN(Date date) {
		return formatDate2String(date, "yyyy年MM月dd日");
	}

	/**
	 * 把指定日期格式化成: 12-11
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringMD(Date date) {
		return formatDate2String(date, "MM-dd");
	}

	/**
	 * 把指定日期格式化成: 19761111
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringYMDWithoutSP(Date date) {
		return formatDate2String(date, "yyyyMMdd");
	}

	/**
	 * 格式化到 yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringYMDHMS(Date date) {
		return formatDate2String(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 格式化到 yyyy-MM-dd HH:mm
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate2StringYMDHM(Date date) {
		return formatDate2String(date, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 格式化到 MM-dd HH:mm
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate2StringMDHM(Date date) {
		return formatDate2String(date, "MM-dd HH:mm");
	}

	/**
	 * 格式化到 MM-dd HH:mm:ss
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate2StringMDHMS(Date date) {
		return formatDate2String(date, "MM-dd HH:mm:ss");
	}

	/**
	 * 格式化到 HH:mm
	 * @param date
	 * @return
	 */
	public static String formatDate2StringHM(Date date) {
		return formatDate2String(date, "HH:mm");
	}

	/**
	 * 判断date是否是当前日期（当前day内）
	 * 
	 * @param date
	 * @return
	 */
	public static boolean isCurrentDate(Date date) {
		if (date == null)
			return false;
		// Comparing yyyy-MM-dd strings tests for the same local calendar day, whatever the time of
		// day.
		String current = formatDate2StringYMD(nowDate());
		String target = formatDate2StringYMD(date);
		return current.equals(target);
	}

	/**
	 * 判断两个日否是否是同一天
	 * 
	 * @param current
	 * @param target
	 * @return
	 */
	public static boolean isCurrentDate(Date current, Date target) {
		if (current == null || target == null)
			return false;

		String currentStr = formatDate2StringYMD(current);
		String targetStr = formatDate2StringYMD(target);

		return currentStr.equals(targetStr);
	}

	public static int daysBetween(java.sql.Timestamp date) throws ParseException {
		// parseDate(Timestamp) returns the same object, because a Timestamp already is a Date.
		return daysBetween(nowDate(), parseDate(date));
	}

	public static int daysBetween(java.util.Date date) throws ParseException {
		return daysBetween(nowDate(), date);
	}


	/**
	 * Both dates are cut to local midnight first, so the time of day is ignored. For example,
	 * 23:00 on one day and 01:00 on the next give 1. The result is positive when bdate is later. A
	 * value outside the int range makes Integer.parseInt throw.
	 */
	public static int daysBetween(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDateStart = sdf.parse(sdf.format(smdate));
		Date parseDate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(nowDateStart);
		long time1 = cal.getTimeInMillis();
		cal.setTime(parseDate);
		long time2 = cal.getTimeInMillis();
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		return Integer.parseInt(String.valueOf(between_days));
	}


	/**
	 * 当前时间与指定日期相距小时数
	 * 
	 * @param dateTime
	 * @return
	 */
	public static double hoursBetweenNowDate(Date dateTime) {
		return hoursBetween(new Date(), dateTime);
	}
	
	/**
	 * 两个日期相距小时数
	 * 
	 * @param endDate
	 * @param startDate
	 * @return
	 */
	public static double hoursBetween(Date endDate, Date startDate) {
		double result = -1;
		try {
			// The long division by 3,600,000 truncates to whole hours before widening to double,
			// so 90 minutes gives 1.0. A null argument throws inside the try, and the method
			// returns -1.
			result = (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 友好时间显示, 按 showFriendlyTime(date, true, 3) 处理
	 * 
	 * @param time
	 *            时间
	 * @return 时间的字符串表示, 解析失败返回空字符串
	 */
	public static String showFriendlyTime(String time) {
		try {
			// Unparseable text comes back from parseDate as null and so yields "未知". Only a null
			// string throws (IllegalArgumentException) and reaches the catch, which returns "".
			return showFriendlyTime(parseDate(time), true, 3);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 友好时间显示, 按 yyyy-MM-dd HH:mm:ss 解析后以 showFriendlyTime(date, true, 3) 处理
	 * 
	 * @param time
	 *            时间
	 * @return 时间的字符串表示, 解析失败返回原字符串
	 */
	public static String showFriendlyTimeStr(String time) {
		try {
			// The single pattern must consume the whole string, so any trailing text fails the
			// parse and the original text is returned.
			return showFriendlyTime(parseDate(time, "yyyy-MM-dd HH:mm:ss"), true, 3);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * 友好时间显示, 不使用昨天/前天等名称
	 * 
	 * @param date
	 *            时间
	 * @return 时间的字符串表示.
	 */
	public static String showFriendlyTime(Date date) {
		return showFriendlyTime(date, false);
	}

	/**
	 * 友好时间显示, 超过10天时显示日期
	 * 
	 * @param date
	 *            时间
	 * @param useDayName
	 *            是否使用昨天/前天等名称
	 * @return 时间的字符串表示.
	 */
	public static String showFriendlyTime(Date date, boolean useDayName) {
		return showFriendlyTime(date, useDayName, 10);
	}

	/**
	 * 友好时间显示.
	 * 同一天内显示 n分钟 或 n小时;
	 * useDayName=true 时显示 昨天、前天、n天前, 超过 moreDayIgnore 天显示 yyyy-MM-dd;
	 * useDayName=false 时显示 n天
	 * 
	 * @param date
	 *            时间
	 * @param useDayName
	 *            是否使用昨天/前天等名称
	 * @param moreDayIgnore
	 *            超过该天数时显示日期
	 * @return 时间的字符串表示.
	 */
	public static String showFriendlyTime(Date date, boolean useDayName, int moreDayIgnore) {
		if (date == null)
			return "未知";
		String descFriendlyTime = "";
		Calendar c1 = Calendar.getInstance();
		// Formatting both instants as yyyy-MM-dd decides whether they fall on the same local day.
		String ds1 = dateFormater2.get().format(c1.getTime());
		String ds2 = dateFormater2.get().format(date);
		// 判断是否在同一天
		if (ds1.equals(ds2)) {

			// A time later today gives a negative gap. Less than an hour ahead clamps to "1分钟",
			// for example 30 minutes ahead gives -30 minutes, which becomes 1.
			long millSpace = (c1.getTimeInMillis() - date.getTime());
			int hSpace = (int) (millSpace / (1000 * 60 * 60));
			long minSpace = 0;
			if (hSpace == 0) {
				minSpace = (c1.getTimeInMillis() - date.getTime()) / (1000 * 60);
				if (minSpace < 1) {
					minSpace = 1;
				}
				descFriendlyTime = minSpace + "分钟";
			} else {
				descFriendlyTime = hSpace + "小时";
			}
			return descFriendlyTime;
		}

		// 相隔天数
		int diff = (int) ((c1.getTimeInMillis() + TimeZone.getDefault().getOffset(c1.getTimeInMillis())) / (24 * 60 * 60 * 1000) - (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / (24 * 60 * 60 * 1000));
		if (useDayName) {
			if (diff == 0) {
				// 今天
				long millSpace = (c1.getTimeInMillis() - date.getTime());
				int hSpace = (int) (millSpace / (1000 * 60 * 60));
				long minSpace = 0;
				if (hSpace == 0) {
					minSpace = (c1.getTimeInMillis() - date.getTime()) / (1000 * 60);
					if (minSpace < 1) {
						minSpace = 1;
					}
					descFriendlyTime = minSpace + "分钟";
				} else {
					descFriendlyTime = hSpace + "小时";
				}
				return descFriendlyTime;

			} else if (diff == 1) {
				// 昨天
				descFriendlyTime = "昨天";
			} else if (diff == 2) {
				descFriendlyTime = "前天";
			} else if (diff > 2 && diff <= moreDayIgnore) {
				descFriendlyTime = diff + "天前";
			} else if (diff > moreDayIgnore) {
				descFriendlyTime = dateFormater2.get().format(date);
			}

		} else {
			if (diff == 0) {
				// 今天
				long millSpace = (c1.getTimeInMillis() - date.getTime());
				int hSpace = (int) (millSpace / (1000 * 60 * 60));
				long minSpace = 0;
				if (hSpace == 0) {
					minSpace = (c1.getTimeInMillis() - date.getTime()) / (1000 * 60);
					if (minSpace < 1) {
						minSpace = 1;
					}
					descFriendlyTime = minSpace + "分钟";
				} else {
					descFriendlyTime = hSpace + "小时";
				}
				return descFriendlyTime;
			} else {
				// Without day names any other diff is printed as is, so a future date gives a
				// negative count such as "-2天".
				descFriendlyTime = diff + "天";
			}
		}
		return descFriendlyTime;
	}

	
	/**
	 * 消息列表格里的日期显示逻辑
	 */
	public static String messageTableDate(long timeLong){
		String desc = null;
		Date date = new Date(timeLong);
		// Start of the current local day.
		long toDay = getNowDateStart().getTime();
		// Anything at or after today's local midnight, future times included, is shown as HH:mm.
		if(timeLong >= toDay){
			desc = formatDate2StringHM(date);
		}else{
			// Days are counted as whole 24-hour blocks back from midnight, rounded up. One hour
			// before midnight gives ceil(1/24) = 1, which shows "昨天". Twenty-five hours before
			// midnight gives ceil(25/24) = 2, which shows "前天".
			int daysBefore = (int) Math.ceil((toDay - timeLong) / (double) (1000 * 60 * 60 * 24));
			if(daysBefore > 0 && daysBefore <= 1){
				desc =  "昨天";
			}else if(daysBefore > 1 && daysBefore <= 2){
				desc =  "前天";
			}else if(daysBefore > 2 && daysBefore <= 10){
				desc =  daysBefore + "天前";
			}else if(daysBefore > 10){
				// DateFormat.format accepts a Number and treats it as epoch milliseconds, so the
				// raw long works here.
				desc =  dateFormater2.get().format(timeLong);
			}
		}
		return desc;
	}


	public static String messageTableDate(Timestamp timeLong){
		// Today's times show only HH:mm. Other days go through showFriendlyTime with day names and
		// its ten-day cutoff.
		boolean isToday = isCurrentDate(new Date(timeLong.getTime()));
		if(isToday){
			return formatDate2String(timeLong,"HH:mm");
		}else{
			return showFriendlyTime(new Date(timeLong.getTime()),true);
		}
	}

	public static String birthdayAge(String dateStr) {
		// parseDate(String) returns null on bad input. Date.before(null) then throws inside
		// birthdayAge(Date), and the catch turns that into "".
		if(TextUtils.isEmpty(dateStr)) return "";
		try {
			return birthdayAge(parseDate(dateStr));
		} catch (Exception e){
			return "";
		}
	}
	
	public static String birthdayAge(Date date) {
		Calendar c = Calendar.getInstance();
		// A birth date later than now gives "未知".
		if (c.getTime().before(date))
			return "未知";
		int clandarYear = c.get(Calendar.YEAR);
		int clandarMonth = c.get(Calendar.MONTH) + 1;
		int clandarDay = c.get(Calendar.DAY_OF_MONTH);
		c.setTime(date);
		int birthdayYear = c.get(Calendar.YEAR);
		int birthdayMonth = c.get(Calendar.MONTH) + 1;
		int birthdayDay = c.get(Calendar.DAY_OF_MONTH);
		// Starts from the difference in years and subtracts one if this year's birthday has not
		// yet arrived. Born on June 15 with today June 14, the count drops by one; on June 15 it
		// stays.
		int age = clandarYear - birthdayYear;
		if (clandarMonth <= birthdayMonth) {
			if (clandarMonth == birthdayMonth) {
				if (clandarDay < birthdayDay) {
					age -= 1;
				}
			} else {
				age -= 1;
			}
		}
		return String.valueOf(age);
	}

	/**
	 * 
	 * @Title: fromDeadline
	 * @Description: 根据endTime,与当前时间处的差
	 * @param endTime
	 * @return
	 * @return String
	 */
	public static String fromDeadline(Date endTime) {
		// Counts whole seconds from now until endTime. A past endTime gives a negative count,
		// which lands in the first branch, so 120 seconds overdue gives "-2分钟".
		long current_sec = new Date().getTime() / 1000;
		long endtime_sec = endTime.getTime() / 1000;
		long time_sec = endtime_sec - current_sec;
		if (time_sec <= 3600) {
			return time_sec / 60 + "分钟";
		} else if (time_sec <= 24 * 3600) {
			// For example, 5,400 seconds gives "1小时30分钟". Exactly 3,600 seconds still takes the
			// first branch and gives "60分钟".
			return time_sec / 3600 + "小时" + (time_sec % 3600) / 60 + "分钟";
		} else {
			long day = time_sec / (24 * 3600);
			long hour = time_sec % (24 * 3600);
			return day + "天" + hour / 3600 + "小时" + (hour % 3600) / 60 + "分钟";
		}
	}

	public static String fromDeadline(long endTime) {
		// 毫秒数先加一分钟再换算为秒
		long endtime_sec = (endTime + 1000 * 60) / 1000;

		if (endtime_sec <= 3600) {
			return endtime_sec / 60 + "分钟";
		} else if (endtime_sec <= 24 * 3600) {
			return endtime_sec / 3600 + "小时" + (endtime_sec % 3600) / 60 + "分钟";
		} else {
			long day = endtime_sec / (24 * 3600);
			long hour = endtime_sec % (24 * 3600);
			return day + "天" + hour / 3600 + "小时" + (hour % 3600) / 60 + "分钟";
		}
	}

	/**
	 * 
	 * @Title: fromToday
	 * @Description: 根据time,与当前时间处的差
	 * @param time
	 * @return
	 * @return String
	 */
	public static String fromToday(Date time) {
		Calendar date = Calendar.getInstance();
		date.setTime(time);

		long input_sec = time.getTime() / 1000;
		long current_sec = new Date().getTime() / 1000;

		// startday_sec is the time from the start of the input's own day to now, which separates
		// "today" from "yesterday" better than elapsed time alone.
		long startday = getDateStart(time).getTime() / 1000; // 传入时间天的开始秒数

		long time_sec = current_sec - input_sec;
		long startday_sec = current_sec - startday;

		String clock = formatDate2StringHM(time);

		// A future time gives a negative gap and therefore "刚刚".
		if (time_sec <= 3600) {
			long tempminute = time_sec / 60;
			return tempminute <= 5 ? "刚刚" : tempminute + "分钟前";
		} else if ((time_sec <= 24 * 3600) && (startday_sec <= 24 * 3600)) { // 同天
			return clock;
		} else if ((time_sec <= 24 * 3600 * 2) && (startday_sec <= 24 * 3600 * 2)) { // 昨天
			return "昨天 " + clock;
		} else if ((time_sec <= 24 * 3600 * 3) && (startday_sec <= 24 * 3600 * 3)) { // 前天
			return "前天 " + clock;
		} else if ((time_sec) <= (24 * 3600 * 30)) { // 一个月内
			long day = time_sec / (24 * 3600);
			return day + "天" + "前" + clock;
		} else if ((time_sec) <= (24 * 3600 * 30 * 12)) { // 一年内
			long month = time_sec / (24 * 3600 * 30);
			long last = time_sec % (24 * 3600 * 30);
			return month + "个月" + (last / (24 * 3600)) + "天前 " + clock;
		} else {
			// The year count uses 360-day years, while the month and day come from the input's own
			// calendar fields.
			long year = time_sec / (24 * 3600 * 30 * 12);
			int month = date.get(Calendar.MONTH) + 1;
			int day = date.get(Calendar.DATE);
			return year + "年前" + month + "月" + day + "日";
		}
	}

	/**
	 * 添加时间
	 * 
	 * @param date
	 * @param hours
	 * @return
	 */
	public static Date addDateHours(Date date, int hours) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// A negative hours value moves the time backwards. Calendar.add carries into days, months
		// and years as needed.
		calendar.add(Calendar.HOUR, hours);
		return calendar.getTime();
	}

	/**
	 * 添加毫秒数
	 * 
	 * @param date
	 * @param millis
	 *            毫秒数
	 * @return
	 */
	public static Date addMillis(Date date, long millis) {
		Date timeWithMilliSeconds = new Date(date.getTime() + millis);
		return timeWithMilliSeconds;
	}

	/**
	 * 减少毫秒数
	 * 
	 * @param date
	 * @param millis
	 *            毫秒数
	 * @return
	 */
	public static Date minusMillis(Date date, long millis) {
		Date timeWithMilliSeconds = new Date(date.getTime() - millis);
		return timeWithMilliSeconds;
	}

	/**
	 * 
	 * @Title: getWeekOfDate
	 * @Description: 获取date指定日期的中文星期
	 * @param date
	 * @return String
	 */
	public static String getWeekOfDate(Date date) {
		String[] weekDays = new String[]{ "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar cal = Calendar.getInstance();
		if (date != null) {
			cal.setTime(date);
		}
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array
		// starting at "周日". A null date describes today.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}

	/**
	 * 
	 * @Title: getWeekOfDateShort
	 * @Description: 获取date指定日期的中文星期(简写)
	 * @param date
	 * @return String
	 */
	public static String getWeekOfDateShort(Date date) {
		String[] weekDays = new String[]{ "日", "一", "二", "三", "四", "五", "六" };
		Calendar cal = Calendar.getInstance();
		if (date != null) {
			cal.setTime(date);
		}
		// Same indexing as getWeekOfDate: Sunday maps to "日".
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		
		if (w < 0)
			w = 0;
		return weekDays[w];
	}
	
	public static String getDateTimeAPMSCN(Date inputDate){
		String desc = "凌晨"; 
		Date dayStart = getDateStart(inputDate);
		String dateStr = formatDate2StringYMD(dayStart);
		// Boundaries are built on the input's own local day through the lenient per-thread parser,
		// which also accepts a single-digit hour such as "6". Times before 6:00 stay "凌晨", and
		// each later three-hour boundary moves to the next label up to "深夜" at 21:00.
		Date d0 = toDate(dateStr + " 6:00:00");
		Date d1 = toDate(dateStr + " 9:00:00");
		Date d2 = toDate(dateStr + " 12:00:00");
		Date d3 = toDate(dateStr + " 15:00:00");
		Date d4 = toDate(dateStr + " 18:00:00");
		Date d5 = toDate(dateStr + " 21:00:00");
		Date d6 = toDate(dateStr + " 23:59:59");
		if(inputDate.getTime() >= d5.getTime()){
			desc = "深夜";
		}else if(inputDate.getTime() >= d4.getTime()){
			desc = "晚上";
		}else if(inputDate.getTime() >= d3.getTime()){
			desc = "下午";
		}else if(inputDate.getTime() >= d2.getTime()){
			desc = "中午";
		}else if(inputDate.getTime() >= d1.getTime()){
			desc = "上午";
		}else if(inputDate.getTime() >= d0.getTime()){
			desc = "早上";
		} 
		return desc; 
	}
	
	
	
	// 传入毫秒
	public static String getProgressText(long millis){
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(millis));
		// Only the MINUTE and SECOND fields of the local time are read, so hours and larger fields
		// are dropped. In a zone whose offset is a whole number of hours, 125,000 ms gives
		// "02:05".
		double minute = c.get(Calendar.MINUTE);
		double second = c.get(Calendar.SECOND);
		DecimalFormat decimalFormat = new DecimalFormat("00");
		StringBuilder sb = new StringBuilder();
		sb.append(decimalFormat.format(minute)).append(":").append(decimalFormat.format(second));
		return sb.toString();
	}
	
	public static String formatDate(String date_str,String fromFormatStr,String toFormatStr) {
		DateFormat fmt = new java.text.SimpleDateFormat(fromFormatStr);
		DateFormat outPutFmt = new java.text.SimpleDateFormat(toFormatStr);
		String outputDateStr = "";
		try {
			// Empty input or a parse failure leaves the result as "". An invalid pattern throws
			// when the formats are built, before the try.
			if (!StringUtils.isEmpty(date_str)) {
				java.util.Date d = fmt.parse(date_str);
				outputDateStr = outPutFmt.format(d);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outputDateStr;
	}
	
	public static boolean isToday(String time){
		// Every space is removed before comparing with today's yyyy-MM-dd, so padded input still
		// matches, but a time part makes the result false. A null string throws.
		if(time.replaceAll(" ", "").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))){
			return true;
		}else{
			return false;
		}
	}

	public static String format(long time) {
		Date date = new Date(time);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	public static String format(long time, String formart) {
		Date date = new Date(time);
		return new SimpleDateFormat(formart).format(date);
	}

	public static boolean compareTime(String time1,String time2){
		// True only when time1 is strictly later. A parse failure also returns false.
		// DateFormat.parse(String) ignores trailing text, so a value with seconds is compared on
		// minutes only.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long first, second;
		try {
			Date date1 = sdf.parse(time1);
			Date date2 = sdf.parse(time2);
			first = date1.getTime();
			second = date2.getTime();
			return first > second;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean compareTimeAnd(String time1,String time2){
		// Same as compareTime, but equal times also return true.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long first, second;
		try {
			Date date1 = sdf.parse(time1);
			Date date2 = sdf.parse(time2);
			first = date1.getTime();
			second = date2.getTime();
			return first >= second;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean compareTimeAnd(String time1,String time2,String pattern){
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		long first, second;
		try {
			Date date1 = sdf.parse(time1);
			Date date2 = sdf.parse(time2);
			first = date1.getTime();
			second = date2.getTime();
			return first >= second;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean compareTime(String time1,String time2,String pattern){
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		long first, second;
		try {
			Date date1 = sdf.parse(time1);
			Date date2 = sdf.parse(time2);
			first = date1.getTime();
			second = date2.getTime();
			return first > second;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getFormatMS(long time) {
		time = time / 1000;
		int minute = (int) (time / 60);
		int seconds=(int) (time % 60);
		// Minutes are not reduced to hours, so 3,725,000 ms gives "62:05".
		return String.format("%02d:%02d", minute, seconds);
	}

	public static String showFriendlyTime(long timeLong) {
		// timeLong is a duration in milliseconds, and zero or negative values read "已失败". For
		// example, 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) gives "01天01小时01分", with
		// seconds dropped.
		if (timeLong <= 0 ){
			return "已失败";
		} else if (timeLong < 60*1000) {
			return "不足1分钟";
		} else if (timeLong < 60*60*1000) {
			return String.format("%02d分", timeLong/ (60*1000));
		} else if (timeLong < 24*60*60*1000) {
			return String.format("%02d小时%02d分", timeLong/ (60*60*1000), timeLong % (60*60*1000) / (60*1000));
		} else {
			return String.format("%02d天%02d小时%02d分", timeLong/ (24*60*60*1000), timeLong % (24*60*60*1000) / (60*60*1000), timeLong % (60*60*1000) / (60*1000));
		}
	}

	public static Date parseDate(Timestamp timestamp) {
		// Timestamp extends Date, so the same object is returned with no conversion.
		return timestamp;
	}
}
