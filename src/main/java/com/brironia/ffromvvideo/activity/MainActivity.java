/*
 * Main screen that checks storage permissions and then opens the media picker or the all-videos
 * list, and sends a picked video on to RemoveVideoActivity. A button tap stores a code in
 * pendingAction and calls openPermisiion(). If the permissions are held, that method creates the
 * app folder and runs the action. If AppController.instance.showAd() is true, the action is
 * instead handed to a listener set on the interstitial ad. The picker answers with request code
 * 101 in onActivityResult. requestInProgress stops a repeated picker request until a result, a
 * denial or onResume clears it.
 */
package com.brironia.ffromvvideo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import app.gallery.model.GalleryData;
import app.util2.AppUtils;
import app.ui.listeners.MainAdListener;
import app.ui.listeners.MainBannerLoader;
import app.ui.listeners.OpenAllVideosAction;
import app.ui.listeners.OpenPickerAction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.picker.gallery.view.PickerActivity;
import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PopupMenu.OnMenuItemClickListener {

    public ImageView getVideoButton,allVideoButton;
    public LinearLayout moreButton;

    public AdView adView;
    public String logTag = "MainActivity";
    public FrameLayout adContainer;
    /**
     * Action code read by openPermisiion(): 1 opens the picker and 2 opens AllVideosActivity. Any
     * other value only creates the folder.
     */
    public int pendingAction;
    /**
     * Only the get_video click reads this flag. It is cleared in onActivityResult,
     * onPermissionsDenied and onResume, and it starts as false so reading it never unboxes a null.
     */
    public Boolean requestInProgress = false;
    /**
     * EasyPermissions calls this method again once every permission for request code 123 is
     * granted, so the pending action runs right after the grant. onPermissionsGranted itself does
     * nothing.
     */
    @AfterPermissionGranted(123)
    private void openPermisiion(){
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (AppUtils.hasPermissions(this, perms)) {
            // The folder path is the external storage root plus the app_folder_name string. mkdirs
            // also creates missing parents, and its boolean result is ignored.
            String root = Environment.getExternalStorageDirectory().toString();
            String directory = root + File.separator + getResources().getString(R.string.app_folder_name);
            File myDir = new File(directory);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            switch (pendingAction){
                case 1:
                    // When showAd() is true the activity is not started here. The listener object
                    // set on the interstitial ad is given the launch instead.
                    if (AppController.instance.showAd()) {
                        AppController.instance.interstitialAd.setAdListener(new OpenPickerAction(this));
                    } else {
                        Intent in = new Intent(this, PickerActivity.class);
                        // Caps what the picker allows: up to 4 images and 1 video.
                        in.putExtra("IMAGES_LIMIT", 4);
                        in.putExtra("VIDEOS_LIMIT", 1);
                        in.putExtra("REQUEST_RESULT_CODE", 101);
                        // Request code 101 matches the only case handled in onActivityResult.
                        startActivityForResult(in, 101);
                    }
                    break;
                case 2:
                    if (AppController.instance.showAd()) {
                        AppController.instance.interstitialAd.setAdListener(new OpenAllVideosAction(this));
                    } else {
                        Intent in = new Intent(this, AllVideosActivity.class);
                        startActivity(in);
                    }
                    break;
            }
        } else {
            PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
            String yes = permissionHelper.getContext().getString(android.R.string.ok);
            String no = permissionHelper.getContext().getString(android.R.string.cancel);
            if (!AppUtils.hasPermissions(permissionHelper.getContext(), perms)) {
                boolean shouldShowRationale = false;
                for (String perm : perms) {
                    // Stops at the first permission that needs a rationale, so the dialog appears
                    // if either permission needs one.
                    if (permissionHelper.shouldShowRequestPermissionRationale(perm)) {
                        shouldShowRationale = true;
                        break;
                    }
                }
                if (shouldShowRationale) {
                    // Shows the rationale dialog with request code 123; -1 is passed as the theme
                    // argument.
                    permissionHelper.showRequestPermissionRationale("This app need to grant permissions ", yes, no, -1,  123, perms);
                } else {
                    // Asks the system directly. The answer comes back through
                    // onRequestPermissionsResult.
                    permissionHelper.directRequestPermissions( 123, perms);
                }
            } else {
                // Permissions are already held: report every one of them as granted
                int[] grantResults = new int[perms.length];

                for(int index=0;index<perms.length;index++){
                    grantResults[index] = PackageManager.PERMISSION_GRANTED;
                }
                AppUtils.dispatchPermissionResult( 123, perms,grantResults, permissionHelper.getHost());
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared whatever the result, so a cancelled picker still lets the user tap again.
        requestInProgress = false;
        // Both a RESULT_OK code and a non-null intent are needed, so a cancelled picker does
        // nothing here.
        if (resultCode == RESULT_OK & data != null) {
            ArrayList<GalleryData> imageList;
            switch (requestCode) {
                case 101:
                    if(AppController.instance.showAd()){
                        // This anonymous listener captures data. Only onAdClosed acts: it reloads
                        // the ad and then opens the editor. The empty failure and loaded callbacks
                        // open nothing.
                        AppController.instance.interstitialAd.setAdListener(new AdListener(){
                            @Override
                            public void onAdClosed() {
                                AppController.instance.loadAd();
                                ArrayList<GalleryData> mediaList = data.getParcelableArrayListExtra("MEDIA");
                                Intent intent = new Intent(getApplicationContext(), RemoveVideoActivity.class);
                                // Only the first media item's URI string is passed, under the key
                                // "videofilename". An empty MEDIA list would throw
                                // IndexOutOfBoundsException here.
                                intent.putExtra("videofilename", mediaList.get(0).photoUri.toString());
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                            }

                            @Override
                            public void onAdLoaded() {
                            }
                        });
                    }else{
                        imageList = data.getParcelableArrayListExtra("MEDIA");
                        Intent intent = new Intent(this, RemoveVideoActivity.class);
                        intent.putExtra("videofilename", imageList.get(0).photoUri.toString());
                        startActivity(intent);
                    }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getVideoButton = findViewById(R.id.get_video);
        getVideoButton.setOnClickListener(this);
        allVideoButton = findViewById(R.id.all_video);
        allVideoButton.setOnClickListener(this);
        moreButton = findViewById(R.id.id_more);
        moreButton.setOnClickListener(this);

        // Starts the Mobile Ads SDK with a listener tied to this activity.
        MobileAds.initialize(this, new MainAdListener(this));

        // A one-entry test device id list is passed as the fourth RequestConfiguration argument.
        // The request configuration is set globally before the banner is loaded.
        List<String> ids = new ArrayList<String>(Arrays.asList("ABCDEF012345"));
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, ids, null);
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // post() queues the banner load on the UI thread to run after onCreate returns, once the
        // container is attached.
        adContainer.post(new MainBannerLoader(this));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial clears the flag so the get_video button works again.
        requestInProgress = false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving instead of going straight back.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity() also closes the activities below this one that share
                        // its affinity in the task.
                        finish();
                        finishAffinity();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_video:
                // Only this button is guarded. Tapping all_video can start a new permission check
                // at any time.
                if(requestInProgress) break;
                pendingAction = 1;
                openPermisiion();
                // The flag is set after openPermisiion() returns, so it stays true until a result,
                // a denial or onResume clears it.
                requestInProgress = true;
                break;
            case R.id.all_video:
                pendingAction = 2;
                openPermisiion();
                break;
            case R.id.id_more:
                showMoreOption(moreButton);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu inflates the same R.menu.main as the popup. onOptionsItemSelected only
        // calls super, so these items are acted on only through the popup's onMenuItemClick.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_rate:
                // Opens the store page for this package. startActivity throws
                // ActivityNotFoundException if no app handles market: URIs.
                String str ="market://details?id=" + getPackageName();
                Intent intent=new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(str));
                startActivity(intent);
                return true;
            case R.id.action_invite:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                // The share text holds the app name and a Play Store link built from this package
                // name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download " + getApplicationContext().getResources().getString(R.string.app_name) + " application from   - " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share Application"));
                return true;
            case R.id.privacy_policy:
                startActivity(new Intent(this, privacy_policy.class));
                // Returns false even though the privacy policy screen was started, so the popup
                // treats the click as unhandled.
                return false;
            default:
                return false ;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to AppUtils, which leads to the EasyPermissions callbacks and the
        // @AfterPermissionGranted method for code 123.
        AppUtils.dispatchPermissionResult( requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the picker or another screen clears the guard, even when no result
        // arrives.
        requestInProgress=false;
    }

    public void showMoreOption(View v) {
        // The popup is anchored to the given view, which is the "more" layout, and its item clicks
        // go to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(this,v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.main,popupMenu.getMenu());
        popupMenu.show();
    }

}
