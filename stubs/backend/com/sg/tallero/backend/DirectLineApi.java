package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The direct line: conversations (one per fan, made at sign-up) and their messages (collection
 * "messages", in the order they were written). A fan's text costs the celebrity's directLineCost
 * unless the fan subscribes: a direct line bought through wallet/pay (the conversation's
 * "purchasedBy") pays for one message, else the wallet is debited. A sticker is sent by its id;
 * a paid one needs a purchase of it ("purchasedBy"), which that message uses up. The celebrity
 * writes for free.
 */
final class DirectLineApi {

    private static final int PAGE_SIZE = 20;

    static void register(BackendServer server) {
        Store store = server.store;
        List<JsonObject> messages = store.list("messages");
        server.route("GET", "conversations", true, request -> {
            // the celebrity's conversations that have messages, the latest written to first
            List<JsonObject> mine = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject conversation = Store.find(store.conversations, "_id", Store.text(messages.get(i), "conversation"));
                if (Store.text(conversation, "celebrity").equals(Store.text(request.user, "celebrity")) && !mine.contains(conversation)) {
                    mine.add(conversation);
                }
            }
            JsonArray page = new JsonArray();
            for (var element : Store.page(mine, request.page(), PAGE_SIZE)) {
                JsonObject conversation = element.getAsJsonObject();
                JsonObject fan = Store.find(store.users, "_id", Store.text(conversation, "subscriber"));
                List<JsonObject> thread = of(messages, conversation);
                JsonObject view = new JsonObject();
                view.add("_id", conversation.get("_id"));
                view.add("subscriber", person(fan));
                view.add("lastMessage", thread.get(thread.size() - 1));
                page.add(view);
            }
            JsonObject data = new JsonObject();
            data.add("conversationModels", page);
            data.addProperty("pages", Store.pages(mine.size(), PAGE_SIZE));
            return ok(data);
        });
        server.route("GET", "conversations/{id}/messages", true, request -> {
            JsonObject conversation = conversation(store, request);
            if (conversation == null) {
                return fail("No such conversation.");
            }
            List<JsonObject> thread = of(messages, conversation);
            JsonObject data = new JsonObject();
            data.add("messageModels", Store.page(thread, request.page(), PAGE_SIZE));
            data.addProperty("pages", Store.pages(thread.size(), PAGE_SIZE));
            return ok(data);
        });
        server.route("POST", "conversations/{id}/messages", true, request -> send(store, request));
    }

    private static Object send(Store store, Request request) {
        JsonObject conversation = conversation(store, request);
        String type = request.text("type");
        String text = request.text("message");
        JsonObject user = request.user;
        if (conversation == null) {
            return fail("No such conversation.");
        } else if (text == null || text.isBlank()) {
            return fail("Please write your message.");
        }
        boolean fan = !store.isCelebrity(user);
        JsonPrimitive userId = new JsonPrimitive(Store.text(user, "_id"));
        if ("sticker".equals(type)) {
            JsonObject sticker = Store.find(store.list("stickers"), "_id", text);
            if (sticker == null) {
                return fail("No such sticker.");
            } else if (fan && sticker.get("price").getAsInt() > 0 && !Store.array(sticker, "purchasedBy").remove(userId)) {
                return fail("Please pay for the sticker first.");
            }
            text = store.media(Store.text(sticker, "sticker"));
        } else if (fan && (!user.has("subscription") || user.get("subscription").isJsonNull())
                && !Store.array(conversation, "purchasedBy").remove(userId)
                && !store.debit(user, store.celebrity(Store.text(conversation, "celebrity")).get("directLineCost").getAsInt(), "direct line")) {
            return fail("Your wallet has too few coins.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("_id", Store.newId());
        message.add("conversation", conversation.get("_id"));
        message.add("sender", user.get("role"));
        message.add("senderData", person(user));
        message.addProperty("type", "sticker".equals(type) ? type : "text");
        message.addProperty("message", text);
        message.addProperty("createdAt", Store.now());
        store.list("messages").add(message);
        return ok(message);
    }

    /** The conversation of the path's id, when the user is its fan or its celebrity. */
    private static JsonObject conversation(Store store, Request request) {
        JsonObject conversation = Store.find(store.conversations, "_id", request.path.get("id"));
        boolean member = conversation != null && (Store.text(request.user, "_id").equals(Store.text(conversation, "subscriber"))
                || Store.text(conversation, "celebrity").equals(Store.text(request.user, "celebrity")));
        return member ? conversation : null;
    }

    /** The conversation's messages, oldest first. */
    private static List<JsonObject> of(List<JsonObject> messages, JsonObject conversation) {
        List<JsonObject> thread = new ArrayList<>();
        for (JsonObject message : messages) {
            if (Store.text(message, "conversation").equals(Store.text(conversation, "_id"))) {
                thread.add(message);
            }
        }
        return thread;
    }

    /** Who wrote, as the rows show them: name and picture. */
    private static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        person.add("name", user.get("name"));
        person.add("profile", user.get("profileimage"));
        return person;
    }
}
