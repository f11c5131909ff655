/*
 * Records a future's outcome in the holder's result state as 1 on success or -1 on failure, and
 * discards the result value.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultCallback implements FutureCallback<Object> {
    public final ResultHolder holder;
    public ResultCallback(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }
    @Override
    public final void onFailure(Throwable t) {
        ResultHolder.getResultState(this.holder).set(-1);
    }
    @Override
    public final void onSuccess(Object result) {
        ResultHolder.getResultState(this.holder).set(1);
    }
}
