package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Courses and PDFs: lists, course posts, their likes and comments, deletes. Courses are kept in
 * "courses", PDFs in "pdfs" and the posts of a course in "coursePosts" (its "course" field being
 * the course's id, in the course's order); buying one is PaymentApi's. A course's posts are
 * unlocked by buying the course.
 */
final class CourseApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "courses", true, request -> list(store, request, store.list("courses")));
        server.route("GET", "courses/mine", true, request -> {
            // "yes": those the user bought
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : store.list("courses")) {
                if (!"yes".equals(request.query.get("purchased"))
                        || Store.contains(Store.array(course, "purchasedBy"), Store.text(request.user, "_id"))) {
                    courses.add(course);
                }
            }
            return list(store, request, courses);
        });
        server.route("GET", "courses/{id}/posts", true, request -> coursePosts(store, request));
        server.route("POST", "courses/posts/{id}/like", true, request -> FeedApi.like(store, request));
        server.route("GET", "courses/posts/{id}/comments", true, request -> FeedApi.comments(store, request));
        server.route("POST", "courses/posts/{id}/comments", true, request -> FeedApi.comment(store, request));
        server.route("POST", "courses/posts/{id}/comments/stickers/{stickerId}", true,
                request -> FeedApi.stickerComment(store, request));
        server.route("DELETE", "courses/{id}", true, request -> FeedApi.delete(store, request, "courses"));
        server.route("GET", "pdfs", true, request -> list(store, request, store.list("pdfs")));
        server.route("DELETE", "pdfs/{id}", true, request -> FeedApi.delete(store, request, "pdfs"));
    }

    /** A page of courses or PDFs, newest first (CoursesModel). */
    private static Object list(Store store, Request request, List<JsonObject> records) {
        return ok(FeedApi.page(FeedApi.newest(records), request.page(), "courses",
                record -> FeedApi.post(store, record, request.user)));
    }

    /**
     * A page of the course's posts (CoursesModel with courseInfo); each carries its course as
     * courseData and is purchased when the course is.
     */
    private static Object coursePosts(Store store, Request request) {
        JsonObject course = Store.find(store.list("courses"), "_id", request.path.get("id"));
        if (course == null) {
            return fail("No such course.");
        }
        JsonObject shownCourse = FeedApi.post(store, course, request.user);
        JsonObject courseData = new JsonObject();
        courseData.add("_id", course.get("_id"));
        courseData.add("courseName", course.get("courseName"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("coursePosts")) {
            if (Store.text(course, "_id").equals(Store.text(post, "course"))) {
                posts.add(post);
            }
        }
        JsonObject data = FeedApi.page(posts, request.page(), "courses", record -> {
            JsonObject post = FeedApi.post(store, record, request.user);
            post.add("courseData", courseData);
            post.add("isPurchased", shownCourse.get("isPurchased"));
            return post;
        });
        JsonObject courseInfo = new JsonObject();
        courseInfo.add("isSubscribed", shownCourse.get("isSubscribed"));
        data.add("courseInfo", courseInfo);
        return ok(data);
    }
}
