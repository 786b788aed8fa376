/*
 * Builds the request payloads for the app's API calls: each static method returns a new HashMap
 * whose keys are the field names one request expects, filled from its arguments plus any fixed
 * values. Most maps hold plain values or a nested map. The two post builders instead wrap each
 * string in an OkHttp RequestBody through the private createPartFromString, so the map can be sent
 * as multipart form parts. No fields are kept between calls, so the methods can be called in any
 * order.
 */
package com.sg.tallero.apiConnections;

import com.google.gson.JsonArray;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestGenerator {

    //user account apis...
    public static HashMap<String, Object> getSignUpObject(String name, String email, String password,
                                                          String type, String fbUserId,
                                                          String googleID, String accessToken, String actionFrom, String userOs) {
        // fbUserId is sent under the "userID" key, and the Google id under "googleID". Null
        // arguments stay as null entries, since HashMap accepts them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("email", email);
        map.put("password", password);
        map.put("type", type);
        map.put("googleID", googleID);
        map.put("userID", fbUserId);
        map.put("accessToken", accessToken);
        // The celeb value is fixed, not an argument, so every sign-up carries the same one;
        // getLoginObject adds it too.
        map.put("celeb", "alexmorgan");
        map.put("actionFrom", actionFrom);
        map.put("userOs", userOs);
        return map;
    }

    /**
     * Uses the same keys as getSignUpObject except name, including the fixed celeb value and
     * fbUserId under "userID".
     */
    public static HashMap<String, Object> getLoginObject(String email, String password, String type, String fbUserId,
                                                         String googleID, String accessToken, String actionFrom, String userOs) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("type", type);
        map.put("googleID", googleID);
        map.put("userID", fbUserId);
        map.put("accessToken", accessToken);
        map.put("celeb", "alexmorgan");
        map.put("actionFrom", actionFrom);
        map.put("userOs", userOs);
        return map;
    }

    public static HashMap<String, Object> getSentPhoneOtpObject(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    /**
     * The OTP goes out under "code", the same key the email verification builders use.
     */
    public static HashMap<String, Object> getVerifyPhoneOtpObject(String phone, String otp) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", otp);
        return map;
    }

    /**
     * action is fixed to "reset", so this builder only ever asks for the reset kind of email code.
     */
    public static HashMap<String, Object> getEmailOtpObject(String email) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("action", "reset");
        return map;
    }

    /**
     * The two overloads differ only in password: this form sends code and email alone, and the
     * three-argument form below adds the new password to the same request.
     */
    public static HashMap<String, Object> getVerifyEmailOtpObject(String code, String email) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("email", email);
        return map;
    }

    public static HashMap<String, Object> getVerifyEmailOtpObject(String code, String email, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("email", email);
        map.put("password", password);
        return map;
    }

    /**
     * Sends only email and password, with no code, unlike the three-argument
     * getVerifyEmailOtpObject.
     */
    public static HashMap<String, Object> getChangePasswordObj(String email, String password) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        return map;
    }

    /**
     * Values become multipart parts rather than plain entries. price must not be null because
     * isEmpty is called on it. An empty price is sent as "0", so "" becomes "0" while "25" is sent
     * as "25". caption and category pass through unchanged.
     */
    public static HashMap<String, RequestBody> getNewPostObject(String caption, String category, String price) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("caption", createPartFromString(caption));
        map.put("category", createPartFromString(category));
        map.put("price", createPartFromString(price.isEmpty() ? "0" : price));
        return map;
    }

    public static HashMap<String, RequestBody> getAcceptCelebyteObject(String caption) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("caption", createPartFromString(caption));
        return map;
    }

    /**
     * Wraps the string as a RequestBody with the multipart form media type; OkHttp encodes a
     * String body as UTF-8 unless the media type names another charset.
     */
    private static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(descriptionString, MultipartBody.FORM);
    }

    public static HashMap<String, Object> getUpdateProfileObj(String userName, String imgUrl,
                                                              String description, String profileType) {
        // Builds a nested payload: name sits at the top level, and image, description and
        // profiletype go into a second map stored under "profile", giving {name, profile: {image,
        // description, profiletype}}.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map1 = new HashMap<>();

        map.put("name", userName);
        map1.put("image", imgUrl);
        map1.put("description", description);
        map1.put("profiletype", profileType);

        map.put("profile", map1);
        return map;
    }
    /**
     * The plural key "ArtistIds" takes the ids argument as one string, with no splitting or
     * joining here; getsingleArtist uses the singular "ArtistId".
     */
    public static HashMap<String, Object> getMultipleArtist(String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ArtistIds", ids);
        return map;
    }

    public static HashMap<String, Object> getsingleArtist(String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ArtistId", ids);
        return map;
    }

    public static HashMap<String, Object> getLikePostObject(String postid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        return map;
    }

    public static HashMap<String, Object> getIndividualArtist(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * The id goes under "activity" and type is fixed to "post", so this builder only queries like
     * status for posts.
     */
    public static HashMap<String, Object> getLikePostStatus(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activity", id);
        map.put("type", "post");
        return map;
    }

    //////////////////////////////////////Feed Category
    public static HashMap<String, Object> getFeedCategory(String page_number, String limit, String isVideo, String isPaid) {
        // Paging and filter values are all strings, so the caller formats numbers and flags, e.g.
        // "1" for page one.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", page_number);
        map.put("limit", limit);
        map.put("isVideo", isVideo);
        map.put("isPaid", isPaid);
        return map;
    }

    ///////////////////////////////////////Do comments
    public static HashMap<String, Object> doCommentObject(String type, String comments) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("comment", comments);
        return map;
    }

    ///////////////////////////////////////messages
    public static HashMap<String, Object> doMessageObject(String type, String message) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("message", message);
        return map;
    }

    /**
     * The start status is fixed here; getEndGoLiveObject takes its status from the caller.
     */
    public static HashMap<String, Object> getStartGoLiveObject(String agoraId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", "start");
        map.put("agoraid", agoraId);
        return map;
    }

    public static HashMap<String, Object> getEndGoLiveObject(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        return map;
    }

    /**
     * The scheduled variant; scheduleGoLiveNowObject sends the same keys minus scheduledate.
     */
    public static HashMap<String, Object> scheduleGoLiveObject(String caption, String price, String scheduledate,
                                                               String duration, String agoraId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caption", caption);
        map.put("price", price);
        map.put("scheduledate", scheduledate);
        map.put("duration", duration);
        map.put("agoraid", agoraId);
        return map;
    }

    public static HashMap<String, Object> scheduleGoLiveNowObject(String caption, String price,
                                                                  String duration, String agoraId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caption", caption);
        map.put("price", price);
        map.put("agoraid", agoraId);
        map.put("duration", duration);
        return map;
    }

    public static HashMap<String, Object> getFcmTokenObject(String fcmtoken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fcmtoken", fcmtoken);
        return map;
    }

    /**
     * Comment paging uses "perPageLimit", while feed paging in getFeedCategory uses "limit".
     */
    public static HashMap<String, Object> getComment(String activity, String pageNumber, String perPageLimit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activity", activity);
        map.put("pageNumber", pageNumber);
        map.put("perPageLimit", perPageLimit);
        return map;
    }

    ////////////////////////////////////////Public celebyte
    public static HashMap<String, Object> getPublicCelebyte(String celeb, boolean isPublic) {
        // isPublic is stored as a Boolean, unlike the string flags elsewhere, such as the privacy
        // value in getaddCelebyte.
        HashMap<String, Object> map = new HashMap<>();
        map.put("celeb", celeb);
        map.put("isPublic", isPublic);
        return map;
    }

    /**
     * Argument names differ from keys: celeb_id goes to "celebrity", ispvt to "privacy", message
     * to "reason" and dt_final to "reqdate".
     */
    public static HashMap<String, Object> getaddCelebyte(String celeb_id, String ispvt, String message, String dt_final, String phone, String geo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("celebrity", celeb_id);
        map.put("privacy", ispvt);
        map.put("reason", message);
        map.put("reqdate", dt_final);
        map.put("phone", phone);
        map.put("geo", geo);
        return map;
    }

    public static HashMap<String, Object> getScheduleVideoCallObject(String dt_final) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("callscheduledate", dt_final);
        return map;
    }

    public static HashMap<String, Object> getStatusVideoCallObject(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        return map;
    }

    /**
     * The map is typed to JsonArray, so the days array is sent as one nested array under
     * "otoavailability" rather than as separate entries.
     */
    public static HashMap<String, JsonArray> getDaysObject(JsonArray days) {
        HashMap<String, JsonArray> map = new HashMap<>();
        map.put("otoavailability", days);
        return map;
    }

    /**
     * Shares "celebrity" and "reason" with getaddCelebyte but adds duration, day and email, and
     * has no privacy or date entry.
     */
    public static HashMap<String, Object> getBookVideoCallObject(String celeb_id, String message, String duration,
                                                                 String day, String email, String phone, String geo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("celebrity", celeb_id);
        map.put("reason", message);
        map.put("duration", duration);
        map.put("day", day);
        map.put("email", email);
        map.put("phone", phone);
        map.put("geo", geo);
        return map;
    }

    /**
     * user_id goes under the key "user".
     */
    public static HashMap<String, Object> getMyCelebyteMesaages(String user_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user", user_id);
        return map;
    }

    ////////////////////Payment Apis
    public static HashMap<String, Object> getPaymentWallet(String mId) {
        // The id is sent under "postId".
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", mId);
        return map;
    }

    public static HashMap<String, Object> getDoStripePayObject(String paymentMethodId, String paymentIntentId, String packageid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paymentMethodId", paymentMethodId);
        map.put("paymentIntentId", paymentIntentId);
        map.put("packageid", packageid);
        // useStripeSdk is always true; it is the only constant in this payment payload.
        map.put("useStripeSdk", true);
        return map;
    }

    /**
     * Key spelling differs from getGooglePlayPaySubObject: this one uses "orderid" and
     * "gp_product_id", that one "orderId" and "productId", so the two payloads are not
     * interchangeable.
     */
    public static HashMap<String, Object> getGooglePlayPayObject(String order_id,
                                                                 String product_id,
                                                                 String purchaseToken,
                                                                 String packageName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", order_id);
        map.put("gp_product_id", product_id);
        map.put("purchaseToken", purchaseToken);
        map.put("packageName", packageName);
        return map;
    }

    public static HashMap<String, Object> getGooglePlayPaySubObject(String productId, String orderId, String purchaseToken, String packageName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("orderId", orderId);
        map.put("purchaseToken", purchaseToken);
        map.put("packageName", packageName);
        return map;
    }

    /**
     * amount is sent as the given string, with no conversion of units.
     */
    public static HashMap<String, Object> getStripePayObject(String amount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        return map;
    }
}
