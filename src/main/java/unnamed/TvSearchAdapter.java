/*
 * Fills the ChannelSearchAdapter hooks for TvChannel: names come from getName, and a chosen
 * channel goes to TvChannelAdapter.play with the schedule and image addresses given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The TV channels whose names match a search; a tap opens the channel.
 */
public class TvSearchAdapter extends ChannelSearchAdapter<TvChannel> {
    public String scheduleUrl;
    public String imageUrl;

    public TvSearchAdapter(Context context, List<TvChannel> channels, PopupWindow popup, String scheduleUrl,
                           String imageUrl) {
        super(context, channels, popup);
        this.scheduleUrl = scheduleUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    protected String nameOf(TvChannel channel) {
        return channel.getName();
    }

    @Override
    protected void play(TvChannel channel) {
        // Reuses the list adapter's launcher, so a search hit opens the player with the same
        // extras as a tap in the channel list.
        TvChannelAdapter.play(context, channel, scheduleUrl, imageUrl);
    }
}
