/*
 * Robolectric tests of the main screen's Live TV tab, run against a stub HTTP server that a JUnit
 * rule provides for each test. hub() builds MainActivity and selects the tab. Each test then polls
 * with waitFor until the rows fill or the loading view hides, and only after that does it assert
 * counts and clicks. One test reads the happy-path data; the other switches the server to error
 * answers and then stops it.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaneria.videoplayer.activities.MainActivity;
import com.quaneria.videoplayer.activities.livetv.gaming.GameActivity;
import com.quaneria.videoplayer.activities.livetv.movies.MoviesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Rule that runs a stub server per test; answerErrors() and get().stop() switch it to its
     * failure modes.
     */
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();

    /** The main screen, as it starts, with its Live TV tab chosen. */
    private static MainActivity hub() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        return activity;
    }

    /**
     * Returns -1 for a list with no adapter yet, unlike 0 for an empty adapter, so a "> 0" wait
     * holds only once data has arrived.
     */
    private static int rowSize(MainActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theHubShowsRowsFromTheServerAndTheirTitlesOpenTheSections() throws Exception {
        MainActivity activity = hub();
        // The null check comes first because the row views exist only after the tab's content has
        // been inflated; the wait also requires the loading view to be gone.
        waitFor(() -> activity.findViewById(R.id.rvSports) != null && rowSize(activity, R.id.rvSports) > 0
                && rowSize(activity, R.id.rvGamingList) > 0 && rowSize(activity, R.id.rvMovies) > 0
                && rowSize(activity, R.id.rvTvSeries) > 0 && rowSize(activity, R.id.rvMusic) > 0
                && rowSize(activity, R.id.rvLifestyle) > 0
                && activity.findViewById(R.id.llLoading).getVisibility() == View.GONE);
        assertEquals(4, rowSize(activity, R.id.rvMovies));
        assertEquals(3, rowSize(activity, R.id.rvTvSeries));
        assertEquals(10, rowSize(activity, R.id.rvGamingList)); // the first page of the category's 12
        assertEquals(4, rowSize(activity, R.id.rvMusic));
        assertEquals(4, rowSize(activity, R.id.rvLifestyle));
        assertEquals(4, rowSize(activity, R.id.rvSports));
        assertEquals(View.GONE, activity.findViewById(R.id.llLoading).getVisibility());

        // getNextStartedActivity pops the intent, so each later call sees only the activity
        // started after it.
        activity.findViewById(R.id.tvMovies).performClick();
        assertEquals(MoviesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView strip = activity.findViewById(R.id.rvTvcate);
        // Measuring and laying out makes the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null. The 2000 width leaves room for position
        // 4.
        strip.measure(0, 0);
        strip.layout(0, 0, 2000, 200);
        // The fifth category in the strip is expected to open the gaming section.
        strip.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvName).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerAnsweringErrorsOrDownTheHubStopsLoadingAndShowsNoRows() throws Exception {
        // First case: the server answers with errors, and the Movies row must stay hidden once
        // loading ends.
        server.answerErrors();
        MainActivity failing = hub();
        waitFor(() -> failing.findViewById(R.id.llLoading) != null
                && failing.findViewById(R.id.llLoading).getVisibility() == View.GONE);
        assertEquals(View.GONE, failing.findViewById(R.id.llMovies).getVisibility());

        // Second case: the server no longer listens, so a freshly built hub must fail its requests
        // and still hide both the loading view and the row.
        server.get().stop();
        MainActivity activity = hub();
        waitFor(() -> activity.findViewById(R.id.llLoading) != null
                && activity.findViewById(R.id.llLoading).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.llLoading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llMovies).getVisibility());
    }
}
