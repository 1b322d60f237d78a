/*
 * Plays one local video file, whose path comes in the "videourl" extra, in an ExoPlayer view with
 * its own play/pause, seek bar, share and delete controls, plus a banner ad. onCreate builds the
 * bandwidth meter and data source factory. initializePlayer then creates the player and prepares
 * the source, and PlayerEventListener seeks to lastPosition on the first ready state and prepares
 * again on idle. updatePlayState sets playWhenReady, the button icon and progressStopped together,
 * and starts the progressUpdater loop that copies the player position into the seek bar and
 * start-time text. onPause takes the player apart through its internal fields and sets wasPaused,
 * so onResume builds a new player and seeks back to lastPosition.
 */
package com.brironia.ffromvvideo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ui.listeners.BackClickListener;
import app.ui.listeners.LoadBannerTask;
import app.ui.listeners.SeekBarListener;
import app.ui.listeners.VideoShowAdListener;

import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class VideoShowActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_WINDOW = 0;


    /**
     * Set by onPause after the player is torn down. onResume builds a new player only while this
     * is true, then clears it.
     */
    public boolean wasPaused = false;
    /**
     * Becomes true at the first STATE_READY and is never set back to false in this class. Until
     * then, updatePlayState(true) does nothing.
     */
    public boolean playerReady = false;
    /**
     * Seek target used when the player first reports ready, and again after rebuilding in onResume.
     * It is reset to 1 when playback ends.
     */
    public int lastPosition = 1;
    public ImageView playPauseButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public SeekBar seekBar;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Local file path of the video. It is used as a plain path for deleting, sharing and reading
     * metadata, and parsed as a Uri for playback.
     */
    public String videoUrl = "";
    /**
     * loadVideoInfo prepares it on the same file. This class never starts it, and releases it
     * before replacing it and in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public Handler handler;
    /**
     * True from STATE_ENDED until updatePlayState(true). While it is set, progressUpdater holds
     * the bar at 0 instead of following the player.
     */
    public boolean playbackEnded = false;
    /**
     * When true, progressUpdater stops reposting itself. It is set on pause and at the end of
     * playback, and cleared when playback resumes.
     */
    public boolean progressStopped = false;
    public LinearLayout backButton;


    /**
     * Built once in onCreate and reused for every media source, including the one built again in
     * the STATE_IDLE branch.
     */
    public DataSource.Factory dataSourceFactory;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Last track groups reported by onTracksChanged. Each initializePlayer call resets it to null.
     */
    public TrackGroupArray trackGroups;
    public DefaultTrackSelector trackSelector;
    /**
     * Window for the next prepare, from the saved state and later from onPause. The value -1 means
     * no start position, and prepare then resets to the default position.
     */
    public int startWindow;
    public BandwidthMeter bandwidthMeter;

    /**
     * Position in ms paired with startWindow for the next prepare.
     */
    public long playbackPosition;
    /**
     * Duration in ms used as the seek bar maximum. getVideoDuration sets it first, then
     * loadVideoInfo replaces it with the metadata value when that value is present.
     */
    public long videoDuration;

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_video_view);
        // Created on the main thread, so progressUpdater runs on the UI looper.
        handler = new Handler();

        shareButton = findViewById(R.id.sharevideo);
        shareButton.setOnClickListener(this);

        playerView = findViewById(R.id.player_view);
        playPauseButton = findViewById(R.id.playpasue);
        playPauseButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.deletevideo);
        deleteButton.setOnClickListener(this);

        seekBar = findViewById(R.id.sbVideo);
        startTimeText = findViewById(R.id.textStartVideo);
        endTimeText = findViewById(R.id.textEndVideo);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videourl");


        // Starts with the play icon, because nothing plays until the user taps the button.
        playPauseButton.setImageResource(R.drawable.ic_play);
        seekBar.setPadding(0, 0, 0, 0);

        // With no saved state, playback starts at window 0, position 0. Otherwise the "window" and
        // "position" entries are used.
        if (savedInstanceState == null) {
            startWindow = 0;
            playbackPosition = 0;
        } else {
            startWindow = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }

        // Meter with no context, no initial estimates and a sliding-window weight of 2000. It
        // feeds adaptive track selection and also receives transfer events through the data source
        // factory.
        bandwidthMeter = new DefaultBandwidthMeter(null, new SparseArray<Long>(), 2000, Clock.DEFAULT, false);

        // User agent in the form "name/version (Linux;Android release) ExoPlayerLib/version"
        String versionName = "?";
        // If the package lookup fails, the version part of the user agent stays "?".
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String userAgent = "mediaPlayerSample/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.3";
        // The cast holds because DefaultBandwidthMeter also implements TransferListener.
        dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, (TransferListener) bandwidthMeter);

        // Must come before getVideoDuration, which reads its result from player.
        initializePlayer();
        videoDuration = getVideoDuration(videoUrl);


        seekBar.setMax((int) videoDuration);
        loadVideoInfo(videoUrl);

        // Example: 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1,
        // shown as 01:02:05. Under one hour the hours field is dropped, as in 02:05.
        int seconds = (int) (videoDuration / 1000 % 60);
        int minutes = (int) (videoDuration / (1000 * 60) % 60);
        int hours = (int) (videoDuration / (1000 * 60 * 60));
        if (hours > 0) {
            endTimeText.setText(String.format("%02d:%02d:%02d", hours,
                    minutes, seconds));
        } else {
            endTimeText.setText(String.format("%02d:%02d",
                    minutes, seconds));
        }


        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        MobileAds.initialize(this, new VideoShowAdListener(this));

        ArrayList<String> deviceIdList = new ArrayList<>(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIdList, null));

        adContainer = findViewById(R.id.ad_view_container);
        // Posted, so the banner task runs after onCreate has returned.
        adContainer.post(new LoadBannerTask(this));
    }


    /**
     * Builds a new SimpleExoPlayer for videoUrl and prepares it. onCreate calls it once, and
     * onResume calls it again only after onPause has taken the previous player apart.
     */
    public final void initializePlayer() {
        // The built-in controller is off, so playback is driven only by the custom buttons and the
        // seek bar.
        playerView.setUseController(false);
        playerView.requestFocus();

        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        trackGroups = null;
        DefaultRenderersFactory factory = new DefaultRenderersFactory(this);

        // Playback runs on the calling thread's looper, or the main looper if it has none
        Looper looper = Looper.myLooper();
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        Clock clock = Clock.DEFAULT;
        AnalyticsCollector analyticsCollector = new AnalyticsCollector(clock);
        DefaultBandwidthMeter sharedBandwidthMeter;
        // Shared bandwidth meter, created once on first use
        synchronized (DefaultBandwidthMeter.class) {
            if (DefaultBandwidthMeter.singletonInstance == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(this);
                DefaultBandwidthMeter.singletonInstance = new DefaultBandwidthMeter(builder.context,
                        builder.initialBitrateEstimates, builder.slidingWindowMaxWeight, builder.clock,
                        builder.resetOnNetworkTypeChange);
            }
            sharedBandwidthMeter = DefaultBandwidthMeter.singletonInstance;
        }

        // The player runs on playerLooper. The code below reaches into its fields directly after
        // verifyApplicationThread, in the same order as its public methods.
        player = new SimpleExoPlayer(this, factory, trackSelector, new DefaultLoadControl(), null, sharedBandwidthMeter,
                analyticsCollector,
                clock, playerLooper);
        playerView.setPlayer(player);

        // Built the same way as the source in the STATE_IDLE branch of PlayerEventListener.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                dataSourceFactory, new DefaultExtractorsFactory(),
                new DefaultLoadErrorHandlingPolicy(), null, 1024 * 1024, null, null);
        player.verifyApplicationThread();
        // Each new player gets a new PlayerEventListener, added straight to the inner player's
        // listener list.
        player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new PlayerEventListener()));

        // After an explicit seek, prepare is called with resetPosition false so the seek is kept.
        // With startWindow -1 there is no seek, and prepare resets to the default position.
        boolean haveStartPosition = startWindow != -1;
        if (haveStartPosition) {
            player.seekTo(startWindow, playbackPosition);
        }
        player.prepare(mediaSource, !haveStartPosition, false);

    }

    //share video
    public final void shareVideo() {
        // Pauses first, so the video doesn't keep playing behind the chooser.
        updatePlayState(false);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        try {
            // FileProvider turns the path into a content URI under the authority made of the
            // package name plus ".provider". If that throws, for example when the file lies
            // outside the provider's paths, the chooser opens with no stream attached.
            String authority = getPackageName() + ".provider";
            File file = new File(videoUrl);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority, file));
        } catch (Exception e) {
        }
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_via)));

    }

    /**
     * The result is the player's getDuration, truncated to int, so initializePlayer must have run
     * first. The path only goes to a metadata retriever that is released at once, and errors from
     * it are ignored.
     */
    public long getVideoDuration(String str) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(str);
        } catch (Exception e) {
        }
        try {
            retriever.release();
        } catch (IOException e) {
        }
        player.verifyApplicationThread();
        return (int) player.player.getDuration();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Handles the delete, play/pause and share buttons, chosen by view id.
        switch (v.getId()) {
            case R.id.deletevideo:
                // Pauses before the confirmation dialog appears.
                updatePlayState(false);
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // On Yes, the file and its MediaStore row, matched by the _data
                            // column, are deleted, and the screen closes. If the file is already
                            // gone, both deletes are skipped but the screen still closes.
                            File file = new File(videoUrl);
                            if (file.exists()) {
                                file.delete();
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data =?", new String[]{videoUrl});
                            }
                            onBackPressed();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to delete this video?")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
                break;
            case R.id.playpasue:
                // The icon set in each branch is replaced by updatePlayState just after. Pausing
                // ends on the play icon, and playing shows pause only when playerReady is true;
                // otherwise the play icon stays.
                if (player.getPlayWhenReady()) {
                    playPauseButton.setImageResource(R.drawable.ic_pause);
                    player.seekTo(player.getCurrentPosition());
                    updatePlayState(false);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_play);
                    player.seekTo(player.getCurrentPosition());
                    updatePlayState(true);
                }

                // Every tap refreshes the duration and seek bar maximum. loadVideoInfo also
                // rebuilds mediaPlayer, and shows the corrupted-video dialog again if the metadata
                // has no duration.
                videoDuration = getVideoDuration(videoUrl);

                seekBar.setMax((int) videoDuration);
                loadVideoInfo(videoUrl);
                break;
            case R.id.sharevideo:
                // When an ad is due, sharing happens only from onAdClosed(), after the next ad
                // has been requested. The other two callbacks do nothing.
                if (AppController.instance.showAd()) {
                    AppController.instance.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdClosed() {
                            AppController.instance.loadAd();
                            shareVideo();
                        }
                    });
                } else {
                    shareVideo();
                }
                break;
        }
    }


    /**
     * Saves window and position for the next prepare, then takes the player apart field by field,
     * pauses it and sets wasPaused so that onResume builds a new one.
     */
    @Override
    public void onPause() {

        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            startWindow = player.getCurrentWindowIndex();

            // Release the player and its resources
            player.verifyApplicationThread();
            AudioBecomingNoisyManager noisyManager = player.audioBecomingNoisyManager;
            // Unregisters only when registered, because Context.unregisterReceiver throws for a
            // receiver that isn't registered.
            if (noisyManager.receiverRegistered) {
                noisyManager.context.unregisterReceiver(noisyManager.receiver);
                noisyManager.receiverRegistered = false;
            }
            player.audioFocusManager.abandonAudioFocus(true);
            player.wakeLockManager.stayAwake = false;
            ExoPlayerImpl playerImpl = player.player;
            ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
            synchronized (internalPlayer) {
                // Skipped when the player is already released or its playback thread has died, so
                // the wait below cannot block on a thread that will never answer.
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    boolean interrupted = false;
                    // Wait until the playback thread reports that it has been released
                    while (!internalPlayer.released) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            // An interrupt doesn't end the wait. It is remembered and set again on
                            // the thread after the loop, so callers still see it.
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Removes every queued event, so no listener callback queued before teardown is
            // delivered afterwards.
            playerImpl.eventHandler.removeCallbacksAndMessages(null);
            playerImpl.playbackInfo = playerImpl.getResetPlaybackInfo(false, false, false, Player.STATE_IDLE);
            player.removeSurfaceCallbacks();
            Surface surface = player.surface;
            if (surface != null) {
                // The surface is released only when ownsSurface is set, but the reference is
                // dropped either way.
                if (player.ownsSurface) {
                    surface.release();
                }
                player.surface = null;
            }
            MediaSource currentSource = player.mediaSource;
            if (currentSource != null) {
                currentSource.removeEventListener(player.analyticsCollector);
                player.mediaSource = null;
            }
            if (player.isPriorityTaskManagerRegistered) {
                throw null;
            }
            player.bandwidthMeter.removeEventListener(player.analyticsCollector);
            player.currentCues = Collections.emptyList();
            player.setPlayWhenReady(false);
            lastPosition = (int) player.getCurrentPosition();
            // Besides the play icon, this sets progressStopped, which ends the progress loop after
            // its current pass.
            updatePlayState(false);
            wasPaused = true;
        }

        super.onPause();
    }

    /**
     * Handles playback state changes: at the end it goes back near the start, on the first ready
     * state it seeks once, and on idle it prepares the source again.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // ended
                case Player.STATE_ENDED:
                    // Stops the progress loop and pins the bar at 0. lastPosition goes back to 1,
                    // and the player seeks near the start.
                    progressStopped = true;
                    playbackEnded = true;
                    seekBar.setProgress(0);
                    startTimeText.setText("00:00");

                    playPauseButton.setImageResource(R.drawable.ic_play);
                    player.setPlayWhenReady(false);
                    lastPosition = 1;
                    player.seekTo(1);
                    break;
                // ready
                case Player.STATE_READY:
                    // Only the first ready state seeks: each seek passes through buffering to
                    // ready again, and the bar's value lags behind a playing video.
                    if (!playerReady) {
                        player.seekTo(lastPosition);
                    }
                    playerReady = true;
                    break;
                // buffering
                case Player.STATE_BUFFERING:
                    break;
                // idle: prepare the source again
                case Player.STATE_IDLE:
                    ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                            dataSourceFactory, new DefaultExtractorsFactory(),
                            new DefaultLoadErrorHandlingPolicy(), null, 1024 * 1024, null, null);
                    // Uses the window and position saved by onPause or the saved state, the same
                    // rule as in initializePlayer.
                    boolean haveStartPosition = startWindow != -1;
                    if (haveStartPosition) {
                        player.seekTo(startWindow, playbackPosition);
                    }
                    player.prepare(mediaSource, !haveStartPosition, false);
                    break;
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {


            // Keeps the activity's trackGroups in step with the latest groups the player reports.
            if (trackGroups != VideoShowActivity.this.trackGroups) {

                VideoShowActivity.this.trackGroups = trackGroups;
            }
        }
    }

    /**
     * Formats milliseconds as minutes:seconds with no hours field, so minutes can go past 59. For
     * example, 3,725,000 ms gives 62 minutes and 3725 - 3720 = 5 seconds, shown as 62:05.
     */
    public static String formatTime(long milliSecond) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSecond),
                TimeUnit.MILLISECONDS.toSeconds(milliSecond) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecond))
        );
    }

    /**
     * A pause request always takes effect. A play request is ignored until playerReady. Resuming
     * posts progressUpdater twice, once now and once after 100 ms, and clears playbackEnded so the
     * bar follows the player again.
     */
    public void updatePlayState(Boolean isPlaying) {
        if (!isPlaying) {
            player.setPlayWhenReady(false);
            playPauseButton.setImageResource(R.drawable.ic_play);
            progressStopped = true;
        } else {
            if (playerReady) {
                player.setPlayWhenReady(true);
                handler.post(progressUpdater);
                playPauseButton.setBackground(null);
                playPauseButton.setImageResource(R.drawable.ic_pause);
                progressStopped = false;
                playbackEnded = false;
                handler.postDelayed(progressUpdater, 100);
            }
        }
    }

    /**
     * Copies the player position into the seek bar and start-time text, then reposts itself with
     * no delay until progressStopped is set. handler runs on the main thread, so runOnUiThread
     * runs the body straight away.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (playbackEnded) {
                        seekBar.setProgress(0);
                    } else {
                        seekBar.setProgress((int) player.getCurrentPosition());

                        // The time is read back from the bar, not from the player, so the text
                        // matches the value shown. For example, 65,000 ms shows 01:05.
                        long milliSecond = seekBar.getProgress();
                        int seconds = (int) (milliSecond / 1000 % 60);
                        int minutes = (int) ((milliSecond / (1000 * 60)) % 60);
                        int hours = (int) (milliSecond / (1000 * 60 * 60));

                        if (hours > 0) {
                            startTimeText.setText(String.format("%02d:%02d:%02d", hours,
                                    minutes, seconds));
                        } else {
                            startTimeText.setText(String.format("%02d:%02d",
                                    minutes, seconds));
                        }
                    }
                }
            });
            // Checked after the update, so once progressStopped is set the loop ends after the
            // pass that is running.
            if (!progressStopped) {
                handler.postDelayed(this, 0);
            }
        }
    };



    @Override
    public void onDestroy() {
        // Clears the keep-screen-on flag and releases mediaPlayer. The ExoPlayer itself was
        // already taken apart in onPause.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (player != null) {
            // The first onResume after onCreate skips this, because wasPaused is still false. The
            // new player starts paused.
            if (wasPaused) {
                initializePlayer();
                updatePlayState(false);
                wasPaused = false;
                // Once playerReady is true, the listener won't seek for the new player, so this
                // call restores the position instead.
                player.seekTo(lastPosition);
            }
        }
        super.onResume();
    }


    /**
     * Reads the duration from file metadata. If it is missing or "0", the method shows a
     * corrupted-video dialog and returns, leaving videoDuration and mediaPlayer unchanged.
     * Otherwise it replaces mediaPlayer with a newly prepared one, sets the duration and seek bar
     * maximum from the metadata, and walks the file's tracks.
     */
    public void loadVideoInfo(String str) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(VideoShowActivity.this, Uri.fromFile(new File(str)));
        } catch (Exception e) {
        }
        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
        }
        // An empty result and a duration of "0" both count as corrupted.
        if (extractMetadata == null || extractMetadata.equalsIgnoreCase("0")) {
            new AlertDialog.Builder(VideoShowActivity.this).setMessage("This video is corrupted").setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }).setIcon(R.mipmap.ic_launcher).show();
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.videoUrl);
            mediaPlayer.prepare();
        } catch (IOException unused) {
        }
        int i = 0;
        // Overwrites videoDuration and the seek bar max with the metadata value: the player's
        // duration is still unknown right after it starts preparing.
        this.videoDuration = Long.parseLong(extractMetadata);
        seekBar.setMax((int) videoDuration);
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(str);
            int trackCount = mediaExtractor.getTrackCount();
            // For each video/ track, the frame rate is read only when its key is present, because
            // MediaFormat.getInteger throws for a missing key.
            while (i < trackCount) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                if (trackFormat.getString("mime").startsWith("video/")) {
                    if (trackFormat.containsKey("frame-rate")) {
                        trackFormat.getInteger("frame-rate");
                    }
                }
                i++;
            }
        } catch (IOException unused2) {
        } finally {
            // The extractor is released in finally, even when setDataSource throws.
            mediaExtractor.release();
        }
    }
}
