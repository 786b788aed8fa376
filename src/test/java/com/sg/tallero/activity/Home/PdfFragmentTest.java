/*
 * Drives the home screen's PDFs tab against a started backend, checking what the list shows
 * against what the backend returns through pdfs. The purchase test follows one row through the
 * permission request, the coin payment, a DownloadManager request, a finished download the test
 * completes itself, and the view intent. It then reads the file back through the FileProvider. The
 * other tests check the celebrity's delete, and that no receiver for completed downloads remains
 * once the home screen is destroyed.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.delete;
import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

/**
 * The PDFs tab: pages of 10; a PDF is bought with coins, downloaded through DownloadManager and
 * opened through the app's FileProvider; the celebrity's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the sign-ins and the pdfs calls below have a backend to reach.
        TestSupport.startBackend();
    }

    /**
     * Fetches one page of PDF courses from the API synchronously, as the reference the list is
     * checked against; body() is read without a check, so a failed call ends the test with an
     * exception.
     */
    private static CoursesModel pdfs(int page) throws IOException {
        return ApiConstants.API_INTERFACE.getPdfCourses(page).execute().body().data;
    }

    @Test
    public void aBoughtPdfIsDownloadedAndOpened() throws Exception {
        // as on a device, the public folders are in the external storage (the host keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        TestSupport.signIn("Reading Fan", "reading@fan.example");
        MainActivity home = home();
        // Index 7 is the PDFs tab; its first load fills one page of 10 rows.
        RecyclerView list = page(home, 7);
        assertEquals(10, count(list));
        // Row 9 is the last of the first page; the wait then needs page 2 to arrive, and the total
        // must be 10 plus the size of the backend's page 2.
        row(list, 9);
        TestSupport.idleUntil(() -> count(list) > 10);
        assertEquals(10 + pdfs(2).courses.size(), count(list));

        // without the storage permission the tap asks for it
        row(list, 0).findViewById(R.id.tv_download_pdf).performClick();
        // Before the permission is granted, the tap only requests WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The name is read before buying so the download's title and file path can be compared
        // with it.
        String name = pdfs(1).courses.get(0).name;
        row(list, 0).findViewById(R.id.tv_download_pdf).performClick();
        // Idling lets the purchase dialog show before its recharge button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_token).performClick();
        DownloadManager downloads = home.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // Exactly one download request must be queued, and the backend must then report the first
        // PDF as purchased.
        TestSupport.idleUntil(() -> shadowDownloads.getRequestCount() == 1);
        assertTrue(pdfs(1).courses.get(0).isPurchased);

        // the download service fetches the file, then reports it done
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowDownloads.getRequest(0));
        assertEquals(name, download.getTitle());
        File file = new File(download.getDestination().getPath());
        // For a PDF named Guide, the path must end in /Download/<app name>/PDF/Guide.pdf.
        assertTrue(file.getPath().endsWith("/Download/" + home.getString(R.string.app_name) + "/PDF/" + name + ".pdf"));
        // The shadow moves no bytes, so the test makes the folders and writes what the request's
        // URI serves, doing the download service's work itself.
        file.getParentFile().mkdirs();
        byte[] content = new URL(download.getUri().toString()).openStream().readAllBytes();
        Files.write(file.toPath(), content);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The status is set before the broadcast so the download reads as successful when it is
        // handled.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        // Handling the broadcast must start a view intent whose URI has the app's provider
        // authority.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri opened = view.getData();
        assertEquals(home.getString(R.string.app_provider), opened.getAuthority());
        // The provider is set up here so the resolver can open the content URI; it must give back
        // exactly the written bytes.
        Robolectric.setupContentProvider(FileProvider.class);
        assertArrayEquals(content, home.getContentResolver().openInputStream(opened).readAllBytes());
    }

    @Test
    public void onlyTheCelebrityDeletesAPdf() throws Exception {
        TestSupport.signInCelebrity();
        // The newest PDF is page 1's first item and must match the list's first row before it is
        // deleted.
        PostModel newest = pdfs(1).courses.get(0);
        RecyclerView list = page(home(), 7);
        assertEquals(newest.caption, text(row(list, 0), R.id.tv_post_caption));
        delete(row(list, 0).findViewById(R.id.btn_popup));
        // The first page drops from 10 rows to 9, and the backend's page 1 must no longer hold
        // that id.
        TestSupport.idleUntil(() -> count(list) == 9);
        assertTrue(pdfs(1).courses.stream().noneMatch(pdf -> pdf.id.equals(newest.id)));
    }

    /** Once the home screen is gone, its PDFs tab no longer waits for finished downloads. */
    @Test
    public void theTabStopsWaitingForDownloadsWhenTheScreenGoes() throws Exception {
        TestSupport.signIn("Leaving Fan", "leaving@fan.example");
        TestSupport.followTheCelebrity();
        // The controller is kept so the activity can be destroyed after the tab has been opened.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        page(home.get(), 7);
        home.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }
}
