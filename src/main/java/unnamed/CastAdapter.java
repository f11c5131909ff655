/*
 * Plugs movie cast entries into TextPairAdapter by mapping each entry to two texts: the cast
 * member's name first, then the character played.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The cast of a movie: name and character.
 */
public class CastAdapter extends TextPairAdapter<MovieDetailsResponse.Movie.Details.Cast> {
    public CastAdapter(Context context, List<MovieDetailsResponse.Movie.Details.Cast> items) {
        super(context, items);
    }

    @Override
    protected String firstOf(MovieDetailsResponse.Movie.Details.Cast item) {
        return item.getName();
    }

    @Override
    protected String secondOf(MovieDetailsResponse.Movie.Details.Cast item) {
        return item.getCharacter();
    }
}
