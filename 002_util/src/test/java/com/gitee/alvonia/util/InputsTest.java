/*
 * Feeds one prepared block of ASCII text to the Inputs console readers through System.in and
 * checks each typed result in turn. Every call continues where the previous one stopped, so the
 * order of the asserts matters.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class InputsTest {

    @Test
    public void readsConsoleInput() {
        // Kept so the real standard input can be restored afterwards.
        InputStream in = System.in;
        // The Scanner is made when Inputs loads, so System.in is set first.
        System.setIn(new ByteArrayInputStream(
                " 1 2  3\n42 rest\nxyz\n2.5\n1.5 -2\nword rest\n9000000000\n\n  line \n"
                        .getBytes()));
        try {
            assertArrayEquals(new int[]{1, 2, 3}, Inputs.inputInts("ints"));
            assertEquals(42, Inputs.inputInt("int"));
            // Getting 'x' shows that the " rest" left after 42 was dropped.
            assertEquals('x', Inputs.inputChar("char"));
            assertEquals(2.5, Inputs.inputDouble("double"), 0);
            assertArrayEquals(new double[]{1.5, -2}, Inputs.inputDoubles(""), 0);
            // A null prompt, like the empty one before it, must be accepted.
            assertEquals("word", Inputs.input(null));
            assertEquals(9000000000L, Inputs.inputLong("long"));
            // The line keeps its spaces, and the empty line before it is passed over.
            assertEquals("  line ", Inputs.inputLine("line"));
        } finally {
            System.setIn(in);
        }
    }
}
