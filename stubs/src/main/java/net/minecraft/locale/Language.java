// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> lines = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Minecraft has no such method; this stub fills its table only through this call.
     */
    @SuppressWarnings("unchecked")
    public void load(String modId) throws IOException {
        try (Reader json = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lines.putAll(new Gson().fromJson(json, Map.class));
        }
    }

    public String getOrDefault(String key) {
        return lines.getOrDefault(key, key);
    }
}
