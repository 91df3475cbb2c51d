/*
 * Moves string key-value pairs between maps and files, picking plain Properties or XML form from
 * the path's extension. getMap reads a file into a map and mapToProp writes a map out.
 * mapUpdateToProp chains the two to merge new values over an existing file. getList parses a
 * reader line by line itself rather than through Properties, so it keeps line order and duplicate
 * keys.
 */
package com.gitee.alvonia.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PropertyUtils {

    private static String proExtension = "properties";
    private static String xmlExtension = "xml";

    /**
     * 将配置文件键值对以Map形式返回。
     * @param propPath 属性配置文件路径
     * @return Map，文件不存在时返回null
     * @throws IOException 读取文件失败
     */
    public static Map<String, String> getMap(String propPath) throws IOException {
        // A missing file returns null, not an empty map, and mapUpdateToProp checks for that null
        // to skip merging. An existing file with any other extension throws
        // IllegalArgumentException.
        if (!new File(propPath).exists()) {
            return null;
        }
        Map<String, String> map = new HashMap<>(10);
        final Properties properties = new Properties();
        final String extension = StringUtils.getExtension(propPath);
        try (InputStream rs = new FileInputStream(propPath)) {
            if (proExtension.equals(extension)) {
                properties.load(rs);
            } else if (xmlExtension.equals(extension)) {
                properties.loadFromXML(rs);
            } else {
                throw new IllegalArgumentException("文件类型不正确！");
            }
        }
        final Set<String> keys = properties.stringPropertyNames();
        for (String key : keys) {
            map.put(key, properties.getProperty(key));
        }

        return map;
    }

    /**
     * 将键值对存入文件
     * @param map 待存入的键值对
     * @param comments 该键值对的注释
     * @param propPath 属性配置文件路径
     * @return 如果文件路径不存在，创建文件返回true，否则返回false。
     * @throws IOException 文件路径不合法
     */
    public static boolean mapToProp(Map<String, String> map, String propPath, String comments) throws IOException {
        // The result only reports whether the file was created. Overwriting an existing file
        // returns false even when it succeeds, and an empty map returns false without touching the
        // file.
        boolean result = false;
        final Properties properties = new Properties();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        if (entries.size() <= 0) {
            return false;
        }
        File prop = new File(propPath);
        if (!prop.exists()) {
            result = prop.createNewFile();
        }
        for (Map.Entry<String, String> entry : entries) {
            properties.setProperty(entry.getKey(), entry.getValue());
        }
        final String extension = StringUtils.getExtension(propPath);
        // Opening the stream replaces the whole file, so keys not in the map are lost.
        try (FileOutputStream out = new FileOutputStream(prop)) {
            if (proExtension.equals(extension)) {
                properties.store(out, comments);
            } else if (xmlExtension.equals(extension)) {
                properties.storeToXML(out, comments);
            }
        }
        return result;
    }

    /**
     * 将键值对更新到文件
     * @param map 待更新的键值对
     * @param comments 该键值对的注释
     * @param propPath 属性配置文件路径
     * @return map为空返回false，否则返回mapToProp的结果
     * @throws IOException 文件路径不合法
     */
    public static boolean mapUpdateToProp(Map<String, String> map, String propPath, String comments) throws IOException {
        if (map != null && map.size() > 0) {
            // Fills the caller's map in place. A file holding a=1 and b=2 merged with a map
            // holding b=3 is rewritten as a=1 and b=3, and the call returns false because the file
            // already existed.
            final Map<String, String> originMap = getMap(propPath);
            if (originMap != null) {
                // 新值优先，原文件中仅补充缺少的键
                originMap.forEach(map::putIfAbsent);
            }
            return mapToProp(map, propPath, comments);
        }
        return false;
    }

    /**
     * 将配置文件键值对以List形式返回。
     * @param isr InputStreamReader
     * @return List
     */
    public static List<KeyValue> getList(InputStreamReader isr) {
        List<KeyValue> list = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(isr)) {
            String line;
            while ((line = br.readLine()) != null) {
                // Skips empty lines, whitespace-only lines, and lines starting with # followed by
                // at least one character.
                if ("".equals(line) || line.matches("\\s+|^#.+")) {
                    continue;
                }
                // Only the first = splits the line, so "url = a=b" gives key "url" and value
                // "a=b". A line with no = gets an empty value.
                String kv[] = line.split("=", 2);
                list.add(new KeyValue(kv[0].trim(), kv.length > 1 ? kv[1].trim() : ""));
            }
        } catch (IOException e) {
            // On a read failure the trace is printed and the pairs read so far are still returned.
            // Closing the BufferedReader also closes isr.
            e.printStackTrace();
        }
        return list;
    }

    public static class KeyValue {
        String key;
        String value;
        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
