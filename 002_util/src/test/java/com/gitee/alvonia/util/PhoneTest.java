/*
 * Prints one message through Phone, captures standard output and checks the header lines, the
 * start and end markers and the wrapped, indented body.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PhoneTest {

    @Test
    public void showMessage() throws Exception {
        Phone phone = new Phone();
        phone.setOwnerNumber("13800000000");
        phone.setWidth(3);
        phone.setIndent(2);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The UTF-8 auto-flushing stream fills the buffer completely, so decoding it as UTF-8
        // afterwards gives back the Chinese text intact.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            phone.showMessage("短信ab测试", "10086");
        } finally {
            // Restoring in finally keeps later output going to the real console even if
            // showMessage throws.
            System.setOut(out);
        }
        String shown = buffer.toString("UTF-8");
        assertTrue(shown.contains("本机号码：13800000000"));
        assertTrue(shown.contains("来信号码：10086"));
        assertTrue(shown.contains("---短信开始---"));
        // width 3 breaks a line once 5 columns are reached; a Chinese character takes two.
        assertTrue(shown.contains("\r\n  短信a\r\n  b测试\r\n  \r\n"));
        assertTrue(shown.contains("---短信结束---"));
    }
}
