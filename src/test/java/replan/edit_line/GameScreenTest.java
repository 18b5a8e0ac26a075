/*
 * Calls PlatformHelper's static entry points on a Robolectric GameActivity and checks the intents
 * they start and the JSON they send back. Replies and released handlers are read from the
 * Cocos2dxLuaJavaBridge stub's records, keyed by handler number. Calls that need a permission
 * request it first; answer() settles that request and consumes its intent, so next() then sees the
 * activity that is started once permission is given. The photo and location handlers live in
 * static fields of PlatformHelper, and setUp zeroes them along with the bridge records.
 */
package replan.edit_line;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmetix.ygame.clun.Flow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** The game screen's Lua calls into PlatformHelper: sharing, photos, location, the hidden folder. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        Cocos2dxLuaJavaBridge.received.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        // Zeroing the stored photo and location handlers keeps a handler left from an earlier test
        // from being answered or released here.
        Flow.set(PlatformHelper.class, "get_photo_handler", 0);
        Flow.set(PlatformHelper.class, "get_location_handler", 0);
        game = Flow.open(GameActivity.class, null);
    }

    private static List<String> reply(int handler) {
        return Cocos2dxLuaJavaBridge.received.get(handler);
    }

    private static JsonObject json(String text) {
        // Comparing parsed objects makes the checks independent of key order and spacing.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Answers the last permission request as the system would, after checking what was asked. */
    private PermissionsRequest answer(int code, boolean grant, String... asked) {
        PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        // Robolectric records a permission request as an activity started for result with this
        // action. Consuming that intent here lets the next call to next() see the activity the
        // helper starts afterwards.
        assertEquals(code, next(PackageManager.ACTION_REQUEST_PERMISSIONS).requestCode);
        assertEquals(Arrays.asList(asked), Arrays.asList(request.requestedPermissions));
        if (grant) {
            // Granting in the shadow application makes later permission checks pass, which the
            // follow-up steps rely on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? PERMISSION_GRANTED : PERMISSION_DENIED);
        game.onRequestPermissionsResult(code, asked, results);
        return request;
    }

    private IntentForResult next(String action) {
        // Takes the next activity started for result off Robolectric's queue, so each call moves
        // on by one.
        IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        return started;
    }

    @Test
    public void shareTextShareToAppOpenUrlAndQueryPackageStartTheirIntents() {
        PlatformHelper.shareText("come play");
        // shareText wraps its send intent in a chooser, and the text travels inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("come play", shared.getStringExtra(Intent.EXTRA_TEXT));

        PlatformHelper.shareToApp("com.whatsapp", "hi");
        Intent direct = shadowOf(game).getNextStartedActivity();
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals("hi", direct.getStringExtra(Intent.EXTRA_TEXT));

        PlatformHelper.openUrl("https://example.com/x");
        assertEquals(Uri.parse("https://example.com/x"), shadowOf(game).getNextStartedActivity().getData());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.whatsapp";
        shadowOf(game.getPackageManager()).installPackage(installed);
        // Once the package is installed the reply says true, and handler 3 is released after its
        // one reply.
        PlatformHelper.queryPackage("com.whatsapp", 3);
        assertEquals(json("{\"result\":true,\"name\":\"com.whatsapp\"}"), json(reply(3).get(0)));
        assertEquals(Arrays.asList(3), Cocos2dxLuaJavaBridge.released);
    }

    @Test
    public void missingAppGivesToastAndQueryPackageFalse() {
        // With activity checking on, starting an intent that no installed app resolves fails, so
        // the share to a missing package ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PlatformHelper.shareToApp("com.missing.app", "hi");
        assertEquals("App <com.missing.app> is not installed.", ShadowToast.getTextOfLatestToast());
        PlatformHelper.queryPackage("com.missing.app", 4);
        assertEquals(json("{\"result\":false,\"name\":\"com.missing.app\"}"), json(reply(4).get(0)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takePhotoAsksForCameraThenCropsAndSavesJpegScaledToMaxPixels() throws Exception {
        File out = new File(game.getCacheDir(), "avatar.jpg");
        // Takes an output path, a cap of 30000 pixels, true (shown on the crop intent as aspectX
        // 1; the pick test passes false and gets none) and Lua handler 7.
        PlatformHelper.takePhoto(out.getPath(), 30000f, true, 7);
        answer(2, true, CAMERA);

        IntentForResult camera = next(MediaStore.ACTION_IMAGE_CAPTURE);
        assertEquals(PlatformHelper.TAKE_PHOTO, camera.requestCode);
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content Uri under the app's FileProvider authority, and that same
        // Uri is handed to the crop.
        assertEquals("com.jalmetix.ygame.clun.fileprovide", shot.getAuthority());
        shadowOf(game).receiveResult(camera.intent, Activity.RESULT_OK, null);

        IntentForResult crop = next("com.android.camera.action.CROP");
        assertEquals(shot, crop.intent.getData());
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing a 400x300 PNG at the crop's output path gives the save step a picture to read.
        try (FileOutputStream picture = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        }
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, null);

        JsonObject done = json(reply(7).get(0));
        assertEquals(0, done.get("result").getAsInt());
        assertEquals(out.getPath(), done.get("imgPath").getAsString());
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(7));
        // 400x300 under 30000 pixels keeps its shape: 200x150.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        // 400x300 is 120000 pixels, four times the 30000 cap; halving each side gives 200x150,
        // which is exactly 30000.
        assertEquals(200, size.outWidth);
        assertEquals(150, size.outHeight);
    }

    @Test
    public void pickPhotoAsksForStorageThenCancelledOrFailedCropAnswersOne() {
        String path = new File(game.getCacheDir(), "pick.jpg").getPath();
        PlatformHelper.pickPhoto(path, 1000f, false, 8);
        answer(1, true, WRITE_EXTERNAL_STORAGE);
        IntentForResult album = next(Intent.ACTION_PICK);
        assertEquals(PlatformHelper.CHOOSE_PHOTO, album.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(game).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = next("com.android.camera.action.CROP");
        assertEquals(picked, crop.intent.getData());
        assertFalse(crop.intent.hasExtra("aspectX"));
        // A cancelled crop answers with result 1, the same as the failed save below.
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(json("{\"result\":1}"), json(reply(8).get(0)));

        // Granted now: straight to the album; the crop's output stays empty, so the save fails.
        PlatformHelper.pickPhoto(path, 1000f, false, 9);
        album = next(Intent.ACTION_PICK);
        shadowOf(game).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop = next("com.android.camera.action.CROP");
        // The crop reports success but wrote nothing, so the save fails and the reply is again 1.
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(json("{\"result\":1}"), json(reply(9).get(0)));
        // Each answered handler is released once, not again by the next request.
        PlatformHelper.pickPhoto(path, 1000f, false, 10);
        // Handler 10 is still waiting for its album result, so only 8 and 9 have been released.
        assertEquals(Arrays.asList(8, 9), Cocos2dxLuaJavaBridge.released);
    }

    @Test
    public void refusedLocationPermissionAnswersTwo() {
        PlatformHelper.setLocationHandler(11);
        // Location asks for fine and coarse together under request code 3; refusing them answers
        // with result 2 and the error "refused".
        answer(3, false, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        assertEquals(json("{\"result\":2,\"error\":\"refused\"}"), json(reply(11).get(0)));
        // Granted later: the next call answers and releases its own handler, not 11 again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        PlatformHelper.setLocationHandler(14);
        assertEquals(Arrays.asList(11, 14), Cocos2dxLuaJavaBridge.released);
    }

    @Test
    public void grantedLocationAnswersOneWithoutFixThenTheMostAccurateFix() {
        PlatformHelper.setLocationHandler(12);
        answer(3, true, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Permission is granted, but no provider holds a last known location yet, so the reply is
        // result 1.
        assertEquals(json("{\"result\":1}"), json(reply(12).get(0)));

        LocationManager manager = (LocationManager) game.getSystemService(Context.LOCATION_SERVICE);
        // Two fixes: gps with 5 m accuracy at latitude 10, and network with 50 m accuracy at
        // latitude 20.
        for (String[] fix : new String[][] {{"gps", "5", "10"}, {"network", "50", "20"}}) {
            Location location = new Location(fix[0]);
            location.setAccuracy(Float.parseFloat(fix[1]));
            location.setLatitude(Double.parseDouble(fix[2]));
            location.setLongitude(77.5);
            shadowOf(manager).setProviderEnabled(fix[0], true);
            shadowOf(manager).setLastKnownLocation(fix[0], location);
        }
        PlatformHelper.setLocationHandler(13);
        JsonObject answer = json(reply(13).get(0));
        assertEquals(0, answer.get("result").getAsInt());
        // Latitude 10 is the gps fix. Its 5 m accuracy radius is smaller than the network fix's 50
        // m, so it is the more accurate of the two.
        assertEquals(10.0, answer.get("latitude").getAsDouble(), 0);
        assertEquals(77.5, answer.get("longitude").getAsDouble(), 0);
    }

    @Test
    public void ensureHidePathAsksForStorageThenMakesTheHiddenFolder() throws Exception {
        PlatformHelper.ensureHidePath();
        // Without storage permission the hidden folder is not made yet, and its path reads as
        // empty.
        assertEquals("", AppUtils.getHiddenDirPath());
        // Granting under request code 4 completes the deferred call and makes a folder whose name
        // starts with a dot.
        answer(4, true, WRITE_EXTERNAL_STORAGE);
        File dir = new File(AppUtils.getHiddenDirPath());
        assertTrue(dir.isDirectory());
        assertTrue(dir.getName().startsWith("."));

        File saved = new File(dir, "save.dat");
        assertTrue(saved.createNewFile());
        assertTrue(saved.setLastModified(1234567890123L));
        // The time comes back in whole seconds: 1234567890123 ms gives 1234567890, with the 123 ms
        // dropped.
        assertEquals("1234567890", AppUtils.getFileTimestamp("save.dat"));
        // A file that does not exist gives "0".
        assertEquals("0", AppUtils.getFileTimestamp("none.dat"));

        // With the permission held, the folder is made at once.
        saved.delete();
        dir.delete();
        PlatformHelper.ensureHidePath();
        assertTrue(dir.isDirectory());
    }
}
