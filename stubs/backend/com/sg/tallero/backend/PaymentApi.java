package com.sg.tallero.backend;

/**
 * Wallet payments, coin packages, Google Play purchases and subscriptions, transactions.
 */
final class PaymentApi {

    static void register(BackendServer server) {
    }
}
