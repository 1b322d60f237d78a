package com.brironia.ffromvvideo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.CropClickListener;
import app.ui.listeners.DelayedTaskRunnable;
import app.ui.listeners.EmptyProgressListener;
import app.ui.listeners.HandlerPostRunnable;
import app.ui.listeners.ProgressUpdateListener;
import app.ui.listeners.RemoveVideoAdListener;
import app.ui.listeners.RemoveVideoBannerLoader;
import app.ui.listeners.RemoveVideoCompletionListener;
import app.ui.listeners.RepeatTaskRunnable;
import app.ui.listeners.TaskHolder;
import app.ui.listeners.VideoPreparedListener;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.VideoSliceSeekBar;
import com.brironia.ffromvvideo.cropper.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Shows the video given in the "videofilename" extra (a file path) under a crop box and a trim bar;
 * the remove button writes the chosen range without the boxed logo into the app folder.
 */
public class RemoveVideoActivity extends AppCompatActivity implements View.OnClickListener {
    public VideoView videoView;
    public CropImageView cropImageView;
    public VideoSliceSeekBar sliceSeekBar;
    public TextView leftPointer, rightPointer;
    public ImageView playButton;
    public FrameLayout adContainer;
    public AdView adView;
    public ProgressDialog progressDialog;

    public MediaMetadataRetriever retriever;
    public int videoWidth, videoHeight, rotation;
    public FrameLayout.LayoutParams params;
    public TrimState trimState = new TrimState();
    public int leftProgress, rightProgress, lastSeekPosition;
    /** One-shot: the next prepare only redraws the trim-start frame (set on return from a result). */
    public boolean redrawFrame = false;
    /** Set when the box and range went to a RemoveLogoTask. */
    public boolean bitmapDrawn = false;
    /** The box in video pixels (see CropClickListener). */
    public int cropLeft, cropRight, cropTop, cropBottom;
    public SeekHandler seekHandler;

    public static class TrimState {
        public String videoPath;
        public int startMs;
        public int endMs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_video);
        videoView = findViewById(R.id.video_view);
        cropImageView = findViewById(R.id.crop_image_view);
        sliceSeekBar = findViewById(R.id.slice_seekbar);
        leftPointer = findViewById(R.id.left_pointer);
        rightPointer = findViewById(R.id.right_pointer);
        playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(this);
        findViewById(R.id.remove_button).setOnClickListener(new CropClickListener(this));
        seekHandler = new SeekHandler();

        trimState.videoPath = getIntent().getStringExtra("videofilename");
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(trimState.videoPath);
        videoWidth = metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        videoHeight = metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        rotation = metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // The range starts as the whole video, as the trim bar does once the player is prepared.
        rightProgress = trimState.endMs = metadataInt(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // The frame as shown: the largest size at the video's aspect within the screen width and
        // 3/5 of its height; a rotated video shows its width and height swapped.
        boolean rotated = rotation == 90 || rotation == 270;
        float frameWidth = rotated ? videoHeight : videoWidth;
        float frameHeight = rotated ? videoWidth : videoHeight;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scale = Math.min(metrics.widthPixels / frameWidth, metrics.heightPixels * 0.6f / frameHeight);
        params = new FrameLayout.LayoutParams((int) (frameWidth * scale), (int) (frameHeight * scale), Gravity.CENTER);
        videoView.setLayoutParams(params);
        cropImageView.setLayoutParams(params);

        videoView.setOnPreparedListener(new VideoPreparedListener(this, params));
        videoView.setOnCompletionListener(new RemoveVideoCompletionListener(this));
        videoView.setVideoPath(trimState.videoPath);

        MobileAds.initialize(this, new RemoveVideoAdListener(this));
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, new ArrayList<>(Arrays.asList("ABCDEF012345")), null));
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new RemoveVideoBannerLoader(this));
    }

    private int metadataInt(int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a result: the player prepares again and keeps the chosen range.
        if (bitmapDrawn) {
            bitmapDrawn = false;
            redrawFrame = true;
        }
    }

    /** Play/pause within the chosen range; the crop view steps aside while the video plays. */
    @Override
    public void onClick(View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setImageResource(R.drawable.ic_play);
            return;
        }
        int position = videoView.getCurrentPosition();
        if (position < trimState.startMs || position >= trimState.endMs) {
            videoView.seekTo(trimState.startMs);
        }
        cropImageView.setVisibility(View.INVISIBLE);
        videoView.start();
        playButton.setImageResource(R.drawable.ic_pause);
        seekHandler.post(new HandlerPostRunnable(seekHandler, this));
    }

    /** Called while a trim thumb moves: shows that moment and the range's times. */
    public void seekTo(int position) {
        videoView.seekTo(position);
        lastSeekPosition = leftProgress;
        showFrame(position);
        leftPointer.setText(formatTime(leftProgress, false));
        rightPointer.setText(formatTime(rightProgress, false));
    }

    public void showFrame(int positionMs) {
        Bitmap frame = retriever.getFrameAtTime(positionMs * 1000L);
        if (frame != null) {
            cropImageView.setFrameBitmap(Bitmap.createScaledBitmap(frame, params.width, params.height, true));
        }
    }

    /** "mm:ss", e.g. 75000 gives "01:15". */
    public static String formatMillis(int millis) throws ParseException {
        return formatTime(millis, false);
    }

    /** "mm:ss", or "hh:mm:ss" with hours. */
    public static String formatTime(int millis, boolean withHours) {
        int seconds = millis / 1000;
        if (withHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * While the video plays, moves the time label along every 100 ms and pauses at the end of the
     * range; once playback stops, the crop view comes back over the frame where it stopped.
     */
    public class SeekHandler extends Handler {
        public boolean scheduled = false;

        public SeekHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            scheduled = false;
            int position = videoView.getCurrentPosition();
            if (videoView.isPlaying() && position < trimState.endMs) {
                leftPointer.setText(formatTime(position, false));
                postDelayed(new HandlerPostRunnable(this, RemoveVideoActivity.this), 100);
                return;
            }
            videoView.pause();
            playButton.setImageResource(R.drawable.ic_play);
            cropImageView.setVisibility(View.VISIBLE);
            showFrame(position);
        }
    }

    /**
     * Runs FFmpeg's delogo filter over the box on the chosen range into a new .mp4 in the app
     * folder, with the progress in a dialog, then opens the result in VideoShowActivity.
     */
    public class RemoveLogoTask extends AsyncTask<Void, Statistics, Integer> {
        public final RemoveVideoActivity activity = RemoveVideoActivity.this;
        public final TaskHolder holder = new TaskHolder(this);
        public final ProgressUpdateListener progressListener = new ProgressUpdateListener(this);
        public String outputPath;
        public int returnCode;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Removing Logo... 0%");
            progressDialog.setCancelable(false);
            progressDialog.show();
            File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_folder_name));
            folder.mkdirs();
            outputPath = new File(folder, "Video_" + System.currentTimeMillis() + ".mp4").getPath();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            boolean rotated = rotation == 90 || rotation == 270;
            int frameWidth = rotated ? videoHeight : videoWidth;
            int frameHeight = rotated ? videoWidth : videoHeight;
            // delogo needs at least one pixel of frame on every side of the box.
            int x = Math.max(cropLeft, 1);
            int y = Math.max(cropTop, 1);
            String filter = "delogo=x=" + x + ":y=" + y + ":w=" + (Math.min(cropRight, frameWidth - 1) - x)
                    + ":h=" + (Math.min(cropBottom, frameHeight - 1) - y);
            Config.enableStatisticsCallback(this::publishProgress);
            int code = FFmpeg.execute(new String[]{"-y", "-ss", seconds(trimState.startMs), "-i", trimState.videoPath,
                    "-t", seconds(trimState.endMs - trimState.startMs), "-vf", filter, outputPath});
            // Later commands report to no one.
            Config.enableStatisticsCallback(new EmptyProgressListener(holder));
            return code;
        }

        private String seconds(int millis) {
            return String.format(Locale.US, "%.3f", millis / 1000.0);
        }

        @Override
        protected void onProgressUpdate(Statistics... statistics) {
            progressListener.apply(statistics[0]);
        }

        /** Success lets "100%" show for a moment; a failure ends at once. */
        @Override
        protected void onPostExecute(Integer code) {
            returnCode = code;
            if (code == 0) {
                progressDialog.setMessage("Removing Logo... 100%");
                seekHandler.postDelayed(new DelayedTaskRunnable(holder), 500);
            } else {
                seekHandler.post(new RepeatTaskRunnable(holder));
            }
        }

        public void onProcessingDone() {
            progressDialog.dismiss();
            if (returnCode == 0) {
                Intent intent = new Intent(activity, VideoShowActivity.class);
                intent.putExtra("videourl", outputPath);
                startActivity(intent);
            } else {
                new File(outputPath).delete();
                Toast.makeText(activity, "Could not remove the logo", Toast.LENGTH_LONG).show();
            }
        }
    }
}
