/*
 * Plugs show credit entries into TextPairAdapter by mapping each entry to two texts: the person's
 * name first, then the character played.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The credits of a show: name and character.
 */
public class CreditAdapter extends TextPairAdapter<ShowDetailsResponse.Data.ShowInfo.CreditItem> {
    public CreditAdapter(Context context, List<ShowDetailsResponse.Data.ShowInfo.CreditItem> items) {
        super(context, items);
    }

    @Override
    protected String firstOf(ShowDetailsResponse.Data.ShowInfo.CreditItem item) {
        return item.getName();
    }

    @Override
    protected String secondOf(ShowDetailsResponse.Data.ShowInfo.CreditItem item) {
        return item.getCharacter();
    }
}
