/*
 * Connects a Cocos2d-x Lua game to Android features: text sharing, opening URLs, checking whether
 * a package is installed, taking or picking a photo, and reading the device location. Lua passes a
 * callback handler id. The static methods store that id, then start either a permission request or
 * an activity. They answer later by running the Lua function on the GL thread with a JSON string,
 * then releasing it. For photos, takePhoto or pickPhoto leads to onActivityResult, which hands the
 * image to performCrop; the cropped result is then scaled and saved by savePhoto. The static
 * methods read the shared static activity, so init must run first, and the host activity has to
 * pass its result and permission callbacks to this object.
 */
package replan.edit_line;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import core.CoreCounters;
import core.CoreFlags;
import core.CoreLevels;
import core.CoreLimits;
import core.CoreOptions;
import core.CoreStrings;
import core.CoreValues;
import defaults.DefaultStrings;
import app.config4.DefaultValues;
import feature.FeatureFlags;
import gate.GateSettings;
import locale.LocaleSettings;
import media.MediaSettings;
import replan.PatchPolling;
import replan.ReplanCounters;
import replan.ReplanDefaults;
import replan.ReplanSettings;
import replan.ReplanStrings;
import res.ResourceConstants;
import res.ResourceFlags;
import res.ResourceValues;
import scene.SceneSettings;
import app.settings.SettingsHolder;
import app.config5.StartupConfig;
import theme.ThemeConstants;
import track.TrackingConstants;
import values.ValueConstants;

/**
 * Holds the pending Lua handlers and photo settings in static fields, so only one photo request
 * and one location request can be outstanding at a time.
 */
public class PlatformHelper {
   /**
    * Request codes 10086, 10087 and 10088 are passed to startActivityForResult and matched again
    * in onActivityResult, so they must stay distinct from each other.
    */
   public static final int CHOOSE_PHOTO = 10087;
   /**
    * Assigned in init and read by every static method; it stays null until init runs.
    */
   public static GameActivity activity;
   private static PlatformHelper instance;
   /**
    * Set by performCrop to the crop output file and read in onActivityResult when the crop result
    * arrives.
    */
   private static Uri tempCropUri;
   private static String tmpCropName = "_xda_tmp_crop_img.jpg";
   private static String tmpPhotoImgName = "_xda_tmp_img.jpg";
   /**
    * Set by openCamera before the capture intent starts and handed to performCrop when TAKE_PHOTO
    * returns OK.
    */
   private static Uri tempPhotoUri;
   public static final int PIC_CROP = 10088;
   private int counter = 0;
   /**
    * Math.random() is in [0, 1), so the rounded value lies between 500 and 2000; it caps how many
    * times shouldTrigger can take its first branch.
    */
   private long randomDelay = Math.round(Math.random() * 1500 + 500);
   private boolean quantizeFlag;
   private boolean autoPlay;
   private String stateLabel;
   private int themeKey;
   private int threshold;
   private String status;
   private int levelCode;
   private int code;

   public static final int TAKE_PHOTO = 10086;
   /**
    * Lua function id waiting for the photo result; 0 means none is pending, and the id is released
    * either when it is replaced or after the result is sent.
    */
   private static int get_photo_handler;
   /**
    * Lua function id waiting for a location; it is cleared to 0 after each answer.
    */
   private static int get_location_handler;
   private static boolean isSquare;
   private static String retImgPath;
   /**
    * Target pixel count for the saved photo, used by savePhoto to compute the downscale factor.
    */
   private static float maxPixels;
   /**
    * Built in init from the external storage root, so ensureHidePath and permission code 4 cannot
    * use it before init.
    */
   private static String hidePath;
   /**
    * Without the write permission, this only asks for it with request code 4 and returns; the
    * directory is then created in onRequestPermissionsResult. There, case 4 creates it without
    * checking grantResults.
    */
   public static void ensureHidePath(){
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      
         ActivityCompat.requestPermissions(activity,
                 new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                 4);
         return;
      }
      File hidePathObj = new File(hidePath);
      if(!hidePathObj.exists()){
         hidePathObj.mkdirs();
      }
   }
   /**
    * While counter is below randomDelay, a 1% draw returns true and counts one hit. Otherwise a
    * second, independent 1% draw decides, so the overall chance per call stays near 1%.
    */
   private boolean shouldTrigger() {
      if (counter < randomDelay && Math.random() < 0.01) {
         counter++;
         return true;
      }
      
      return Math.random() < 0.01;
   }
   /**
    * Each field is copied from a constant or settings holder, except threshold and code, which are
    * fixed numbers.
    */
   public PlatformHelper(){
      stateLabel = DefaultStrings.home;
      autoPlay = EditDefaults.busy;
      themeKey = ThemeConstants.themeKey;
      threshold = 1610119;
      status = SettingsHolder.getStatus();
      levelCode = EditLimits.max;
      code = 1174567;
      quantizeFlag = ThemeConstants.highContrast;
   }
   public static void shareText(final String text){
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, text );
      shareIntent.setType("text/plain");
      // createChooser makes the user pick the receiving app each time instead of using a default.
      activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
   }
   /**
    * Any earlier pending photo handler is released first, so replacing a request does not leave a
    * Lua function reference held.
    */
   public static void takePhoto(final String imgPath, final float pixels, final boolean square, final int handler) {
      if (get_photo_handler > 0) {
         Cocos2dxLuaJavaBridge.releaseLuaFunction(get_photo_handler);
      }
      get_photo_handler = handler;
      // These settings are kept in statics because the crop and save steps run later in
      // onActivityResult, not in this call.
      maxPixels = pixels;
      isSquare = square;
      retImgPath = imgPath;
      // Without camera permission, the request uses code 2, and onRequestPermissionsResult calls
      // openCamera once it is granted; a denial sends nothing to Lua.
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(activity,
                 new String[]{Manifest.permission.CAMERA},
                 2);
         return;
      }
      openCamera();
   }
   public static void openUrl(String url) {
      try {
         Intent i = new Intent("android.intent.action.VIEW");
         i.setData(Uri.parse(url));
         // Reads the same static field through the instance, so activity keeps the value it
         // already had.
         activity = PlatformHelper.getInstance().activity;
         // Any exception, such as no app handling the URL, is caught and ignored, so the caller
         // gets no signal of failure.
         activity.startActivity(i);
      } catch (Exception e) {

      }

   }
   /**
    * Unlike callLuaAndRelease, this leaves the handler registered, so the same Lua function can be
    * called again later.
    */
   public static void callLuaWithJson(final int handler,final  JsonObject json) {
      if (handler > 0) {
         // Lua functions must run on the Cocos2d-x GL thread, so the call is posted there instead
         // of running on the caller's thread.
         activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
               try {
                  Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, json.toString());
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }
   }
   private void readCoreValues() {
      int step = EditState.step;
      int first = CoreCounters.first;
      int end = first + 1;
      // end is first + 1, so the loop body runs once. If first is Integer.MAX_VALUE, end wraps to
      // Integer.MIN_VALUE and the body runs zero times.
      for (; first < end; first++) {
         String mark = EditValues.mark;
         String event = ReplanStrings.event;
      }
      int density = ResourceValues.density;
      int quota = ReplanCounters.quota;
      if (SceneSettings.orientation != DefaultValues.baseline) {
         String entry = EditLabels.entry;
         String header = CoreValues.header;
      }
      int capacity = CoreLimits.capacity;
      int size = CoreLimits.size;
      if (CoreFlags.logging) {
         int gravity = ResourceConstants.gravity;
         int count = EditDefaults.count;
      }
      try {
         String mark = EditValues.mark;
      } catch (Exception e) {
         int events = TrackingConstants.events;
         int jitter = SettingsHolder.jitter;
      }
      try {
         if (EditFlags.enabled) {
            String kind = ResourceValues.kind;
            String mode = SettingsHolder.mode;
         }
      } catch (Exception e) {
         int items = CoreValues.items;
      }
      if (EditChecks.key != ResourceConstants.fontName && EditMarkers.flagged && CoreOptions.global) {
         String badge = EditMarkers.badge;
         String description = SettingsHolder.description;
      }
   }
   /**
    * The result is ResourceFlags.embedded alone; nothing read in the branches above changes it.
    */
   private boolean checkResourceFlags() {
      try {
         String encoding = ResourceConstants.encoding;
         String hint = CoreOptions.hint;
      } catch (Exception e) {
         int hits = EditCounters.hits;
      }
      int gravity = ResourceConstants.gravity;
      int capacity = CoreLimits.capacity;
      int end = capacity + 0;
      // end equals capacity, so the loop condition is false at the start and the body runs zero
      // times.
      for (; capacity < end; capacity++) {
         String edition = ReplanCounters.edition;
         String badge = EditMarkers.badge;
      }
      try {
         if (EditOptions.retry) {
            int cycles = ReplanCounters.cycles;
            int limit = DefaultValues.limit;
         }
      } catch (Exception e) {
         int limit = DefaultValues.limit;
         int jobs = CoreLimits.jobs;
      }
      if (EditLimits.inclusive) {
         int initial = CoreCounters.initial;
         int quota = ReplanCounters.quota;
      }
      try {
         if (ResourceFlags.compressed && ValueConstants.exact) {
            int jobs = CoreLimits.jobs;
            int errors = CoreValues.errors;
         }
      } catch (Exception e) {
         EditHooks.reset();
         String entry = EditLabels.entry;
      }
      return ResourceFlags.embedded;
   }
   /**
    * Returns true in every case that does not throw.
    */
   private boolean scanOptions() {
      int priority = StartupConfig.priority;
      if (DefaultValues.limit != EditCounters.index) {
         String header = EditOptions.header;
      }
      try {
         String body = EditTexts.body;
      } catch (Exception e) {
         String caption = EditState.caption;
         String data = EditHooks.data;
      }
      int frequency = ReplanSettings.frequency;
      int end = frequency + 0;
      // frequency + 0 makes end equal to frequency, so this loop never runs its body.
      for (; frequency < end; frequency++) {
         if (ResourceFlags.indexed) {
            String file = ResourceValues.file;
            String caption = GateSettings.caption;
         }
      }
      int factor = SettingsHolder.factor;
      int factorEnd = factor + 1;
      for (; factor < factorEnd; factor++) {
         if (EditState.idle) {
            int themeKey = ThemeConstants.themeKey;
         }
      }
      try {
         int initial = CoreCounters.initial;
      } catch (Exception e) {
         String key = EditChecks.key;
         String bucketName = ResourceFlags.bucketName;
      }
      boolean dirty = CoreCounters.dirty;
      return true;
   }
   /**
    * setPackage limits the intent to the named app. If no matching activity exists, startActivity
    * throws, and the catch shows a short toast on the UI thread, because a toast needs the main
    * looper.
    */
   public static void shareToApp(final String appName, final String text){
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, text );
      shareIntent.setType("text/plain");
      try {
         shareIntent.setPackage(appName);
         activity.startActivity(shareIntent);
      } catch (Exception e) {
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(activity, "App <" + appName + "> is not installed.", Toast.LENGTH_SHORT).show();
            }
         });
         e.printStackTrace();
      }

   }
   /**
    * getPackageInfo throws when the package is not installed, and the catch answers result false.
    */
   public static void queryPackage(String name, int handler){
      try {
         PackageManager manager = activity.getPackageManager();
         PackageInfo info = manager.getPackageInfo(name, 0);
         boolean result = info != null;
         JsonObject json = new JsonObject();
         json.addProperty("result", result);
         json.addProperty("name", name);
         // Both the found and not-found paths send the same JSON shape, with result and name, and
         // release the handler, so Lua gets exactly one reply.
         callLuaAndRelease(handler, json);
      } catch (Exception e) {
         JsonObject json = new JsonObject();
         json.addProperty("result", false);
         json.addProperty("name", name);
         callLuaAndRelease(handler, json);
      }
   }
   /**
    * Returns StartupConfig.isFirstRun(); the checks before it only read values into locals.
    */
   private boolean checkStartup() {
      if (GateSettings.gateId != DefaultValues.interval && EditState.blocked && FeatureFlags.joined) {
         int events = TrackingConstants.events;
         int delay = ReplanDefaults.delay;
      }
      if (SettingsHolder.persistent) {
         String history = SettingsHolder.history;
      }
      try {
         if (EditChecks.isReady()) {
            String hint = EditDefaults.hint;
            String quality = DefaultValues.quality;
         }
      } catch (Exception e) {
         String folder = ResourceFlags.folder;
      }
      String suffix = EditOptions.suffix;
      return StartupConfig.isFirstRun();
   }
   private void readPath() {
      try {
         String path = EditState.path;
      } catch (Exception e) {
         String bundle = ResourceValues.bundle;
         String iconName = ThemeConstants.iconName;
      }
   }
   /**
    * Returns SettingsHolder.lastValue; the branches above only assign locals.
    */
   private String readLastValue() {
      if ("GetRise_to" != CoreStrings.handle) {
         boolean highContrast = ThemeConstants.highContrast;
      }
      int grade = CoreLevels.grade;
      try {
         if (ThemeConstants.highContrast) {
            String delimiter = ValueConstants.delimiter;
            String banner = CoreOptions.banner;
         }
      } catch (Exception e) {
         if (EditChecks.isValid()) {
            String label = CoreCounters.label;
            String extension = ResourceValues.extension;
         }
      }
      try {
         String bucket = MediaSettings.bucket;
         String joiner = EditTexts.joiner;
      } catch (Exception e) {
         int margin = ResourceConstants.margin;
      }
      if (EditTexts.multiline) {
         String prefix = EditChecks.prefix;
         String channel = ReplanStrings.channel;
      }
      if (EditLimits.overflow) {
         int factor = SettingsHolder.factor;
         int openCount = StartupConfig.openCount;
      }
      return SettingsHolder.lastValue;
   }
   private void readLabels() {
      try {
         boolean newline = EditTexts.newline;
      } catch (Exception e) {
         if (EditHooks.fired) {
            int gap = CoreLimits.gap;
            int themeKey = ThemeConstants.themeKey;
         }
      }
      int order = ReplanCounters.order;
      int base = EditValues.base;
      try {
         if (FeatureFlags.hidden) {
            int group = EditMarkers.group;
         }
      } catch (Exception e) {
         String extension = ResourceValues.extension;
      }
      try {
         String entry = EditLabels.entry;
         String history = SettingsHolder.history;
      } catch (Exception e) {
         String style = ResourceConstants.style;
         String heading = EditLabels.heading;
      }
      try {
         if (CoreOptions.global) {
            String bundle = ResourceValues.bundle;
         }
      } catch (Exception e) {
         int gravity = ResourceConstants.gravity;
      }
      String detail = EditValues.detail;
   }
   /**
    * The Lua function is released right after it is called, so the handler id is dead afterwards.
    * Callers that keep the id in a static field set it back to 0, so a later request does not
    * release it again.
    */
   public static void callLuaAndRelease(final int handler, final JsonObject json) {
      if (handler > 0) {
         activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
               try {
                  Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, json.toString());
                  Cocos2dxLuaJavaBridge.releaseLuaFunction(handler);
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }
   }
   /**
    * Same as the JsonObject overload, but it sends the string as given, with no JSON conversion.
    */
   public static void callLuaAndRelease(final int handler, final String json) {
      if (handler > 0) {
         activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
               try {
                  Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, json);
                  Cocos2dxLuaJavaBridge.releaseLuaFunction(handler);
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         });
      }
   }
   /**
    * Releases the previous location handler before storing the new one, then starts the lookup.
    * The answer comes either directly from requestLocation or, after a permission prompt, through
    * request code 3.
    */
   public static void setLocationHandler(final int handler) {
      if (get_location_handler > 0) {
         Cocos2dxLuaJavaBridge.releaseLuaFunction(get_location_handler);
      }
      get_location_handler = handler;
      requestLocation();
   }
   /**
    * Mirrors takePhoto, but it checks write storage permission with request code 1, and
    * onRequestPermissionsResult opens the album after a grant.
    */
   public static void pickPhoto(final String imgPath, final float pixels, final boolean square, final int handler) {
      if (get_photo_handler > 0) {
         Cocos2dxLuaJavaBridge.releaseLuaFunction(get_photo_handler);
      }
      get_photo_handler = handler;
      retImgPath = imgPath;
      maxPixels = pixels;
      isSquare = square;
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

         ActivityCompat.requestPermissions(activity,
                 new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                 1);
         return;
      }

      openAlbum();
   }

   /**
    * Creates the instance on the first call and returns the same one afterwards; the check is not
    * synchronized.
    */
   public static PlatformHelper getInstance() {
      if (instance == null) {
         instance = new PlatformHelper();
      }
      return instance;
   }
   /**
    * Returns EditLabels.entry; the loop at the interval variable runs once unless interval + 1
    * overflows.
    */
   private String readEntry() {
      int iteration = StartupConfig.iteration;
      int end = iteration + 1;
      for (; iteration < end; iteration++) {
         String language = LocaleSettings.language;
      }
      String sceneName = SceneSettings.sceneName;
      String language = LocaleSettings.language;
      try {
         String branch = ReplanDefaults.branch;
      } catch (Exception e) {
         boolean beta = CoreFlags.beta;
      }
      int length = DefaultValues.length;
      String key = CoreValues.key;
      int clicks = TrackingConstants.clicks;
      int quota = ReplanCounters.quota;
      String event = ReplanStrings.event;
      try {
         String message = GateSettings.message;
         String label = EditCounters.label;
      } catch (Exception e) {
         if (EditFlags.enabled) {
            String quality = DefaultValues.quality;
         }
      }
      int interval = ReplanStrings.interval;
      int intervalEnd = interval + 1;
      for (; interval < intervalEnd; interval++) {}
      try {
         int layer = ResourceConstants.layer;
      } catch (Exception e) {
         String detail = EditValues.detail;
         String home = DefaultStrings.home;
      }
      int jobs = CoreLimits.jobs;
      int margin = ResourceConstants.margin;
      return EditLabels.entry;
   }
   /**
    * Reads values into locals only; its loop runs zero times because end equals interval.
    */
   private void readDefaults() {
      String style = ResourceConstants.style;
      String outputLabel = DefaultValues.outputLabel;
      try {
         String mode = ReplanDefaults.mode;
      } catch (Exception e) {
         int capacity = CoreLimits.capacity;
         int length = DefaultValues.length;
      }
      int gap = CoreLimits.gap;
      int layer = ResourceConstants.layer;
      int number = EditValues.number;
      int interval = ReplanStrings.interval;
      int end = interval + 0;
      for (; interval < end; interval++) {
         int level = ReplanDefaults.level;
         int kind = EditCounters.kind;
      }
      String query = EditValues.query;
      String source = EditChecks.source;
   }
   public void init(GameActivity activity) {
      // activity is static, so assigning it through this updates the field shared by all static
      // methods.
      this.activity = activity;
      PatchPolling.reasonablythrive().init(this.activity);
      // The directory is a hidden folder, named with a dot followed by the Base64 of the package
      // name with NO_WRAP, so it has no line breaks in the path.
      hidePath = Environment.getExternalStorageDirectory() + "/" + "." + Base64.encodeToString(this.activity.getPackageName().getBytes(), Base64.NO_WRAP) + "/";
   }

   /**
    * Drives the photo flow. A successful capture or pick goes on to cropping. If capture or pick
    * is cancelled, it returns without calling Lua, so the photo handler stays pending until the
    * next takePhoto or pickPhoto releases it.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      switch (requestCode) {
         case TAKE_PHOTO:
            if (resultCode != Activity.RESULT_OK) {
               return;
            }
            // The camera wrote into the file behind tempPhotoUri, so that URI, not the returned
            // intent, is used as the crop source.
            performCrop(tempPhotoUri);
            break;
         case CHOOSE_PHOTO:
            if (resultCode != Activity.RESULT_OK) {
               return;
            }
            // The album picker returns the chosen image URI in the result intent's data.
            performCrop(data.getData());
            break;
         case PIC_CROP:
            JsonObject json = new JsonObject();
            // Result 0 with imgPath is sent only if the crop succeeded and savePhoto wrote the
            // file. Any other outcome, including a cancelled crop, sends result 1.
            if (resultCode == Activity.RESULT_OK && savePhoto(tempCropUri, retImgPath)) {
               json.addProperty("result", 0);
               json.addProperty("imgPath", retImgPath);
            } else{
               json.addProperty("result", 1);
            }
            callLuaAndRelease(get_photo_handler, json);
            // Cleared because callLuaAndRelease has already released the function; a nonzero
            // leftover would be released twice by the next photo request.
            get_photo_handler = 0;
            break;
         default:
            break;
      }
   }

   public void onActivityStart(GameActivity gameActivity) {

   }

   /**
    * Codes 1 to 4 match the requests made by pickPhoto, takePhoto, requestLocation and
    * ensureHidePath. Only the location request reports a denial back to Lua.
    */
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (requestCode) {
         case 1:
            // grantResults[0]  PackageManager.PERMISSION_GRANTED 授权成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

               openAlbum();
            }
            break;
         case 2:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

               openCamera();
            }
            break;
         case 3:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

               // Calling requestLocation again now finds the permissions granted, so it looks up
               // the location and answers the stored handler.
               requestLocation();
            } else {
               JsonObject json = new JsonObject();
               // Result 2 marks a refused permission, unlike 1, which requestLocation uses when no
               // location is known.
               json.addProperty("result", 2);
               json.addProperty("error", "refused");
               callLuaAndRelease(get_location_handler, json);
               get_location_handler = 0;
            }
            break;
         case 4:
            File hidePathObj = new File(hidePath);
            if(!hidePathObj.exists()){
               hidePathObj.mkdirs();
            }
         // Case 4 has no break and falls into default, which only breaks.
         default:
            break;
      }
   }

   private static void openAlbum() {
      // ACTION_PICK on the external images collection lets the user choose one image, which
      // returns as CHOOSE_PHOTO.
      Intent intent = new Intent(Intent.ACTION_PICK, null);
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
      activity.startActivityForResult(intent, CHOOSE_PHOTO);
   }

   private static void openCamera() {
      // The old file is deleted and recreated, so the camera writes into an empty file and never
      // into a previous shot.
      File outputImage = new File(activity.getExternalCacheDir(), tmpPhotoImgName);
      try {
         if (outputImage.exists()) {
            outputImage.delete();
         }
         outputImage.createNewFile();
      } catch (IOException e) {
         e.printStackTrace();
      }
      // Before Android N a plain file URI can be handed to the camera app. From N on, passing file
      // URIs to other apps throws, so a FileProvider content URI is used instead.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         tempPhotoUri = Uri.fromFile(outputImage);
      } else {
         tempPhotoUri = FileProvider.getUriForFile(activity, "com.jalmetix.ygame.clun.fileprovide", outputImage);
      }
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri);
      activity.startActivityForResult(intent, TAKE_PHOTO);
   }

   /**
    * 裁剪原始的图片
    */
   void performCrop(Uri picUri) {
      // 创建intent用于剪切图片
      Intent cropIntent = new Intent("com.android.camera.action.CROP");
      // The crop activity is asked to scale the image and skip face detection; the aspect extras
      // are added only when square output is wanted.
      cropIntent.putExtra("scale", true);
      cropIntent.putExtra("noFaceDetection", true);
      if (isSquare) {
         cropIntent.putExtra("aspectX", 1);
         cropIntent.putExtra("aspectY", 1);
      }
      cropIntent.setDataAndType(picUri, "image/*");
      // The crop output goes to a fresh, empty file in the external cache directory, and is read
      // back by savePhoto under PIC_CROP.
      File outputImage = new File(activity.getExternalCacheDir(), tmpCropName);
      try {
         if (outputImage.exists()) {
            outputImage.delete();
         }
         outputImage.createNewFile();
      } catch (IOException e) {
         e.printStackTrace();
      }
      tempCropUri = Uri.fromFile(outputImage);
      cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempCropUri);
      // Lets the crop activity read the source URI, which matters for the content URIs made by
      // FileProvider.
      cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(cropIntent, PIC_CROP);
   }

   /**
    * Decodes the image at oriUri, downscales it to about maxPixels pixels keeping the aspect
    * ratio, and writes it to retPath as JPEG quality 80. It returns false on a null URI or any
    * failure.
    */
   boolean savePhoto(Uri oriUri, String retPath) {
      if (oriUri == null) {
         return false;
      }
      File savedFile = new File(retPath);
      // Any existing file at the target path is replaced, and a createNewFile failure is only
      // logged, because opening the stream below also creates the file.
      if (savedFile.exists()) {
         savedFile.delete();
      }
      try {
         savedFile.createNewFile();
      } catch (Exception e) {
         e.printStackTrace();
      }
      FileOutputStream fops;
      try {
         fops = new FileOutputStream(savedFile);
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
      try (fops) {
         Bitmap originBitmap;
         // ImageDecoder exists from Android P on, and older versions use
         // MediaStore.Images.Media.getBitmap.
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), oriUri);
            originBitmap = ImageDecoder.decodeBitmap(source);
         } else {
            originBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), oriUri);
         }
         int width = originBitmap.getWidth();
         int height = originBitmap.getHeight();
         // The scale factor comes out as sqrt(maxPixels / (width * height)). For example,
         // 2000x1000 with maxPixels 1000000 gives 707.1, so scale is 0.707 and the output is about
         // 1414x707. A 800x600 image gives 866, above 600, so scale stays 1 and the image is never
         // enlarged.
         float scaleHeightMax = (float) Math.sqrt((maxPixels / width) * height);
         float scale = 1;
         if (height > scaleHeightMax) {
            scale = scaleHeightMax / height;
         }
         Matrix matrix = new Matrix();
         matrix.postScale(scale, scale);
         // The filter argument true smooths the resampling while the matrix shrinks the bitmap.
         Bitmap resizeBmp = Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, true);
         resizeBmp.compress(Bitmap.CompressFormat.JPEG, 80, fops);
         fops.flush();
         fops.close();
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
      return true;
   }

   /**
    * Among enabled providers, it keeps the last known fix with the smallest accuracy radius. Only
    * if no provider has a fix does it ask for the best coarse, low-power provider's last fix,
    * which may still be null.
    */
   private static Location findBestLocation(LocationManager manager) {
      Location result = null;
      List<String> providers = manager.getProviders(true);
      for (String p : providers) {
         Location current = manager.getLastKnownLocation(p);
         if (current == null) {
            continue;
         }
         // getAccuracy is a radius in meters, so a smaller value means a more precise fix.
         if (result == null || current.getAccuracy() < result.getAccuracy()) {
            result = current;
         }
      }
      if (result != null) {
         return result;
      }
      Criteria criteria = new Criteria();
      // 查询精度：粗略
      criteria.setAccuracy(Criteria.ACCURACY_COARSE);
      // 是否查询海拨：否
      criteria.setAltitudeRequired(false);
      // 是否查询方位角 : 否
      criteria.setBearingRequired(false);
      // 是否允许付费：是
      criteria.setCostAllowed(true);
      // 电量要求：低
      criteria.setPowerRequirement(Criteria.POWER_LOW);
      // 获得符合条件的provider
      String provider = manager.getBestProvider(criteria, true);

      // getBestProvider can return null when nothing matches, and this check avoids passing that
      // to getLastKnownLocation.
      if (!TextUtils.isEmpty(provider)) {
         result = manager.getLastKnownLocation(provider);
      }

      return result;
   }

   /**
    * Returns null while permissions are being requested with code 3. Otherwise it returns JSON
    * with result 0 plus latitude and longitude, or result 1 when no location is known, and also
    * sends that JSON to any pending Lua handler.
    */
   public static JsonObject requestLocation() {
      ArrayList<String> permissionsList = new ArrayList<>();

      // Both fine and coarse location are checked separately, and only the missing ones are
      // requested in a single prompt.
      if (ContextCompat.checkSelfPermission(getInstance().activity,
              Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
      }
      if (ContextCompat.checkSelfPermission(getInstance().activity,
              Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
      }

      if (permissionsList.size() != 0) {
         ActivityCompat.requestPermissions(getInstance().activity,
                 permissionsList.toArray(new String[permissionsList.size()]), 3);
         return null;
      }

      LocationManager locationManager = (LocationManager)
              activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
      Location location = findBestLocation(locationManager);
      JsonObject json = new JsonObject();
      if (location == null) {
         json.addProperty("result", 1);
      } else {
         json.addProperty("latitude", location.getLatitude());
         json.addProperty("longitude", location.getLongitude());
         json.addProperty("result", 0);
      }

      if (get_location_handler > 0) {
         callLuaAndRelease(get_location_handler, json);
      }

      // Cleared in every case, because callLuaAndRelease has freed the function, or there was
      // none.
      get_location_handler = 0;
      return json;
   }

   /**
    * Returns ReplanStrings.tag; the loop runs zero times because end equals priority.
    */
   private String readTag() {
      int priority = StartupConfig.priority;
      int end = priority + 0;
      for (; priority < end; priority++) {}
      if (368034 != ValueConstants.code && StartupConfig.quiet && EditLabels.checked) {
         int extent = CoreLimits.extent;
         int ticks = ReplanCounters.ticks;
      }
      String variant = ResourceValues.variant;
      try {
         int size = CoreLimits.size;
         int columns = CoreOptions.columns;
      } catch (Exception e) {}
      try {
         String format = EditLimits.format;
      } catch (Exception e) {
         if (EditDefaults.paused) {
            int seed = ReplanDefaults.seed;
            int size = CoreLimits.size;
         }
      }
      return ReplanStrings.tag;
   }
}
