/*
 * Helpers that create and answer celebyte requests straight through the API as whoever is signed
 * in, so tests can set up lists without going through the screens. Each call asserts status 1 and
 * uses the backend's error message as the failure text.
 */
package com.sg.tallero.activity.celebByte;

import static org.junit.Assert.assertEquals;

import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Celebytes made through the API by the signed-in user, for the screens to show.
 */
public final class CelebyteSupport {

    private CelebyteSupport() {
    }

    /** A fan's request to the celebrity for 15 Jan 2030; its id. */
    public static String ask(String celebrityId, boolean keepPrivate, String message) throws IOException {
        // The date, number and country code are fixed, so every request asks for the same day.
        BaseResponseModel<Object> reply = ApiConstants.API_INTERFACE.addCelebyte(RequestGenerator.getaddCelebyte(
                celebrityId, String.valueOf(keepPrivate), message, "2030-01-15", "+5712345", "(CO) +57")).execute().body();
        assertEquals(reply.errorMsg, 1, reply.status);
        // data is typed Object, so the JSON reply arrives as a map and the id is read by key.
        return (String) ((Map<?, ?>) reply.data).get("_id");
    }

    /** The celebrity's answer to the request: a small video and its caption. */
    public static void answer(String requestId, String caption) throws IOException {
        // Sends a few bytes under the part name "video", with an mp4 type, as the answer's media.
        MultipartBody.Part video = MultipartBody.Part.createFormData("video", "answer.mp4",
                RequestBody.create(new byte[] {0, 0, 0, 24}, MediaType.parse("video/mp4")));
        BaseResponseModel<Object> reply = ApiConstants.API_INTERFACE.acceptCelebyte(requestId,
                RequestGenerator.getAcceptCelebyteObject(caption), video).execute().body();
        assertEquals(reply.errorMsg, 1, reply.status);
    }
}
