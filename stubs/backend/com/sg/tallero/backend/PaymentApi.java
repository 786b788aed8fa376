package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet payments, coin packages, Google Play purchases and subscriptions, transactions.
 *
 * <p>Paying with coins appends the payer's id to the paid record's "purchasedBy" array: a post, a
 * course ("courses"), a PDF ("pdfs"), a sticker, a live, or a direct line (conversation, at the
 * celebrity's directLineCost). What a purchase unlocks, each area reads from that array.
 *
 * <p>Google Play purchases can't be checked with Google here; each purchase token counts once
 * ("playPurchases"). A coin package credits its coins; a subscription is kept as the user's
 * "subscription", which opens every post.
 */
final class PaymentApi {

    /** Transactions per page of the history. */
    private static final int PAGE_SIZE = 20;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "wallet/pay", true, request -> pay(store, request.user, request.query.get("id"),
                "posts", "stickers", "lives", "conversations"));
        server.route("POST", "courses/{id}/buy", true, request -> pay(store, request.user, request.path.get("id"), "courses"));
        server.route("POST", "pdfs/{id}/buy", true, request -> pay(store, request.user, request.path.get("id"), "pdfs"));
        server.route("GET", "packages", true, request -> {
            JsonObject model = new JsonObject();
            model.add("packages", Store.GSON.toJsonTree(store.list("packages")));
            return ok(model);
        });
        server.route("POST", "payments/google-play", true, request -> {
            JsonObject coinPackage = Store.find(store.list("packages"), "gp_product_id", request.text("gp_product_id"));
            if (coinPackage == null) {
                return fail("No such coin package.");
            }
            if (!countPurchase(store, request)) {
                return fail("This purchase is already counted.");
            }
            store.credit(request.user, coinPackage.get("coins").getAsInt(), "credit", Store.text(coinPackage, "packageName"));
            return ok(wallet(request.user));
        });
        server.route("POST", "payments/google-play/subscription", true, request -> {
            if (!Store.contains(store.seed.getAsJsonArray("subscriptions"), String.valueOf(request.text("productId")))) {
                return fail("No such subscription.");
            }
            if (!countPurchase(store, request)) {
                return fail("This purchase is already counted.");
            }
            JsonObject subscription = new JsonObject();
            subscription.addProperty("productId", request.text("productId"));
            subscription.addProperty("orderId", request.text("orderId"));
            subscription.addProperty("createdAt", Store.now());
            request.user.add("subscription", subscription);
            return ok(subscription);
        });
        server.route("GET", "wallet/transactions", true, request -> {
            List<JsonObject> own = new ArrayList<>();
            for (int i = store.transactions.size() - 1; i >= 0; i--) {
                if (Store.text(store.transactions.get(i), "user").equals(Store.text(request.user, "_id"))) {
                    own.add(store.transactions.get(i));
                }
            }
            // the subscription rides along, so the wallet screen shows it as it is now
            JsonObject history = new JsonObject();
            history.add("transactions", Store.page(own, request.page(), PAGE_SIZE));
            history.addProperty("pages", Store.pages(own.size(), PAGE_SIZE));
            history.add("subscription", request.user.get("subscription"));
            return ok(history);
        });
    }

    /** Debits the price of the record with that id, found in one of the collections. */
    private static Object pay(Store store, JsonObject user, String id, String... collections) {
        for (String collection : collections) {
            JsonObject record = Store.find(store.list(collection), "_id", id);
            if (record == null) {
                continue;
            }
            boolean unlocksForGood = collection.equals("posts") || collection.equals("courses") || collection.equals("pdfs");
            if (unlocksForGood && Store.contains(Store.array(record, "purchasedBy"), Store.text(user, "_id"))) {
                return fail("You have already bought this.");
            }
            int price = "conversations".equals(collection)
                    ? store.appCelebrity(user).get("directLineCost").getAsInt()
                    : record.get("price").getAsInt();
            if (!store.debit(user, price, paidFor(record, collection))) {
                return fail("Your wallet has too few coins.");
            }
            Store.array(record, "purchasedBy").add(Store.text(user, "_id"));
            return ok(wallet(user));
        }
        return fail("Nothing to pay for.");
    }

    private static JsonObject wallet(JsonObject user) {
        JsonObject wallet = new JsonObject();
        wallet.add("walletCoin", user.get("walletCoin"));
        return wallet;
    }

    /** Records a Google Play purchase by its token; false when that token was already counted. */
    private static boolean countPurchase(Store store, Request request) {
        String token = request.text("purchaseToken");
        if (token == null || Store.find(store.list("playPurchases"), "purchaseToken", token) != null) {
            return false;
        }
        JsonObject purchase = request.body.deepCopy();
        purchase.addProperty("user", Store.text(request.user, "_id"));
        store.list("playPurchases").add(purchase);
        return true;
    }

    /** The words a transaction shows for what was paid. */
    private static String paidFor(JsonObject record, String collection) {
        String name = Store.text(record, "caption");
        if (name == null) {
            name = Store.text(record, "name");
        }
        String kind = collection.substring(0, collection.length() - 1);
        return name == null ? kind : kind + " " + name;
    }
}
