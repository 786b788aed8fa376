package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.envelope;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What several screens read: the country dialling codes and the celebrity's stickers.
 */
final class SharedApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "countries", true, request -> {
            // the whole reply is the envelope with the countries as its data (CountryCodeModel)
            JsonObject reply = envelope(200, 1, "");
            JsonArray countries = new JsonArray();
            store.list("countries").forEach(countries::add);
            reply.add("data", countries);
            return reply;
        });
        server.route("GET", "stickers", true, request -> ok(stickers(store, "sticker")));
    }

    /** The seed's stickers of one category, with their image addresses, as StickersModel. */
    static JsonObject stickers(Store store, String category) {
        JsonArray stickers = new JsonArray();
        for (JsonObject record : store.list("stickers")) {
            if (category.equals(Store.text(record, "category"))) {
                JsonObject sticker = record.deepCopy();
                sticker.addProperty("sticker", store.media(Store.text(record, "sticker")));
                stickers.add(sticker);
            }
        }
        JsonObject data = new JsonObject();
        data.add("stickers", stickers);
        return data;
    }
}
