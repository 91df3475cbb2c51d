/*
 * Static string helpers: repeat one character into a new string, and take the text after the last
 * dot of a path's file name.
 */
package com.gitee.alvonia.util;

import java.io.File;
import java.util.Arrays;

public class StringUtils {

    /**
     * 将字符c重复count次
     */
    public static String multipleChar(char c, int count) {
        char[] chars = new char[count];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /**
     * 获取文件扩展名(不含点),文件名中没有点时返回空字符串
     */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        // Searching only the name keeps a dot in a parent directory from counting; "a.tar.gz"
        // gives "gz".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
