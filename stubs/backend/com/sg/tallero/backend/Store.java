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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The backend stand-in's data, in memory: what seed.json holds (celebrities, categories, a few
 * posts, ...) and what requests add (users, posts, follows, likes, ...). Records are JSON objects
 * in the shape the app reads, plus the fields the backend keeps for itself.
 */
final class Store {

    final JsonObject seed;
    /** Every collection by name: each array of the seed, and those that requests add to. */
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    final List<JsonObject> celebrities = list("celebrities");
    final List<JsonObject> categories = list("categories");
    final List<JsonObject> posts = list("posts");
    final List<JsonObject> users = list("users");
    final List<JsonObject> conversations = list("conversations");
    final List<JsonObject> lives = list("lives");
    /** Wallet debits and credits, the newest last. */
    final List<JsonObject> transactions = list("transactions");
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
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray() && entry.getValue().getAsJsonArray().size() > 0
                    && entry.getValue().getAsJsonArray().get(0).isJsonObject()) {
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    list(entry.getKey()).add(element.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    /** The collection of that name, made empty on first use. */
    List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /**
     * Takes coins from the user's wallet and records it; false, and nothing taken, when the
     * wallet holds too few.
     */
    boolean debit(JsonObject user, int coins, String what) {
        int wallet = user.get("walletCoin").getAsInt();
        if (coins > wallet) {
            return false;
        }
        user.addProperty("walletCoin", wallet - coins);
        record(user, "debit", coins, what);
        return true;
    }

    /** Adds coins to the user's wallet ("credit", or "refund" of an earlier debit) and records it. */
    void credit(JsonObject user, int coins, String action, String what) {
        user.addProperty("walletCoin", user.get("walletCoin").getAsInt() + coins);
        record(user, action, coins, what);
    }

    private void record(JsonObject user, String action, int coins, String what) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("_id", newId());
        transaction.addProperty("user", text(user, "_id"));
        transaction.addProperty("txnAction", action);
        transaction.addProperty("tField", what);
        transaction.addProperty("coin", coins);
        transaction.addProperty("createdAt", now());
        transactions.add(transaction);
    }

    /** One page of records: pages hold size records each and are counted from 1. */
    static JsonArray page(List<JsonObject> records, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            result.add(records.get(i));
        }
        return result;
    }

    /** The total page count of that many records (at least 1). */
    static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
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
