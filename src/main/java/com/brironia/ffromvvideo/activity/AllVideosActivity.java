/*
 * Lists the videos saved in the RemoveWatermark folder of external storage as a two-column grid
 * and lets the user play, share or delete them. onCreate scans the folder, deletes readable videos
 * whose duration is missing or zero, orders the rest and hands the list to the adapter,
 * registering this activity as its VideoListHost. Playing a video goes through AppController's
 * shared interstitial first. Delete and share act on selectedPath from a popup menu, and deletion
 * edits videoPaths and then notifies the adapter.
 */
package com.brironia.ffromvvideo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AllVideosAdListener;
import app.ui.listeners.AllVideosBannerLoader;
import app.ui.listeners.FileModifiedComparator;
import app.videolist.VideoListAdapter;
import app.videolist.VideoListHost;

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

public class AllVideosActivity extends AppCompatActivity implements VideoListHost, PopupMenu.OnMenuItemClickListener {
    public VideoListAdapter adapter;

    public Context context;

    public RecyclerView videoList;
    public LinearLayout emptyView;

    public ArrayList<String> videoPaths;
    /**
     * Path the popup menu actions work on; it is only read in this class and never assigned here,
     * so it must be set before an item from showMoreOption's menu is chosen.
     */
    public String selectedPath;

    public FrameLayout adContainer;
    public AdView adBanner;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allvideos_layout);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        context = this;
        emptyView = findViewById(R.id.empty_videolist);
        videoList = findViewById(R.id.recycler_video);
        String storagePath = Environment.getExternalStorageDirectory().toString();

        videoPaths = new ArrayList<>();
        // A missing folder, or a plain file at this path, leaves videoPaths empty, so the empty
        // view is shown.
        File dir = new File(storagePath + "/RemoveWatermark");
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error; substituting an empty array lets the loop
            // simply skip.
            if (files == null) {
                files = new File[0];
            }
            for (File listFile : files) {
                // Each file gets its own retriever, released right after the duration is read, to
                // probe whether the file opens as media.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                boolean readable = true;
                try {
                    mediaMetadataRetriever.setDataSource(this, Uri.fromFile(listFile));
                } catch (Exception e) {
                    readable = false;
                }
                // Read before the size and extension checks. If setDataSource failed above, this
                // read still runs, and the file is kept and listed.
                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                }
                if (listFile.length() > 0) {
                    // Keeps the text after the last slash, e.g. /x/RemoveWatermark/a.mp4 gives
                    // a.mp4.
                    String fileName = listFile.getPath().substring(listFile.getPath().lastIndexOf("/") + 1);
                    // Only all-lowercase or all-uppercase extensions match: clip.MP4 is listed,
                    // clip.Mp4 is skipped. Zero-length files never reach this check.
                    if (fileName.endsWith(".3gp") || fileName.endsWith(".3GP") || fileName.endsWith(".mp4") || fileName.endsWith(".MP4") || fileName.endsWith(".mkv") || fileName.endsWith(".MKV") || fileName.endsWith(".webm") || fileName.endsWith(".WEBM") || fileName.endsWith(".mov") || fileName.endsWith(".MOV") || fileName.endsWith(".m4v") || fileName.endsWith(".M4V")) {
                        // Readable videos without a usable duration are removed from storage and the
                        // media store
                        if (readable && (extractMetadata == null || extractMetadata.equalsIgnoreCase("0"))) {
                            if (listFile.exists()) {
                                listFile.delete();
                                // Also removes the media store row whose _data column holds this
                                // absolute path, so the media store no longer lists the deleted
                                // file.
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data =?", new String[]{listFile.getAbsolutePath()});
                            }
                        } else {
                            videoPaths.add(listFile.getPath());
                        }
                    }
                }
            }
            // Sorting with the comparator and then reversing yields the comparator's order
            // backwards; both steps run only when the folder exists.
            Collections.sort(this.videoPaths, new FileModifiedComparator(this));
            Collections.reverse(this.videoPaths);
        }
        if (videoPaths.isEmpty()) {
            this.videoList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.videoList.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
        // This linear manager is replaced two lines later by the two-column grid, which is the
        // layout the list ends up with.
        this.videoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new VideoListAdapter(this, this.videoPaths);
        this.videoList.setLayoutManager(new GridLayoutManager(this, 2));
        this.videoList.setAdapter(this.adapter);
        this.adapter.callback = this;
        MobileAds.initialize(this, new AllVideosAdListener(this));
        ArrayList<String> deviceIds = new ArrayList<>(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIds, null));
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting queues the banner loader on the container's thread, so it runs only after
        // onCreate has returned.
        this.adContainer.post(new AllVideosBannerLoader(this));
    }

    /**
     * When showAd returns true, opening the player waits for the listener's onAdClosed(), which
     * also reloads. Otherwise the player opens at once with the same extras.
     */
    public void playVideo(View view, String videoPath) {
        if (AppController.instance.showAd()) {
            // Replaces the listener set in AppController.onCreate, so from here on a failed load
            // no longer sets adFailed; this listener's onAdClosed keeps the reload.
            AppController.instance.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading before the player starts gives the next playVideo call a chance to
                    // find a ready ad.
                    AppController.instance.loadAd();

                    Intent intent = new Intent(AllVideosActivity.this, VideoShowActivity.class);
                    intent.putExtra("videourl", videoPath);
                    intent.putExtra("isfrommain", false);
                    startActivity(intent);
                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }
            });
        } else {
            Intent intent = new Intent(this, VideoShowActivity.class);
            intent.putExtra("videourl", videoPath);
            intent.putExtra("isfrommain", false);
            startActivity(intent);
        }
    }

    /**
     * Each call builds a fresh menu anchored to the tapped view, and its item clicks go to
     * onMenuItemClick.
     */
    public void showMoreOption(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.share_delete, popupMenu.getMenu());
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // "No" does nothing.
                            case DialogInterface.BUTTON_POSITIVE:
                                // The path is dropped from the list only when the file existed, so
                                // an entry whose file is already gone stays listed.
                                File file = new File(AllVideosActivity.this.selectedPath);
                                if (file.exists()) {
                                    file.delete();
                                    AllVideosActivity.this.videoPaths.remove(AllVideosActivity.this.selectedPath);
                                }
                                // The adapter is notified only when paths remain; when the list
                                // becomes empty, the grid is hidden instead.
                                if (AllVideosActivity.this.videoPaths.isEmpty()) {
                                    AllVideosActivity.this.videoList.setVisibility(View.GONE);
                                    AllVideosActivity.this.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    AllVideosActivity.this.videoList.setVisibility(View.VISIBLE);
                                    AllVideosActivity.this.adapter.notifyDataSetChanged();
                                    AllVideosActivity.this.emptyView.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                };
                // show() returns at once; the file is deleted later, inside the listener.
                new AlertDialog.Builder(this).setMessage("Are you sure you want to delete this video?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
                break;
            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                try {
                    // The provider authority is the package name plus .provider. If building the
                    // content URI throws, the chooser still opens, with no stream attached.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", new File(this.selectedPath)));
                } catch (Exception e) {
                }
                shareIntent.setType("video/*");
                // Uses the context stored in onCreate, which is this activity.
                this.context.startActivity(Intent.createChooser(shareIntent, this.context.getResources().getString(R.string.share_via)));
                break;
        }
        // False is returned even after delete or share has been handled.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this one, instead of returning to the
        // previous screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Clearing it is harmless if it was never set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume broadcasts a mounted event for the storage root. If sending it throws, a
            // scan request for the same root is sent instead, and a second failure is ignored.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } catch (Exception e) {
            File file = Environment.getExternalStorageDirectory();
            try {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(file));
                sendBroadcast(mediaScanIntent);
            } catch (Exception e2) {
            }
        }
    }
}
