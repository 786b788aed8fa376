package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.envelope;
import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Posts: the feeds, the upload of a new post, likes, comments and deletes.
 *
 * <p>Likes, comments and deletes act on any record a list shows with those actions: a post, a
 * post of a course ("coursePosts"), a course or a PDF. A like is the user's id in the record's
 * "likes" array; comments are kept, oldest first, in its "comments" array.
 */
final class FeedApi {

    static final String[] POSTS = {"posts", "coursePosts", "courses", "pdfs"};
    private static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "feed/home", true, request -> {
            // the whole reply is the envelope with the posts beside it (HomeNewsModel)
            JsonObject reply = envelope(200, 1, "");
            JsonArray posts = new JsonArray();
            for (JsonObject post : newest(store.posts)) {
                posts.add(post(store, post, request.user));
            }
            reply.add("posts", posts);
            return reply;
        });
        server.route("GET", "feed/home-page", true, request -> homePage(store, request.user));
        // the tabs name their category; Photos and Premium videos share "Normal" and differ in media
        server.route("GET", "feed/news", true, request -> feed(store, request, null));
        server.route("GET", "feed/photos", true, request -> feed(store, request, "image"));
        server.route("GET", "feed/premium-videos", true, request -> feed(store, request, "video"));
        server.route("GET", "feed/caught-on-camera", true, request -> feed(store, request, null));
        server.route("POST", "posts", true, request -> createPost(store, request));
        server.route("POST", "posts/{id}/like", true, request -> like(store, request));
        server.route("DELETE", "posts/{id}", true, request -> delete(store, request, POSTS));
        server.route("GET", "posts/{id}/comments", true, request -> comments(store, request));
        server.route("POST", "posts/{id}/comments", true, request -> comment(store, request));
        server.route("POST", "posts/{id}/comments/stickers/{stickerId}", true, request -> stickerComment(store, request));
        server.route("DELETE", "posts/{id}/comments/{commentId}", true, request -> deleteComment(store, request));
    }

    /**
     * A celebrity's new post from the multipart parts: caption, category (its id or name), price
     * and the media file, which is stored and served under /media/.
     */
    private static Object createPost(Store store, Request request) throws Exception {
        if (!store.isCelebrity(request.user)) {
            return fail("Only the celebrity can post.");
        }
        Multipart.Part media = request.parts.get("media");
        if (media == null || media.content.length == 0) {
            return fail("Please choose a picture, a video or a PDF.");
        }
        String category = request.text("category");
        JsonObject categoryRecord = Store.find(store.categories, "_id", category);
        if (categoryRecord == null) {
            categoryRecord = Store.find(store.categories, "category", category);
        }
        if (categoryRecord == null) {
            return fail("No such category.");
        }
        String type = media.contentType == null ? "" : media.contentType;
        String mediaType = type.startsWith("video") ? "video" : type.endsWith("pdf") ? "pdf" : "image";
        String id = Store.newId();
        String name = media.fileName == null ? id : id + "-" + media.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(store.uploads.resolve(name), media.content);
        int price = Integer.parseInt(request.text("price"));
        JsonObject post = new JsonObject();
        post.addProperty("_id", id);
        post.addProperty("caption", request.text("caption"));
        post.addProperty("category", Store.text(categoryRecord, "_id"));
        post.addProperty("creator", Store.text(request.user, "celebrity"));
        post.addProperty("mediaType", mediaType);
        JsonArray content = new JsonArray();
        content.add(name);
        post.add("mediaContent", content);
        post.addProperty("price", price);
        post.addProperty("isPaid", price > 0);
        post.addProperty("createdAt", Store.now());
        store.posts.add(post);
        return ok(post(store, post, request.user));
    }

    /** The records, newest (last added) first. */
    static List<JsonObject> newest(List<JsonObject> records) {
        List<JsonObject> newest = new ArrayList<>(records);
        Collections.reverse(newest);
        return newest;
    }

    /** The posts of a category, newest first, of one media type or (null) of any. */
    private static List<JsonObject> posts(Store store, String category, String mediaType) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : newest(store.posts)) {
            if (Objects.equals(category, Store.text(post, "category"))
                    && (mediaType == null || mediaType.equals(Store.text(post, "mediaType")))) {
                posts.add(post);
            }
        }
        return posts;
    }

    private static Object feed(Store store, Request request, String mediaType) {
        List<JsonObject> posts = posts(store, request.query.get("category"), mediaType);
        return ok(page(posts, request.page(), "posts", post -> post(store, post, request.user)));
    }

    /** One page of 10 records, each as shown, under the given name, with the page count. */
    static JsonObject page(List<JsonObject> records, int page, String name, Function<JsonObject, JsonObject> show) {
        JsonArray shown = new JsonArray();
        for (JsonElement record : Store.page(records, page, PAGE_SIZE)) {
            shown.add(show.apply(record.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add(name, shown);
        data.addProperty("pages", Store.pages(records.size(), PAGE_SIZE));
        return data;
    }

    /**
     * The home page (HomeFeedModel): a strip for each of the tabs its "More" opens, and the News
     * Feed posts as banners.
     */
    private static Object homePage(Store store, JsonObject user) {
        JsonArray strips = new JsonArray();
        strips.add(strip(store, user, "Photos", "Normal", "image"));
        strips.add(strip(store, user, "Premium Videos", "Normal", "video"));
        strips.add(strip(store, user, "Caught on Camera", "Exclusive", null));
        JsonObject data = new JsonObject();
        data.add("categories", strips);
        data.add("banners", strip(store, user, null, "News Feed", null).get("categoryData"));
        return ok(data);
    }

    private static JsonObject strip(Store store, JsonObject user, String name, String category, String mediaType) {
        String categoryId = Store.text(Store.find(store.categories, "category", category), "_id");
        JsonObject strip = page(posts(store, categoryId, mediaType), 1, "categoryData", post -> post(store, post, user));
        strip.addProperty("categoryName", name);
        strip.remove("pages");
        return strip;
    }

    /** The record with that id among those the post actions work on, or null. */
    static JsonObject record(Store store, String id) {
        for (String name : POSTS) {
            JsonObject record = Store.find(store.list(name), "_id", id);
            if (record != null) {
                return record;
            }
        }
        return null;
    }

    /** Records the user's like; liking again changes nothing (LikeModel). */
    static Object like(Store store, Request request) {
        JsonObject record = record(store, request.path.get("id"));
        if (record == null) {
            return fail("No such post.");
        }
        JsonArray likes = Store.array(record, "likes");
        String userId = Store.text(request.user, "_id");
        if (!Store.contains(likes, userId)) {
            likes.add(userId);
        }
        JsonObject like = new JsonObject();
        like.addProperty("msg", "Liked");
        like.addProperty("status", true);
        like.addProperty("totalLikes", likes.size());
        return ok(like);
    }

    /** Only the celebrity who made a record may delete it, or its comments. */
    private static boolean isOwner(Store store, JsonObject user, JsonObject record) {
        return store.isCelebrity(user) && Objects.equals(Store.text(user, "celebrity"), Store.text(record, "creator"));
    }

    /** Deletes the record with the path's id from the first of the collections that has it. */
    static Object delete(Store store, Request request, String... collections) {
        String id = request.path.get("id");
        for (String name : collections) {
            JsonObject record = Store.find(store.list(name), "_id", id);
            if (record == null) {
                continue;
            }
            if (!isOwner(store, request.user, record)) {
                return fail("Only its celebrity can delete this.");
            }
            store.list(name).remove(record);
            // a course goes with its posts
            store.list("coursePosts").removeIf(post -> id.equals(Store.text(post, "course")));
            return ok(result("Deleted."));
        }
        return fail("No such post.");
    }

    private static JsonObject result(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        return result;
    }

    /** A page of the record's comments, newest first (CommentsModel). */
    static Object comments(Store store, Request request) {
        JsonObject record = record(store, request.path.get("id"));
        if (record == null) {
            return fail("No such post.");
        }
        return ok(page(newest(jsonList(Store.array(record, "comments"))), request.page(), "commentModels", comment -> showComment(store, comment)));
    }

    /** A comment with its writer's name and picture (CommentModel). */
    private static JsonObject showComment(Store store, JsonObject comment) {
        JsonObject shown = comment.deepCopy();
        JsonObject writer = Store.find(store.users, "_id", Store.text(comment, "user"));
        JsonObject user = new JsonObject();
        user.add("name", writer.get("name"));
        user.add("profile", writer.get("profileimage"));
        shown.add("user", user);
        return shown;
    }

    /** A text comment from the body's "type" and "comment". */
    static Object comment(Store store, Request request) {
        String text = request.text("comment");
        if (text == null || text.trim().isEmpty()) {
            return fail("Please write a comment.");
        }
        return addComment(store, request, request.text("type"), text.trim());
    }

    private static Object addComment(Store store, Request request, String type, String text) {
        JsonObject record = record(store, request.path.get("id"));
        if (record == null) {
            return fail("No such post.");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("_id", Store.newId());
        comment.addProperty("user", Store.text(request.user, "_id"));
        comment.addProperty("type", type);
        comment.addProperty("comment", text);
        comment.addProperty("createdAt", Store.now());
        Store.array(record, "comments").add(comment);
        return ok(showComment(store, comment));
    }

    /**
     * A sticker as a comment, its image address being the comment. A paid sticker is paid once
     * per comment: a payment made for it through wallet/pay (the payer's id in its "purchasedBy")
     * is used up by this comment, and without one the price is taken from the wallet here.
     */
    static Object stickerComment(Store store, Request request) {
        JsonObject sticker = Store.find(store.list("stickers"), "_id", request.path.get("stickerId"));
        if (sticker == null || record(store, request.path.get("id")) == null) {
            return fail("No such sticker or post.");
        }
        int price = sticker.get("price").getAsInt();
        JsonPrimitive userId = new JsonPrimitive(Store.text(request.user, "_id"));
        if (price > 0 && !Store.array(sticker, "purchasedBy").remove(userId)
                && !store.debit(request.user, price, "sticker comment")) {
            return fail("Your wallet has too few coins.");
        }
        return addComment(store, request, "sticker", store.media(Store.text(sticker, "sticker")));
    }

    private static Object deleteComment(Store store, Request request) {
        JsonObject record = record(store, request.path.get("id"));
        JsonObject comment = record == null ? null
                : Store.find(jsonList(Store.array(record, "comments")), "_id", request.path.get("commentId"));
        if (comment == null) {
            return fail("No such comment.");
        }
        if (!isOwner(store, request.user, record)) {
            return fail("Only the post's celebrity can delete comments.");
        }
        Store.array(record, "comments").remove(comment);
        return ok(result("The comment was deleted."));
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    /** A post as the given user sees it (PostModel). */
    static JsonObject post(Store store, JsonObject record, JsonObject user) {
        JsonObject post = record.deepCopy();
        String userId = Store.text(user, "_id");
        JsonArray likes = Store.array(record, "likes");
        JsonArray media = new JsonArray();
        for (var name : Store.array(record, "mediaContent")) {
            media.add(store.media(name.getAsString()));
        }
        post.add("mediaContent", media);
        post.addProperty("videoThumbnail", store.media(Store.text(record, "videoThumbnail")));
        post.addProperty("trailercontent", store.media(Store.text(record, "trailercontent")));
        post.addProperty("isLiked", Store.contains(likes, userId));
        post.addProperty("likeCount", likes.size());
        post.addProperty("commentCount", Store.array(record, "comments").size());
        post.addProperty("isPurchased", Store.contains(Store.array(record, "purchasedBy"), userId));
        post.addProperty("isSubscribed", user.has("subscription") && !user.get("subscription").isJsonNull());
        JsonObject creator = AccountApi.artist(store.celebrity(Store.text(record, "creator")));
        creator.addProperty("profile", store.media(Store.text(creator, "profile")));
        post.add("creator", creator);
        // courses and PDFs have no category
        JsonObject category = Store.find(store.categories, "_id", Store.text(record, "category"));
        if (category != null) {
            JsonObject shown = new JsonObject();
            shown.add("categoryName", category.get("category"));
            post.add("category", shown);
        }
        post.remove("likes");
        post.remove("comments");
        post.remove("purchasedBy");
        return post;
    }
}
