// Stand-in for ExoPlayer 2.11.3's DefaultLoadErrorHandlingPolicy: only the type is needed.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
