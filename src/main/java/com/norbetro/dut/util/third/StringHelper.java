package com.norbetro.dut.util.third;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names (pinyin4j), for the letter index of GodChangePeopleActivity.
 */
public class StringHelper {

    private StringHelper() {
    }

    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    private static String firstReading(char c, HanyuPinyinOutputFormat format) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (readings != null && readings.length > 0 && readings[0].length() > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Full pinyin in lower case, first reading of each Chinese character, other characters kept
     * as they are: "张三" → "zhangsan", "Li 雷" → "Li lei".
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            String reading = c > 127 ? firstReading(c, format) : null;
            if (reading != null) {
                sb.append(reading);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The head letter of each character in UPPER case: "张三" → "ZS", "li lei" → "LL". Blanks are
     * skipped, and a character that has neither a pinyin nor a Latin letter (a digit, a sign, an
     * unknown character) gives "#".
     * Upper case and "#" because GodChangePeopleActivity uses the first head char as the name of a
     * header row and its letter strip ("#", "A".."Z") finds a header only by equal name.
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            char head;
            String reading = c > 127 ? firstReading(c, format) : null;
            if (reading != null) {
                head = reading.charAt(0);
            } else {
                head = c;
            }
            if ((head >= 'a' && head <= 'z') || (head >= 'A' && head <= 'Z')) {
                sb.append(Character.toUpperCase(head));
            } else {
                sb.append('#');
            }
        }
        return sb.toString();
    }
}
