/*
 * Checks the music, gaming, lifestyle and sports sections against the StubServer that the rule
 * starts for each test. Each section has a home of category rows, an all-items page, a search
 * screen and a play screen. The helpers here wait with waitFor and then assert: assertRows for
 * home rows, search for typed queries, and waitForTitle and player for play screens. Depending on
 * the item, a play button either cues a video in the player view or starts an activity whose data
 * is the server's image link. The last test collects the cases expected to show no data, ending
 * with server errors.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.MoviesAndTvTest.assertNoData;
import static com.quaneria.videoplayer.MoviesAndTvTest.count;
import static com.quaneria.videoplayer.MoviesAndTvTest.open;
import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.activities.livetv.GamePlayActivity;
import com.quaneria.videoplayer.activities.livetv.LifestylePlayActivity;
import com.quaneria.videoplayer.activities.livetv.MusicPlayActivity;
import com.quaneria.videoplayer.activities.livetv.SportsPlayActivity;
import com.quaneria.videoplayer.activities.livetv.gaming.AllGameActivity;
import com.quaneria.videoplayer.activities.livetv.gaming.GameActivity;
import com.quaneria.videoplayer.activities.livetv.gaming.SearchGameActivity;
import com.quaneria.videoplayer.activities.livetv.lifestyle.AllLifestyleActivity;
import com.quaneria.videoplayer.activities.livetv.lifestyle.LifestyleActivity;
import com.quaneria.videoplayer.activities.livetv.lifestyle.SearchLifestyleActivity;
import com.quaneria.videoplayer.activities.livetv.music.AllMusicActivity;
import com.quaneria.videoplayer.activities.livetv.music.MusicActivity;
import com.quaneria.videoplayer.activities.livetv.music.SearchMusicActivity;
import com.quaneria.videoplayer.activities.livetv.sports.AllSportsActivity;
import com.quaneria.videoplayer.activities.livetv.sports.SearchSportsActivity;
import com.quaneria.videoplayer.activities.livetv.sports.SportsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSectionsTest {
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();

    /** The rows of the categories, the last of which ("Coming Soon") has no items and hides alone. */
    static void assertRows(Activity home, int rows, int firstRowItems) throws Exception {
        // The wait also needs the last row to be bound. That row has zero items, so rowItems alone
        // cannot tell an empty row from one not yet filled. For music, rows is 4 and firstRowItems
        // is 4, so the wait holds until there are 4 children, the first row has items and the
        // fourth row has an adapter.
        LinearLayout container = home.findViewById(R.id.llChaildView);
        waitFor(() -> container.getChildCount() == rows && count(home, R.id.rvCategory) > 0
                && rowItems(container.getChildAt(0)) > 0 && bound(container.getChildAt(rows - 1)));
        assertEquals(rows, container.getChildCount());
        assertEquals(rows, count(home, R.id.rvCategory));
        assertEquals(firstRowItems, rowItems(container.getChildAt(0)));
        assertEquals(View.GONE, container.getChildAt(rows - 1).getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }

    /**
     * A non-null adapter means the row's data has been applied, even when it holds zero items.
     */
    private static boolean bound(View row) {
        return ((RecyclerView) row.findViewById(R.id.rvSubItems)).getAdapter() != null;
    }

    /**
     * An unbound row counts as 0, so polling before binding does not fail.
     */
    private static int rowItems(View row) {
        RecyclerView list = row.findViewById(R.id.rvSubItems);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types the word a letter at a time, as a user does. */
    static void search(Activity search, String word, int found) throws Exception {
        // Each appended letter is a separate text change, yet the test expects the result count
        // for the full word once the list fills.
        for (char letter : word.toCharArray()) {
            ((EditText) search.findViewById(R.id.etText)).append(String.valueOf(letter));
        }
        waitFor(() -> count(search, R.id.rvSearchList) > 0);
        assertEquals(found, count(search, R.id.rvSearchList));
    }

    private String link() {
        // The port is read on each call because the rule picks a free port each time it starts the
        // server. Play buttons for web items are expected to open exactly this address.
        return "http://127.0.0.1:" + server.get().port() + "/media/image.png";
    }

    private static void waitForTitle(Activity play) throws Exception {
        // A non-empty title is taken as the sign that the item's details have arrived.
        waitFor(() -> ((TextView) play.findViewById(R.id.tvTitle)).length() > 0);
    }

    /**
     * The player view is read as a TextView whose text names the video it was asked to play.
     */
    private static String player(Activity play) {
        return ((TextView) play.findViewById(R.id.youtube_player_view)).getText().toString();
    }

    @Test
    public void musicRowsSearchAndPlayTheVideoIdOfTheLink() throws Exception {
        assertRows(open(MusicActivity.class), 4, 4);
        search(open(SearchMusicActivity.class, "category", "music"), "Pop", 4);
        // Going by the expected player text, music42 is both the item id and the video id taken
        // from the item's link.
        MusicPlayActivity play = open(MusicPlayActivity.class, "id", "music42", "category", "Rock");
        waitForTitle(play);
        assertEquals("Rock Song 42", ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        // Related items load apart from the title, so they get their own wait.
        waitFor(() -> count(play, R.id.rvRelated) > 0);
        assertEquals(3, count(play, R.id.rvRelated));
        play.findViewById(R.id.ivPlay).performClick();
        assertEquals("YouTube video music42 playing", player(play));
    }

    @Test
    public void gamingRowsPagesSearchAndPlayOpensTheLink() throws Exception {
        assertRows(open(GameActivity.class), 3, 10);
        AllGameActivity all = open(AllGameActivity.class, "title", "PUBG Mobile", "category", "PUBG Mobile");
        // The first page is awaited at exactly 10 entries before scrolling.
        waitFor(() -> count(all, R.id.rvMovies) == 10);
        RecyclerView list = all.findViewById(R.id.rvMovies);
        // Without measure and layout the list has no child views, so scrollBy would move nothing.
        // A 1000 by 20000 box gives it room to lay out its items so that the scroll takes effect.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        list.scrollBy(0, 100);
        // The scroll is expected to load one more page, taking the count from 10 to 12.
        waitFor(() -> count(all, R.id.rvMovies) == 12);
        assertEquals(12, count(all, R.id.rvMovies));
        search(open(SearchGameActivity.class, "category", "games"), "Free Fire", 3);
        GamePlayActivity play = open(GamePlayActivity.class, "id", "game-54", "category", "PUBG Mobile");
        waitForTitle(play);
        assertEquals("PUBG Mobile", ((TextView) play.findViewById(R.id.tvCategory)).getText().toString());
        play.findViewById(R.id.ivPlay).performClick();
        // A game's play button starts an activity for the server's image link instead of using the
        // player view.
        assertEquals(link(), shadowOf(play).getNextStartedActivity().getDataString());
    }

    @Test
    public void lifestyleRowsSearchAndPlayByVideoType() throws Exception {
        assertRows(open(LifestyleActivity.class), 3, 4);
        search(open(SearchLifestyleActivity.class, "category", "lifestyle"), "Fitness", 4);
        // Both items share a category: life-69 plays in the player view, while life-70 opens the
        // link in another activity.
        LifestylePlayActivity youtube = open(LifestylePlayActivity.class, "id", "life-69", "category", "Be Beautiful");
        waitForTitle(youtube);
        youtube.findViewById(R.id.ivPlay).performClick();
        assertEquals("YouTube video life69 playing", player(youtube));
        LifestylePlayActivity web = open(LifestylePlayActivity.class, "id", "life-70", "category", "Be Beautiful");
        waitForTitle(web);
        web.findViewById(R.id.ivPlay).performClick();
        assertEquals(link(), shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void sportsRowsPagesSearchAndTheDetailsFillTheScreen() throws Exception {
        assertRows(open(SportsActivity.class), 3, 4);
        AllSportsActivity all = open(AllSportsActivity.class, "title", "Cricket", "category", "Cricket");
        waitFor(() -> count(all, R.id.rvMovies) == 4);
        assertEquals(4, count(all, R.id.rvMovies));
        search(open(SearchSportsActivity.class, "category", "sports"), "Cricket", 4);
        SportsPlayActivity youtube = open(SportsPlayActivity.class, "id", "sport77", "category", "Star Sports");
        waitForTitle(youtube);
        assertEquals("Star Sports Highlights 77", ((TextView) youtube.findViewById(R.id.tvTitle)).getText().toString());
        youtube.findViewById(R.id.ivPlay).performClick();
        assertEquals("YouTube video sport77 playing", player(youtube));
        SportsPlayActivity web = open(SportsPlayActivity.class, "id", "sport78", "category", "Star Sports");
        waitForTitle(web);
        web.findViewById(R.id.ivPlay).performClick();
        assertEquals(link(), shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailsWithoutCategoryUnknownIdsNotificationsAndServerErrors() throws Exception {
        // Opened without "category", each play screen is still expected to load its title.
        waitForTitle(open(MusicPlayActivity.class, "id", "music42"));
        waitForTitle(open(GamePlayActivity.class, "id", "game-54"));
        waitForTitle(open(LifestylePlayActivity.class, "id", "life-69"));
        waitForTitle(open(SportsPlayActivity.class, "id", "sport77"));
        // Ids ending in 0 have no item, and every play screen is expected to show no data for
        // them.
        assertNoData(open(MusicPlayActivity.class, "id", "music0", "category", "Rock"));
        assertNoData(open(GamePlayActivity.class, "id", "game-0", "category", "PUBG Mobile"));
        assertNoData(open(LifestylePlayActivity.class, "id", "life-0", "category", "Be Beautiful"));
        assertNoData(open(SportsPlayActivity.class, "id", "sport0", "category", "Star Sports"));
        // Built directly rather than through open, this intent carries "notify" and an id, and the
        // test expects no data for it.
        assertNoData(Robolectric.buildActivity(SportsPlayActivity.class,
                new Intent().putExtra("notify", true).putExtra("id", "sport77")).setup().get());
        assertNoData(open(AllGameActivity.class, "title", "PUBG Mobile"));
        assertNoData(open(AllMusicActivity.class, "title", "Rock"));
        // After this call every request returns an error, so only error cases follow.
        server.answerErrors();
        assertNoData(open(GamePlayActivity.class, "id", "game-54", "category", "PUBG Mobile"));
        assertNoData(open(AllGameActivity.class, "title", "PUBG Mobile", "category", "PUBG Mobile"));
        assertNoData(open(AllLifestyleActivity.class, "title", "Fitness", "category", "Fitness"));
        assertNoData(open(AllMusicActivity.class, "title", "Rock", "category", "Rock"));
        assertNoData(open(AllSportsActivity.class, "title", "Cricket", "category", "Cricket"));
    }
}
