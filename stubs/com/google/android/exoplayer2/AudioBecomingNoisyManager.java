// Stand-in for ExoPlayer 2.11.3's AudioBecomingNoisyManager: the context, the receiver and whether it
// is registered. The app never turns noisy handling on, so nothing is registered.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;

public class AudioBecomingNoisyManager {
    public final Context context;
    public BroadcastReceiver receiver;
    public boolean receiverRegistered;

    public AudioBecomingNoisyManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
