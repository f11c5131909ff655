package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads ads for requests and delivers the loaded ads.
 */
public interface AdLoaderBridge<AdT extends AdContent> {
  /** Requests that an ad be fetched asynchronously. */
  ListenableFuture<QueuedRequest<AdT>> loadAd(AdLoadRequest request);

  /**
   * Delivers an ad.
   */
  void deliverAd(QueuedRequest<AdT> wrappedAd);
}
