/*
 * Static helpers for display formatting and input parsing. Conversions fall back to empty, zero or
 * the input instead of throwing. Other helpers cover dp/sp to pixels, money grouping, card masking
 * and spacing, and Context lookups for network state, status bar height and the soft keyboard.
 */
package com.galmeno.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PublicUtils {

	/**
	 * 货币千分位格式
	 */
	private final static DecimalFormat dfNumber = new DecimalFormat("#,###");

	public static String getBigDecimalString(String param) {
		String result = "";
		BigDecimal bigDecimal;
		// Null or unparsable input throws inside the try and leaves the empty result; valid input
		// comes back in BigDecimal's canonical form, e.g. "1e3" becomes "1E+3".
		try {
			bigDecimal = new BigDecimal(param);
			result = bigDecimal.toString();
		} catch (RuntimeException e) {
			// NO OP
		}
		return result;
	}

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75
		// gives 27.5 + 0.5 = 28.
		return (int) (dipValue * scale + 0.5f);
	}

	public static int sp2px(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue * scale + 0.5f);
	}

	public static boolean isEmpty(String s) {
		// The literal text "null" and whitespace-only strings count as empty, as well as null.
		return s == null || "null".equals(s.trim()) || "".equals(s.trim())
				|| s.length() == 0;
	}

	public static String toEmptyStringIfNull(String value) {
		return isEmpty(value) ? "" : value;
	}

	/** 判断列表是否为空 */
	public static boolean isListEmpty(List list) {
		return list == null ? true : list.isEmpty();
	}

	// null异常时
	public static String repleaseNull(String str) {
		if ("null".equals(str)) {
			str = "";
		}
		return str;
	}

	/**
	 * 金额大小比较
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static int compareTo(String str1, String str2) {
		BigDecimal bd1;
		BigDecimal bd2;

		// Null or unparsable amounts are treated as zero, so "abc" compared with "0" returns 0.
		try {
			bd1 = new BigDecimal(str1);
		} catch (Exception e) {
			bd1 = new BigDecimal("0");
		}

		try {
			bd2 = new BigDecimal(str2);
		} catch (Exception e) {
			bd2 = new BigDecimal("0");
		}

		return bd1.compareTo(bd2);
	}

	public static String trim(String br) {
		if (br == null || "null".equals(br)) {
			return "";
		}
		// Removes the HTML entity &nbsp;, the non-breaking space and the ideographic space, none
		// of which String.trim strips.
		br = br.replaceAll("&nbsp;", "");
		br = br.replace("\u00A0", "");
		br = br.replace("\u3000", "");
		br = br.trim();
		return br;
	}

	public static char getRandomChar() {
		// floor(random * 92) is 0 to 91, so the result has character code 33 to 124, from '!' to
		// '|'.
		return (char) ((int) Math.floor(Math.random() * 92D) + 33);
	}

	/**
	 * 判断当前网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
			if (netinfo != null && netinfo.isConnected()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 银行卡工具
	 * 
	 * @param cardNum
	 * @return
	 */
	public static String parseNumWithAsterisk(String cardNum) {
		String showNum = "";
		if (cardNum == null || cardNum.length() == 0) {
			showNum = "******";
		} else {
			// Short input is split at its midpoint with the odd extra character kept in front,
			// e.g. "12345" becomes "123******45".
			if (cardNum.length() < 7) {
				int num = cardNum.length() / 2;
				int divideRs = cardNum.length() % 2;
				if (divideRs == 0) {
					showNum = cardNum.substring(0, num)
							+ "******"
							+ cardNum.subSequence(cardNum.length() - num,
									cardNum.length());
				} else {
					showNum = cardNum.substring(0, num + 1)
							+ "******"
							+ cardNum.subSequence(cardNum.length() - num,
									cardNum.length());
				}
			} else {
				// Longer input keeps the first four and last three characters, e.g.
				// "6222021234567890" becomes "6222******890".
				showNum = cardNum.substring(0, 4)
						+ "******"
						+ cardNum.subSequence(cardNum.length() - 3,
								cardNum.length());
			}
		}
		return showNum;
	}

	// 计算状态栏高度
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; an id of 0 means not found,
		// and the height stays 0.
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 格式化银行卡号，每四位添加一个空格，格式为 xxxx xxxx xxxx xxxx ......
	 * <p>
	 * 
	 * eg:1234567812345678 --> 1234 5678 1234 5678
	 * <p>
	 * 
	 * (如果不存在银行卡号，或者银行卡号为空则返回空字符)
	 * 
	 * @param accountNumber
	 *            银行卡号，如:1234567812345678
	 * @return 格式化后的字段
	 */
	public static String formatAccountNumber(String accountNumber) {
		if (null == accountNumber || "".equalsIgnoreCase(accountNumber)) {
			return "";
		}

		// Each four-character run that does not end the string gets a trailing space, so
		// "123456789" becomes "1234 5678 9".
		return accountNumber.replaceAll(".{4}(?!$)", "$0 ");
	}

	/**
	 * 关闭输入法
	 */
	public void closeInputMethod(EditText editText, Context context) {
		InputMethodManager m = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制关闭软键盘

	}

	/**
	 * 供外部使用的方法,转换字符串为BigDecimal后通过格式化千分位的方法返回给调用者。
	 * 
	 * @param Number
	 *            需要千分位显示的字符串
	 * @return 千分位显示金额字符串
	 */
	public static String transNumberFormat(String Number) {
        String mNumber = Number;
        String mDecimalPlacesQ = "";
        String mDecimalPlacesH = "";
        // The literal text "null" is shown as "-"; an empty string is returned unchanged.
        if("null".equals(Number)){
          mNumber= "-";
        }else if("".equalsIgnoreCase(Number)){
            mNumber ="";
        }else{
            
            boolean isContains =false;
            // Splits at the first dot so only the integer part is grouped and the fraction, dot
            // included, is appended as written: "1234567.891" becomes "1,234,567.891".
            if (mNumber.contains(".")) {
                isContains =true;
                mDecimalPlacesQ = mNumber.substring(0, mNumber.indexOf("."));
                mDecimalPlacesH = mNumber.substring(mNumber.indexOf("."),
                        mNumber.length());
            }
            
            
            BigDecimal bigDecimal; // 创建BigDecimal对象
            
            try {
                if(isContains)
                	bigDecimal = new BigDecimal(mDecimalPlacesQ);
                else
                	bigDecimal = new BigDecimal(mNumber);
            } catch (NumberFormatException e) {
                // An integer part that does not parse, such as "12a", returns the whole input
                // ungrouped.
                return mNumber;
            }
            	
            DecimalFormat format = dfNumber; // 创建DecimalFormat对象

            try {
                if(isContains)
                {
                    // An integer part like "-0" parses to zero and formats as "0", so the sign is
                    // put back: "-0.5" stays "-0.5".
                    mNumber = (bigDecimal.signum() == 0 && mDecimalPlacesQ.startsWith("-") ? "-" : "")
                            + format.format(bigDecimal) + mDecimalPlacesH; // 格式化为货币样式
                }
                else {
                	mNumber = format.format(bigDecimal); // 格式化为货币样式
                	
				}
            } catch (IllegalArgumentException e) {
            }

        }// else结束

        return mNumber;
    }
	/**
	 * 将数字字符串转换为int型的数字
	 * 
	 * @param ration
	 * @return
	 */
	public static int strToInt(String ration) {// 转换为int类型数字
		int dif = 0;
		try {
			// Null and empty give 0; text that Integer.valueOf rejects also gives 0 after the
			// stack trace is printed.
			if (!"".equals(ration) && ration != null) {// 不为空
				dif = Integer.valueOf(ration);// 转换
			}
		} catch (Exception e) {// 异常捕捉
			e.printStackTrace();// 异常信息
		}
		return dif;// 结果
	}

}
