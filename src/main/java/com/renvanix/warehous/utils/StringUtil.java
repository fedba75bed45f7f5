/*
 * Static string helpers: lenient number parsing and comparison, comma splitting, name-case
 * conversion, re-decoding ISO-8859-1 text, capital-numeral amounts and small display formats.
 * Several helpers check isBlank first and return false, 0, null or an empty string instead of
 * throwing. toLong and stringToInt still throw NumberFormatException on non-numeric text.
 */
package com.renvanix.warehous.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	public static boolean isMobile(String str) {
		// The whole string must match: a listed three-character prefix followed by exactly eight
		// digits, with no spaces or country code.
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(19[8,9])|(166)|(14[6,7]))\\d{8}$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * 转为字符串，null转为空串，Timestamp截取日期或日期时间
	 *
	 * @param obj
	 * @return
	 */
	public static String fixup(Object obj) {
		// Timestamp.toString ends in 00:00:00.0 at midnight; then only the first 10 characters
		// (the date) are kept, otherwise the first 19 (date and time without fractions).
		if (obj instanceof Timestamp) {
			String strDate = obj.toString();
			return strDate
					.lastIndexOf("00:00:00.0") != -1 ? strDate.substring(0, 10) : strDate.substring(0, 19);
		}
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 比较两个小数，是否大于, 不为空，非0
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean gt(String str1, String str2) {
		// Returns false for blank or unparsable input (the message is printed) and whenever str2
		// is zero: gt("5","0") is false, gt("5","2") true.
		if (isBlank(str1) || isBlank(str2)) {
			return false;
		}
		try {
			double my = Double.valueOf(str1);
			double your = Double.valueOf(str2);
			return my > your && your != 0 ? true : false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return false;
	}

	/**
	 * 比较两个小数，我的大, 不为空，非0
	 *
	 * @param str
	 * @param your
	 * @return
	 */
	public static boolean gt(String str, BigDecimal your) {
		if (isBlank(str)) {
			return false;
		}
		try {
			double my = Double.valueOf(str);
			// A null BigDecimal throws inside the try, is caught, and yields false.
			double y = your.doubleValue();
			return my > y && y != 0 ? true : false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return false;
	}

	/**
	 * 比较两个小数，是否小，不为空，非0
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean lt(String str1, String str2) {
		if (isBlank(str1) || isBlank(str2)) {
			return false;
		}
		try {
			double my = Double.valueOf(str1);
			double your = Double.valueOf(str2);
			return my < your && your != 0 ? true : false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return false;
	}

	/**
	 * 比较两个小数，我的小, 不为空，非0
	 *
	 * @param str
	 * @param your
	 * @return
	 */
	public static boolean lt(String str, BigDecimal your) {
		if (isBlank(str)) {
			return false;
		}
		try {
			double my = Double.valueOf(str);
			double y = your.doubleValue();
			return my < y && y != 0 ? true : false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return false;
	}


	/**
	 * 小数的str转换.
	 */
	public static double toDouble(String str) {
		// Blank and unparsable input both give 0, so 0 does not tell them apart.
		if (isBlank(str)) {
			return 0;
		}
		try {
			return Double.valueOf(str);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return 0;
	}

	/***
	 * long的str转换
	 *
	 * @param str
	 * @return
	 */
	public static Long toLong(String str) {
		if (isBlank(str)) {
			return null;
		}
		// Not caught: text such as "abc" or " 5" throws NumberFormatException.
		return Long.valueOf(str);
	}

	public static double toDouble(Object obj) {
		// Any object is parsed through its toString().
		return obj != null ? toDouble(obj.toString()) : 0.0;
	}

	/**
	 * split string to Long array
	 */
	public static Long[] splitToLongArray(String src) {
		if (null == src) {
			return null;
		}

		// split drops trailing empty entries, and inner empty entries become null via toLong:
		// "1,,3" gives [1, null, 3] and "" gives [null].
		String[] srcArray = src.split(",");
		Long[] result = new Long[srcArray.length];
		for (int i = 0; i < srcArray.length; i++) {
			result[i] = toLong(srcArray[i]);
		}
		return result;
	}

	/**
	 * spilt string to List<Long>
	 *
	 * @param src
	 * @return
	 */
	public static List<Long> splitToLongList(String src) {
		if (null == src) {
			return null;
		}

		List<Long> result = new ArrayList<Long>();
		String[] srcArray = src.split(",");
		for (int i = 0; i < srcArray.length; i++) {
			result.add(toLong(srcArray[i]));
		}
		return result;
	}

	/**
	 * split string to String list
	 */
	public static List<String> splitToStringList(String src) {
		return splitToStringList(src, ",");
	}

	/**
	 * split string to String list
	 */
	public static List<String> splitToStringList2(String src) {
		return splitToStringList(src, "&&");
	}

	/**
	 * split string to String list;
	 */
	public static List<String> splitToStringList(String str, String split) {
		// split is a regular expression, so separators such as "." or "|" must be escaped; "," and
		// "&&" have no special meaning.
		if (null == str || null == split) {
			return null;
		}

		List<String> result = new ArrayList<String>();
		String[] srcArray = str.split(split);
		for (int i = 0; i < srcArray.length; i++) {
			result.add(srcArray[i]);
		}
		return result;
	}

	/**
	 * String[] to Long[]
	 */
	public static Long[] stringArrayToLongArray(String[] src) {
		if (null == src) {
			return null;
		}

		Long[] result = new Long[src.length];
		for (int i = 0; i < src.length; i++) {
			result[i] = toLong(src[i]);
		}
		return result;
	}

	/**
	 * 从ISO中间码转换为GBK
	 */
	public static String iso2gbk(String src) {
		if (null == src) {
			return null;
		}

		try {
			// ISO-8859-1 maps each char 0..255 back to one byte, recovering the original bytes,
			// which are then decoded as GBK; chars above 255 become '?'.
			return new String(src.getBytes("ISO-8859-1"), "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String iso2utf(String src) {
		if (null == src) {
			return null;
		}

		try {
			return new String(src.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将oracle中的列名称转为java中的字段名称 例如：start_date => startDate
	 */
	public static String oracleColumn2JavaField(String src) {
		if (src != null) {
			// "start_date" gives "startDate". An empty segment from doubled underscores makes
			// substring(0, 1) throw StringIndexOutOfBoundsException.
			String[] parts = src.split("_");
			String rt = parts[0].toLowerCase();
			for (int i = 1; i < parts.length; i++) {
				rt += parts[i].substring(0, 1).toUpperCase()
						+ parts[i].substring(1).toLowerCase();
			}
			return rt;
		}
		return null;
	}

	/**
	 * 将java中字段名(驼峰)转为 oracle中列名(下划线) startDate => START_DATE
	 */
	public static String javaField2OracleColumn(String src) {
		if (src != null) {
			char[] array = src.toCharArray();
			String result = "";
			for (int i = 0; i < array.length; i++) {
				// Every uppercase letter gets an underscore before it, so a leading capital yields
				// a leading underscore: "Name" gives "_NAME".
				if (Character.isUpperCase(array[i])) {
					result += "_";
				}
				result += (String.valueOf(array[i])).toUpperCase();
			}
			return result;
		}
		return null;
	}

	/**
	 * 判断是否是纯粹数字
	 */
	public static boolean isNum(String str) {
		if (str == null) {
			return false;
		}
		// Only '0'..'9' pass after trimming; signs and decimal points fail, and an empty or
		// all-space string returns true.
		char[] array = str.trim().toCharArray();
		for (char a : array) {
			if (a < 48 || a > 57) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断是否是A-Z的字母
	 */
	public static boolean isABC(String str) {
		if (str == null) {
			return false;
		}
		// Upper-casing first lets a-z pass; the loop accepts only 'A'..'Z'.
		str = str.trim().toUpperCase();
		char[] array = str.toCharArray();
		for (char a : array) {
			if (a < 65 || a > 90) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 返回get方法
	 */
	public static String javaField2Getter(String src) {
		if (src != null) {
			// Builds the call text, e.g. "name" gives "getName()".
			return "get" + src.substring(0, 1).toUpperCase()
					+ src.substring(1) + "()";
		}
		return null;
	}

	/**
	 * 返回set方法
	 */
	public static String javaField2Setter(String src, String value) {
		if (src != null) {
			return "set" + src.substring(0, 1).toUpperCase()
					+ src.substring(1) + "(" + value + ")";
		}
		return null;
	}

	public static String num2china(String num) {
		if (isBlank(num)) {
			return null;
		}
		List<String> digitList = new ArrayList<String>();

		StringBuffer sb = new StringBuffer();

		if (num.length() == 0)
			return "";

		String digits[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
		String units[] = {"万 ", "仟 ", "佰 ", "拾 ", "元 ", "角 ", "分 "};

		// Splits the integer and fractional parts, pads the integer part with leading 零 to five
		// digits, and pads the fraction with trailing 零 to two.
		String snum[] = num.split("\\.");

		for (int j = 0; j < 5 - snum[0].length(); j++) {
			digitList.add(digits[0]);
		}

		for (int j = 0; j < snum[0].length(); j++) {
			digitList.add(digits[Integer.parseInt(snum[0].substring(j, j + 1))]);
		}

		if (snum.length == 2) {

			for (int j = 0; j < snum[1].length(); j++) {
				digitList.add(digits[Integer.parseInt(snum[1].substring(j, j + 1))]);
			}
			for (int j = 0; j < 2 - snum[1].length(); j++) {
				digitList.add(digits[0]);
			}
		}

		// The first five digits get 万, 仟, 佰, 拾, 元, and each unit carries a trailing space. "123.4"
		// gives "零万 零仟 壹佰 贰拾 叁元 肆角 零分 ".
		for (int i = 0; i < 5; i++) {
			sb.append(digitList.get(i) + units[i]);
		}

		// With no decimal point, both 角 and 分 are 零.
		if (snum.length == 1) {
			for (int i = 5; i < 7; i++) {
				sb.append(digits[0] + units[i]);
			}
		}
		if (snum.length == 2) {

			for (int i = 5; i < 7; i++) {
				sb.append(digitList.get(i) + units[i]);
			}
		}

		return sb.toString();
	}

	public static String paddingZero(String str, int len) {
		if (str == null) {
			return "";
		}
		// "7" with len 3 becomes "007"; longer strings are returned unchanged.
		while (str.length() < len) {
			str = "0" + str;
		}
		return str;
	}

	/**
	 * 判断两个字符串是否相等.
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEqual(String str1, String str2) {
		// Any two blank values are equal, e.g. null and "  ".
		if (isBlank(str1)) {
			return isBlank(str2) ? true : false;
		}
		if (isBlank(str2)) {
			return false;
		}
		// The comparison is exact and untrimmed, so "a" and "a " differ.
		return str1.compareTo(str2) != 0 ? false : true;
	}

	/**
	 * 把字符串中的特殊字符转换为HTML标签
	 */
	public static String htmlspecialchars(String str) {
		// & is replaced first so the entities added by the later replacements are not escaped
		// again; single quotes are left as they are.
		return str.replaceAll("&", "&amp;")
				.replaceAll("<", "&lt;")
				.replaceAll(">", "&gt;")
				.replaceAll("\"", "&quot;");
	}

	public static int getLength(final String s) {
		if (s == null) {
			return 0;
		}
		return s.length();
	}

	//为null或仅由空白组成（含空串）时返回true
	public static boolean isBlank(String text) {
		if (text == null) {
			return true;
		}
		// \s* matching the whole text means only whitespace or nothing.
		Pattern pattern = Pattern.compile("\\s*");
		Matcher matcher = pattern.matcher(text);

		if (!matcher.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * @param fileName
	 * @return 根据传入的文件全名，来获取文件扩展名
	 */
	public static String getFileSuffix(String fileName) {
		String suffix = null;
		if (TextUtils.isEmpty(fileName)) {
			return suffix;
		} else if (fileName.indexOf(".") == -1) {
			return suffix;
		} else {
			// The suffix keeps its dot and starts at the last one: "a.tar.gz" gives ".gz".
			suffix = fileName.substring(fileName.lastIndexOf("."));
		}

		return suffix;
	}

	/**
	 * @return 根据传入的小数字符串，截取保留两位小数
	 */
	public static String saveTwoPoint(String string) {

		String[] strings;
		String point = "";

		if (string.contains(".")) {
			strings = string.split("\\.");

			if (strings.length > 1) {
				// This truncates without rounding: "3.14159" gives "3.14", "5.00" gives "5", "5.0"
				// stays "5.0", and "5." gives "5".
				if (strings[1].equals("0000") || strings[1].equals("00")) {
					string = strings[0];
				} else {
					if (strings[1].length() > 2) {
						point = strings[1].toString().substring(0, 2);
					} else {
						point = strings[1].toString();
					}

					string = strings[0] + "." + point;
				}

			} else {
				string = strings[0];
			}
		}
		return string;
	}


	/**
	 *
	 * @param f
	 * @param num
	 * @return 将小数点后位数大于 num 位的数字 四舍五入成 num 位
	 */
	public static float formatFloat2(float f, int num) {
		String str = String.valueOf(f);
		String[] strings = str.split("\\.");
		// Only values whose decimal string has more than num fraction digits are rounded; all
		// others come back unchanged.
		if (strings.length > 1) {
			if (strings[1].length() > num) {
				// new BigDecimal(str) uses the float's decimal string, and HALF_UP is applied to
				// that value. For example, (3.14159f, 2) gives 3.14.
				BigDecimal b = new BigDecimal(str);
				return b.setScale(num, RoundingMode.HALF_UP).floatValue();
			}
		}
		return f;
	}

	//超于五位插入\n
	public static String newLine(String cutWay) {
		String newWay;
		// The break goes after the first five chars: "ABCDEFG" becomes "ABCDE\nFG".
		if(cutWay.length()>5) {
			String firstLine = cutWay.substring(0, 5);//第一行
			String secondLine = cutWay.substring(5);//第二行
			newWay = firstLine + "\n"+secondLine;
		}else {
			newWay = cutWay;
		}
		return newWay;
	}

	/***
	 * 合并联系人和联系电话
	 * @param contact
	 * @param contactMobile
	 * @return
	 */
	public static String getContactSynthesis(String contact,String contactMobile){
		// Joins both values as "contact/mobile", returns whichever one is present, or "" when both
		// are empty.
		if(!TextUtils.isEmpty(contact)&&TextUtils.isEmpty(contactMobile)){
			return contact;
		}else if(TextUtils.isEmpty(contact)&&!TextUtils.isEmpty(contactMobile)){
			return contactMobile;
		}else if(!TextUtils.isEmpty(contact)&&!TextUtils.isEmpty(contactMobile)){
			return contact + "/" + contactMobile;
		}else {
			return "";
		}

	}

	public static int stringToInt(String value) {
		if (TextUtils.isEmpty(value)) {
			return 0;
		}
		// Empty or null gives 0; other non-integer text throws NumberFormatException.
		return Integer.parseInt(value);
	}

	/**
	 * null转为空串
	 *
	 * @param obj
	 * @return
	 */
	public static String fixup(String obj) {
		// Java picks this overload at compile time for String-typed arguments, so they skip the
		// Timestamp check in fixup(Object).
		return obj == null ? "" : obj;
	}
}
