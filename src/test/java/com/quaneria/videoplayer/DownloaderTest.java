/*
 * Drives the downloader end to end through MainActivity against a local stub server. The in-app
 * browser visits pages, the history screen lists, searches, deletes and reopens them, and queued
 * downloads go through the DownloadManager service into the Downloads folder and the finished
 * list. Storage permissions are granted and the activity built before each test. Tabs are picked
 * by position: the tests use 3 before browsing, 4 before starting the queue and 5 before deleting
 * finished files. Service starts are taken from the activity's shadow and run by hand, and waitFor
 * polls state the service changes asynchronously.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaneria.videoplayer.activities.MainActivity;
import com.quaneria.videoplayer.activities.downloader.download_manager.DownloadManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.DownloadCompleteFragment;
import unnamed.DownloadItem;
import unnamed.DownloadStore;
import unnamed.DownloadsInProgressFragment;
import unnamed.HistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();
    private String base;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openTheDownloader() throws Exception {
        base = "http://127.0.0.1:" + server.get().port();
        // The permissions are granted before the activity is built, so storage access is in place
        // from the first screen.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void tab(int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    /** The browser opens a page, and the page finishes loading as the WebView would tell it. */
    private void visit(String url) {
        // play loads the address in the content fragment's WebView. Robolectric fetches nothing,
        // so onPageFinished is called by hand to run what the app does when a page finishes, such
        // as recording the visit.
        main.getContentFragment().play(url);
        WebView page = main.getContentFragment().webView;
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates view holders only after measure and layout. A 1000 × 3000 area
        // holds the few rows these tests use, so findViewHolderForAdapterPosition finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void visitedPagesAreInTheHistoryToSearchDeleteAndOpen() {
        tab(3);
        visit(base + "/media/image.png");
        visit(base + "/media/download/sample.mp4");
        main.findViewById(R.id.btnHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // Both visits are recorded, the image page and the video page, so history starts with 2
        // entries.
        assertEquals(2, history.historyItems.size());

        EditText search = history.rootView.findViewById(R.id.historySearchText);
        search.requestFocus();
        // Focus is set on the field and on the activity's shadow, so code that asks for the
        // current focus gets the search field.
        shadowOf(main).setCurrentFocus(search);
        search.setText("sample");
        history.rootView.findViewById(R.id.historySearchIcon).performClick();
        // Only the sample.mp4 visit matches "sample", so 2 entries become 1.
        assertEquals(1, history.historyItems.size());

        // An empty search restores both entries before the delete step.
        search.setText("");
        history.rootView.findViewById(R.id.historySearchIcon).performClick();
        RecyclerView list = laidOut(history.historyList);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_menu).performClick();
        android.widget.PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = findList(popup.getContentView());
        // The menu's list sits somewhere inside the popup, so findList digs it out. Clicking its
        // third entry (index 2) removes the row, taking the count from 2 to 1.
        items.performItemClick(null, 2, items.getItemIdAtPosition(2));
        assertEquals(1, history.historyItems.size());

        // History lists newest first, with sample.mp4 at 0 and image.png at 1. Deleting position 1
        // leaves sample.mp4, which this tap reopens in the WebView.
        laidOut(history.historyList).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/media/download/sample.mp4", shadowOf(main.getContentFragment().webView).getLastLoadedUrl());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HistoryFragment));
    }

    @Test
    public void aQueuedDownloadRunsThroughTheServiceAndMovesToTheFinishedList() throws Exception {
        tab(3);
        visit(base + "/media/download/sample.mp4");
        main.findViewById(R.id.btnDownload).performClick();
        DownloadStore<DownloadItem> queue = DownloadStore.getInstance(main);
        // The download button queues the current page. The entry appears asynchronously, and its
        // size is kept as the string "20000", the byte length the stub serves.
        waitFor(() -> !queue.getDownloads().isEmpty());
        assertEquals("20000", queue.getDownloads().get(0).size);

        tab(4);
        main.findViewById(R.id.downloadsStartPauseButton).performClick();
        // Start on the queue tab asks the activity to start DownloadManager. Robolectric only
        // records the request, so the test takes that intent and runs the service itself.
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(base + "/media/download/sample.mp4", download.getStringExtra("link"));
        Robolectric.buildService(DownloadManager.class, download).create().startCommand(0, 1);
        // The service removes each finished item from the queue, so an empty queue means the
        // download completed.
        waitFor(() -> queue.getDownloads().isEmpty());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "HD Video Player/sample.mp4");
        assertTrue(saved.exists());
        // The 20000 bytes on disk match the size recorded when the item was queued.
        assertEquals(20000, Files.readAllBytes(saved.toPath()).length);
        // The finished list is taken as the third fragment in the manager, so this depends on the
        // order in which MainActivity adds its fragments.
        DownloadCompleteFragment finished = (DownloadCompleteFragment) main.getSupportFragmentManager()
                .getFragments().get(2);
        assertEquals(1, finished.getVideoCount());

        tab(5);
        finished.rootView.findViewById(R.id.ivDelete).performClick();
        // Deleting asks for confirmation in a dialog. tvDone confirms, after which both the list
        // and the stored finished records are empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        assertEquals(0, finished.getVideoCount());
        assertTrue(DownloadStore.from(main).getDownloads().isEmpty());
    }

    @Test
    public void aFailedLinkIsReportedAndTheQueueGoesOn() throws Exception {
        DownloadStore<DownloadItem> queue = DownloadStore.getInstance(main);
        // Queued directly, missing.mp4 first so that it fails, then sample.mp4. The assertions
        // below show items are taken in the order added.
        queue.addDownload(main, item(base + "/media/download/missing.mp4", "missing"));
        queue.addDownload(main, item(base + "/media/download/sample.mp4", "sample"));
        tab(4);
        main.findViewById(R.id.downloadsStartPauseButton).performClick();
        Robolectric.buildService(DownloadManager.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        // One item left means the failed one was dropped from the queue rather than retried.
        waitFor(() -> queue.getDownloads().size() == 1);
        assertEquals("missing could not be downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals("sample", queue.getDownloads().get(0).name);
        // After the failure the app starts the service again for the next item, so the queue
        // continues without another tap.
        assertEquals(base + "/media/download/sample.mp4", shadowOf(main).getNextStartedService().getStringExtra("link"));
    }

    @Test
    public void theFinishedRecordsOutliveTheMainScreen() {
        DownloadStore.from(main).addDownload(main, "sample.mp4");
        // The activity goes through pause, stop and destroy in lifecycle order, and the finished
        // record must still be there afterwards.
        controller.pause().stop().destroy();
        assertEquals(1, DownloadStore.from(main).getDownloads().size());
    }

    /**
     * Depth-first search for the first ListView under a view, for the popup's menu list wrapped in
     * other views; it returns null if there is none.
     */
    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A bare queue entry with type mp4. The name is what the failure toast shows, as in "missing
     * could not be downloaded".
     */
    private static DownloadItem item(String link, String name) {
        DownloadItem item = new DownloadItem();
        item.link = link;
        item.name = name;
        item.type = "mp4";
        return item;
    }
}
