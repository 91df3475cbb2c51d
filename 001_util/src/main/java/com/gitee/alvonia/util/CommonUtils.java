/*
 * Static helpers that share no state: emptiness and argument checks, recursive directory removal,
 * parsing comma-separated ids into deduplicated number lists, reading one getter per collection
 * element by reflection, rounding decimals for display, and a salt string derived from the clock.
 * isEmpty is the common emptiness rule behind parseIds, getCollectionString and extractValueList.
 * deleteDir only removes a directory after clearDir has emptied it.
 */
package com.gitee.alvonia.util;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

public class CommonUtils {

    /**
     * Strings count as empty when blank after trimming, and collections and arrays when they have
     * no elements. A one-element array is also empty when its element is empty by this same rule,
     * so new String[]{" "} returns true. Any other type, Map included, is never empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null)
            return true;

        if (object instanceof String) {
            return object.toString().trim().length() < 1;
        }

        if (object instanceof Collection) {
            return ((Collection) object).size() < 1;
        }

        if (object.getClass().isArray()) {
            int length = Array.getLength(object);
            if (length == 1 && isEmpty(Array.get(object, 0))) return true;
            return length < 1;
        }

        return false;
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteDir(File rootPath) {
        // File.delete cannot remove a directory that still has entries, so the root is only
        // deleted once clearDir reports success.
        boolean isCleared = clearDir(rootPath);
        if (isCleared) {
            return rootPath.delete();
        }
        return false;
    }

    /**
     * 清空文件夹
     * 只清空内容
     */
    public static boolean clearDir(File dirFile) {
        // Returns true when listFiles gives null or no entries. Otherwise it stops at the first
        // entry that cannot be deleted and returns false, leaving the rest in place.
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // 是文件直接删除
                if (!file.isDirectory()) {
                    boolean isDeleted = file.delete();
                    if (! isDeleted) {
                        return false;
                    }
                // 是文件夹就递归调用clearDir
                } else {
                    // The recursive result is ignored here, but a subdirectory left non-empty
                    // makes the next delete fail, and that failure returns false.
                    clearDir(file);
                    boolean delete = file.delete();

                    if (! delete) {
                        return false;
                    }
                }
            }
            files = dirFile.listFiles();
            return files == null || files.length == 0;
        }
        return true;
    }

    /**
     * 检查参数是否合法,如果参数为null或者为空字符串,则抛出InvalidParameterException,message指定错误信息
     * @throws InvalidParameterException
     */
    public static void throwIfEmpty(Object param, String errorMsg)
            throws InvalidParameterException {

        // An object that is neither null nor a blank string is judged by its toString, so an empty
        // list, printed as "[]", passes.
        if (param == null || "".equals(param.toString().trim()))
            throw new InvalidParameterException(errorMsg);
    }

    public static String getUuid() {
        UUID uuid = UUID.randomUUID();

        return uuid + "";
    }

    /**
     * 将BigDecimal转化为字符串,自动舍入到两位小数
     * @param bigDecimals 待转换参数
     */
    public static String[] bigDecimalListToString(List<BigDecimal> bigDecimals) {
        if (bigDecimals != null) {
            String[] scores = new String[bigDecimals.size()];
            for (int i = 0; i < scores.length; i ++) {
                BigDecimal bd = bigDecimals.get(i);
                if (bd != null) {
                    // Rounds half-even to two places, then prints the value as a double, so
                    // trailing zeros vanish: 1.005 becomes 1.00 and then "1.0", while 2.345
                    // becomes "2.34".
                    scores[i] = bd.setScale(2, RoundingMode.HALF_EVEN).doubleValue() + "";
                } else {
                    scores[i] = "0.0";
                }
            }
            return scores;
        }
        return new String[0];
    }

    public static final int BYTE = 1;
    public static final int SHORT = 2;
    public static final int INTEGER = 3;
    public static final int LONG = 4;
    /**
     * 从英文逗号分隔字符串中取出所有id
     * @param ids 保存id的字符串,各个值以英文逗号分隔
     * @return 包含不重复id的列表
     */
    public static List<Number> parseIds(String ids, int numberType) {
        // Pieces split on commas with surrounding whitespace, and blank pieces are skipped. The
        // HashSet removes duplicates, so the output order is not the input order: "3, 1,,3" with
        // INTEGER gives 1 and 3. An unknown numberType gives an empty list, and an out-of-range
        // piece such as "300" for BYTE throws NumberFormatException.
        if (CommonUtils.isEmpty(ids)) return new ArrayList<>();

        Set<Number> idsSet = new HashSet<>();
        String delimiter = ",";
        String[] idStrings = ids.trim().split("\\s*" + delimiter + "\\s*");
        for (String idString : idStrings) {
            if (!isEmpty(idString))
                switch (numberType) {
                    case BYTE:
                        idsSet.add(Byte.valueOf(idString));
                        break;
                    case SHORT:
                        idsSet.add(Short.valueOf(idString));
                        break;
                    case INTEGER:
                        idsSet.add(Integer.valueOf(idString));
                        break;
                    case LONG:
                        idsSet.add(Long.valueOf(idString));
                        break;
                }

        }

        return new ArrayList<>(idsSet);
    }

    /**
     * Splits and deduplicates like the typed overload, but creates every element as a Long
     * whatever T the caller names.
     */
    @Deprecated
    public static <T extends Number> List<T> parseIds(String ids) {
        if (CommonUtils.isEmpty(ids)) return new ArrayList<>();

        Set idsSet = new HashSet();
        String delimiter = ",";
        String[] idStrings = ids.trim().split("\\s*" + delimiter + "\\s*");
        for (String idString : idStrings) {
            if (!isEmpty(idString))
                idsSet.add(new Long(idString));
        }

        return new ArrayList<T>(idsSet);
    }

    /**
     * Elements are cast, not converted, so a Long stays a Long. Only the list itself is new.
     */
    public static <T> List<T> castNumberList(List<? extends Number> longList) {
        List<T> intList = new ArrayList<>();
        for (Number l : longList) {
            intList.add((T)l);
        }
        return intList;
    }

    public static String getCollectionString(Collection c) {
        if (isEmpty(c))  return "";
        StringJoiner sj = new StringJoiner(",");
        for (Object o : c) {
            sj.add(o.toString());
        }

        return sj.toString();
    }

    public static <T> List<T> extractFieldList(Collection c, String fieldName) {
        // Only the first character is upper-cased, so "userName" calls getUserName.
        String getter = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

        return extractValueList(c, getter);
    }


    /**
     * Gives one entry per element in iteration order, so the result lines up with the input.
     */
    public static <T> List<T> extractValueList(Collection c, String methodName) {
        List<T> list = new ArrayList<>();
        if (isEmpty(c)) return list;
        for (Object o : c) {
            if (o != null) {
                Class<?> clazz = o.getClass();

                try {
                    // getMethod sees public methods, inherited ones too. A missing, inaccessible or
                    // failing getter or a null element adds null, which keeps the positions.
                    Method method = clazz.getMethod(methodName);
                    Object field = method.invoke(o);

                    list.add((T) field);
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    e.printStackTrace();
                    list.add(null);
                } catch (InvocationTargetException ite) {
                    list.add(null);
                }
            } else {
                list.add(null);
            }
        }

        return list;
    }

    /**
     * 以5分钟为容差时间生成动态盐
     */
    public static String getDynamicSalt(Date date) {
        return getDynamicSalt(date, 5);
    }

    /**
     * 生成动态盐
     */
    public static String getDynamicSalt(Date date, int toleranceMinute) {
        // Minutes at or past 60 minus the tolerance move the time one hour ahead. With tolerance
        // 5, 10:57 (57 >= 55) is formatted as hour 11 and so gets the same salt as 11:00 to 11:54.
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        int minutes = time.get(Calendar.MINUTE);
        int hourMinutes = 60;
        if (minutes >= hourMinutes - toleranceMinute) {
            int hour = time.get(Calendar.HOUR);
            time.set(Calendar.HOUR, hour + 1);
        }
        String salt = new SimpleDateFormat("MMyyyyHHdd").format(time.getTime());
        char[] chars = salt.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++) {
            // Each character code is shifted left two bits, so '0' (48) becomes 192.
            chars[i] = (char) (chars[i] << 2);
        }
        return new String(chars);
    }
}
