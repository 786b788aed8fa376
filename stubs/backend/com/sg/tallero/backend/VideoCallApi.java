package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one video calls: the celebrity's days, booking, requests, schedule, reject, start and
 * end, connect. A call's status: 0 pending, 1 scheduled, 2 rejected, 3 started, 4 ended. The fan
 * pays when booking, and gets the coins back when the celebrity rejects.
 */
final class VideoCallApi {

    static void register(BackendServer server) {
        Store store = server.store;
        List<JsonObject> calls = store.list("videoCalls");
        server.route("POST", "celebrity/availability", true, request -> {
            if (!store.isCelebrity(request.user)) {
                return fail("Only the celebrity sets the video call days.");
            }
            store.celebrity(Store.text(request.user, "celebrity")).add("otoavailability", request.body.get("otoavailability"));
            return ok(AccountApi.loginData(store, request.user, false));
        });
        server.route("POST", "video-calls", true, request -> book(store, calls, request));
        server.route("GET", "video-calls", true, request -> {
            String field = store.isCelebrity(request.user) ? "celebrity" : "subscriber";
            String id = Store.text(request.user, store.isCelebrity(request.user) ? "celebrity" : "_id");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (id.equals(Store.text(calls.get(i), field))) {
                    mine.add(call(store, calls.get(i)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("videoCallModels", Store.page(mine, request.page(), 20));
            data.addProperty("pages", Store.pages(mine.size(), 20));
            return ok(data);
        });
        server.route("POST", "video-calls/{id}/accept", true, request -> {
            JsonObject call = celebrityCall(store, calls, request, 0);
            if (call == null || request.text("callscheduledate") == null) {
                return fail("This request can't be scheduled.");
            }
            call.addProperty("callscheduledate", request.text("callscheduledate"));
            call.addProperty("status", 1);
            return ok(call(store, call));
        });
        server.route("POST", "video-calls/{id}/reject", true, request -> {
            JsonObject call = celebrityCall(store, calls, request, 0);
            if (call == null) {
                return fail("This request can't be rejected.");
            }
            call.addProperty("status", 2);
            store.credit(Store.find(store.users, "_id", Store.text(call, "subscriber")),
                    call.get("price").getAsInt(), "refund", "video call");
            return ok(call(store, call));
        });
        server.route("POST", "video-calls/{id}/status", true, request -> {
            boolean start = "start".equals(request.text("status"));
            // a started call may be started again, by a celebrity who left it without ending it
            JsonObject call = celebrityCall(store, calls, request, start ? 1 : 3);
            if (call == null && start) {
                call = celebrityCall(store, calls, request, 3);
            }
            if (call == null) {
                return fail(start ? "This call can't be started." : "This call is not in progress.");
            }
            call.addProperty("status", start ? 3 : 4);
            return ok(call(store, call));
        });
        server.route("POST", "video-calls/{id}/connect", true, request -> {
            JsonObject call = Store.find(calls, "_id", request.path.get("id"));
            if (call == null || !Store.text(request.user, "_id").equals(Store.text(call, "subscriber"))
                    || call.get("status").getAsInt() != 3) {
                return fail("The celebrity has not started this call yet.");
            }
            return ok(call(store, call));
        });
    }

    /**
     * A fan's request for one of the celebrity's days; its price is that of the chosen length
     * ("30 minutes"), or the celebrity's video call cost for a length they don't list.
     */
    private static Object book(Store store, List<JsonObject> calls, Request request) {
        JsonObject celebrity = store.celebrity(request.text("celebrity"));
        if (store.isCelebrity(request.user) || celebrity == null) {
            return fail("Only a fan can book a video call with a celebrity.");
        }
        if (!Store.contains(Store.array(celebrity, "otoavailability"), String.valueOf(request.text("day")))) {
            return fail("The celebrity takes no calls on that day.");
        }
        String duration = String.valueOf(request.text("duration"));
        int price = celebrity.get("videoCallCost").getAsInt();
        for (JsonElement length : Store.array(celebrity, "videoCallDurationCost")) {
            if (duration.startsWith(length.getAsJsonObject().get("duration").getAsString() + " ")) {
                price = length.getAsJsonObject().get("coins").getAsInt();
            }
        }
        if (!store.debit(request.user, price, "video call")) {
            return fail("Your wallet has too few coins.");
        }
        JsonObject call = new JsonObject();
        String id = Store.newId();
        call.addProperty("_id", id);
        call.addProperty("celebrity", Store.text(celebrity, "_id"));
        call.addProperty("subscriber", Store.text(request.user, "_id"));
        for (String field : new String[] {"day", "duration", "reason", "email", "phone", "geo"}) {
            call.addProperty(field, request.text(field));
        }
        call.addProperty("price", price);
        call.addProperty("status", 0);
        call.addProperty("agoraid", "videocall_" + id);
        call.addProperty("createdAt", Store.now());
        calls.add(call);
        return ok(new JsonObject());
    }

    /** The signed-in celebrity's call of the path's id, if it has that status; otherwise null. */
    private static JsonObject celebrityCall(Store store, List<JsonObject> calls, Request request, int status) {
        JsonObject call = Store.find(calls, "_id", request.path.get("id"));
        return call != null && store.isCelebrity(request.user) && call.get("status").getAsInt() == status
                && Store.text(call, "celebrity").equals(Store.text(request.user, "celebrity")) ? call : null;
    }

    /** A call as the app reads it (VideoCallModel), with the fan who asked. */
    private static JsonObject call(Store store, JsonObject record) {
        JsonObject call = new JsonObject();
        for (String field : new String[] {"_id", "day", "duration", "reason", "callscheduledate", "status", "agoraid"}) {
            call.add(field, record.get(field));
        }
        JsonObject fan = Store.find(store.users, "_id", Store.text(record, "subscriber"));
        JsonObject subscriber = new JsonObject();
        subscriber.add("name", fan.get("name"));
        subscriber.add("profile", fan.get("profileimage"));
        call.add("subscriber", subscriber);
        return call;
    }
}
