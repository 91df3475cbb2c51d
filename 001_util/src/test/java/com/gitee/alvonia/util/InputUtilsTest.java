/*
 * Feeds one prepared block of text to the console readers through System.in and checks each typed
 * result in turn. Every call goes on where the previous one stopped, so the asserts must stay in
 * this order.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class InputUtilsTest {

    @Test
    public void readsConsoleInput() {
        // Kept so the real standard input can be restored after the test.
        InputStream in = System.in;
        // The Scanner is made when InputUtils loads, so System.in is set first.
        System.setIn(new ByteArrayInputStream(
                " 1 2  3\n42 rest\nxyz\n2.5\n1.5 -2\nword rest\n9000000000\n\n  行 \n"
                        .getBytes(StandardCharsets.UTF_8)));
        try {
            // Leading and doubled spaces between numbers are ignored.
            assertArrayEquals(new int[]{1, 2, 3}, InputUtils.inputInts("ints"));
            assertEquals(42, InputUtils.inputInt("int"));
            // "xyz" is read here, so the " rest" after 42 must have been discarded with its line.
            assertEquals('x', InputUtils.inputChar("char"));
            assertEquals(2.5, InputUtils.inputDouble("double"), 0);
            // Empty and null prompts must both be accepted.
            assertArrayEquals(new double[]{1.5, -2}, InputUtils.inputDoubles(""), 0);
            assertEquals("word", InputUtils.input(null));
            assertEquals(9000000000L, InputUtils.inputLong("long"));
            // The whole line comes back with its spaces, and the blank line before it is skipped.
            assertEquals("  行 ", InputUtils.inputLine("line"));
        } finally {
            System.setIn(in);
        }
    }
}
