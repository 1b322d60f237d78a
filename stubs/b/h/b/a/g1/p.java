// Stand-in for ExoPlayer 2.11.3's ExtractorMediaSource (renamed g1.p): the media at a Uri; a Uri
// without a scheme is a file path, as ExoPlayer's DefaultDataSource takes it.
package b.h.b.a.g1;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class p implements s {
    public final Uri a;

    public p(Uri uri, b.h.b.a.k1.k.a dataSourceFactory, b.h.b.a.d1.f_2 extractorsFactory,
             b.h.b.a.k1.t loadErrorHandlingPolicy, String customCacheKey,
             int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        a = uri;
    }

    @Override
    public void g(b.h.b.a.z0.a eventListener) {
    }

    @Override
    public void setDataSourceOf(MediaPlayer mediaPlayer, Context context) throws IOException {
        if (a.getScheme() == null || "file".equals(a.getScheme())) {
            mediaPlayer.setDataSource(a.getPath());
        } else {
            mediaPlayer.setDataSource(context, a);
        }
    }
}
