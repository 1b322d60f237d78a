// Stand-in for ExoPlayer 2.11.3's MediaSource (renamed g1.s): g = removeEventListener; the stand-in
// source sends no load events. setDataSourceOf points a MediaPlayer at the media.
package b.h.b.a.g1;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public interface s {
    void g(b.h.b.a.z0.a eventListener);

    void setDataSourceOf(MediaPlayer mediaPlayer, Context context) throws IOException;
}
