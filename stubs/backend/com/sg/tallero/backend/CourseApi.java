package com.sg.tallero.backend;

/**
 * Courses and PDFs: lists, purchases, course posts, their likes and comments, deletes.
 */
final class CourseApi {

    static void register(BackendServer server) {
    }
}
