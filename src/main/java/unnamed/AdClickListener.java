/*
 * Single-method callback that implementers use to react when an ad is clicked.
 */
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
