// Stand-in for the not-served firebase-database-ktx snapshots() listener: only the member this
// project calls. It hands the snapshot to the flow's channel.
package com.google.firebase.database.ktx;

import com.google.firebase.database.DataSnapshot;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class DatabaseKt$snapshots$1$listener$1 {
    public static void a(ProducerScope scope, DataSnapshot snapshot) {
        ChannelsKt.trySendBlocking(scope, snapshot);
    }
}
