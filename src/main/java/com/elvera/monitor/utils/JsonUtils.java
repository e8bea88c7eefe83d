package com.elvera.monitor.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Makes JSON bodies readable in the log dialogs.
 */
public class JsonUtils {

    /**
     * A JSON object or array comes back indented; any other text (empty, plain, broken JSON) comes
     * back as it was given.
     */
    public static String stringToJSON(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject() || element.isJsonArray()) {
                return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(element);
            }
        } catch (JsonParseException ignored) {
        }
        return text;
    }
}
