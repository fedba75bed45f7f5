/*
 * Builds an uppercase initial-letter code from mixed text. ASCII letters and digits pass through
 * in uppercase, and other ASCII is dropped. Every other character is encoded as GB2312, and its
 * two-byte code is looked up in a table of range starts, where each range maps to one letter.
 */
package com.renvanix.warehous.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（助记码）：按 GB2312 一级汉字的拼音分区取首字母，字母数字原样（大写），其余字符略去。
 */
public class ChineseUtil {

    /**
     * Range starts in ascending order. Entry i and entry i+1 bound the codes for LETTER[i], so
     * this table must keep exactly one more entry than LETTER.
     */
    private static final int[] AREA = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTER = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    public static String toFirstCapital(String text) {
        StringBuilder sb = new StringBuilder();
        // Null input gives an empty result instead of an exception.
        if (text == null) return "";
        Charset gb2312 = Charset.forName("GB2312");
        for (char c : text.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) sb.append(Character.toUpperCase(c));
                continue;
            }
            byte[] b = String.valueOf(c).getBytes(gb2312);
            // A character that GB2312 cannot encode as two bytes is skipped.
            if (b.length < 2) continue;
            // The two bytes are joined unsigned into one code. For example, bytes 0xB0 and 0xA1
            // give 0xB0A1, the first range start, which maps to LETTER[0].
            int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
            // The loop stops after LETTER.length entries, so AREA[i + 1] stays in bounds. A code
            // before the first start or at or after the last start matches no range and adds
            // nothing.
            for (int i = 0; i < LETTER.length; i++) {
                if (code >= AREA[i] && code < AREA[i + 1]) {
                    sb.append(LETTER[i]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
