/*
 * Drives the streaming guide screens against the StubServer that the rule starts, checking counts
 * and texts that come from its answers. Each test opens a screen with its intent extras and then
 * waits with waitFor until the loaded lists or containers show content, because answers arrive on
 * other threads and reach the views through the main looper. Assertions follow only after that
 * wait, since waitFor itself never fails on a timeout. The last test covers missing extras,
 * unknown ids and, after answerErrors, failing responses.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.MoviesAndTvTest.assertNoData;
import static com.quaneria.videoplayer.MoviesAndTvTest.count;
import static com.quaneria.videoplayer.MoviesAndTvTest.open;
import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.activities.livetv.streaming.AllStreamActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.AllSubStreamActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.SearchStreamActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamMoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamShowPlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamSubActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamingGuideTest {
    /**
     * Each test gets a fresh server and a fresh server address setting, so calling answerErrors in
     * one test does not carry over to the others.
     */
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();

    /**
     * A row's inner list has no adapter until its data is bound. Counting that case as 0 lets
     * waitFor poll before binding without a null dereference.
     */
    private static int rowItems(View row) {
        RecyclerView list = row.findViewById(R.id.rvSubItems);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theHomeShowsPlatformsAndTheMovieAndSeriesRows() throws Exception {
        StreamActivity home = open(StreamActivity.class);
        // The three lists load separately. Waiting for only one could leave the other two empty
        // when the counts are asserted.
        waitFor(() -> count(home, R.id.rvCategory) > 0 && count(home, R.id.rvShow) > 0 && count(home, R.id.rvMovies) > 0);
        assertEquals(4, count(home, R.id.rvCategory));
        assertEquals(4, count(home, R.id.rvMovies));
        assertEquals(3, count(home, R.id.rvShow));
    }

    @Test
    public void aPlatformListsItsSubcategoriesWithTheirItems() throws Exception {
        StreamSubActivity platform = open(StreamSubActivity.class, "category", "Netflix");
        LinearLayout rows = platform.findViewById(R.id.llChaildView);
        // The rows can be added before their inner lists are filled, so the wait checks both the
        // row count and each row's items.
        waitFor(() -> rows.getChildCount() == 2 && rowItems(rows.getChildAt(0)) > 0
                && rowItems(rows.getChildAt(1)) > 0);
        assertEquals("Movies", ((TextView) rows.getChildAt(0).findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(2, rowItems(rows.getChildAt(0)));
        assertEquals(1, rowItems(rows.getChildAt(1)));
    }

    @Test
    public void searchFindsATitle() throws Exception {
        SearchStreamActivity search = open(SearchStreamActivity.class, "category", "streaming");
        ((EditText) search.findViewById(R.id.etText)).setText("Hotstar");
        waitFor(() -> count(search, R.id.rvSearchList) > 0);
        assertEquals(2, count(search, R.id.rvSearchList));
    }

    @Test
    public void aMovieShowsItsOffersWithPricesAndCuesItsTrailer() throws Exception {
        // The empty subcategory is passed explicitly here; the last test opens a show without it.
        StreamMoviePlayActivity movie = open(StreamMoviePlayActivity.class, "id", "stream-35", "category", "Movies",
                "subcategory", "");
        // The main container turning visible marks the details as loaded. Title, offers, trailer
        // and credits are then read with no further wait.
        waitFor(() -> movie.findViewById(R.id.nsMainContainer).getVisibility() == View.VISIBLE);
        assertEquals("Netflix Movie 35", ((TextView) movie.findViewById(R.id.tvTitle)).getText().toString());
        LinearLayout offers = movie.findViewById(R.id.llAvailableList);
        assertEquals(2, offers.getChildCount());
        assertEquals(View.VISIBLE, offers.getVisibility());
        // Two offer rows are built but the second is hidden, so only the Rent row is shown.
        assertEquals(View.GONE, offers.getChildAt(1).getVisibility());
        assertEquals("Rent", ((TextView) offers.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        assertEquals(2, ((RecyclerView) offers.getChildAt(0).findViewById(R.id.rvPList)).getAdapter().getItemCount());
        // The player view is read as a TextView whose text names the cued video, here the trailer
        // of item 35.
        assertEquals("YouTube video trailer35 playing",
                ((TextView) movie.findViewById(R.id.youtube_player_view)).getText().toString());
        assertEquals(1, count(movie, R.id.rvCreditList));
    }

    @Test
    public void aShowShowsItsOffersAndCredits() throws Exception {
        StreamShowPlayActivity show = open(StreamShowPlayActivity.class, "id", "stream-39", "category", "Series",
                "subcategory", "");
        // Credits and offers arrive separately, so both are awaited before counting.
        waitFor(() -> count(show, R.id.rvCreditList) > 0
                && ((LinearLayout) show.findViewById(R.id.llAvailableList)).getChildCount() > 0);
        LinearLayout offers = show.findViewById(R.id.llAvailableList);
        assertEquals(1, offers.getChildCount());
        assertEquals(2, ((RecyclerView) offers.getChildAt(0).findViewById(R.id.rvPList)).getAdapter().getItemCount());
        assertEquals(1, count(show, R.id.rvCreditList));
        assertEquals("YouTube video trailer39 playing",
                ((TextView) show.findViewById(R.id.youtube_player_view)).getText().toString());
    }

    @Test
    public void missingExtrasUnknownItemsAndServerErrorsShowNoData() throws Exception {
        // Even without the subcategory extra, the show screen is expected to load and become
        // visible.
        StreamShowPlayActivity show = open(StreamShowPlayActivity.class, "id", "stream-39", "category", "Series");
        waitFor(() -> show.findViewById(R.id.nsMainContainer).getVisibility() == View.VISIBLE);
        // stream-0 is an id with no item on the server, for movie and show alike.
        assertNoData(open(StreamMoviePlayActivity.class, "id", "stream-0", "category", "Movies", "subcategory", ""));
        assertNoData(open(StreamShowPlayActivity.class, "id", "stream-0", "category", "Series", "subcategory", ""));
        // The sub screen gets "title" instead of "category", and the test expects no data.
        assertNoData(open(StreamSubActivity.class, "title", "Netflix"));
        // From here on, every request goes to the error path. That is why this call must come
        // after the screens that need real answers.
        server.answerErrors();
        assertNoData(open(StreamActivity.class));
        assertNoData(open(AllStreamActivity.class, "title", "Netflix", "category", "Netflix"));
        assertNoData(open(AllSubStreamActivity.class, "category", "Netflix", "subcategory", "Movies"));
    }
}
