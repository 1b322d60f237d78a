// Stand-in for ExoPlayer 2.11.3's BasePlayer: only its ListenerHolder, which holds the listener.
package com.google.android.exoplayer2;

public class BasePlayer {
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
