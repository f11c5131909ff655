/*
 * Turns a boolean into a one-item list holding byte 1 or 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class BooleanBytes {
    public static List<byte[]> toByteList(boolean value) {
        return Collections.singletonList(new byte[]{(byte) (value ? 1 : 0)});
    }
}
