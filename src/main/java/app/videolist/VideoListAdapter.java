/*
 * Shows a list of video file paths in a RecyclerView, each row with a Glide thumbnail and delete,
 * share and more buttons. Binding attaches listeners tied to the row's position, and they reach
 * AllVideosActivity through the callback field, which must hold that activity before any tap. A
 * tap on the row itself goes through VideoViewHolder, which reads the position at tap time.
 */
package app.videolist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.activity.AllVideosActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    public ArrayList<String> files;
    /**
     * The constructor does not set this, so it stays null until assigned; only the holder's row
     * click checks it for null.
     */
    public VideoListHost callback;
    public Context context;

    public VideoListAdapter(Context context, ArrayList<String> files) {
        this.files = files;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        String path = this.files.get(position);
        // Glide loads a frame of the local video file as the thumbnail; any exception is
        // swallowed, so a bad path leaves the image as it was.
        try {
            // Load the video file into the thumbnail view
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(context).load(uri).into(videoHolder.image);
        } catch (Exception e) {
        }
        // New listeners are created on every bind, replacing those of the previous item when a
        // holder is recycled.
        videoHolder.image.setOnClickListener(new ItemClickListener(this, position));
        videoHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        // The share button gets MoreOptionClickListener, so it opens the same options menu as the
        // more button.
        videoHolder.shareButton.setOnClickListener(new MoreOptionClickListener(this, position));
        videoHolder.moreButton.setOnClickListener(new OptionsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout deleteButton;

        public RoundedImageView image;

        public LinearLayout moreButton;

        public LinearLayout shareButton;

        public VideoViewHolder(View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.delete_mycreate);
            this.shareButton = view.findViewById(R.id.share_mycreate);
            this.image = view.findViewById(R.id.img_item2);
            this.moreButton = view.findViewById(R.id.share_delete_option);
            // The whole row view also handles clicks, separately from the thumbnail's own
            // listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            VideoListHost callback = VideoListAdapter.this.callback;
            if (callback != null) {
                // The position is looked up when the tap happens, not captured at bind time.
                String item = VideoListAdapter.this.files.get(getAdapterPosition());
                ((AllVideosActivity) callback).playVideo(view, item);
            }
        }
    }
}
