/*
 * Wraps java.util.regex and compiles the pattern again on each call; a null input never matches.
 */
package com.norbetro.dut.util.third;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * Whether the whole input matches regex.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // An empty input gives false even when the regex accepts it: isMatch("a*", "") is false.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * Every part of input that regex finds, in order.
     */
    public static List<String> getMatches(String regex, CharSequence input) {
        List<String> matches = new ArrayList<>();
        // Null input gives an empty list, never null.
        if (input == null) {
            return matches;
        }
        Matcher matcher = Pattern.compile(regex).matcher(input);
        // group() is the whole match, not a capture group.
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }
}
