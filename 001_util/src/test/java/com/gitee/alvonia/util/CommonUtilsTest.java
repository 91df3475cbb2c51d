/*
 * JUnit 4 tests that fix the expected behaviour of the static CommonUtils helpers: emptiness
 * checks, directory clearing and deletion, argument checks, UUID text, BigDecimal formatting, id
 * parsing, joining, reflective field and getter extraction and a time-based salt. Each test builds
 * its own input and asserts only on return values or the file system, so the tests share no state.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import java.io.File;
import java.math.BigDecimal;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {

    /**
     * Gives each test a fresh directory that JUnit removes afterwards, so the directory tests only
     * touch disposable files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fixture for the extraction test: a readable field, a matching getter and a getter that
     * always throws.
     */
    static class Item {
        private final String name;

        Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getBroken() {
            throw new IllegalStateException();
        }
    }

    @Test
    public void isEmpty() {
        // A whitespace-only string counts as empty, and so does an array whose only element is an
        // empty string.
        assertTrue(CommonUtils.isEmpty(" \t"));
        assertTrue(CommonUtils.isEmpty(Collections.emptyList()));
        assertTrue(CommonUtils.isEmpty(new String[]{""}));
        assertFalse(CommonUtils.isEmpty(new String[]{"a"}));
        assertTrue(CommonUtils.isEmpty(new int[0]));
        assertFalse(CommonUtils.isEmpty(new int[]{1}));
        // A boxed zero is not treated as empty.
        assertFalse(CommonUtils.isEmpty(0));
    }

    @Test
    public void clearDirAndDeleteDir() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "a.txt").createNewFile();
        // The nested directory with its own file makes clearDir work recursively while still
        // leaving the root in place.
        File nested = new File(root, "sub");
        nested.mkdir();
        new File(nested, "b.txt").createNewFile();

        assertTrue(CommonUtils.clearDir(root));
        assertTrue(root.exists());
        assertEquals(0, root.list().length);

        // A new file makes sure deleteDir removes a directory that is not empty.
        new File(root, "c.txt").createNewFile();
        assertTrue(CommonUtils.deleteDir(root));
        assertFalse(root.exists());
    }

    @Test
    public void throwIfEmpty() {
        CommonUtils.throwIfEmpty("x", "unused");
        try {
            // A whitespace-only value must throw, and the exception must carry the caller's
            // message unchanged.
            CommonUtils.throwIfEmpty("  ", "id is empty");
            fail();
        } catch (InvalidParameterException e) {
            assertEquals("id is empty", e.getMessage());
        }
    }

    @Test
    public void getUuid() {
        String uuid = CommonUtils.getUuid();
        // Parsing and printing again only returns the same text when the UUID is in the canonical
        // hyphenated lower-case form.
        assertEquals(uuid, UUID.fromString(uuid).toString());
    }

    @Test
    public void bigDecimalListToString() {
        List<BigDecimal> list = Arrays.asList(new BigDecimal("2.345"), null, new BigDecimal("2.50"));
        // The expected strings show 2.345 becoming "2.34", a null element becoming "0.0" and the
        // trailing zero of 2.50 dropped; a null list gives an empty array.
        assertArrayEquals(new String[]{"2.34", "0.0", "2.5"}, CommonUtils.bigDecimalListToString(list));
        assertEquals(0, CommonUtils.bigDecimalListToString(null).length);
    }

    @Test
    public void parseIds() {
        // Empty and blank segments are skipped and the repeated 3 appears once, so six segments
        // give three ids.
        List<Number> ids = CommonUtils.parseIds("3,,1,3, ,2", CommonUtils.SHORT);
        // Order is not part of the contract, so the list is sorted first; the raw cast lets a List
        // of Number be sorted.
        Collections.sort((List) ids);
        assertEquals(Arrays.asList((short) 1, (short) 2, (short) 3), ids);

        // With no type given the ids come back as Long values, and "7,7" still collapses to one
        // entry.
        List<Long> longs = CommonUtils.castNumberList(CommonUtils.parseIds("7,7"));
        assertEquals(Collections.singletonList(7L), longs);
    }

    @Test
    public void getCollectionString() {
        assertEquals("1,2,3", CommonUtils.getCollectionString(Arrays.asList(1, 2, 3)));
        assertEquals("", CommonUtils.getCollectionString(Collections.emptyList()));
    }

    @Test
    public void extractFieldAndValueList() {
        // The anonymous subclass checks that a field declared in a superclass is still found, and
        // the null element yields null.
        List<Item> items = Arrays.asList(new Item("a"), null, new Item("b") {});
        assertEquals(Arrays.asList("a", null, "b"), CommonUtils.extractFieldList(items, "name"));
        // A getter that throws and a method that does not exist both give null instead of an
        // exception.
        assertEquals(Collections.singletonList(null),
                CommonUtils.extractValueList(items.subList(0, 1), "getBroken"));
        assertEquals(Collections.singletonList(null),
                CommonUtils.extractValueList(items.subList(0, 1), "getMissing"));
    }

    @Test
    public void getDynamicSalt() {
        // Times a few minutes either side of an hour boundary must share a salt, while 10:50 and
        // 10:56 must differ.
        assertEquals(salt(5, 10, 56), salt(5, 11, 2));
        assertNotEquals(salt(5, 10, 50), salt(5, 10, 56));
        // The same holds when the boundary is midnight and the day changes.
        assertEquals(salt(5, 23, 57), salt(6, 0, 2));
    }

    private static String salt(int day, int hour, int minute) {
        // Calendar months count from zero, so month index 2 is the third month; the time uses the
        // default time zone.
        Date date = new GregorianCalendar(2026, 2, day, hour, minute).getTime();
        return CommonUtils.getDynamicSalt(date);
    }
}
