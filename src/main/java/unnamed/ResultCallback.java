package unnamed;

/**
 * Maps failure to state -1 and success to 1. The error and result values are ignored.
 */
public final class ResultCallback implements mx4 {
    public final ResultHolder holder;
    public ResultCallback(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }
    @Override
    public final void zza(Throwable t) {
        ResultHolder.getResultState(this.holder).set(-1);
    }
    @Override
    public final void zzb(Object result) {
        ResultHolder.getResultState(this.holder).set(1);
    }
}
