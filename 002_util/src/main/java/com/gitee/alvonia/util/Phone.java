/*
 * Holds a phone's owner data and prints a received text message between dashed lines, after a
 * header showing the receiving number, the sender and the current time. Lombok's @Data supplies
 * the accessors for all fields.
 */
package com.gitee.alvonia.util;

import java.text.SimpleDateFormat;

import lombok.Data;

@Data
public class Phone{
    private String model;
    private String ownerName;
    private String ownerNumber;
    private int width = 10;
    private int indent = 2;

    public Phone() {
    }

    public void showMessage(String msg, String fromNumber) {
        System.out.println("本机号码：" + ownerNumber);
        System.out.println("来信号码：" + fromNumber);
        System.out.println("收信时间：" + new SimpleDateFormat("M-dd HH:mm").format(System.currentTimeMillis()));
        System.out.println(StringUtils.multipleChar('-', width) + "短信开始" + StringUtils.multipleChar('-', width));
        System.out.println(formatMsg(msg));
        System.out.println(StringUtils.multipleChar('-', width) + "短信结束" + StringUtils.multipleChar('-', width));
    }

    // 1个英文占一个字节，1个中文占两个字节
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

            // Wraps once the line reaches width*2-1 units, with ASCII counting one and other
            // characters two. With width 10 the limit is 19, so 19 ASCII or 10 Chinese characters
            // fit on each indented line.
            if (linedigits >= width * 2 - 1) {
                linedigits = 0;
                formMsg.append("\r\n").append(indentStr);
            }
        }
        formMsg.append("\r\n");
        return formMsg.toString();
    }

}
