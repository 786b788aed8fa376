package com.sg.tallero.backend;

/**
 * Celebrities: the list, a celebrity with their posts, follow and unfollow.
 */
final class CelebrityApi {

    static void register(BackendServer server) {
    }
}
