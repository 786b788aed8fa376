package com.sg.tallero.backend;

/**
 * The direct line: conversations and their messages.
 */
final class DirectLineApi {

    static void register(BackendServer server) {
    }
}
