package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lives and conference calls (their channel, "agoraid", tells them apart): schedule, start, join,
 * end, viewers, live stickers and icons. A live's status: 0 scheduled, 1 live, 2 ended, 3
 * cancelled. A fan pays a live's price once, when joining or through wallet/pay (its
 * "purchasedBy"); whoever joined is one of its viewers. The room itself is LiveSocket's.
 */
final class LiveApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "golive", true, request -> {
            // the running live first, then the scheduled ones, the nearest first
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject live : store.lives) {
                if (live.get("status").getAsInt() <= 1 && Store.text(live, "celebrity").equals(celebrityId(store, request.user))) {
                    open.add(live);
                }
            }
            open.sort(Comparator.comparing((JsonObject live) -> -live.get("status").getAsInt())
                    .thenComparing(live -> Store.text(live, "scheduledate")));
            JsonArray models = new JsonArray();
            open.forEach(live -> models.add(model(live)));
            JsonObject data = new JsonObject();
            data.add("goLiveModels", models);
            return ok(data);
        });
        server.route("POST", "golive", true, request -> schedule(store, request));
        server.route("POST", "golive/{id}/start", true, request -> {
            JsonObject live = ownLive(store, request);
            if (live == null || live.get("status").getAsInt() > 1) {
                return fail("This live can't be started.");
            }
            if (live.get("status").getAsInt() == 0) {
                live.addProperty("agoraid", request.text("agoraid"));
                start(live);
            }
            return ok(model(live));
        });
        server.route("GET", "golive/resume", true, request -> {
            for (JsonObject live : store.lives) {
                if (live.get("status").getAsInt() == 1 && store.isCelebrity(request.user)
                        && Store.text(live, "celebrity").equals(celebrityId(store, request.user))) {
                    return ok(model(live));
                }
            }
            return fail("No live is running.");
        });
        server.route("POST", "golive/{id}/end", true, request -> {
            JsonObject live = ownLive(store, request);
            if (live == null) {
                return fail("No such live.");
            }
            if (live.get("status").getAsInt() <= 1) {
                live.addProperty("status", "cancel".equals(request.text("status")) ? 3 : 2);
            }
            return ok(model(live));
        });
        server.route("POST", "golive/{id}/join", true, request -> join(store, request));
        server.route("GET", "golive/{id}/viewers", true, request -> {
            JsonObject live = Store.find(store.lives, "_id", request.path.get("id"));
            if (live == null) {
                return fail("No such live.");
            }
            List<JsonObject> viewers = new ArrayList<>();
            for (JsonElement id : Store.array(live, "viewers")) {
                JsonObject user = Store.find(store.users, "_id", id.getAsString());
                JsonObject subscriber = new JsonObject();
                subscriber.add("name", user.get("name"));
                subscriber.add("profile", user.get("profileimage"));
                JsonObject viewer = new JsonObject();
                viewer.add("subscriber", subscriber);
                viewers.add(viewer);
            }
            JsonObject data = new JsonObject();
            data.add("liveSubscriber", Store.page(viewers, request.page(), 20));
            data.addProperty("pages", Store.pages(viewers.size(), 20));
            return ok(data);
        });
        server.route("GET", "stickers/emoticons", true, request -> ok(SharedApi.stickers(store, "emoticons")));
        server.route("GET", "stickers/icons", true, request -> ok(SharedApi.stickers(store, request.query.get("category"))));
    }

    /**
     * A live for later (a scheduledate that has not passed) or, without a scheduledate, one that
     * is live at once.
     */
    private static Object schedule(Store store, Request request) {
        if (!store.isCelebrity(request.user)) {
            return fail("Only the celebrity can go live.");
        }
        String date = request.text("scheduledate");
        if (date != null && !Instant.parse(date).isAfter(Instant.now())) {
            return fail("A live must be scheduled for later.");
        }
        JsonObject live = new JsonObject();
        live.addProperty("_id", Store.newId());
        live.addProperty("celebrity", celebrityId(store, request.user));
        for (String field : new String[] {"caption", "duration", "agoraid"}) {
            live.addProperty(field, request.text(field));
        }
        live.addProperty("price", Integer.parseInt(request.text("price")));
        live.addProperty("scheduledate", date != null ? date : Store.now());
        live.addProperty("status", 0);
        if (date == null) {
            start(live);
        }
        store.lives.add(live);
        return ok(model(live));
    }

    /** Admits a fan to a running live, who pays its price unless they have already paid it. */
    private static Object join(Store store, Request request) {
        JsonObject live = Store.find(store.lives, "_id", request.path.get("id"));
        if (live == null || live.get("status").getAsInt() != 1) {
            return fail("This live is not on now.");
        }
        String userId = Store.text(request.user, "_id");
        JsonArray paid = Store.array(live, "purchasedBy");
        if (!store.isCelebrity(request.user) && !Store.contains(paid, userId)) {
            if (!store.debit(request.user, live.get("price").getAsInt(), "live " + Store.text(live, "caption"))) {
                return fail("Your wallet has too few coins.");
            }
            paid.add(userId);
        }
        if (!Store.contains(Store.array(live, "viewers"), userId)) {
            Store.array(live, "viewers").add(userId);
        }
        return ok(model(live));
    }

    private static void start(JsonObject live) {
        live.addProperty("status", 1);
        live.addProperty("startedAt", Instant.now().getEpochSecond());
    }

    /** The signed-in celebrity's live of the path's id, or null. */
    private static JsonObject ownLive(Store store, Request request) {
        JsonObject live = Store.find(store.lives, "_id", request.path.get("id"));
        return live != null && store.isCelebrity(request.user)
                && Store.text(live, "celebrity").equals(celebrityId(store, request.user)) ? live : null;
    }

    /** A celebrity's own lives, or those of a fan's celebrity. */
    static String celebrityId(Store store, JsonObject user) {
        return store.isCelebrity(user) ? Store.text(user, "celebrity") : Store.text(store.appCelebrity(user), "_id");
    }

    /** A live as the app reads it (GoLiveModel); timer is the seconds it has been live. */
    static JsonObject model(JsonObject live) {
        JsonObject model = new JsonObject();
        for (String field : new String[] {"_id", "agoraid", "status", "scheduledate", "caption", "price"}) {
            model.add(field, live.get(field));
        }
        model.addProperty("timer", live.get("status").getAsInt() == 1
                ? Instant.now().getEpochSecond() - live.get("startedAt").getAsLong() : 0);
        return model;
    }
}
