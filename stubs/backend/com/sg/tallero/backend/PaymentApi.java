package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/**
 * Wallet payments, coin packages, Google Play purchases and subscriptions, transactions.
 *
 * <p>Paying with coins appends the payer's id to the paid record's "purchasedBy" array: a post, a
 * course ("courses"), a PDF ("pdfs"), a sticker, a live, or a direct line (conversation, at the
 * celebrity's directLineCost). What a purchase unlocks, each area reads from that array.
 */
final class PaymentApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "wallet/pay", true, request -> pay(store, request.user, request.query.get("id"),
                "posts", "stickers", "lives", "conversations"));
        server.route("POST", "courses/{id}/buy", true, request -> pay(store, request.user, request.path.get("id"), "courses"));
        server.route("POST", "pdfs/{id}/buy", true, request -> pay(store, request.user, request.path.get("id"), "pdfs"));
    }

    /** Debits the price of the record with that id, found in one of the collections. */
    private static Object pay(Store store, JsonObject user, String id, String... collections) {
        for (String collection : collections) {
            JsonObject record = Store.find(store.list(collection), "_id", id);
            if (record == null) {
                continue;
            }
            int price = "conversations".equals(collection)
                    ? store.appCelebrity(user).get("directLineCost").getAsInt()
                    : record.get("price").getAsInt();
            if (!store.debit(user, price, paidFor(record, collection))) {
                return fail("Your wallet has too few coins.");
            }
            Store.array(record, "purchasedBy").add(Store.text(user, "_id"));
            JsonObject wallet = new JsonObject();
            wallet.add("walletCoin", user.get("walletCoin"));
            return ok(wallet);
        }
        return fail("Nothing to pay for.");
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
