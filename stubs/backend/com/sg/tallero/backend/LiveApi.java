package com.sg.tallero.backend;

/**
 * Lives and conference calls: schedule, start, join, end, viewers, live stickers and icons.
 */
final class LiveApi {

    static void register(BackendServer server) {
    }
}
