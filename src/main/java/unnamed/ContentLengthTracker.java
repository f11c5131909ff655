/*
 * Tracks the largest Content-Length value found across queued header responses. Callers queue
 * responses with addResponse, and getMaxContentLength folds their headers into maxContentLength,
 * which keeps growing across calls and never resets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContentLengthTracker {

  public final ArrayList<HeaderResponse> responses = new ArrayList<>();

  /**
   * Running maximum that starts at 0, so a negative header value can never become the result.
   */
  public long maxContentLength;

  /**
   * Each response with non-null headers is dropped once it has been scanned, so it is parsed once.
   * A response with null headers stays queued.
   */
  public final long getMaxContentLength() {
    Iterator<HeaderResponse> iterator = responses.iterator();
    while (iterator.hasNext()) {
      Map<String, List<String>> responseHeaders = iterator.next().getHeaders();
      if (responseHeaders != null) {
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
          try {
            if ("content-length".equalsIgnoreCase(entry.getKey())) {
              // The key match ignores case and only the first value is read. For example, values
              // "100" and then "250" give 250, and a later "80" leaves it at 250.
              long contentLength = Long.parseLong(entry.getValue().get(0));
              maxContentLength = Math.max(maxContentLength, contentLength);
            }
          } catch (RuntimeException e) {
            // Ignore.
          }
        }
        iterator.remove();
      }
    }
    return maxContentLength;
  }

  public final void addResponse(HeaderResponse response) {
    responses.add(response);
  }
}
