// Stand-in for ExoPlayer 2.11.3's HandlerWrapper: a Handler, whose sendEmptyMessage it uses.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerWrapper extends Handler {
    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
