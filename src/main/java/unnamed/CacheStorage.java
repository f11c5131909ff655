/*
 * Key-based cache storage contract and its entry type, which holds response bytes, an ETag, dates,
 * headers and two expiry times checked against the current time.
 */
package unnamed;

import com.android.volley.Header;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface CacheStorage {
    CacheEntry get(String key);
    void put(String key, CacheEntry entry);
    void initialize();
    void setFlag(String key, boolean flag);

    class CacheEntry {
        public byte[] data;
        public String etag;
        public long responseDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        /**
         * Starts as an empty map rather than null.
         */
        public Map<String, String> headers = Collections.emptyMap();
        public List<Header> links;

        public boolean isExpiredNow() {
            return isExpiredAt(System.currentTimeMillis());
        }

        public boolean isExpiredAt(long now) {
            // ttl is an absolute time in milliseconds; an entry whose ttl equals now is not yet
            // expired.
            return ttl < now;
        }

        public boolean isSoftExpiredAt(long now) {
            return softTtl < now;
        }
    }
}
