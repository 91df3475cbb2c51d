/*
 * Reads typed values from standard input through one shared Scanner, printing the tip first when
 * it is non-null and non-empty. Single-token readers then consume the rest of the line, so a later
 * line-based read starts on fresh input rather than on the leftover line end.
 */
package com.gitee.alvonia.util;

import java.util.Scanner;

/**
 * 控制台输入辅助类，输出提示后读取并转换用户输入
 */
public class Inputs {
    private static Scanner scanner = new Scanner(System.in);

    public static int[] inputInts(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        String s=scanner.nextLine();
        s=s.trim();
        // Trimming first avoids a leading empty token: " 3  4 " becomes ["3","4"] and then {3, 4}.
        // An empty line still yields one empty token, and parsing it throws NumberFormatException.
        String[] ss = s.split("\\s+");
        int[] ints = new int[ss.length];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = Integer.parseInt(ss[i]);
        }
        return ints;
    }

    public static int inputInt(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        int result = scanner.nextInt();
        // Discards the remainder of the line, including any extra tokens typed after the number.
        scanner.nextLine();
        return result;
    }

    public static char inputChar(String tip) {
        return input(tip).charAt(0);
    }

    public static double inputDouble(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        double result = scanner.nextDouble();
        scanner.nextLine();
        return result;
    }

    public static double[] inputDoubles(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        String s=scanner.nextLine();
        s=s.trim();
        String[] ss = s.split("\\s+");
        double[] doubles = new double[ss.length];
        for (int i = 0; i < doubles.length; i++) {
            doubles[i] = Double.parseDouble(ss[i]);
        }
        return doubles;
    }


    public static String input(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        String result = scanner.next();
        scanner.nextLine();
        return result;
    }

    public static long inputLong(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        long result = scanner.nextLong();
        scanner.nextLine();
        return result;
    }

    public static String inputLine(String tip) {
        System.out.println(tip);
        String string = scanner.nextLine();
        if ("".equals(string)) {
            // Only an exactly empty line is rejected, and the method re-prompts with a fixed
            // message until it gets another. A line of spaces is returned as is.
            return inputLine("未接收到有效行，请重新输入！");
        }
        return string;
    }

}
