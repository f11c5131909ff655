/*
 * Supplies the provider, the price and the url of each Price to the base class's three hooks. The
 * base class decides where each value goes and what a tap does with the link.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The prices of one movie offer: provider and price; a tap opens the offer.
 */
public class PriceAdapter extends TextPairAdapter<MovieDetailsResponse.Movie.Details.Offer.Price> {
    public PriceAdapter(Context context, List<MovieDetailsResponse.Movie.Details.Offer.Price> items) {
        super(context, items);
    }

    @Override
    protected String firstOf(MovieDetailsResponse.Movie.Details.Offer.Price item) {
        return item.getProvider();
    }

    @Override
    protected String secondOf(MovieDetailsResponse.Movie.Details.Offer.Price item) {
        return item.getPrice();
    }

    /**
     * Returned as the Price holds it; nothing here checks or rewrites the address.
     */
    @Override
    protected String linkOf(MovieDetailsResponse.Movie.Details.Offer.Price item) {
        return item.getUrl();
    }
}
