package unnamed;

import java.util.HashMap;

/**
 * The JSON body of a content-API request: each put adds one field.
 */
public class RequestParams extends HashMap<String, Object> {
}
