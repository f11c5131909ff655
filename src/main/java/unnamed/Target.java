/*
 * Callback that receives a PlayerMessage through its only method, onResult.
 */
package unnamed;

public interface Target {

    void onResult(PlayerMessage message);
}
