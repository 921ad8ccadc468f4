/*
 * Callbacks for a transfer described by a DataSpec: when it starts, when its status changes, and
 * when it closes.
 */
package unnamed;

public interface TransportListener {
    void onTransferStarted(TransferEvent source, DataSpec spec, boolean z);

    void onStatusChanged(DataSpec spec, boolean z, int i);

    void onClosed(DataSpec spec, boolean z);
}
