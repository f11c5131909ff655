/*
 * Robolectric tests of the local library: the videos tab, sorting and layout, rename and delete,
 * playlists, PIN set-up and the private folder. Before each test FakeMediaStore is registered
 * under the media authority, and three small files are written under external storage's Movies
 * folder with different modification days. Helpers wait for the videos fragment to finish
 * refreshing, read titles from an adapter, and drive a row's more menu through the latest dialog.
 * Preferences go through PrefsHelper, so a stored sort or PIN changes what a newly built screen
 * does.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.quaneria.videoplayer.activities.MainActivity;
import com.quaneria.videoplayer.activities.VideoPlayerActivity;
import com.quaneria.videoplayer.activities.privateView.EnterPinActivity;
import com.quaneria.videoplayer.activities.privateView.PrivateFolderActivity;
import com.quaneria.videoplayer.activities.privateView.ReEnterPinActivity;
import com.quaneria.videoplayer.playlist.ViewPlaylistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.FolderAdapter;
import unnamed.LocalAllVideosFragment;
import unnamed.PrefsHelper;
import unnamed.RecordItem;
import unnamed.PlaylistAdapter;
import unnamed.VideoListAdapter;

@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {
    /**
     * Seconds in a day (86400), matching the seconds unit of date_modified.
     */
    private static final long DAY = 24 * 60 * 60;
    private File movies;

    @Before
    public void giveTheDeviceVideos() throws Exception {
        // The provider's table is static, so rows from an earlier test would otherwise remain.
        FakeMediaStore.videos.clear();
        // Registers the provider under the MediaStore authority "media", so content queries for
        // media URIs reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // The ages are Alps at day 1, City at day 2 and Beach at day 3. Title order is therefore
        // "Alps Beach City" and newest first is "Beach City Alps".
        FakeMediaStore.addVideo(video("beach.mp4"), "Beach", 3 * DAY);
        FakeMediaStore.addVideo(video("alps.mp4"), "Alps", DAY);
        FakeMediaStore.addVideo(video("city.mp4"), "City", 2 * DAY);
    }

    private File video(String name) throws Exception {
        File file = new File(movies, name);
        // Writing content makes each file exist with a non-zero length, which fills the _size
        // column and lets rename, delete and lock be checked on disk.
        Files.write(file.toPath(), ("video " + name).getBytes());
        return file;
    }

    private static VideoListAdapter videosTab(MainActivity main) throws Exception {
        // Done means the fragment is attached, its adapter is set and the swipe refresh has
        // stopped; asserting earlier could read a partial list.
        waitFor(() -> fragment(main) != null && fragment(main).contentAdapter != null
                && !fragment(main).swipeRefreshLayout.isRefreshing());
        return fragment(main).contentAdapter;
    }

    private static LocalAllVideosFragment fragment(MainActivity main) {
        // Looks the fragment up through the platform fragment manager in the main screen's
        // container.
        return (LocalAllVideosFragment) main.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static String titles(List<RecordItem> videos) {
        StringBuilder titles = new StringBuilder();
        for (RecordItem video : videos) {
            titles.append(video.getTitle()).append(' ');
        }
        // trim drops the trailing space, so three videos give "Alps Beach City" and an empty list
        // gives "".
        return titles.toString().trim();
    }

    /**
     * Lays the list out so the holder at position exists, opens its more menu, and clicks the
     * option with the given id in the dialog that menu showed.
     */
    private static void option(RecyclerView list, int position, int optionId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        ((VideoListAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(position)).moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
    }

    private static void typePin(Activity screen, String pin) {
        ((PinView) screen.findViewById(R.id.firstPinView)).setText(pin);
        screen.findViewById(R.id.tvContinue).performClick();
    }

    @Test
    public void theVideosTabListsTheDevicesVideosByTheStoredSortAndATapPlaysOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListAdapter videos = videosTab(main);
        // With no stored sort the tab lists by title.
        assertEquals("Alps Beach City", titles(videos.videos));
        RecyclerView list = main.findViewById(R.id.rvFolderList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Position 1 in title order is Beach, so the player intent carries position 1 and the
        // built player's current item must point to beach.mp4.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(movies.getPath() + "/beach.mp4",
                player.player.getCurrentMediaItem().playbackProperties.uri.getPath());

        // A stored SORT_REVERSE takes effect only on a newly built MainActivity, which then lists
        // newest first.
        PrefsHelper.putString(PrefsHelper.KEY_SORT, PrefsHelper.SORT_REVERSE);
        MainActivity newestFirst = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Beach City Alps", titles(videosTab(newestFirst).videos));
    }

    @Test
    public void theMenuSortsAndLaysOutTheVideosTabAndThePlayButtonPlaysInItsOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListAdapter byTitle = videosTab(main);
        RecyclerView list = main.findViewById(R.id.rvFolderList);
        // The tab starts in a grid layout.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        shadowOf(main).clickMenuItem(R.id.sort_newest);
        // Sorting swaps in a new adapter, so waiting for a different instance marks the reload as
        // done.
        waitFor(() -> fragment(main).contentAdapter != byTitle);
        assertEquals("Beach City Alps", titles(fragment(main).contentAdapter.videos));
        VideoListAdapter newest = fragment(main).contentAdapter;
        shadowOf(main).clickMenuItem(R.id.action_list_view);
        waitFor(() -> fragment(main).contentAdapter != newest);
        // After switching to list view the layout manager is no longer a grid, and both the grid
        // and list-mode preferences read true.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(PrefsHelper.getBoolean(PrefsHelper.GRID_VIEW_KEY) && PrefsHelper.getBoolean(PrefsHelper.KEY_LIST_MODE));

        // fabPlay is static on MainActivity; tapping it is expected to start playback at position
        // 0 with the whole list in its current newest-first order.
        MainActivity.fabPlay.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        List<RecordItem> videos = (List<RecordItem>) play.getSerializableExtra("list");
        assertEquals("Beach City Alps", titles(videos));

        // With the store emptied, the same tap must start no activity at all.
        FakeMediaStore.videos.clear();
        MainActivity.fabPlay.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void renameAndDeleteChangeTheFileAndTheList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListAdapter videos = videosTab(main);
        RecyclerView list = main.findViewById(R.id.rvFolderList);
        option(list, 0, R.id.llRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("");
        rename.findViewById(R.id.tvDone).performClick();
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etName)).setText("mountains");
        rename.findViewById(R.id.tvDone).performClick();
        // The extension is kept: "mountains" becomes mountains.mp4, and alps.mp4 no longer exists.
        assertTrue(new File(movies, "mountains.mp4").exists());
        assertFalse(new File(movies, "alps.mp4").exists());

        // Position 0 is still the renamed video. Deleting it must go through
        // FakeMediaStore.delete, leaving two rows there and "Beach City" in the adapter.
        option(list, 0, R.id.llDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("Beach City", titles(videos.videos));
        assertEquals(2, FakeMediaStore.videos.size());
    }

    @Test
    public void aNewPlaylistTakesAVideoAndItsScreenPlaysIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        videosTab(main);
        // Position 2 in title order is City. From the add-to-playlist dialog a new playlist named
        // Trips is created holding that video.
        option(main.findViewById(R.id.rvFolderList), 2, R.id.llAddPlaylist);
        ShadowDialog.getLatestDialog().findViewById(R.id.llCreatePlaylist).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.etText)).setText("Trips");
        create.findViewById(R.id.tvContinue).performClick();

        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 1 holds the playlists; its list may be inflated only after the tab is
        // selected, hence the wait.
        tabs.getTabAt(1).select();
        waitFor(() -> main.findViewById(R.id.rvPlaylist) != null);
        RecyclerView playlists = main.findViewById(R.id.rvPlaylist);
        playlists.measure(0, 0);
        playlists.layout(0, 0, 1000, 2000);
        assertEquals(1, playlists.getAdapter().getItemCount());
        ((PlaylistAdapter.VideoViewHolder) playlists.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("Trips", open.getStringExtra("playlist"));

        ViewPlaylistActivity playlist = Robolectric.buildActivity(ViewPlaylistActivity.class, open).setup().get();
        // Play all is expected to send only the playlist's single video, City.
        playlist.findViewById(R.id.btnPlayAll).performClick();
        Intent play = shadowOf(playlist).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<RecordItem> videos = (List<RecordItem>) play.getSerializableExtra("list");
        assertEquals("City", titles(videos));
    }

    @Test
    public void aPinSetTwiceOpensThePrivateFolderAndAWrongPinIsRefused() {
        // With no stored PIN, the first entry leads to the re-enter screen, and a matching second
        // entry opens the private folder and stores "1234".
        EnterPinActivity create = Robolectric.buildActivity(EnterPinActivity.class).setup().get();
        typePin(create, "1234");
        Intent confirm = shadowOf(create).getNextStartedActivity();
        assertEquals(ReEnterPinActivity.class.getName(), confirm.getComponent().getClassName());
        ReEnterPinActivity again = Robolectric.buildActivity(ReEnterPinActivity.class, confirm).setup().get();
        typePin(again, "1234");
        assertEquals(PrivateFolderActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1234", PrefsHelper.getString(PrefsHelper.PIN_KEY));

        // Once a PIN is stored, a wrong entry starts nothing and shows "Wrong PIN", while the
        // stored one opens the folder.
        EnterPinActivity enter = Robolectric.buildActivity(EnterPinActivity.class).setup().get();
        typePin(enter, "9999");
        assertNull(shadowOf(enter).getNextStartedActivity());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        typePin(enter, "1234");
        assertEquals(PrivateFolderActivity.class.getName(),
                shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedVideoMovesToThePrivateFolderAndUnhidesBack() throws Exception {
        // A stored PIN is set before locking, so no PIN set-up is needed in this test.
        PrefsHelper.putString(PrefsHelper.PIN_KEY, "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListAdapter videos = videosTab(main);
        // Position 1 is Beach. Locking must drop it from the list and move the file from Movies
        // into .mx_private under external storage.
        option(main.findViewById(R.id.rvFolderList), 1, R.id.llLockVideo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("Alps City", titles(videos.videos));
        File locked = new File(Environment.getExternalStorageDirectory(), ".mx_private/beach.mp4");
        assertTrue(locked.exists());
        assertFalse(new File(movies, "beach.mp4").exists());

        PrivateFolderActivity folder = Robolectric.buildActivity(PrivateFolderActivity.class).setup().get();
        // The folder's adapter is set asynchronously, so the test waits for it before counting.
        waitFor(() -> folder.folderAdapter != null);
        FolderAdapter hidden = folder.folderAdapter;
        assertEquals(1, hidden.getItemCount());
        RecyclerView list = folder.findViewById(R.id.rvFolderList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((FolderAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).moreButton.performClick();
        // In the private folder the option with id llDelete is expected to move the file out to
        // DCIM's "HD Video Player" folder, leaving the private folder empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        assertEquals(0, hidden.getItemCount());
        assertFalse(locked.exists());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "HD Video Player/beach.mp4").exists());
    }
}
