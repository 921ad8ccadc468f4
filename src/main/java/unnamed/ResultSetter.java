package unnamed;

/** Completes a holder with the result it is handed. */
public final class ResultSetter implements SuccessListener {
    public final OverlayHolder holder;

    public ResultSetter(OverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object result) {
        this.holder.setResult(result);
    }
}
