/*
 * Adapts a show's offers to TextPairAdapter by naming what to show. The provider is the first
 * text, the price the second, and the offer url is the link.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The offers of one show: provider and price; a tap opens the offer.
 */
public class OfferAdapter extends TextPairAdapter<ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer> {
    public OfferAdapter(Context context, List<ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer> items) {
        super(context, items);
    }

    @Override
    protected String firstOf(ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer item) {
        return item.getProvider();
    }

    @Override
    protected String secondOf(ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer item) {
        return item.getPrice();
    }

    @Override
    protected String linkOf(ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer item) {
        return item.getUrl();
    }
}
