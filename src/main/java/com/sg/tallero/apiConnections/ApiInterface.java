/*
 * Declares every backend endpoint as a Retrofit call, which screens enqueue with an ApiCallBack;
 * paths are relative to the client's base URL. Bodies are maps the caller builds, serialized by
 * the client's converter. Multipart endpoints take a part map plus one file part, and ids go into
 * the path or the query. Each Call's type argument is what the reply is parsed into, and the cast
 * in a screen's getApiResponse must match it.
 */
package com.sg.tallero.apiConnections;

import com.google.gson.JsonArray;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.models.CelebMessagesModel;
import com.sg.tallero.models.CeleblistResponseModel;
import com.sg.tallero.models.CelebyteResponseModel;
import com.sg.tallero.models.CommentModel;
import com.sg.tallero.models.CommentsModel;
import com.sg.tallero.models.ConversationListModel;
import com.sg.tallero.models.CountryCodeModel;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.FeedsModel;
import com.sg.tallero.models.GoLiveListModel;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.HomeFeedModel;
import com.sg.tallero.models.HomeNewsModel;
import com.sg.tallero.models.IndividualCelebResponseModel;
import com.sg.tallero.models.LikeModel;
import com.sg.tallero.models.LiveSubscribersModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.MessageListModel;
import com.sg.tallero.models.MessageModel;
import com.sg.tallero.models.OrderHistoryModel;
import com.sg.tallero.models.PackageModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.models.VideoCallListModel;
import com.sg.tallero.models.VideoCallModel;
import com.sg.tallero.models.WalletCoinModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST API. Replies are the BaseResponseModel envelope with the data each screen
 * casts to, except where noted. Pages are numbered from 1 (pageNumber), and a reply's pages is
 * the total page count. The signed-in user is the one whose token the request carries.
 */
public interface ApiInterface {

    // ---- account ----

    /** Signs a user up or in, from a RequestGenerator sign-up body. */
    @POST("user/register")
    Call<BaseResponseModel<LoginResponseModel>> registerUser(@Body HashMap<String, Object> body);

    /** E-mail login, from RequestGenerator.getLoginObject. */
    @POST("user/login")
    Call<BaseResponseModel<LoginResponseModel>> login(@Body HashMap<String, Object> body);

    /** Sends a password-reset code to the e-mail (getEmailOtpObject). */
    @POST("user/email/otp")
    Call<BaseResponseModel<Object>> sendEmailOtp(@Body HashMap<String, Object> body);

    /** Checks an e-mail code, and with a password sets it (getVerifyEmailOtpObject). */
    @POST("user/email/verify")
    Call<BaseResponseModel<Object>> verifyEmailOtp(@Body HashMap<String, Object> body);

    /** Updates name and picture (getUpdateProfileObj); the reply is the user as it now is. */
    @POST("user/profile")
    Call<BaseResponseModel<LoginResponseModel.UserData>> updateProfile(@Body HashMap<String, Object> body);

    /**
     * The data is typed Object and is not parsed into a model, so callers read only the envelope's
     * status and errorMsg.
     */
    @POST("user/fcm-token")
    Call<BaseResponseModel<Object>> updateFcmToken(@Body HashMap<String, Object> body);

    /**
     * Both phone calls answer with the envelope only, so success is judged on status alone.
     */
    @POST("user/phone/otp")
    Call<BaseResponseModel<Object>> sentOtpOnPhone(@Body HashMap<String, Object> body);

    @POST("user/phone/verify")
    Call<BaseResponseModel<Object>> verifyOtpPhone(@Body HashMap<String, Object> body);

    @GET("user/wallet")
    Call<BaseResponseModel<WalletCoinModel>> getWalletCoin();

    /** Stores the celebrity's video call days; the reply is the whole login data again. */
    @POST("celebrity/availability")
    Call<BaseResponseModel<LoginResponseModel>> updateDayAvailability(@Body HashMap<String, JsonArray> body);

    // ---- celebrities ----

    @GET("artists")
    Call<BaseResponseModel<List<CeleblistResponseModel>>> getArtistList();

    /**
     * Parsed into the same list type as getArtistList, so code reading one reply can read the
     * other.
     */
    @GET("artists/followed")
    Call<BaseResponseModel<List<CeleblistResponseModel>>> getfollowedArtistList();

    /**
     * Returns a single IndividualCelebResponseModel, not a list, and the celebrity is chosen by
     * the posted body rather than by a path or query value.
     */
    @POST("artists/details")
    Call<BaseResponseModel<IndividualCelebResponseModel>> getIndividualArtistList(@Body HashMap<String, Object> body);

    /**
     * follow, follow-many and unfollow all answer with the envelope only; whether the change took
     * effect is read from status.
     */
    @POST("artists/follow")
    Call<BaseResponseModel<Object>> submitFollowArtist(@Body HashMap<String, Object> body);

    @POST("artists/follow-many")
    Call<BaseResponseModel<Object>> submitUMultipleFollowArtist(@Body HashMap<String, Object> body);

    @POST("artists/unfollow")
    Call<BaseResponseModel<Object>> submitunFollowArtist(@Body HashMap<String, Object> body);

    // ---- feeds and posts ----

    /** The whole reply is a HomeNewsModel: the envelope with the posts beside it. */
    @GET("feed/home")
    Call<HomeNewsModel> getHomeNewsFeed();

    /**
     * The data arrives inside the usual envelope as HomeFeedModel, unlike getHomeNewsFeed, whose
     * whole reply is the model.
     */
    @GET("feed/home-page")
    Call<BaseResponseModel<HomeFeedModel>> getHomePageData();

    /**
     * The four feed lists share this shape: a 1-based page, a category that Retrofit leaves out of
     * the URL when null, and a FeedsModel reply.
     */
    @GET("feed/news")
    Call<BaseResponseModel<FeedsModel>> getNewsFeed(@Query("pageNumber") int pageNumber, @Query("category") String categoryId);

    @GET("feed/photos")
    Call<BaseResponseModel<FeedsModel>> getPhotos(@Query("pageNumber") int pageNumber, @Query("category") String categoryId);

    @GET("feed/premium-videos")
    Call<BaseResponseModel<FeedsModel>> getPremiumVideos(@Query("pageNumber") int pageNumber, @Query("category") String categoryId);

    @GET("feed/caught-on-camera")
    Call<BaseResponseModel<FeedsModel>> getCaughtOnCam(@Query("pageNumber") int pageNumber, @Query("category") String categoryId);

    /** A new post: the RequestGenerator.getNewPostObject parts and its media file. */
    @Multipart
    @POST("posts")
    Call<BaseResponseModel<PostModel>> createPost(@PartMap HashMap<String, RequestBody> parts, @Part MultipartBody.Part media);

    @POST("posts/{id}/like")
    Call<BaseResponseModel<LikeModel>> likePost(@Path("id") String postId);

    /**
     * Like every DELETE here, it has no body; the id in the path is all that is sent, and
     * ResultModel carries the reply.
     */
    @DELETE("posts/{id}")
    Call<BaseResponseModel<ResultModel>> deletePost(@Path("id") String postId);

    // ---- courses and PDFs ----

    @GET("courses")
    Call<BaseResponseModel<CoursesModel>> getCourses(@Query("pageNumber") int pageNumber);

    /**
     * purchased is sent as text, and a null value drops the parameter from the query.
     */
    @GET("courses/mine")
    Call<BaseResponseModel<CoursesModel>> getMyCourses(@Query("pageNumber") int pageNumber, @Query("purchased") String purchased);

    /**
     * Parsed into CoursesModel, the same type as the course lists, here holding one course's
     * posts.
     */
    @GET("courses/{id}/posts")
    Call<BaseResponseModel<CoursesModel>> getAllPostFromCourse(@Path("id") String courseId, @Query("pageNumber") int pageNumber);

    /**
     * Course posts have like and comment endpoints of their own under courses/posts, each paired
     * with one under posts that has the same reply type.
     */
    @POST("courses/posts/{id}/like")
    Call<BaseResponseModel<LikeModel>> likeCoursePost(@Path("id") String postId);

    @DELETE("courses/{id}")
    Call<BaseResponseModel<ResultModel>> deleteCourse(@Path("id") String courseId);

    /**
     * PDFs are parsed into CoursesModel as well, so courses and PDFs share one reply shape.
     */
    @GET("pdfs")
    Call<BaseResponseModel<CoursesModel>> getPdfCourses(@Query("pageNumber") int pageNumber);

    @DELETE("pdfs/{id}")
    Call<BaseResponseModel<ResultModel>> deletePdf(@Path("id") String pdfId);

    // ---- comments ----

    @GET("posts/{id}/comments")
    Call<BaseResponseModel<CommentsModel>> getComments(@Path("id") String postId, @Query("pageNumber") int pageNumber);

    @GET("courses/posts/{id}/comments")
    Call<BaseResponseModel<CommentsModel>> getCoursePostComments(@Path("id") String postId, @Query("pageNumber") int pageNumber);

    /**
     * The comment's content is in the caller's body, and the reply is parsed as a single
     * CommentModel.
     */
    @POST("posts/{id}/comments")
    Call<BaseResponseModel<CommentModel>> doComments(@Path("id") String postId, @Body HashMap<String, Object> body);

    @POST("courses/posts/{id}/comments")
    Call<BaseResponseModel<CommentModel>> doCoursePostComments(@Path("id") String postId, @Body HashMap<String, Object> body);

    /**
     * A sticker comment has no body: the post and the sticker are both path values, and neither
     * may be null.
     */
    @POST("posts/{id}/comments/stickers/{stickerId}")
    Call<BaseResponseModel<CommentModel>> doStickerComments(@Path("id") String postId, @Path("stickerId") String stickerId);

    @POST("courses/posts/{id}/comments/stickers/{stickerId}")
    Call<BaseResponseModel<CommentModel>> doCourseStickerComments(@Path("id") String postId, @Path("stickerId") String stickerId);

    /**
     * Takes two path values, the post's id and the comment's id.
     */
    @DELETE("posts/{id}/comments/{commentId}")
    Call<BaseResponseModel<ResultModel>> deleteComment(@Path("id") String postId, @Path("commentId") String commentId);

    // ---- celebytes ----

    /** A celebrity's answered celebytes the user may watch; without a celebrity, the app's own. */
    @GET("celebytes/responses")
    Call<BaseResponseModel<CelebyteResponseModel>> getAllCelebyteResponse(@Query("celebrity") String celebrityId);

    /** For a celebrity the requests made to them, for a fan their own. */
    @GET("celebytes/requests")
    Call<BaseResponseModel<CelebMessagesModel>> getMyCelebyteMessage(@Query("pageNumber") int pageNumber);

    /** A fan's request (getaddCelebyte). */
    @POST("celebytes/requests")
    Call<BaseResponseModel<Object>> addCelebyte(@Body HashMap<String, Object> body);

    /** The celebrity's answer: the video and its caption (getAcceptCelebyteObject). */
    @Multipart
    @POST("celebytes/requests/{id}/accept")
    Call<BaseResponseModel<Object>> acceptCelebyte(@Path("id") String requestId,
                                                   @PartMap HashMap<String, RequestBody> parts,
                                                   @Part MultipartBody.Part video);

    /** The answered celebytes their fans made public (getPublicCelebyte). */
    @POST("celebytes/public")
    Call<BaseResponseModel<CelebyteResponseModel>> getPublicCelebyte(@Body HashMap<String, Object> body);

    /**
     * Unlike acceptCelebyte, a rejection carries nothing but the request id.
     */
    @POST("celebytes/requests/{id}/reject")
    Call<BaseResponseModel<Object>> rejectCelebyteRequests(@Path("id") String requestId);

    // ---- video calls ----

    /** The whole reply is a CountryCodeModel. */
    @GET("countries")
    Call<CountryCodeModel> getCountryCode();

    /**
     * The reply has no typed data, so the booked call does not come back in it.
     */
    @POST("video-calls")
    Call<BaseResponseModel<Object>> bookVideoCall(@Body HashMap<String, Object> body);

    /** For a celebrity the requests made to them, for a fan their own. */
    @GET("video-calls")
    Call<BaseResponseModel<VideoCallListModel>> getVideoCallRequest(@Query("pageNumber") int pageNumber);

    /**
     * Accepting sends a body as well as the call id, whereas rejectVideoCall sends the id alone.
     */
    @POST("video-calls/{id}/accept")
    Call<BaseResponseModel<Object>> acceptVideoCall(@Path("id") String callId, @Body HashMap<String, Object> body);

    /**
     * The only raw BaseResponseModel here: its data has no type argument, so it reads as Object
     * and any cast of it is unchecked.
     */
    @POST("video-calls/{id}/reject")
    Call<BaseResponseModel> rejectVideoCall(@Path("id") String callId);

    /**
     * The change requested travels in the body, and the reply carries the call as a
     * VideoCallModel.
     */
    @POST("video-calls/{id}/status")
    Call<BaseResponseModel<VideoCallModel>> startEndVideoCall(@Path("id") String callId, @Body HashMap<String, Object> body);

    /**
     * A POST with only the call id and no body; the reply is parsed as a VideoCallModel.
     */
    @POST("video-calls/{id}/connect")
    Call<BaseResponseModel<VideoCallModel>> connectVideoCall(@Path("id") String callId);

    // ---- direct line ----

    @GET("conversations")
    Call<BaseResponseModel<ConversationListModel>> getConversation(@Query("pageNumber") int pageNumber);

    /**
     * Paged per conversation; the conversation id is a path value and must not be null.
     */
    @GET("conversations/{id}/messages")
    Call<BaseResponseModel<MessageListModel>> getMessages(@Path("id") String conversationId, @Query("pageNumber") int pageNumber);

    /**
     * The message content is in the caller's body, and the reply is parsed as a single
     * MessageModel.
     */
    @POST("conversations/{id}/messages")
    Call<BaseResponseModel<MessageModel>> sendMessage(@Path("id") String conversationId, @Body HashMap<String, Object> body);

    /**
     * A null celebrity drops the query parameter, so the request goes out with no celebrity
     * filter.
     */
    @GET("stickers")
    Call<BaseResponseModel<StickersModel>> getStickers(@Query("celebrity") String celebrityId);

    // ---- lives and conference calls ----

    /** Whether the celebrity is live now (data.status 1). */
    @GET("golive/status")
    Call<BaseResponseModel<GoLiveModel>> getGoLiveStatus();

    /**
     * Returns many lives in a GoLiveListModel, while the calls on a single live below each answer
     * with one GoLiveModel.
     */
    @GET("golive")
    Call<BaseResponseModel<GoLiveListModel>> getScheduledGoLive();

    @POST("golive")
    Call<BaseResponseModel<GoLiveModel>> scheduleGoLive(@Body HashMap<String, Object> body);

    /**
     * start and end send a body besides the id; join sends the id alone.
     */
    @POST("golive/{id}/start")
    Call<BaseResponseModel<GoLiveModel>> startGoLive(@Path("id") String goLiveId, @Body HashMap<String, Object> body);

    /**
     * Takes neither an id nor a body, so which live is resumed is decided by the server.
     */
    @GET("golive/resume")
    Call<BaseResponseModel<GoLiveModel>> resumeCelebGolive();

    @POST("golive/{id}/end")
    Call<BaseResponseModel<GoLiveModel>> endGoLive(@Path("id") String goLiveId, @Body HashMap<String, Object> body);

    @POST("golive/{id}/join")
    Call<BaseResponseModel<GoLiveModel>> joinGoLive(@Path("id") String goLiveId);

    /**
     * The viewers of one live, one page at a time.
     */
    @GET("golive/{id}/viewers")
    Call<BaseResponseModel<LiveSubscribersModel>> goLiveViewer(@Path("id") String goLiveId, @Query("pageNumber") int pageNumber);

    @GET("stickers/emoticons")
    Call<BaseResponseModel<StickersModel>> getEmoticons();

    /**
     * Either query may be null, and Retrofit then leaves it out of the URL.
     */
    @GET("stickers/icons")
    Call<BaseResponseModel<StickersModel>> getIcons(@Query("celebrity") String celebrityId, @Query("category") String category);

    // ---- payments ----

    /** Pays an item (a post, a sticker, a call) with wallet coins; the id may be absent. */
    @POST("wallet/pay")
    Call<BaseResponseModel<Object>> doPaymentViaWallet(@Query("id") String id);

    /**
     * Courses and PDFs are bought by the id in the path with no body; the envelope's status tells
     * whether the purchase went through.
     */
    @POST("courses/{id}/buy")
    Call<BaseResponseModel<Object>> buyCoursePost(@Path("id") String courseId);

    @POST("pdfs/{id}/buy")
    Call<BaseResponseModel<Object>> buyPdfCoursePost(@Path("id") String pdfId);

    /** The coin packages on sale. */
    @GET("packages")
    Call<BaseResponseModel<PackageModel>> getPackages();

    /** A coin package bought on Google Play (getGooglePlayPayObject); the backend credits its coins. */
    @POST("payments/google-play")
    Call<BaseResponseModel<Object>> doGooglePlayPayment(@Body HashMap<String, Object> body);

    /** The wallet's transactions, newest first. */
    @GET("wallet/transactions")
    Call<BaseResponseModel<OrderHistoryModel>> getOrderHistory(@Query("pageNumber") int pageNumber);

    /**
     * Goes to its own path under payments/google-play with a caller-built body; its reply is
     * envelope-only, like doGooglePlayPayment's.
     */
    @POST("payments/google-play/subscription")
    Call<BaseResponseModel<Object>> doGooglePlaySubscriptionPayment(@Body HashMap<String, Object> body);
}
