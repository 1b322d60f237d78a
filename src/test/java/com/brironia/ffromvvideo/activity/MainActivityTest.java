/*
 * Exercises the main screen after a launch that mirrors a device start. launch() asks the package
 * manager for the launcher intent and builds whatever activity the manifest names, expecting a
 * MainActivity. started() reads the next started intent as its target class name or, when the
 * intent has no component, as its action, and returns null when none is queued. Tests cover the
 * visible buttons and a screenshot, going on when no ad loads, asking for storage permission with
 * and without a rationale, the overflow menu's rate, invite and privacy entries, and the exit
 * confirmation on back.
 */
package com.brironia.ffromvvideo.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.R;
import com.picker.gallery.view.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * assertArrayEquals checks order as well, so the activity must request read before write.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as a device does: the launcher activity that the manifest names. */
    private MainActivity launch() throws Exception {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so a
        // manifest without one fails here; asSubclass throws ClassCastException if the named class
        // is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().visible().get();
    }

    private static String started(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        if (intent == null) return null;
        // A permission request shows up as an intent with an action and no component, so returning
        // the action lets one helper report both kinds.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The start command of the README: it also saves the screen as target/main-screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsFromTheManifestOnTheMainScreen() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof AppController);
        // The ad container must be on screen even though no ad loads.
        for (int id : new int[]{R.id.get_video, R.id.all_video, R.id.id_more, R.id.ad_view_container}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException on a zero width or height, so the decor
        // view must already be laid out by the visible launch; NATIVE graphics mode makes the
        // Canvas draw real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory of the test run.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void noAdIsShownAndEveryFlowGoesOn() throws Exception {
        MainActivity activity = launch();
        // Idling delivers the ad load result posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in's load answers "no fill", which reaches AppController's listener.
        assertTrue(AppController.instance.adFailed);
        // After a failed load, showAd reports false and the banner container still holds exactly
        // one child, yet navigation still works.
        assertFalse(AppController.instance.showAd());
        FrameLayout banner = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, banner.getChildCount());
        // Granting up front lets the button open the list directly, with no permission request.
        shadowOf(app).grantPermissions(STORAGE);
        activity.findViewById(R.id.all_video).performClick();
        assertEquals(AllVideosActivity.class.getName(), started(shadowOf(activity)));
    }

    @Test
    public void storagePermissionIsAskedForThenTheActionRuns() throws Exception {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // Without the permissions, the tap requests both; the next started() returning null shows
        // that no picker opened before the answer.
        activity.findViewById(R.id.get_video).performClick();
        assertArrayEquals(STORAGE, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(shadow));
        assertNull(started(shadow));

        shadowOf(app).grantPermissions(STORAGE);
        // Delivering the grant under request code 123 runs the pending action: it creates the
        // RemoveWatermark folder and opens the picker with limits of 4 images and 1 video.
        activity.onRequestPermissionsResult(123, STORAGE, new int[]{0, 0});
        assertTrue(new File(Environment.getExternalStorageDirectory(), "RemoveWatermark").isDirectory());
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4, picker.getIntExtra("IMAGES_LIMIT", 0));
        assertEquals(1, picker.getIntExtra("VIDEOS_LIMIT", 0));

        // With permission now held, the All videos button opens AllVideosActivity directly after
        // the resume.
        activity.onResume();
        activity.findViewById(R.id.all_video).performClick();
        assertEquals(AllVideosActivity.class.getName(), started(shadow));
    }

    @Test
    public void aRationaleIsShownWhenTheSystemAsksForOne() throws Exception {
        MainActivity activity = launch();
        // When the system wants a rationale for WRITE_EXTERNAL_STORAGE, the tap shows an
        // explanation dialog and requests nothing yet.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.get_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This app need to grant permissions ", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void moreMenuRatesInvitesAndOpensThePrivacyPolicy() throws Exception {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.id_more).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();

        menu.performIdentifierAction(R.id.action_rate, 0);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.brironia.ffromvvideo", rate.getDataString());

        // Invite shares plain text containing the package id through a chooser.
        menu.performIdentifierAction(R.id.action_invite, 0);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.brironia.ffromvvideo"));

        menu.performIdentifierAction(R.id.privacy_policy, 0);
        Intent privacy = shadow.getNextStartedActivity();
        // The privacy intent is used to build privacy_policy, which loads the bundled HTML asset
        // into its WebView. Opening that asset shows it is packaged, and the back button finishes
        // the page.
        privacy_policy page = Robolectric.buildActivity(privacy_policy.class, privacy).setup().get();
        WebView web = page.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/html/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        page.getAssets().open("html/privacypolicy.html").close();
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity activity = launch();
        // Back shows a confirm dialog. The negative button leaves the activity running and the
        // positive one finishes it; idling after each click runs the listener's posted work.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
