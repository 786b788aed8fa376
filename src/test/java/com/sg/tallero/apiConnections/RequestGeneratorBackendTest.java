package com.sg.tallero.apiConnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.tallero.TestSupport;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.HomeNewsModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The bodies RequestGenerator builds are the ones the backend reads: the sign-up JSON and the
 * multipart of a new post.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestGeneratorBackendTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private static BaseResponseModel<LoginResponseModel> register(String name, String email, String type,
                                                                 String facebookId, String googleId) throws Exception {
        return ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject(name, email, null, type,
                facebookId, googleId, "access-token", "login", "android")).execute().body();
    }

    @Test
    public void signUpBodyMakesTheAccountOnceAndSignsItInAfter() throws Exception {
        BaseResponseModel<LoginResponseModel> first = register("Ann Fan", "ann@fan.example", "fb", "fb-ann", null);
        BaseResponseModel<LoginResponseModel> again = register("Ann Fan", "ann@fan.example", "fb", "fb-ann", null);

        assertEquals(1, first.status);
        assertEquals("Ann Fan", first.data.userData.name);
        assertEquals("ann@fan.example", first.data.userData.email);
        assertEquals("SUBSCRIBER", first.data.userData.role);
        assertTrue(first.data.signup);
        assertFalse(again.data.signup);
        assertEquals(first.data.userData.id, again.data.userData.id);
    }

    @Test
    public void celebrityEmailSignsInAsTheCelebrity() throws Exception {
        LoginResponseModel data = register("Alex", TestSupport.CELEBRITY_EMAIL, "gmail", null, "g-alex").data;

        assertEquals("CELEBRITY", data.userData.role);
        assertEquals(data.celebInfo.celebrityId, "5fa9a1c104dcd03ab83f2701");
    }

    @Test
    public void newPostPartsAreWhatTheBackendStores() throws Exception {
        TestSupport.signInCelebrity();
        byte[] picture = {1, 2, 3, 4};
        MultipartBody.Part media = MultipartBody.Part.createFormData("media", "gig.png",
                RequestBody.create(picture, MediaType.parse("image/png")));

        BaseResponseModel<PostModel> reply = ApiConstants.API_INTERFACE
                .createPost(RequestGenerator.getNewPostObject("Tour dates", "Exclusive", ""), media).execute().body();
        HomeNewsModel feed = ApiConstants.API_INTERFACE.getHomeNewsFeed().execute().body();
        PostModel post = feed.posts.get(0);

        assertEquals(reply.errorMsg, 1, reply.status);
        assertEquals(reply.data.id, post.id);
        assertEquals("Tour dates", post.caption);
        assertEquals("Exclusive", post.category.categoryName);
        assertEquals(0, post.price);
        assertEquals("image", post.mediaType);
        try (var in = new URL(post.mediaContent.get(0)).openStream()) {
            assertTrue(Arrays.equals(picture, in.readAllBytes()));
        }
    }
}
