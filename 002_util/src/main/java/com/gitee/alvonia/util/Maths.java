/*
 * Turns a byte count into a short text with at most two decimals and a unit letter, stepping by
 * powers of 1024.
 */
package com.gitee.alvonia.util;

import java.text.DecimalFormat;

public class Maths {

    public static String formatBytes(Long bytes) {
        // Unboxing a null argument throws NullPointerException. The float copy keeps the divisions
        // fractional, so 1536 gives 1536/1024 = 1.5, printed as "1.5K".
        float tmp = bytes;
        DecimalFormat df = new DecimalFormat("#.##");

        String sizeString;
        if (bytes < 0)
            sizeString = "Wrong number!";
        else if (bytes < 1024)
            sizeString = df.format(tmp) + "B";
        else if (bytes < 1048576)
            sizeString = df.format(tmp / 1024) + "K";
        else if (bytes < 1073741824)
            sizeString = df.format(tmp / 1024 / 1024) + "M";
        else if (bytes < 1099511627776L)
            sizeString = df.format(tmp / 1024 / 1024 / 1024) + "G";
        else if (bytes < 1125899906842624L)
            sizeString = df.format(tmp / 1024 / 1024 / 1024 / 1024) + "T";
        else if (bytes < 1152921504606846976L)
            sizeString = df.format(tmp / 1024 / 1024 / 1024 / 1024 / 1024) + "P";
        else
            sizeString = df.format(tmp / 1024 / 1024 / 1024 / 1024 / 1024 / 1024) + "E";

        return sizeString;
    }
}
