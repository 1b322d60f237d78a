package com.picker.gallery.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brironia.ffromvvideo.R;

import java.util.ArrayList;

import app.gallery.model.GalleryData;
import app.video.scan.PhotosFragment;
import app.video.scan.VideosFragment;

/**
 * Stand-in for the gallery picker library's PickerActivity: shows the project's PhotosFragment or
 * VideosFragment (a plain switch between them); the grids select at most the intent's IMAGES_LIMIT
 * photos and VIDEOS_LIMIT videos. Done returns RESULT_OK with the selected GalleryData (videos
 * first) as the parcelable ArrayList extra MEDIA, or RESULT_CANCELED when nothing is selected.
 */
public class PickerActivity extends AppCompatActivity {
    private PhotosFragment photos;

    private VideosFragment videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity);
        FragmentManager fragments = getSupportFragmentManager();
        photos = (PhotosFragment) fragments.findFragmentByTag("photos");
        videos = (VideosFragment) fragments.findFragmentByTag("videos");
        if (photos == null) {
            photos = new PhotosFragment();
            videos = new VideosFragment();
            fragments.beginTransaction().add(R.id.picker_container, photos, "photos")
                    .add(R.id.picker_container, videos, "videos").hide(videos).commitNow();
        }
        findViewById(R.id.picker_photos).setOnClickListener(view -> show(photos, videos));
        findViewById(R.id.picker_videos).setOnClickListener(view -> show(videos, photos));
        findViewById(R.id.picker_done).setOnClickListener(view -> done());
    }

    private void show(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    private void done() {
        ArrayList<GalleryData> selected = new ArrayList<>();
        for (GalleryData item : videos.videos) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        for (GalleryData item : photos.allPhotos) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA", selected));
        }
        finish();
    }
}
