// Stand-in for ExoPlayer 2.11.3's TransferListener: only the type is needed.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
