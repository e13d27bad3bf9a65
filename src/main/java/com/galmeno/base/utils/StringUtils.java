package com.galmeno.base.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Splits text on the literal separator and leaves out empty pieces; empty text gives an empty
     * array.
     */
    public static String[] divisionStr(String separator, String text) {
        List<String> parts = new ArrayList<String>();
        if (text != null) {
            for (String part : text.split(Pattern.quote(separator))) {
                if (part.length() > 0) {
                    parts.add(part);
                }
            }
        }
        return parts.toArray(new String[parts.size()]);
    }
}
