// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String getAsString(JsonObject json, String member) {
        if (!json.has(member)) {
            throw new JsonSyntaxException("Missing " + member);
        }
        return json.get(member).getAsString();
    }
}
