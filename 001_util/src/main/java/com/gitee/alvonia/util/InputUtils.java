/*
 * Reads console input through one shared Scanner over standard input decoded as UTF-8, each reader
 * printing an optional prompt first. The token readers call nextLine after their token to throw
 * away the rest of that line. Without this, a later line reader such as inputInts or inputLine
 * would get the leftover remainder instead of a new line.
 */
package com.gitee.alvonia.util;

import java.util.Scanner;

public class InputUtils {

    private static Scanner scanner = new Scanner(System.in, "utf-8");

    public static int[] inputInts(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        String s = scanner.nextLine();
        s = s.trim();
        // A blank line yields one empty token, which parseInt rejects with NumberFormatException.
        String[] ss = s.split("\\s+");
        int[] ints = new int[ss.length];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = Integer.parseInt(ss[i]);
        }
        return ints;
    }

    /**
     * 获取输入int
     */
    public static int inputInt(String tip) {
        if (tip != null && !"".equals(tip))
            System.out.println(tip);
        int result = scanner.nextInt();
        scanner.nextLine();
        return result;
    }

    public static char inputChar(String tip) {

        // Returns the first character of the next whitespace-separated token and drops the rest of
        // the line.
        return input(tip).charAt(0);
    }

    /**
     * 获取输入double
     */
    public static double inputDouble(String tip) {
        if (tip != null && !"".equals(tip))
            System.out.println(tip);
        double result = scanner.nextDouble();
        scanner.nextLine();

        return result;
    }

    public static double[] inputDoubles(String tip) {
        if (tip != null && !"".equals(tip)) {
            System.out.println(tip);
        }
        String s = scanner.nextLine();
        s = s.trim();
        String[] ss = s.split("\\s+");
        double[] doubles = new double[ss.length];
        for (int i = 0; i < doubles.length; i++) {
            doubles[i] = Double.parseDouble(ss[i]);
        }
        return doubles;
    }

    /**
     * 获取输入词
     */
    public static String input(String tip) {
        if (tip != null && !"".equals(tip))
            System.out.println(tip);
        String result = scanner.next();
        scanner.nextLine();
        return result;
    }

    public static long inputLong(String tip) {
        if (tip != null && !"".equals(tip))
            System.out.println(tip);
        long result = scanner.nextLong();
        scanner.nextLine();

        return result;
    }

    public static String inputLine(String tip) {
        String errorTip = "未接收到有效行，请重新输入！";
        System.out.println(tip);
        String string = scanner.nextLine();
        // An empty line re-prompts with the error tip through recursion. A line of only spaces is
        // returned unchanged.
        if ("".equals(string)) {
            return inputLine(errorTip);
        }
        return string;
    }

}
