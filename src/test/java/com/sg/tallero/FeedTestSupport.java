/*
 * Static helpers for Robolectric tests: home and open build screens, page and rows run the main
 * looper until a list has rows, row scrolls a position into view, and the delete helpers click
 * through a popup menu. courses and post talk to the backend directly through
 * ApiConstants.API_INTERFACE, so tests can prepare or check data apart from the screens.
 */
package com.sg.tallero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the feed and course tests share: the home screen and its pages' lists, rows found by
 * position or caption, and posts made as the celebrity through the app's API.
 */
public final class FeedTestSupport {

    private FeedTestSupport() {
    }

    /** Opens the home screen for the signed-in user, who follows the celebrity first. */
    public static MainActivity home() throws IOException {
        // Following comes first, so the home screen is built with that state already in place.
        TestSupport.followTheCelebrity();
        return open(MainActivity.class, null);
    }

    /** Opens a screen that lists posts. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and visible; a null intent gives
        // Robolectric's default one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Shows a page of the home screen (0 home, 3 courses, 7 PDFs, 8 photos, ...) and waits for its rows. */
    public static RecyclerView page(MainActivity home, int page) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // Idling lets the pager attach the page's fragment before its view is asked for;
        // requireView throws if the fragment has no view.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).requireView()
                .findViewById(R.id.recycler_view);
        return rows(list);
    }

    /** Waits until the list shows rows. */
    public static RecyclerView rows(RecyclerView list) throws InterruptedException {
        // Both checks are needed: the adapter may be set before any row is laid out.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    public static int count(RecyclerView list) {
        // Counts every adapter item, including those not laid out, unlike getChildCount.
        return list.getAdapter().getItemCount();
    }

    /** The row at that position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lays the list out at the new position; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Picks the delete item of the post menu that the button opens. */
    public static void delete(View menuButton) {
        chooseDelete(menuButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks delete on the row at chosen, opens the menu of the row at other before the delete's
     * reply arrives, then waits for the reply to remove one row.
     */
    public static void deleteWhileAnotherMenuOpens(RecyclerView list, int chosen, int other) throws InterruptedException {
        int shown = count(list);
        // The other row is taken before the delete, while positions still match the list as it
        // was.
        View otherRow = row(list, other);
        chooseDelete(row(list, chosen).findViewById(R.id.btn_popup));
        otherRow.findViewById(R.id.btn_popup).performClick();
        // The wait ends only when the list is one row shorter than before.
        TestSupport.idleUntil(() -> count(list) == shown - 1);
    }

    /** Picks the delete item as delete does, leaving its reply on the way (the main looper not idled). */
    private static void chooseDelete(View menuButton) {
        menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete item has to be the first entry of the latest popup, since item 0 of its
        // ListView is the one clicked.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = (ListView) content;
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    /** Every course, over all the pages the backend lists. */
    public static List<PostModel> courses() throws IOException {
        List<PostModel> courses = new ArrayList<>();
        // pages starts at 1 so the first request always runs; each reply then sets the bound, so 3
        // pages fetch 1, 2 and 3, and a reply with 0 pages stops after page 1.
        for (int page = 1, pages = 1; page <= pages; page++) {
            CoursesModel reply = ApiConstants.API_INTERFACE.getCourses(page).execute().body().data;
            courses.addAll(reply.courses);
            pages = reply.pages;
        }
        return courses;
    }

    /** Posts a picture, or a video with type "video/mp4", as the signed-in celebrity. */
    public static PostModel post(String caption, String category, String type, int price) throws IOException {
        // The same picture's bytes are sent whatever type says, read from a path relative to the
        // working directory.
        byte[] content = Files.readAllBytes(Paths.get("stubs", "backend", "media", "stage.png"));
        MultipartBody.Part media = MultipartBody.Part.createFormData("media", "stage.png",
                RequestBody.create(content, MediaType.parse(type)));
        BaseResponseModel<PostModel> reply = ApiConstants.API_INTERFACE.createPost(
                RequestGenerator.getNewPostObject(caption, category, String.valueOf(price)), media).execute().body();
        // Status 1 is taken as success; otherwise the backend's errorMsg becomes the failure
        // message.
        assertEquals(reply.errorMsg, 1, reply.status);
        return reply.data;
    }
}
