/*
 * Carries any throwable through Volley's error path as a VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

public class WrappedException extends VolleyError {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
