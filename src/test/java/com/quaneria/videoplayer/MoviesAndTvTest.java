/*
 * Robolectric tests of the movie and TV-show screens, run against the stub server rule. open()
 * builds a screen from an intent whose string extras come as name/value pairs. count() reads a
 * list's item count, and assertNoData waits for a details screen's empty state. Tests cover
 * categories and paging, search, trailer playback, reactions, seasons, and the no-data state for
 * unknown ids and server errors. Other test classes reuse open and count through static imports.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.activities.livetv.MoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.TvShowPlayActivity;
import com.quaneria.videoplayer.activities.livetv.movies.AllMovieActivity;
import com.quaneria.videoplayer.activities.livetv.movies.MoviesActivity;
import com.quaneria.videoplayer.activities.livetv.movies.SearchMovieActivity;
import com.quaneria.videoplayer.activities.livetv.tvshow.AllTvShowActivity;
import com.quaneria.videoplayer.activities.livetv.tvshow.TvShowsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoviesAndTvTest {
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();

    /**
     * Extras must come in name/value pairs; an odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException. For example ("id", "movie-1", "category", "popular") puts
     * two extras.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Returns 0 when no adapter is set yet, so it waits the same way for "not loaded" and
        // "empty".
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The details screen ends on its no-data text, with the loading view gone. */
    static void assertNoData(Activity details) throws Exception {
        View noData = details.findViewById(R.id.tvNoData);
        // Waits for the no-data text to show, then checks that the loading view was hidden with
        // it.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llLoading).getVisibility());
    }

    @Test
    public void moviesShowCategoriesAndRowsAndSeeAllPages() throws Exception {
        MoviesActivity movies = open(MoviesActivity.class);
        LinearLayout rows = movies.findViewById(R.id.llChaildView);
        // The wait needs three category rows, the first one visible, and both the movie and
        // category lists filled.
        waitFor(() -> rows.getChildCount() == 3 && rows.getChildAt(0).getVisibility() == View.VISIBLE
                && count(movies, R.id.rvMovies) > 0 && count(movies, R.id.rvCategory) > 0);
        assertEquals(3, count(movies, R.id.rvCategory));
        assertEquals(4, count(movies, R.id.rvMovies));
        assertEquals("Action", ((TextView) rows.getChildAt(0).findViewById(R.id.tvCategory)).getText().toString());

        AllMovieActivity all = open(AllMovieActivity.class, "title", "Action", "category", "Action");
        waitFor(() -> count(all, R.id.rvMovies) == 10);
        assertEquals(10, count(all, R.id.rvMovies));
        RecyclerView list = all.findViewById(R.id.rvMovies);
        list.measure(0, 0);
        // The tall layout binds the first page; scrolling then triggers the next page, taking the
        // count from 10 to 14 (a second page of 4).
        list.layout(0, 0, 1000, 20000);
        list.scrollBy(0, 100);
        waitFor(() -> count(all, R.id.rvMovies) == 14);
        assertEquals(14, count(all, R.id.rvMovies));
    }

    @Test
    public void searchFindsMoviesAndShows() throws Exception {
        // Hands the search screen, the query "Comedy" and the expected result count 4 to the
        // shared search check in VideoSectionsTest.
        VideoSectionsTest.search(open(SearchMovieActivity.class, "category", "movies"), "Comedy", 4);
    }

    @Test
    public void aMoviePlaysItsTrailerAndCountsReactions() throws Exception {
        MoviePlayActivity play = open(MoviePlayActivity.class, "id", "movie-1", "category", "popular");
        waitFor(() -> ((TextView) play.findViewById(R.id.tvTitle)).length() > 0 && count(play, R.id.rvRelatedMovies) > 0);
        assertEquals("Popular Movie 1", ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, count(play, R.id.rvRelatedMovies));
        // The trailer is expected to play inside the screen, and the view is expected to show its
        // video id as text.
        play.findViewById(R.id.ivPlay).performClick();
        assertEquals("YouTube video trailer1 playing",
                ((TextView) play.findViewById(R.id.youtube_player_view)).getText().toString());

        // For movie-1 a like raises the count from 0 to 1.
        play.findViewById(R.id.ivLike).performClick();
        assertEquals("1", ((TextView) play.findViewById(R.id.tvLike)).getText().toString());
    }

    @Test
    public void aPopcornflixMovieOpensItsLinkInACustomTab() throws Exception {
        // movie-2 is expected to open a link instead of a trailer, as an ACTION_VIEW intent
        // pointing at the stub server's image URL.
        MoviePlayActivity play = open(MoviePlayActivity.class, "id", "movie-2", "category", "popular");
        waitFor(() -> ((TextView) play.findViewById(R.id.tvTitle)).length() > 0);
        play.findViewById(R.id.ivPlay).performClick();
        Intent tab = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://127.0.0.1:" + server.get().port() + "/media/image.png", tab.getDataString());
    }

    @Test
    public void aMovieShowsTheReactionsAndCountsOfItsDetails() throws Exception {
        MoviePlayActivity play = open(MoviePlayActivity.class, "id", "movie-2", "category", "popular");
        waitFor(() -> ((TextView) play.findViewById(R.id.tvTitle)).length() > 0);
        // movie-2 arrives with 7 likes and 2 dislikes, and here a like tap takes the count to 6,
        // unlike movie-1 where it rises.
        assertEquals("7", ((TextView) play.findViewById(R.id.tvLike)).getText().toString());
        assertEquals("2", ((TextView) play.findViewById(R.id.tvDisLike)).getText().toString());
        play.findViewById(R.id.ivLike).performClick();
        assertEquals("6", ((TextView) play.findViewById(R.id.tvLike)).getText().toString());
    }

    @Test
    public void unknownItemsAndServerErrorsShowNoData() throws Exception {
        // Ids numbered 0 are expected to be unknown to the server, so both details screens show no
        // data.
        assertNoData(open(MoviePlayActivity.class, "id", "movie-0", "category", "popular"));
        assertNoData(open(TvShowPlayActivity.class, "id", "show-0", "category", "popular"));
        TvShowPlayActivity show = open(TvShowPlayActivity.class, "id", "show-26", "category", "popular");
        waitFor(() -> count(show, R.id.rvEpisodes) > 0);
        // After answerErrors a reaction is expected to reach the server under the /error prefix.
        // Waiting for that request ensures the switch has taken effect before the no-data checks.
        server.answerErrors();
        show.findViewById(R.id.ivLike).performClick();
        waitFor(() -> server.get().requestCount("/error/api/sendReaction") > 0);
        assertNoData(open(MoviePlayActivity.class, "id", "movie-1", "category", "popular"));
        assertNoData(open(TvShowPlayActivity.class, "id", "show-26", "category", "popular"));
        assertNoData(open(AllMovieActivity.class, "title", "Action", "category", "Action"));
        assertNoData(open(AllTvShowActivity.class, "title", "Crime Series", "category", "Crime Series"));
        assertNoData(open(MoviesActivity.class));
        assertNoData(open(TvShowsActivity.class));
    }

    @Test
    public void aShowListsItsSeasonsAndEpisodes() throws Exception {
        TvShowPlayActivity show = open(TvShowPlayActivity.class, "id", "show-26", "category", "popular");
        waitFor(() -> count(show, R.id.rvEpisodes) > 0);
        // The title ends with "Show 26", and the first season's three episodes are listed.
        assertTrue(((TextView) show.findViewById(R.id.tvTitle)).getText().toString().endsWith("Show 26"));
        assertEquals("Season 1", ((TextView) show.findViewById(R.id.tvSeasons)).getText().toString());
        assertEquals(3, count(show, R.id.rvEpisodes));
    }

    @Test
    public void tvShowsListTheirCategories() throws Exception {
        // Checks the TV-shows screen's rows through the shared helper with 3 and 3.
        VideoSectionsTest.assertRows(open(TvShowsActivity.class), 3, 3);
    }
}
