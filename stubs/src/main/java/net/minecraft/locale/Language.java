// Stand-in for net.minecraft.locale.Language (Minecraft 1.20.1): English only. A key "kind.namespace.name" is looked up
// in assets/<namespace>/lang/en_us.json on the class path; an unknown key stays as it is, as in the game.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static final Language INSTANCE = new Language();
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }

    public String m_6834_(String key) {
        String[] parts = key.split("\\.");
        if (parts.length < 2) return key;
        // Only the file named by the key's second part is searched, so "gui.done" is looked up in
        // assets/done; the game merges every loaded language file into one map.
        return byNamespace.computeIfAbsent(parts[1], Language::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> map = new HashMap<>();
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return map;
            Matcher m = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) map.put(unescape(m.group(1)), unescape(m.group(2)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return map;
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { out.append(c); continue; }
            char n = s.charAt(++i);
            if (n == 'u') { out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else out.append(n == 'n' ? '\n' : n);
        }
        return out.toString();
    }
}
