package com.sg.tallero.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The backend stand-in's data, in memory: what seed.json holds (celebrities, categories, a few
 * posts, ...) and what requests add (users, posts, follows, likes, ...). Records are JSON objects
 * in the shape the app reads, plus the fields the backend keeps for itself.
 */
final class Store {

    final JsonObject seed;
    final List<JsonObject> celebrities = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> conversations = new ArrayList<>();
    final List<JsonObject> lives = new ArrayList<>();
    /** Where uploaded media is kept; seed media is read from the seed's own media folder. */
    final Path uploads;
    final Path seedMedia;
    /** The address the media is served from, such as "http://localhost:18080/media/". */
    final String mediaUrl;

    Store(Path seedFile, String mediaUrl) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        seedMedia = seedFile.resolveSibling("media");
        uploads = Files.createTempDirectory("backend-media");
        this.mediaUrl = mediaUrl;
        copy("celebrities", celebrities);
        copy("categories", categories);
        copy("posts", posts);
    }

    private void copy(String name, List<JsonObject> into) {
        for (JsonElement element : seed.getAsJsonArray(name)) {
            into.add(element.getAsJsonObject().deepCopy());
        }
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** Now, in the GMT form every date of the backend has. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    static JsonObject find(List<JsonObject> records, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : records) {
            JsonElement element = record.get(field);
            if (element != null && !element.isJsonNull() && value.equalsIgnoreCase(element.getAsString())) {
                return record;
            }
        }
        return null;
    }

    static String text(JsonObject record, String field) {
        JsonElement element = record.get(field);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray array(JsonObject record, String field) {
        if (!record.has(field)) {
            record.add(field, new JsonArray());
        }
        return record.getAsJsonArray(field);
    }

    /** A media file name as the address the app loads it from. */
    String media(String name) {
        return name == null || name.startsWith("http") ? name : mediaUrl + name;
    }

    JsonObject celebrity(String id) {
        return find(celebrities, "_id", id);
    }

    /** The celebrity the app is made for (the sign-up body's "celeb"). */
    JsonObject appCelebrity(JsonObject user) {
        JsonObject celebrity = find(celebrities, "slug", text(user, "celeb"));
        return celebrity != null ? celebrity : celebrities.get(0);
    }

    /** The user whose "Bearer" token this is, or null. */
    JsonObject userByToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return find(users, "token", authorization.substring(7));
    }

    boolean isCelebrity(JsonObject user) {
        return "CELEBRITY".equals(text(user, "role"));
    }

    static final Gson GSON = new Gson();
}
