package unnamed;

public interface TransportListener {
    void onTransferStarted(TransferSource source, TransferSpec spec, boolean z);

    void onStatusChanged(TransferSpec spec, boolean z, int i);

    void onClosed(TransferSpec spec, boolean z);
}
