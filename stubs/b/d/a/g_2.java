package b.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Renamed name of Glide 4.11.0's RequestBuilder: G the model, J whether it is set, w into(ImageView);
 * the load is handed on to the real request manager.
 */
public class g_2<T> {
    public final h_2 requestManager;
    public final Class<T> resourceClass;
    public Object G;
    public boolean J;

    public g_2(Glide glide, h_2 requestManager, Class<T> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    public void w(ImageView view) {
        RequestBuilder<T> builder = requestManager.manager.as(resourceClass);
        (J ? builder.load(G) : builder).into(view);
    }
}
