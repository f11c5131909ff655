/*
 * Carries a typed payload from a sender to a target, built with chained setters that are allowed
 * only before send. send hands the message to the Sender exactly once. markProcessed records the
 * outcome and wakes any thread blocked in waitUntilProcessed; these flags are guarded by this
 * object's monitor.
 */
package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;

public final class PlayerMessage {
    public final Sender sender;
    public final Target target;
    public int type;

    public Object payload;

    public final Looper looper;

    public boolean delivered;
    public boolean sent;
    public boolean processed;

    public PlayerMessage(Sender sender, Target target, Timeline timeline, int defaultMediaItemIndex, Clock defaultClock, Looper looper) {
        this.sender = sender;
        this.target = target;
        this.looper = looper;
    }

    public final Target getTarget() {
        return this.target;
    }

    public final PlayerMessage setType(int messageType) {
        Assertions.checkState(!this.sent);
        this.type = messageType;
        return this;
    }

    public final int getType() {
        return this.type;
    }

    public final PlayerMessage setPayload(Object payload) {
        Assertions.checkState(!this.sent);
        this.payload = payload;
        return this;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    public final PlayerMessage send() {
        Assertions.checkState(!this.sent);
        this.sent = true;
        this.sender.sendMessage(this);
        return this;
    }

    /**
     * Always false; nothing here cancels a message.
     */
    public final synchronized boolean isCanceled() {
        return false;
    }

    public final synchronized void markProcessed(boolean isDelivered) {
        // OR-ing keeps delivered true once any call has reported delivery.
        this.delivered |= isDelivered;
        this.processed = true;
        notifyAll();
    }

    // Blocks until processed; must not be called on the message's own looper thread
    public final synchronized boolean waitUntilProcessed() throws InterruptedException {
        Assertions.checkState(this.sent);
        Assertions.checkState(this.looper.getThread() != Thread.currentThread());
        // The loop guards against spurious wakeups; wait releases the monitor so markProcessed can
        // run.
        while (!this.processed) {
            wait();
        }
        return this.delivered;
    }
}
