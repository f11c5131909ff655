/*
 * Consumer that ignores every value; NO_OP is a shared instance of it.
 */
package unnamed;

import java.util.function.Consumer;

public final class NoOpConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
    }

    public static final Consumer NO_OP  = new NoOpConsumer();
}
