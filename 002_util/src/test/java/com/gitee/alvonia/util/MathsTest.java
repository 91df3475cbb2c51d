/*
 * Checks byte counts formatted into units of 1024 with trailing zeros removed, and the message
 * returned for a negative count.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathsTest {

    @Test
    public void formatBytes() {
        assertEquals("1023B", Maths.formatBytes(1023L));
        // 1536 / 1024 = 1.5; 2415919104 / 1024³ = 2.25.
        assertEquals("1.5K", Maths.formatBytes(1536L));
        assertEquals("2.25G", Maths.formatBytes(2415919104L));
        assertEquals("Wrong number!", Maths.formatBytes(-1L));
    }
}
