/*
 * Prints a simulated incoming text message: the owner's number, the sender's number and the time
 * received, then the body between dashed header and footer lines whose length follows width.
 * formatMsg wraps and indents the body using the same width and indent fields.
 */
package com.gitee.alvonia.util;

import java.text.SimpleDateFormat;

/**
 * 模拟手机
 */
public class Phone {
    /**
     * 手机型号
     */
    private String model;
    /**
     * 手机所有者姓名
     */
    private String ownerName;
    /**
     * 手机号码
     */
    private String ownerNumber;

    /**
     * 信息框的宽度(用汉字字符数给出)
     */
    private int width = 10;

    /**
     * 信息框中的缩进(用空格个数给出)
     */
    private int indent = 2;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public void setOwnerNumber(String ownerNumber) {
        this.ownerNumber = ownerNumber;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getIndent() {
        return indent;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void showMessage(String msg, String fromNumber) {
        System.out.println("本机号码：" + ownerNumber);
        System.out.println("来信号码：" + fromNumber);
        System.out.println("收信时间：" + new SimpleDateFormat("M-dd HH:mm").format(System.currentTimeMillis()));

        System.out.println(StringUtils.multipleChar('-', width) + "短信开始" + StringUtils.multipleChar('-', width));
        System.out.println(formatMsg(msg));
        System.out.println(StringUtils.multipleChar('-', width) + "短信结束" + StringUtils.multipleChar('-', width));
    }

    /**
     * ASCII characters (below 128) count as one column and all others as two. A line breaks after
     * the character that brings the count to width*2-1 or more. With width 10 the limit is 19, so
     * a line holds nineteen ASCII characters or ten Chinese ones (20 columns). The body starts and
     * ends with CRLF, and every line begins with indent spaces.
     */
    private String formatMsg(String msg) {
        int linedigits = 0;
        String indentStr = StringUtils.multipleChar(' ', indent);
        StringBuilder formMsg = new StringBuilder("\r\n").append(indentStr);
        for (int i = 0; i < msg.length(); i++) {
            char temp = msg.charAt(i);
            formMsg.append(temp);
            if (temp < 128)
                linedigits++;
            else
                linedigits += 2;
            if (linedigits >= width * 2 - 1) {
                linedigits = 0;
                formMsg.append("\r\n").append(indentStr);
            }
        }
        formMsg.append("\r\n");
        return formMsg.toString();
    }
}
