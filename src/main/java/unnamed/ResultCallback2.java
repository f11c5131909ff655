/*
 * Callback that receives a session request together with its response.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(SessionRequest request, SessionResponse response);
}
