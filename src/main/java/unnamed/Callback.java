package unnamed;

/**
 * Single no-argument notification; implementers decide what the event means.
 */
public interface Callback {
	void onEvent();
}
