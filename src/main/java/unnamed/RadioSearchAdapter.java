package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The radio channels whose names match a search; a tap plays the channel.
 */
public class RadioSearchAdapter extends ChannelSearchAdapter<RadioChannel> {
    public RadioSearchAdapter(Context context, List<RadioChannel> channels, PopupWindow popup) {
        super(context, channels, popup);
    }

    @Override
    protected String nameOf(RadioChannel channel) {
        return channel.getTitle();
    }

    @Override
    protected void play(RadioChannel channel) {
        // indexOf uses equals, which RadioChannel leaves as identity: the channel must be the same
        // object held in channels, or the index is -1.
        RadioChannelAdapter.play(context, channels, channels.indexOf(channel));
    }
}
