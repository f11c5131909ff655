package unnamed;

import com.google.common.base.Function;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What a failed task gives instead: nothing. */
public final class FallbackHandler implements Function<Throwable, Object> {
    public static final FallbackHandler INSTANCE = new FallbackHandler();

    @Override
    public Object apply(Throwable failure) {
        return null;
    }
}
