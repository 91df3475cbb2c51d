/*
 * Tests the PropertyUtils round trip between a string map and a property file, in plain and XML
 * form, as well as merging an update into an existing file, the handling of missing or wrongly
 * typed files, and line parsing from a reader. Each test writes into its own temporary folder, so
 * no test depends on another test's file.
 */
package com.gitee.alvonia.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mapToPropAndGetMap() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("name", "值");
        // The file extension alone chooses between the plain and the XML format.
        for (String extension : Arrays.asList("properties", "xml")) {
            String path = tmp.getRoot() + "/app." + extension;
            assertTrue(PropertyUtils.mapToProp(map, path, "comments"));
            // Writing the same map to a file that already exists returns false, while the first
            // write returns true.
            assertFalse(PropertyUtils.mapToProp(map, path, "comments"));
            // The non-ASCII value must survive the round trip in both formats.
            assertEquals(map, PropertyUtils.getMap(path));
        }
    }

    @Test
    public void mapUpdateToPropMergesFileKeys() throws Exception {
        String path = tmp.getRoot() + "/app.properties";
        Map<String, String> origin = new HashMap<>();
        origin.put("a", "old");
        origin.put("b", "kept");
        // A null comment must be accepted when writing.
        PropertyUtils.mapToProp(origin, path, null);

        Map<String, String> update = new HashMap<>();
        update.put("a", "new");
        // The update holds only "a", yet reading the file back shows "b" kept, so keys already in
        // the file are merged and not dropped.
        assertFalse(PropertyUtils.mapUpdateToProp(update, path, null));
        Map<String, String> read = PropertyUtils.getMap(path);
        assertEquals("new", read.get("a"));
        assertEquals("kept", read.get("b"));
    }

    @Test
    public void getMapOnMissingFileOrWrongType() throws Exception {
        // A missing file gives null and not an exception.
        assertNull(PropertyUtils.getMap(tmp.getRoot() + "/missing.properties"));
        String txt = tmp.newFile("app.txt").getPath();
        try {
            // A ".txt" extension is rejected with an IllegalArgumentException.
            PropertyUtils.getMap(txt);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("文件类型不正确！", e.getMessage());
        }
    }

    @Test
    public void getList() {
        // The comment line, the empty line and the whitespace-only line must all be skipped,
        // leaving three entries.
        String text = "# comment\n\n   \na = 1\nb=x=y\nc\n";
        List<PropertyUtils.KeyValue> list = PropertyUtils.getList(new InputStreamReader(
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        assertEquals(3, list.size());
        assertEquals("a", list.get(0).getKey());
        // Spaces around the first "=" are trimmed.
        assertEquals("1", list.get(0).getValue());
        assertEquals("b", list.get(1).getKey());
        // Only the first "=" separates the key, so later ones stay in the value.
        assertEquals("x=y", list.get(1).getValue());
        assertEquals("c", list.get(2).getKey());
        // A line without "=" becomes a key with an empty value.
        assertEquals("", list.get(2).getValue());
    }
}
