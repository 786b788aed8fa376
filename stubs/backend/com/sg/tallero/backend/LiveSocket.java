package com.sg.tallero.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live room's Socket.IO server, on the socket_url port. A client connects with its token as
 * the "token" query and is answered "login"; it then subscribes to its room ("<live id>_goLive").
 * Server to room: "user_joined" and "user_left" ({userData {id, name}, numUsers}), "new_message"
 * ({type, message, messageCaption, userData}), "session_closed" ({}).
 *
 * <p>A text is passed on as it is. A sticker (type_id) goes out with its image address as the
 * message: a gift ("icon") or ask-me ("askMe") costs a fan its price, or is dropped when the
 * wallet holds too few coins; other stickers and emoticons are free and go out as "link", which
 * the app shows as an image. "close_room" from the live's celebrity ends the live and closes the
 * room for everyone in it.
 */
final class LiveSocket {

    /** Who a connection is, and the room it subscribed to. */
    private static final class Member {
        final String id;
        final String name;
        volatile String room;

        Member(JsonObject user) {
            id = Store.text(user, "_id");
            name = Store.text(user, "name");
        }

        Map<String, Object> userData() {
            Map<String, Object> userData = new HashMap<>();
            userData.put("id", id);
            userData.put("name", name);
            return userData;
        }
    }

    private final SocketIOServer server;
    private final Map<UUID, Member> members = new ConcurrentHashMap<>();

    LiveSocket(Store store, int port) {
        Configuration config = new Configuration();
        config.setHostname("localhost");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            JsonObject user;
            synchronized (store) {
                user = Store.find(store.users, "token", client.getHandshakeData().getSingleUrlParam("token"));
            }
            if (user == null) {
                client.disconnect();
                return;
            }
            members.put(client.getSessionId(), new Member(user));
            client.sendEvent("login", new HashMap<>());
        });
        server.addEventListener("subscribe", String.class, (client, room, ack) -> {
            Member member = members.get(client.getSessionId());
            member.room = room;
            client.joinRoom(room);
            server.getRoomOperations(room).sendEvent("user_joined", presence(member));
        });
        server.addEventListener("new_message", Map.class, (client, data, ack) -> {
            Member member = members.get(client.getSessionId());
            Map<String, Object> message = member.room == null ? null : message(store, member, data);
            if (message != null) {
                server.getRoomOperations(member.room).sendEvent("new_message", message);
            }
        });
        server.addEventListener("close_room", Map.class, (client, data, ack) -> {
            Member member = members.get(client.getSessionId());
            synchronized (store) {
                JsonObject live = Store.find(store.lives, "_id", String.valueOf(data.get("action_id")));
                JsonObject user = Store.find(store.users, "_id", member.id);
                if (live == null || !store.isCelebrity(user)
                        || !Store.text(live, "celebrity").equals(Store.text(user, "celebrity"))) {
                    return;
                }
                if (live.get("status").getAsInt() <= 1) {
                    live.addProperty("status", 2);
                }
            }
            server.getRoomOperations(data.get("action_id") + "_goLive").sendEvent("session_closed", new HashMap<>());
        });
        server.addDisconnectListener(client -> {
            Member member = members.remove(client.getSessionId());
            if (member != null && member.room != null) {
                server.getRoomOperations(member.room).sendEvent("user_left", presence(member));
            }
        });
        server.start();
    }

    void stop() {
        server.stop();
    }

    private Map<String, Object> presence(Member member) {
        Map<String, Object> presence = new HashMap<>();
        presence.put("userData", member.userData());
        presence.put("numUsers", server.getRoomOperations(member.room).getClients().size());
        return presence;
    }

    /** What the room gets for a member's message, or null when it is not passed on. */
    private static Map<String, Object> message(Store store, Member member, Map<?, ?> data) {
        String type = String.valueOf(data.get("type"));
        Map<String, Object> message = new HashMap<>();
        message.put("userData", member.userData());
        if ("text".equals(type)) {
            message.put("type", type);
            message.put("message", data.get("message"));
            return message;
        }
        synchronized (store) {
            JsonObject sticker = Store.find(store.list("stickers"), "_id", String.valueOf(data.get("type_id")));
            JsonObject user = Store.find(store.users, "_id", member.id);
            boolean paid = "icon".equals(type) || "askMe".equals(type);
            if (sticker == null) {
                return null;
            }
            int price = sticker.get("price").getAsInt();
            if (paid && price > 0 && !store.isCelebrity(user)
                    && !store.debit(user, price, "icon".equals(type) ? "live gift" : "live ask me")) {
                return null;
            }
            message.put("type", paid ? type : "link");
            message.put("message", store.media(Store.text(sticker, "sticker")));
            message.put("messageCaption", Store.text(sticker, "caption"));
        }
        return message;
    }
}
