/*
 * Robolectric tests of the radio, podcast, TV-channel and news screens, run against the stub
 * server rule. base holds the server's address and feeds both intent extras and expected URLs.
 * Audio playback runs on Robolectric's ShadowMediaPlayer, which only prepares data sources
 * registered with playable() and can be made to fail per source. TV playback is checked through
 * the player's current media item and the server's request counts. Paging is driven by laying a
 * list out and scrolling it.
 */
package com.quaneria.videoplayer;

import static com.quaneria.videoplayer.MoviesAndTvTest.count;
import static com.quaneria.videoplayer.MoviesAndTvTest.open;
import static com.quaneria.videoplayer.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import com.quaneria.videoplayer.activities.radiochannel.AllRadioChannelActivity;
import com.quaneria.videoplayer.activities.radiochannel.DailyPodcastActivity;
import com.quaneria.videoplayer.activities.radiochannel.NewsActivity;
import com.quaneria.videoplayer.activities.radiochannel.PodcastPlayActivity;
import com.quaneria.videoplayer.activities.radiochannel.RadioHomeActivity;
import com.quaneria.videoplayer.activities.radiochannel.RadioPlayActivity;
import com.quaneria.videoplayer.activities.radiochannel.TvPlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.PodcastItem;
import unnamed.RadioChannel;

@RunWith(RobolectricTestRunner.class)
public class RadioTvNewsTest {
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();
    private String base;

    @Before
    public void startServer() throws Exception {
        // The port is known only once the rule has started the server, so base is built before
        // each test.
        base = "http://127.0.0.1:" + server.get().port();
    }

    private void playable(String url) {
        // Registers a 60000 ms source with no preparation delay; an unregistered source would not
        // prepare in the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void theRadioHomeShowsItsRowsFromTheFeed() throws Exception {
        RadioHomeActivity home = open(RadioHomeActivity.class);
        waitFor(() -> count(home, R.id.rvNews) > 0 && count(home, R.id.rvTvChannel) > 0
                && count(home, R.id.rvPodcastLanguage) > 0 && count(home, R.id.rvRadioChannel) > 0);
        // The home screen's four rows hold 2 podcast languages, 10 radio channels, 6 TV channels
        // and 2 news topics.
        assertEquals(2, count(home, R.id.rvPodcastLanguage));
        assertEquals(10, count(home, R.id.rvRadioChannel));
        assertEquals(6, count(home, R.id.rvTvChannel));
        assertEquals(2, count(home, R.id.rvNews));
    }

    @Test
    public void searchingAllChannelsListsTheMatchesAndPlaysTheTappedOne() throws Exception {
        AllRadioChannelActivity all = open(AllRadioChannelActivity.class);
        waitFor(() -> count(all, R.id.rvRadioChannel) > 0);
        assertEquals(12, count(all, R.id.rvRadioChannel));
        // The search popup is opened directly with "jazz", and its adapter fills asynchronously.
        all.showSearchPopup(all.findViewById(R.id.rvRadioChannel), "jazz");
        waitFor(() -> all.radioSearchAdapter.getItemCount() > 0);
        assertEquals(1, all.radioSearchAdapter.getItemCount());
        RecyclerView matches = all.searchPopup.getContentView().findViewById(R.id.listView);
        matches.measure(0, 0);
        matches.layout(0, 0, 500, 300);
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(all).getNextStartedActivity();
        assertEquals(RadioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The tapped match is position 0 in the popup, yet the started player receives pos 8.
        assertEquals(8, play.getIntExtra("pos", -1));
    }

    @Test
    public void thePlayerPlaysTheTappedChannelAndMovesToTheNextAndPrevious() throws Exception {
        List<RadioChannel> channels = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            RadioChannel channel = new RadioChannel();
            channel.setTitle("Radio " + i);
            // Each channel gets its own query string, so each has a distinct data source that can
            // be registered or made to fail on its own.
            channel.setVideoUrl(base + "/media/audio/silence.wav?radio=" + i);
            playable(channel.getVideoUrl());
            channels.add(channel);
        }
        // Starting at pos 2 plays Radio 3. Next wraps to index 0 (Radio 1), and two previous taps
        // go 0 to 2 to 1, ending on Radio 2 with its source set.
        Intent intent = new Intent().putExtra("data", (Serializable) channels).putExtra("pos", 2);
        RadioPlayActivity player = Robolectric.buildActivity(RadioPlayActivity.class, intent).setup().get();
        TextView playing = player.findViewById(R.id.tvDesc);
        assertEquals("Radio 3", playing.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        player.findViewById(R.id.ivNext).performClick();
        assertEquals("Radio 1", playing.getText().toString());
        player.findViewById(R.id.ivPreviews).performClick();
        player.findViewById(R.id.ivPreviews).performClick();
        assertEquals("Radio 2", playing.getText().toString());
        assertEquals(DataSource.toDataSource(channels.get(1).getVideoUrl()), shadowOf(player.mediaPlayer).getDataSource());

        // Channel 0's source now throws. Going back from index 1 to 0 must show a toast, and a
        // following next must still reach a playing channel once the looper runs the asynchronous
        // prepare.
        ShadowMediaPlayer.addException(DataSource.toDataSource(channels.get(0).getVideoUrl()), new IOException("gone"));
        player.findViewById(R.id.ivPreviews).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.ivNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());

        // With an empty channel list, next and previous create no media player.
        RadioPlayActivity empty = Robolectric.buildActivity(RadioPlayActivity.class,
                new Intent().putExtra("data", new ArrayList<RadioChannel>())).setup().get();
        empty.findViewById(R.id.ivNext).performClick();
        empty.findViewById(R.id.ivPreviews).performClick();
        assertNull(empty.mediaPlayer);
    }

    @Test
    public void aTvChannelPlaysTheServersHlsStreamAndListsItsSchedule() throws Exception {
        // jid points at the schedule endpoint and link at the HLS playlist. The wait needs both
        // three schedule rows and a request for the playlist.
        TvPlayerActivity player = open(TvPlayerActivity.class, "jid", base + "/api/json/epg/7", "imageUrl", base + "/media/",
                "link", base + "/media/live/channel.m3u8");
        waitFor(() -> count(player, R.id.rvSchedule) > 0 && server.get().requestCount("/media/live/channel.m3u8") > 0);
        assertEquals(3, count(player, R.id.rvSchedule));
        assertEquals(base + "/media/live/channel.m3u8",
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(server.get().requestCount("/media/live/channel.m3u8") > 0);
    }

    @Test
    public void aTvChannelWithoutScheduleResumesAfterStopping() throws Exception {
        // Without a schedule, stopping leaves the player idle and restarting must prepare it
        // again.
        ActivityController<TvPlayerActivity> screen = Robolectric.buildActivity(TvPlayerActivity.class,
                new Intent().putExtra("link", base + "/media/live/channel.m3u8")).setup();
        screen.pause().stop();
        assertEquals(Player.STATE_IDLE, screen.get().player.getPlaybackState());
        screen.start().resume();
        assertTrue(screen.get().player.getPlaybackState() != Player.STATE_IDLE);
    }

    @Test
    public void aServerChannelAsksForItsStreamAddressFirst() throws Exception {
        // With isServer set, the link is a server endpoint that answers with the stream address,
        // and the player must end up on the HLS playlist.
        Intent intent = new Intent().putExtra("jid", "").putExtra("isServer", true)
                .putExtra("link", base + "/api/json/stream/12");
        TvPlayerActivity player = Robolectric.buildActivity(TvPlayerActivity.class, intent).setup().get();
        waitFor(() -> player.player != null);
        assertEquals(base + "/media/live/channel.m3u8",
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // A screen destroyed right after create still sends its request, which makes the second
        // call to /stream/12. Sleeping and idling the main looper lets the late answer arrive, and
        // the player must stay null.
        TvPlayerActivity left = Robolectric.buildActivity(TvPlayerActivity.class, intent).create().destroy().get();
        waitFor(() -> server.get().requestCount("/api/json/stream/12") == 2);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(left.player);
    }

    @Test
    public void aPodcastLanguageListsItsPodcastsAndOnePlays() throws Exception {
        DailyPodcastActivity list = open(DailyPodcastActivity.class, "base", base + "/api/json/podcast/english");
        waitFor(() -> count(list, R.id.rvChannels) > 0);
        assertEquals(3, count(list, R.id.rvChannels));
        RecyclerView podcasts = list.findViewById(R.id.rvChannels);
        podcasts.measure(0, 0);
        podcasts.layout(0, 0, 1000, 2000);
        podcasts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<PodcastItem> items = (List<PodcastItem>) play.getSerializableExtra("data");
        // The tapped item at index 1 is registered before the player screen is built, so it
        // prepares and plays "English bulletin 2".
        playable(items.get(1).getAudioUrl());
        PodcastPlayActivity player = Robolectric.buildActivity(PodcastPlayActivity.class, play).setup().get();
        assertEquals("English bulletin 2", ((TextView) player.findViewById(R.id.tvDesc)).getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void aNewsTopicListsItsArticlesAndLoadsTheNextPage() throws Exception {
        // base ends in "page=" and id holds the topic query. The first page shows 10 posts, and
        // scrolling a tall layout loads 5 more for 15.
        NewsActivity news = open(NewsActivity.class, "name", "India", "base", base + "/api/json/news?page=",
                "id", "&topic=india");
        waitFor(() -> count(news, R.id.rvPosts) > 0);
        assertEquals(10, count(news, R.id.rvPosts));
        RecyclerView posts = news.findViewById(R.id.rvPosts);
        posts.measure(0, 0);
        posts.layout(0, 0, 1000, 20000);
        posts.scrollBy(0, 100);
        waitFor(() -> count(news, R.id.rvPosts) == 15);
        assertEquals(15, count(news, R.id.rvPosts));
    }
}
