// Stand-in for ExoPlayer 2.11.3's Clock and its DEFAULT: nothing reads time through it here.
package com.google.android.exoplayer2.util;

public class Clock {
    public static final Clock DEFAULT = new Clock();
}
