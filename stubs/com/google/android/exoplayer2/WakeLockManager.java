// Stand-in for ExoPlayer 2.11.3's WakeLockManager: the app sets no wake mode, so no lock is ever
// taken.
package com.google.android.exoplayer2;

public class WakeLockManager {
    public boolean stayAwake;
}
