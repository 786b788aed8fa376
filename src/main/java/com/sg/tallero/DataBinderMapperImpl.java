/*
 * Turns a layout resource id and the root view inflated from it into a new binding object, for 64
 * layouts. A static table first maps each R.layout id to a private number from 1 to 64.
 * getDataBinder looks that number up and requires a non-null root tag. It then switches on the
 * number and compares the tag with the one string expected for that layout before building the
 * binding. The table is filled once when the class loads, so every lookup sees it complete. The
 * remaining overrides answer for multi-root views, tag-to-layout lookup and BR names, and name the
 * base-adapters mapper as a dependency.
 */
package com.sg.tallero;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.databinding.ActionBarCommonBindingImpl;
import com.sg.tallero.databinding.ActivityAccountBalanceBindingImpl;
import com.sg.tallero.databinding.ActivityAddGoLiveBindingImpl;
import com.sg.tallero.databinding.ActivityCalenderDaysBindingImpl;
import com.sg.tallero.databinding.ActivityCameraBindingImpl;
import com.sg.tallero.databinding.ActivityCelebyteRequestedBindingImpl;
import com.sg.tallero.databinding.ActivityConCallBindingImpl;
import com.sg.tallero.databinding.ActivityCoursesDataBindingImpl;
import com.sg.tallero.databinding.ActivityGoLiveBindingImpl;
import com.sg.tallero.databinding.ActivityLiveSubscriberBindingImpl;
import com.sg.tallero.databinding.ActivityMailSentBindingImpl;
import com.sg.tallero.databinding.ActivityMainBindingImpl;
import com.sg.tallero.databinding.ActivityMyCoursesBindingImpl;
import com.sg.tallero.databinding.ActivityMyVideoRequestBindingImpl;
import com.sg.tallero.databinding.ActivityPackagesBindingImpl;
import com.sg.tallero.databinding.ActivityPaymentOptionBindingImpl;
import com.sg.tallero.databinding.ActivityPostLandingBindingImpl;
import com.sg.tallero.databinding.ActivityProfileBindingImpl;
import com.sg.tallero.databinding.ActivityScheduleVideoBindingImpl;
import com.sg.tallero.databinding.ActivitySocialLoginBindingImpl;
import com.sg.tallero.databinding.ActivitySubscriptionBindingImpl;
import com.sg.tallero.databinding.ActivityTNCBindingImpl;
import com.sg.tallero.databinding.ActivityVerifyEmailBindingImpl;
import com.sg.tallero.databinding.ActivityVideoCallRequestBindingImpl;
import com.sg.tallero.databinding.ActivityVideoCallRequestedBindingImpl;
import com.sg.tallero.databinding.ActivityVideoLandingBindingImpl;
import com.sg.tallero.databinding.AppBarMainBindingImpl;
import com.sg.tallero.databinding.BottomBarBindingImpl;
import com.sg.tallero.databinding.CaughtOnCameraFragmentBindingImpl;
import com.sg.tallero.databinding.CelebyteClassFragmentBindingImpl;
import com.sg.tallero.databinding.CelebyteDialogLayoutBindingImpl;
import com.sg.tallero.databinding.CelebyteRequestMessageBindingImpl;
import com.sg.tallero.databinding.CelebyteResponseItemViewBindingImpl;
import com.sg.tallero.databinding.ChallengesClassFragmentBindingImpl;
import com.sg.tallero.databinding.ChatMessageListViewBindingImpl;
import com.sg.tallero.databinding.CommentActivityBindingImpl;
import com.sg.tallero.databinding.CommentsListViewBindingImpl;
import com.sg.tallero.databinding.CommonListItemsBindingImpl;
import com.sg.tallero.databinding.ContentMainBindingImpl;
import com.sg.tallero.databinding.ConversationListViewBindingImpl;
import com.sg.tallero.databinding.DialogCustomAlertBindingImpl;
import com.sg.tallero.databinding.DirectLineFragmentBindingImpl;
import com.sg.tallero.databinding.EmoticonListItemsBindingImpl;
import com.sg.tallero.databinding.HomeActionBarBindingImpl;
import com.sg.tallero.databinding.HomeNewsFeedFragmentBindingImpl;
import com.sg.tallero.databinding.LiveSubscriberItemViewBindingImpl;
import com.sg.tallero.databinding.MediaItemViewBindingImpl;
import com.sg.tallero.databinding.MessageActivityBindingImpl;
import com.sg.tallero.databinding.MessageItemViewBindingImpl;
import com.sg.tallero.databinding.MycelebytemessageBindingImpl;
import com.sg.tallero.databinding.NavAccountBalanceBindingImpl;
import com.sg.tallero.databinding.NewsfeedFragmentBindingImpl;
import com.sg.tallero.databinding.PackageListItemBindingImpl;
import com.sg.tallero.databinding.PaymentRoundedBottomSheetBindingImpl;
import com.sg.tallero.databinding.PdfClassFragmentBindingImpl;
import com.sg.tallero.databinding.PhotosFragmentBindingImpl;
import com.sg.tallero.databinding.PremiumVideosFragmentBindingImpl;
import com.sg.tallero.databinding.SelectionAdapterBindingImpl;
import com.sg.tallero.databinding.SelectionBottomSheetBindingImpl;
import com.sg.tallero.databinding.StickerListItemsBindingImpl;
import com.sg.tallero.databinding.SubscriptionListItemBindingImpl;
import com.sg.tallero.databinding.TransactionItemViewBindingImpl;
import com.sg.tallero.databinding.VideoCallDialogLayoutBindingImpl;
import com.sg.tallero.databinding.VideoCallFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper, as the data-binding compiler would write it: a layout id gives a new
 * *BindingImpl once the root's tag "layout/<name>_0" confirms the view came from that layout.
 * Layouts that are not listed here give null, and their screens use findViewById.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The private numbers run from 1 to 64 with no gaps or repeats. None may be 0, because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
     * "layout not listed". They must stay compile-time constants because they are case labels. A
     * repeated value would give two identical case labels, which Java rejects at compile time.
     */
    private static final int LAYOUT_ACTIONBARCOMMON = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTBALANCE = 2;
    private static final int LAYOUT_ACTIVITYADDGOLIVE = 3;
    private static final int LAYOUT_ACTIVITYCALENDERDAYS = 4;
    private static final int LAYOUT_ACTIVITYCAMERA = 5;
    private static final int LAYOUT_ACTIVITYCELEBYTEREQUESTED = 6;
    private static final int LAYOUT_ACTIVITYCONCALL = 7;
    private static final int LAYOUT_ACTIVITYCOURSESDATA = 8;
    private static final int LAYOUT_ACTIVITYGOLIVE = 9;
    private static final int LAYOUT_ACTIVITYLIVESUBSCRIBER = 10;
    private static final int LAYOUT_ACTIVITYMAILSENT = 11;
    private static final int LAYOUT_ACTIVITYMAIN = 12;
    private static final int LAYOUT_ACTIVITYMYCOURSES = 13;
    private static final int LAYOUT_ACTIVITYMYVIDEOREQUEST = 14;
    private static final int LAYOUT_ACTIVITYPACKAGES = 15;
    private static final int LAYOUT_ACTIVITYPAYMENTOPTION = 16;
    private static final int LAYOUT_ACTIVITYPOSTLANDING = 17;
    private static final int LAYOUT_ACTIVITYPROFILE = 18;
    private static final int LAYOUT_ACTIVITYSCHEDULEVIDEO = 19;
    private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 20;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 21;
    /**
     * The layout activity_t_n_c becomes LAYOUT_ACTIVITYTNC and ActivityTNCBindingImpl, with the
     * underscores between the single letters dropped. The resource name, and therefore the tag
     * checked in getDataBinder, keeps them.
     */
    private static final int LAYOUT_ACTIVITYTNC = 22;
    private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 23;
    private static final int LAYOUT_ACTIVITYVIDEOCALLREQUEST = 24;
    private static final int LAYOUT_ACTIVITYVIDEOCALLREQUESTED = 25;
    private static final int LAYOUT_ACTIVITYVIDEOLANDING = 26;
    private static final int LAYOUT_APPBARMAIN = 27;
    private static final int LAYOUT_BOTTOMBAR = 28;
    private static final int LAYOUT_CAUGHTONCAMERAFRAGMENT = 29;
    private static final int LAYOUT_CELEBYTECLASSFRAGMENT = 30;
    private static final int LAYOUT_CELEBYTEDIALOGLAYOUT = 31;
    private static final int LAYOUT_CELEBYTEREQUESTMESSAGE = 32;
    private static final int LAYOUT_CELEBYTERESPONSEITEMVIEW = 33;
    private static final int LAYOUT_CHALLENGESCLASSFRAGMENT = 34;
    private static final int LAYOUT_CHATMESSAGELISTVIEW = 35;
    private static final int LAYOUT_COMMENTACTIVITY = 36;
    private static final int LAYOUT_COMMENTSLISTVIEW = 37;
    private static final int LAYOUT_COMMONLISTITEMS = 38;
    private static final int LAYOUT_CONTENTMAIN = 39;
    private static final int LAYOUT_CONVERSATIONLISTVIEW = 40;
    private static final int LAYOUT_DIALOGCUSTOMALERT = 41;
    private static final int LAYOUT_DIRECTLINEFRAGMENT = 42;
    private static final int LAYOUT_EMOTICONLISTITEMS = 43;
    private static final int LAYOUT_HOMEACTIONBAR = 44;
    private static final int LAYOUT_HOMENEWSFEEDFRAGMENT = 45;
    private static final int LAYOUT_LIVESUBSCRIBERITEMVIEW = 46;
    private static final int LAYOUT_MEDIAITEMVIEW = 47;
    private static final int LAYOUT_MESSAGEACTIVITY = 48;
    private static final int LAYOUT_MESSAGEITEMVIEW = 49;
    /**
     * mycelebytemessage has no underscores, so this constant and the class
     * MycelebytemessageBindingImpl are the name with nothing removed, only upper-cased or
     * capitalised at the start.
     */
    private static final int LAYOUT_MYCELEBYTEMESSAGE = 50;
    private static final int LAYOUT_NAVACCOUNTBALANCE = 51;
    private static final int LAYOUT_NEWSFEEDFRAGMENT = 52;
    private static final int LAYOUT_PACKAGELISTITEM = 53;
    private static final int LAYOUT_PAYMENTROUNDEDBOTTOMSHEET = 54;
    private static final int LAYOUT_PDFCLASSFRAGMENT = 55;
    private static final int LAYOUT_PHOTOSFRAGMENT = 56;
    private static final int LAYOUT_PREMIUMVIDEOSFRAGMENT = 57;
    private static final int LAYOUT_SELECTIONADAPTER = 58;
    private static final int LAYOUT_SELECTIONBOTTOMSHEET = 59;
    private static final int LAYOUT_STICKERLISTITEMS = 60;
    private static final int LAYOUT_SUBSCRIPTIONLISTITEM = 61;
    private static final int LAYOUT_TRANSACTIONITEMVIEW = 62;
    private static final int LAYOUT_VIDEOCALLDIALOGLAYOUT = 63;
    /**
     * The highest number, 64, equals both the capacity of the lookup table and the count of put
     * calls. A new layout needs a new number (65), a put and a case. Without the put, its id is
     * never found; without the case, getDataBinder returns null for it.
     */
    private static final int LAYOUT_VIDEOCALLFRAGMENT = 64;

    /**
     * Keys are R.layout resource ids and values are the private numbers above. The initial
     * capacity of 64 matches the entries put below, so the table need not grow while the static
     * block fills it. SparseIntArray keeps its keys sorted and finds them by binary search, so
     * lookups do not depend on the order of the puts.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);
    static {
        // The static block runs once, when the class is first used, so the table is full before
        // any getDataBinder call reads it. After this block the private table is only read, never
        // written, so every call sees the same 64 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_common, LAYOUT_ACTIONBARCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_balance, LAYOUT_ACTIVITYACCOUNTBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_go_live, LAYOUT_ACTIVITYADDGOLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_days, LAYOUT_ACTIVITYCALENDERDAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celebyte_requested, LAYOUT_ACTIVITYCELEBYTEREQUESTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_con_call, LAYOUT_ACTIVITYCONCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courses_data, LAYOUT_ACTIVITYCOURSESDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_live, LAYOUT_ACTIVITYGOLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_subscriber, LAYOUT_ACTIVITYLIVESUBSCRIBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_sent, LAYOUT_ACTIVITYMAILSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_courses, LAYOUT_ACTIVITYMYCOURSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video_request, LAYOUT_ACTIVITYMYVIDEOREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_option, LAYOUT_ACTIVITYPAYMENTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_landing, LAYOUT_ACTIVITYPOSTLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_video, LAYOUT_ACTIVITYSCHEDULEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        // This entry is keyed on the resource spelt activity_t_n_c, the same spelling the
        // LAYOUT_ACTIVITYTNC case expects inside its tag string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_t_n_c, LAYOUT_ACTIVITYTNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_request, LAYOUT_ACTIVITYVIDEOCALLREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_requested, LAYOUT_ACTIVITYVIDEOCALLREQUESTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_landing, LAYOUT_ACTIVITYVIDEOLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar, LAYOUT_BOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caught_on_camera_fragment, LAYOUT_CAUGHTONCAMERAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.celebyte_class_fragment, LAYOUT_CELEBYTECLASSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.celebyte_dialog_layout, LAYOUT_CELEBYTEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.celebyte_request_message, LAYOUT_CELEBYTEREQUESTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.celebyte_response_item_view, LAYOUT_CELEBYTERESPONSEITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_class_fragment, LAYOUT_CHALLENGESCLASSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_list_view, LAYOUT_CHATMESSAGELISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity, LAYOUT_COMMENTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_list_view, LAYOUT_COMMENTSLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_items, LAYOUT_COMMONLISTITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_list_view, LAYOUT_CONVERSATIONLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_alert, LAYOUT_DIALOGCUSTOMALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_line_fragment, LAYOUT_DIRECTLINEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoticon_list_items, LAYOUT_EMOTICONLISTITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_action_bar, LAYOUT_HOMEACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_news_feed_fragment, LAYOUT_HOMENEWSFEEDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_subscriber_item_view, LAYOUT_LIVESUBSCRIBERITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_view, LAYOUT_MEDIAITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity, LAYOUT_MESSAGEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_view, LAYOUT_MESSAGEITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mycelebytemessage, LAYOUT_MYCELEBYTEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_account_balance, LAYOUT_NAVACCOUNTBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newsfeed_fragment, LAYOUT_NEWSFEEDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_list_item, LAYOUT_PACKAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_rounded_bottom_sheet, LAYOUT_PAYMENTROUNDEDBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_class_fragment, LAYOUT_PDFCLASSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_fragment, LAYOUT_PHOTOSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_videos_fragment, LAYOUT_PREMIUMVIDEOSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_adapter, LAYOUT_SELECTIONADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_bottom_sheet, LAYOUT_SELECTIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_list_items, LAYOUT_STICKERLISTITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_list_item, LAYOUT_SUBSCRIPTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_item_view, LAYOUT_TRANSACTIONITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_call_dialog_layout, LAYOUT_VIDEOCALLDIALOGLAYOUT);
        // Last of the 64 entries. Any layout id not put here gets 0 from the table, and
        // getDataBinder returns null for it without reading the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_call_fragment, LAYOUT_VIDEOCALLFRAGMENT);
    }

    /**
     * Receives the root of an inflated layout and that layout's id. It returns null for ids not in
     * the table and a new binding for a listed id whose root tag matches. It throws for a listed
     * id whose root has no tag or a different one. Every successful call builds a fresh binding;
     * nothing is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: R.layout.activity_main yields 12 and R.layout.video_call_fragment yields
        // 64. An id that was never put, such as a layout without a binding, yields the default 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive number goes on to the tag checks. An unlisted layout therefore never
        // needs a tagged root, and the view is not touched at all before the method returns null.
        if (localizedLayoutId > 0) {
            // The tag is read once and shared by every case below. It is typed Object, so a tag
            // that is not a String can never equal an expected string and always leads to that
            // case's throw.
            final Object tag = view.getTag();
            if (tag == null) {
                // A listed layout whose root has no tag fails here with a RuntimeException, before
                // any case is chosen. A root carrying the wrong tag gets an
                // IllegalArgumentException from its case instead.
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. A number in the table without a case here leaves the
            // switch and returns null, so the table and the cases must be changed together. Every
            // case either returns or throws, so no case falls through into the next.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIONBARCOMMON:
                    // The match is exact and case-sensitive. "layout/action_bar_common_0" passes,
                    // but "layout/action_bar_common_1" or "layout/Action_bar_common_0" fails and
                    // reaches the throw below.
                    if ("layout/action_bar_common_0".equals(tag)) {
                        // The binding is built from the given component and root view. This mapper
                        // keeps no reference to it, so the returned object belongs to the caller
                        // alone.
                        return new ActionBarCommonBindingImpl(component, view);
                    }
                    // A wrong tag is reported rather than turned into null, so a root from another
                    // layout passed with this id fails loudly. The message appends the tag's
                    // toString; for example, the bottom bar's root gives "Received:
                    // layout/bottom_bar_0".
                    throw new IllegalArgumentException("The tag for action_bar_common is invalid. Received: " + tag);
                // Number 2. nav_account_balance, number 51, is a separate layout with its own tag,
                // so its root passed with this id fails the check below.
                case LAYOUT_ACTIVITYACCOUNTBALANCE:
                    if ("layout/activity_account_balance_0".equals(tag)) {
                        return new ActivityAccountBalanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_balance is invalid. Received: " + tag);
                // Number 3, activity_add_go_live, is distinct from activity_go_live at number 9. A
                // root tagged for either layout passes only its own case.
                case LAYOUT_ACTIVITYADDGOLIVE:
                    if ("layout/activity_add_go_live_0".equals(tag)) {
                        return new ActivityAddGoLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_go_live is invalid. Received: " + tag);
                // The spelling "calender" is shared by the table key, this constant, the tag
                // string, the message and the class name. Renaming the layout means changing all
                // of them together.
                case LAYOUT_ACTIVITYCALENDERDAYS:
                    if ("layout/activity_calender_days_0".equals(tag)) {
                        return new ActivityCalenderDaysBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calender_days is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCAMERA:
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCELEBYTEREQUESTED:
                    if ("layout/activity_celebyte_requested_0".equals(tag)) {
                        return new ActivityCelebyteRequestedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_celebyte_requested is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCONCALL:
                    if ("layout/activity_con_call_0".equals(tag)) {
                        return new ActivityConCallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_con_call is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCOURSESDATA:
                    if ("layout/activity_courses_data_0".equals(tag)) {
                        return new ActivityCoursesDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_courses_data is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYGOLIVE:
                    // Whole-string equality matters here. "layout/activity_add_go_live_0" also
                    // ends in "go_live_0", but it is not equal to this string, so passing that
                    // root with the activity_go_live id throws below.
                    if ("layout/activity_go_live_0".equals(tag)) {
                        return new ActivityGoLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_go_live is invalid. Received: " + tag);
                // activity_live_subscriber (10) and live_subscriber_item_view (46) are separate
                // entries, each accepting only its own tag.
                case LAYOUT_ACTIVITYLIVESUBSCRIBER:
                    if ("layout/activity_live_subscriber_0".equals(tag)) {
                        return new ActivityLiveSubscriberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_subscriber is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAILSENT:
                    if ("layout/activity_mail_sent_0".equals(tag)) {
                        return new ActivityMailSentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mail_sent is invalid. Received: " + tag);
                // Worked trace: R.layout.activity_main gives 12, this case compares the tag with
                // "layout/activity_main_0", and a match returns ActivityMainBindingImpl. Any other
                // tag, including "layout/content_main_0", throws.
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                // activity_my_courses (13) and activity_courses_data (8) have separate tags and
                // binding classes, even though both names contain "courses".
                case LAYOUT_ACTIVITYMYCOURSES:
                    if ("layout/activity_my_courses_0".equals(tag)) {
                        return new ActivityMyCoursesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_courses is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMYVIDEOREQUEST:
                    if ("layout/activity_my_video_request_0".equals(tag)) {
                        return new ActivityMyVideoRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_video_request is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPACKAGES:
                    if ("layout/activity_packages_0".equals(tag)) {
                        return new ActivityPackagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_packages is invalid. Received: " + tag);
                // activity_payment_option (16) and payment_rounded_bottom_sheet (54) are different
                // layouts, and each checks only its own tag.
                case LAYOUT_ACTIVITYPAYMENTOPTION:
                    if ("layout/activity_payment_option_0".equals(tag)) {
                        return new ActivityPaymentOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_option is invalid. Received: " + tag);
                // activity_post_landing (17) and activity_video_landing (26) differ only in the
                // middle word. Each tag is compared as a whole, so neither root is accepted by the
                // other's case.
                case LAYOUT_ACTIVITYPOSTLANDING:
                    if ("layout/activity_post_landing_0".equals(tag)) {
                        return new ActivityPostLandingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_post_landing is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPROFILE:
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSCHEDULEVIDEO:
                    if ("layout/activity_schedule_video_0".equals(tag)) {
                        return new ActivityScheduleVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_schedule_video is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSOCIALLOGIN:
                    if ("layout/activity_social_login_0".equals(tag)) {
                        return new ActivitySocialLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
                // activity_subscription (21) and subscription_list_item (61) are separate entries
                // with separate tags.
                case LAYOUT_ACTIVITYSUBSCRIPTION:
                    if ("layout/activity_subscription_0".equals(tag)) {
                        return new ActivitySubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTNC:
                    // The tag keeps the layout's underscores even though the class is
                    // ActivityTNCBindingImpl. A tag spelt "layout/activity_tnc_0" does not match
                    // and throws below.
                    if ("layout/activity_t_n_c_0".equals(tag)) {
                        return new ActivityTNCBindingImpl(component, view);
                    }
                    // The message names the resource activity_t_n_c rather than the constant or
                    // class spelling, so it matches the layout's resource name.
                    throw new IllegalArgumentException("The tag for activity_t_n_c is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVERIFYEMAIL:
                    if ("layout/activity_verify_email_0".equals(tag)) {
                        return new ActivityVerifyEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOCALLREQUEST:
                    // activity_video_call_request (24) and activity_video_call_requested (25)
                    // differ by a suffix. A root tagged "layout/activity_video_call_requested_0"
                    // does not equal this string, so passing it with id 24 throws.
                    if ("layout/activity_video_call_request_0".equals(tag)) {
                        return new ActivityVideoCallRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_call_request is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOCALLREQUESTED:
                    if ("layout/activity_video_call_requested_0".equals(tag)) {
                        return new ActivityVideoCallRequestedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_call_requested is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOLANDING:
                    if ("layout/activity_video_landing_0".equals(tag)) {
                        return new ActivityVideoLandingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_landing is invalid. Received: " + tag);
                // Number 27. app_bar_main, content_main (39) and activity_main (12) each have
                // their own case, and only a root carrying the passed layout's own tag gets past
                // the check.
                case LAYOUT_APPBARMAIN:
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new AppBarMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                case LAYOUT_BOTTOMBAR:
                    // Number 28. A root tagged "layout/bottom_bar_0" returns BottomBarBindingImpl;
                    // any other tag reaches the throw.
                    if ("layout/bottom_bar_0".equals(tag)) {
                        return new BottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
                // caught_on_camera_fragment (29) and activity_camera (5) are separate entries, and
                // each accepts only its own tag.
                case LAYOUT_CAUGHTONCAMERAFRAGMENT:
                    if ("layout/caught_on_camera_fragment_0".equals(tag)) {
                        return new CaughtOnCameraFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for caught_on_camera_fragment is invalid. Received: " + tag);
                case LAYOUT_CELEBYTECLASSFRAGMENT:
                    if ("layout/celebyte_class_fragment_0".equals(tag)) {
                        return new CelebyteClassFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for celebyte_class_fragment is invalid. Received: " + tag);
                case LAYOUT_CELEBYTEDIALOGLAYOUT:
                    if ("layout/celebyte_dialog_layout_0".equals(tag)) {
                        return new CelebyteDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for celebyte_dialog_layout is invalid. Received: " + tag);
                // celebyte_request_message (32), activity_celebyte_requested (6) and
                // mycelebytemessage (50) are three distinct layouts with three distinct tags.
                case LAYOUT_CELEBYTEREQUESTMESSAGE:
                    if ("layout/celebyte_request_message_0".equals(tag)) {
                        return new CelebyteRequestMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for celebyte_request_message is invalid. Received: " + tag);
                case LAYOUT_CELEBYTERESPONSEITEMVIEW:
                    if ("layout/celebyte_response_item_view_0".equals(tag)) {
                        return new CelebyteResponseItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for celebyte_response_item_view is invalid. Received: " + tag);
                case LAYOUT_CHALLENGESCLASSFRAGMENT:
                    if ("layout/challenges_class_fragment_0".equals(tag)) {
                        return new ChallengesClassFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for challenges_class_fragment is invalid. Received: " + tag);
                case LAYOUT_CHATMESSAGELISTVIEW:
                    if ("layout/chat_message_list_view_0".equals(tag)) {
                        return new ChatMessageListViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_message_list_view is invalid. Received: " + tag);
                case LAYOUT_COMMENTACTIVITY:
                    // comment_activity (36) is singular and comments_list_view (37) is plural. The
                    // tags follow those exact spellings, so "layout/comments_activity_0" would
                    // throw.
                    if ("layout/comment_activity_0".equals(tag)) {
                        return new CommentActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_activity is invalid. Received: " + tag);
                case LAYOUT_COMMENTSLISTVIEW:
                    if ("layout/comments_list_view_0".equals(tag)) {
                        return new CommentsListViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comments_list_view is invalid. Received: " + tag);
                // Number 38. A tag is still required here, even though nothing else in the shown
                // code refers to common_list_items.
                case LAYOUT_COMMONLISTITEMS:
                    if ("layout/common_list_items_0".equals(tag)) {
                        return new CommonListItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_list_items is invalid. Received: " + tag);
                case LAYOUT_CONTENTMAIN:
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                case LAYOUT_CONVERSATIONLISTVIEW:
                    if ("layout/conversation_list_view_0".equals(tag)) {
                        return new ConversationListViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_list_view is invalid. Received: " + tag);
                case LAYOUT_DIALOGCUSTOMALERT:
                    // Number 41. The tag must be exactly "layout/dialog_custom_alert_0"; a
                    // mismatch throws rather than giving null.
                    if ("layout/dialog_custom_alert_0".equals(tag)) {
                        return new DialogCustomAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_alert is invalid. Received: " + tag);
                case LAYOUT_DIRECTLINEFRAGMENT:
                    if ("layout/direct_line_fragment_0".equals(tag)) {
                        return new DirectLineFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for direct_line_fragment is invalid. Received: " + tag);
                // emoticon_list_items (43) and sticker_list_items (60) are separate layouts, and
                // each checks only its own tag.
                case LAYOUT_EMOTICONLISTITEMS:
                    if ("layout/emoticon_list_items_0".equals(tag)) {
                        return new EmoticonListItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for emoticon_list_items is invalid. Received: " + tag);
                case LAYOUT_HOMEACTIONBAR:
                    if ("layout/home_action_bar_0".equals(tag)) {
                        return new HomeActionBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_action_bar is invalid. Received: " + tag);
                case LAYOUT_HOMENEWSFEEDFRAGMENT:
                    // home_news_feed_fragment (45) splits "news_feed" into two words, while
                    // newsfeed_fragment (52) writes "newsfeed" as one. Their tags differ
                    // accordingly, and each is accepted only by its own case.
                    if ("layout/home_news_feed_fragment_0".equals(tag)) {
                        return new HomeNewsFeedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_news_feed_fragment is invalid. Received: " + tag);
                case LAYOUT_LIVESUBSCRIBERITEMVIEW:
                    if ("layout/live_subscriber_item_view_0".equals(tag)) {
                        return new LiveSubscriberItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_subscriber_item_view is invalid. Received: " + tag);
                // Number 47. A root tagged "layout/media_item_view_0" returns
                // MediaItemViewBindingImpl.
                case LAYOUT_MEDIAITEMVIEW:
                    if ("layout/media_item_view_0".equals(tag)) {
                        return new MediaItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for media_item_view is invalid. Received: " + tag);
                case LAYOUT_MESSAGEACTIVITY:
                    // message_activity (48) and message_item_view (49) sit next to each other in
                    // the numbering, but a root accepted by one always fails the other.
                    if ("layout/message_activity_0".equals(tag)) {
                        return new MessageActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_activity is invalid. Received: " + tag);
                case LAYOUT_MESSAGEITEMVIEW:
                    if ("layout/message_item_view_0".equals(tag)) {
                        return new MessageItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_item_view is invalid. Received: " + tag);
                case LAYOUT_MYCELEBYTEMESSAGE:
                    // The tag is the layout name unchanged, "layout/mycelebytemessage_0", with no
                    // underscores inside the name.
                    if ("layout/mycelebytemessage_0".equals(tag)) {
                        return new MycelebytemessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mycelebytemessage is invalid. Received: " + tag);
                case LAYOUT_NAVACCOUNTBALANCE:
                    if ("layout/nav_account_balance_0".equals(tag)) {
                        return new NavAccountBalanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_account_balance is invalid. Received: " + tag);
                case LAYOUT_NEWSFEEDFRAGMENT:
                    if ("layout/newsfeed_fragment_0".equals(tag)) {
                        return new NewsfeedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for newsfeed_fragment is invalid. Received: " + tag);
                case LAYOUT_PACKAGELISTITEM:
                    if ("layout/package_list_item_0".equals(tag)) {
                        return new PackageListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for package_list_item is invalid. Received: " + tag);
                case LAYOUT_PAYMENTROUNDEDBOTTOMSHEET:
                    // payment_rounded_bottom_sheet (54) and selection_bottom_sheet (59) share an
                    // ending, but whole-string equality keeps them apart.
                    if ("layout/payment_rounded_bottom_sheet_0".equals(tag)) {
                        return new PaymentRoundedBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_rounded_bottom_sheet is invalid. Received: " + tag);
                // pdf_class_fragment (55), celebyte_class_fragment (30) and
                // challenges_class_fragment (34) are three separate entries with separate tags.
                case LAYOUT_PDFCLASSFRAGMENT:
                    if ("layout/pdf_class_fragment_0".equals(tag)) {
                        return new PdfClassFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdf_class_fragment is invalid. Received: " + tag);
                case LAYOUT_PHOTOSFRAGMENT:
                    if ("layout/photos_fragment_0".equals(tag)) {
                        return new PhotosFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for photos_fragment is invalid. Received: " + tag);
                // Number 57. The tag must be "layout/premium_videos_fragment_0"; photos_fragment
                // at 56 checks a different string.
                case LAYOUT_PREMIUMVIDEOSFRAGMENT:
                    if ("layout/premium_videos_fragment_0".equals(tag)) {
                        return new PremiumVideosFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_videos_fragment is invalid. Received: " + tag);
                case LAYOUT_SELECTIONADAPTER:
                    // Number 58. The tag compared is "layout/selection_adapter_0", built from the
                    // layout name as it stands.
                    if ("layout/selection_adapter_0".equals(tag)) {
                        return new SelectionAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for selection_adapter is invalid. Received: " + tag);
                case LAYOUT_SELECTIONBOTTOMSHEET:
                    if ("layout/selection_bottom_sheet_0".equals(tag)) {
                        return new SelectionBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for selection_bottom_sheet is invalid. Received: " + tag);
                case LAYOUT_STICKERLISTITEMS:
                    if ("layout/sticker_list_items_0".equals(tag)) {
                        return new StickerListItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sticker_list_items is invalid. Received: " + tag);
                case LAYOUT_SUBSCRIPTIONLISTITEM:
                    if ("layout/subscription_list_item_0".equals(tag)) {
                        return new SubscriptionListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subscription_list_item is invalid. Received: " + tag);
                // Number 62. A root tagged for any other layout throws with the
                // transaction_item_view message below.
                case LAYOUT_TRANSACTIONITEMVIEW:
                    if ("layout/transaction_item_view_0".equals(tag)) {
                        return new TransactionItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transaction_item_view is invalid. Received: " + tag);
                case LAYOUT_VIDEOCALLDIALOGLAYOUT:
                    // video_call_dialog_layout (63) and celebyte_dialog_layout (31) both end in
                    // dialog_layout, but only the full tag of each is accepted.
                    if ("layout/video_call_dialog_layout_0".equals(tag)) {
                        return new VideoCallDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_call_dialog_layout is invalid. Received: " + tag);
                case LAYOUT_VIDEOCALLFRAGMENT:
                    if ("layout/video_call_fragment_0".equals(tag)) {
                        // Last case, number 64. Every case before it returns or throws, so the
                        // return below is reached only for numbers that have no case or were never
                        // found.
                        return new VideoCallFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_call_fragment is invalid. Received: " + tag);
            }
        }
        // Reached for every layout id the table lacks (number 0) and for any listed number without
        // a case. Null is this mapper's answer for "no binding here".
        return null;
    }

    /**
     * Returns null for every layout id, the 64 listed ones included, so a multi-root view never
     * gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // only needed for layouts whose root is <merge>, and there are none
        return null;
    }

    /**
     * Returns 0 for every tag, even the "layout/<name>_0" strings that getDataBinder accepts. 0 is
     * never a value in the lookup table, so it names no layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        // only DataBindingUtil.bind(View) asks, and the app never calls it
        return 0;
    }

    /**
     * Maps a binding-resource id back to the name of its field in BR.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Worked example: 0 (BR._all) gives "_all", and any other id, such as 1, gives null,
        // because BR declares no other id.
        return localId == BR._all ? "_all" : null;
    }

    /**
     * Lists the mappers this one depends on. Each call builds a new list holding a new
     * base-adapters mapper, and that is the only entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single dependency added below.
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The base-adapters mapper is written fully qualified because its simple name,
        // DataBinderMapperImpl, is the same as this class's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
