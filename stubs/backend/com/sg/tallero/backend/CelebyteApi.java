package com.sg.tallero.backend;

/**
 * Celebytes: requests, answers, rejects, responses and public celebytes.
 */
final class CelebyteApi {

    static void register(BackendServer server) {
    }
}
