package com.sg.tallero.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the backend stand-in: its path values, query, JSON body or multipart parts, and
 * the user whose token it carries (null when it carries none).
 */
final class Request {

    final Map<String, String> path = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    final JsonObject body;
    final Map<String, Multipart.Part> parts;
    final JsonObject user;

    Request(String rawQuery, String contentType, byte[] content, JsonObject user) {
        this.user = user;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            parts = Multipart.parse(contentType, content);
            body = new JsonObject();
        } else {
            parts = Map.of();
            JsonElement json = content.length == 0 ? null
                    : JsonParser.parseString(new String(content, StandardCharsets.UTF_8));
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    /** A body value as text, or null when it is absent or JSON null. */
    String text(String name) {
        JsonElement value = body.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.getAsString();
        }
        Multipart.Part part = parts.get(name);
        return part == null ? null : new String(part.content, StandardCharsets.UTF_8);
    }

    int page() {
        String page = query.get("pageNumber");
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
