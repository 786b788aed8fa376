package com.sg.tallero.backend;

/**
 * One-to-one video calls: booking, requests, schedule, reject, start and end, connect.
 */
final class VideoCallApi {

    static void register(BackendServer server) {
    }
}
