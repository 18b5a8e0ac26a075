/*
 * Bridges the Cocos2d-x Lua side to the Facebook SDK for login, link sharing and app-event
 * logging. A single lazily created instance comes from reasonablythrive and must first receive
 * init with the game activity. init sets mActivity and registers the login and share callbacks on
 * one CallbackManager. Login and share calls store a Lua function handle in a static field; either
 * the synchronous path or a later SDK callback answers through PlatformHelper.callLuaAndRelease
 * and then resets the handle to 0. Every event-logging call builds a new AppEventsLogger on
 * mActivity.
 */
package replan;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.jalmetix.ygame.clun.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import app.config2.BuildConfig;
import app.config2.DisplayFlags;
import app.config2.GameConfig;
import app.config2.ItemConfig;
import app.config2.PrefixConfig;
import app.config2.ResourceConfig;
import app.config2.StaticSettings;

import app.config3.AppConfig;

import app.config4.AppSettings;
import app.config4.DefaultValues;

import app.config5.StartupConfig;

import app.settings.SettingsHolder;

import app.update.LaunchConfig;

import core.CoreSettings;

import labels.LabelConstants;

import layout.LayoutConstants;

import metrics.MetricConstants;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import replan.edit_line.ConfigDefaults;
import replan.edit_line.DefaultConfig;
import replan.edit_line.ExtensionSettings;
import replan.edit_line.LayoutSettings;
import replan.edit_line.NetworkSettings;
import replan.edit_line.PositionSettings;
import replan.edit_line.ResourceKeys;
import replan.edit_line.RuntimeFlags;
import replan.edit_line.ServerSettings;
import replan.edit_line.StringTable;
import replan.edit_line.TextSettings;
import replan.edit_line.UiSettings;
import replan.edit_line.GameActivity;
import replan.edit_line.PlatformHelper;

import resources.ResourceConstants;
import resources.ResourceFlags;

import theme.ThemeConstants;

/**
 * Lua-facing entry points for login, share and event logging. Replies are sent through
 * PlatformHelper.callLuaAndRelease with result 0 for success, 1 for cancel, 2 for error and 3
 * for a profile JSON failure.
 */
public class PatchPolling {

	private static final String TAG = "PatchPolling";
	/**
	 * Created on the first call to reasonablythrive and kept from then on; every static entry
	 * point reaches the instance through it.
	 */
	private static PatchPolling fbInstance;
	
	/**
	 * Lua function handle waiting for the login reply, where 0 means none is pending. A new
	 * request releases a still-pending handle before replacing it, so only the latest caller is
	 * answered.
	 */
	private static int log_in_handler;
	/**
	 * Works the same way as log_in_handler, but for share replies.
	 */
	private static int share_handler;
	
	static int luaFuncHandler;
	
	/**
	 * Created once in reverything; both the login callback and the share dialog are registered on
	 * it.
	 */
	public CallbackManager callbackManager = null;
	
	/**
	 * Set in reverything from ShareDialog.canShow. When it is false, corporationHangup falls back
	 * to ShareApi or to an immediate error.
	 */
	protected boolean canPresentShareDialog = false;
	
	protected GameActivity mActivity = null;
	
	/**
	 * Used by the share dialog and by ShareApi.share alike, so both paths answer share_handler in
	 * the same way.
	 */
	protected FacebookCallback<Sharer.Result> shareCallback = null;
	
	protected ShareDialog shareDialog = null;

	/**
	 * Counts how often vformative's first branch has returned true; the count is capped by
	 * eearthplate_churn.
	 */
	private int esurelysubset = 0;
	/**
	 * Between 500 and 2000, drawn once for each instance.
	 */
	private long eearthplate_churn = Math.round(Math.random() * 1500) + 500;
	private String tlag_true = ReplanDefaults.tripletTag;
	private boolean ozealous_dissatisfy = DefaultValues.verboseEnabled;
	private int eby_chance_energy = 1687833;
	private String qequalequal_sign_leap = StaticSettings.userName;
	private int srise_above = 1746837;
	private int now_winning = StaticSettings.maxCount;
	private String ssamplingchewchew_over = "Dissolute";
	private String itriumph_mechanics = "Ninety";
	private boolean _throughout_quantizingquantum = true;
	/**
	 * Reads several static fields into locals, calls SettingsHolder.describe(), and always returns
	 * false. Reading another class's static field first initialises that class if it has not been
	 * initialised yet.
	 */
	private boolean Iwin_Indonesia() {
		if(ResourceKeys.waitKey != TextSettings.sessionId) {
			int flavorId = BuildConfig.flavorId;
		}
		if(ResourceConstants.preloadEnabled && LaunchConfig.debugEnabled && LayoutSettings.compact){
			String vassist_rover = ItemConfig.sceneId;
		}
		int pageSize = StaticSettings.pageSize;
		int marginWidth = LayoutConstants.marginWidth;
		try{
			String ecertificateameliorate = ReplanSettings.region;
		}catch(Exception e){
			String ozealous_dissatisfyReplanFactor = DefaultValues.suffixLabel;
			String ltaste_wig = DefaultConfig.thirdTag;
		}
		String menuName = SettingsHolder.menuName;
		SettingsHolder.describe();
		return false;
	}
	/**
	 * Always returns GameConfig.reportEnabled; the locals read before it take no part in the
	 * result.
	 */
	private boolean aflint_crank() {
		String wfightingdraught_cold = ItemConfig.itemType;
		String hint = ReplanConfig.hint;
		try{
			String spink_kale = DefaultValues.noteLabel;
			String psure_instinct = UiSettings.spotId;
		}catch(Exception e){
			if(TextSettings.offlineMode && ThemeConstants.darkMode){
				int bironwood_dongon = NetworkSettings.port;
			}
		}
		return GameConfig.reportEnabled;
	}
	
	/**
	 * Float.toString keeps the value as it prints, so 0.99f becomes BigDecimal 0.99 rather than
	 * the float's long binary expansion. The currency is the one ISO 4217 assigns to the country
	 * IN, the Indian rupee.
	 */
	public static void Sandyget_hurt(float value) {
		AppEventsLogger.newLogger(reasonablythrive().mActivity).logPurchase(new BigDecimal(Float.toString(value)), Currency.getInstance(new Locale("hi", "IN")));
	}
	
	/**
	 * Shares a link with an optional quote and URL; an empty string leaves that part out. There
	 * are three outcomes: the share dialog when it can show; ShareApi when a profile exists and
	 * publish_actions is granted; otherwise an immediate result 2 with "noPermission". The first
	 * two outcomes reply later through shareCallback.
	 */
	public static void corporationHangup(int nHandler, String quote, String url) {
		// Releasing the earlier handle keeps an unanswered Lua function from being left behind
		// when a new share starts.
		if (share_handler > 0)
			Cocos2dxLuaJavaBridge.releaseLuaFunction(share_handler);
		
		share_handler = nHandler;

		Profile profile = Profile.getCurrentProfile();

		ShareLinkContent.Builder shareBuilder = new ShareLinkContent.Builder();
		// Both quote and url must be non-null, because length() is called on each.
		if (quote.length() > 0) {
			shareBuilder.setQuote(quote);
		}

		if (url.length() > 0) {
			shareBuilder.setContentUrl(Uri.parse(url));
		}
		

		ShareLinkContent shareContent = shareBuilder.build();
		

		if (reasonablythrive().canPresentShareDialog) {
			reasonablythrive().shareDialog.show(shareContent);
		}else{
	
			if(profile != null && hasPublishPermission()){	
				ShareApi.share(shareContent, reasonablythrive().shareCallback);
			}else{
	
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
		    	retParam.addProperty("result", 2);
		    	retParam.addProperty("error", "noPermission");
		    	PlatformHelper.callLuaAndRelease(share_handler, retParam);
		    	// Reset to 0 after the reply, so the release check at the top of the next share
		    	// skips it.
		    	share_handler = 0;
			}
			
		}
	}
	
	/**
	 * True only when the current token is active and carries publish_actions.
	 */
	private static boolean hasPublishPermission() {
	    return AccessToken.isCurrentAccessTokenActive() &&
	        AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
	}
	
	/**
	 * Starts login. A stored token that has not expired goes straight to the profile request.
	 * Otherwise the read-permission login runs, and the onSuccess registered in reverything
	 * continues with getFacebookInfo.
	 */
	public static void diverseconsult(int nHandler) throws IOException {
		if (log_in_handler > 0)
			Cocos2dxLuaJavaBridge.releaseLuaFunction(log_in_handler);
		
		log_in_handler = nHandler;
		
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// A null or expired token leads to a fresh login instead of a profile fetch.
		boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

		if (isLoggedIn) {
			//已经登陆过了
			getFacebookInfo(accessToken);

		} else {
			//需要登陆
			LoginManager.getInstance().logInWithReadPermissions(reasonablythrive().mActivity, Arrays.asList("public_profile", "email"));
		}
	}
	
	/**
	 * Asynchronously requests the user's id, email, names, gender and large picture. The reply to
	 * log_in_handler carries result 0 with the token, the userId and the app id string resource.
	 * It also carries whichever of nickName, email, headUrl and sex the response contains.
	 */
	private static void getFacebookInfo(AccessToken accessToken) {
		GraphRequest request = GraphRequest.newMeRequest(accessToken,
				new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						try{
							// A failed request has no JSON body: it is answered as result 3.
							if (response.getJSONObject() == null) {
								throw new JSONException("no profile in the response");
							}
							// The token and user id come from the access token, not from the Graph
							// response.
							String token = accessToken.getToken();
							String userId = accessToken.getUserId();
							
							com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
				        	retParam.addProperty("result", 0);
				        	retParam.addProperty("token", token);
				        	retParam.addProperty("userId", userId);
				        	retParam.addProperty("fbAppId", GameActivity.getContext().getString(R.string.respectively));
				        	
							if(response.getJSONObject().has("first_name")) {
								String nickName = response.getJSONObject().getString("first_name");
								retParam.addProperty("nickName", nickName);
							}
							
							if(response.getJSONObject().has("email")) {
								String email = response.getJSONObject().getString("email");
								retParam.addProperty("email", email);
							}
							
							if(response.getJSONObject().has("picture")) {
								// Walks picture, then data, then url; if any level is missing, a
								// JSONException is thrown and the whole reply becomes result 3
								// with that message.
								String headUrl = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
								retParam.addProperty("headUrl", headUrl);
							}
							
							if(response.getJSONObject().has("gender")) {
								String sex = response.getJSONObject().getString("gender");
								retParam.addProperty("sex", sex);
							}
				        	
				        	PlatformHelper.callLuaAndRelease(log_in_handler, retParam);
				        	log_in_handler = 0;
						}catch (JSONException e) {				
							e.printStackTrace();
							
							com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
				        	retParam.addProperty("result", 3);
				        	retParam.addProperty("error", e.getMessage());
				        	PlatformHelper.callLuaAndRelease(log_in_handler, retParam);
				        	log_in_handler = 0;
						}

					}
				});
		Bundle parameters = new Bundle();
		// picture.type(large) asks for the large picture size within the same request.
		String req = "id,email,first_name,last_name,gender,picture.type(large)";
		parameters.putString("fields", req);
		request.setParameters(parameters);
		// Returns at once; onCompleted sends the reply later.
		request.executeAsync();
	}
	
	public static void gramJasminejasmine_tea(String event) {
		AppEventsLogger.newLogger(reasonablythrive().mActivity).logEvent(event);
	}
	
	public static void gramJasminejasmine_tea(String event, double value) {
		AppEventsLogger.newLogger(reasonablythrive().mActivity).logEvent(event, value);
	}
	
	/**
	 * The parameter is a JSON object text such as {"level":"3"}. Each value goes into the Bundle
	 * through getAsString, so the number 3 becomes "3". Unlike the two-string overload, parse
	 * errors propagate to the caller.
	 */
	public static void gramJasminejasmine_tea(String event, double value, String parameter) {
		com.google.gson.JsonObject eventParam =com.google.gson.JsonParser.parseString(parameter).getAsJsonObject();
		
		Bundle bundle = new Bundle();
        Set<String> entrySet = eventParam.keySet();
        for (String key : entrySet) {
            bundle.putString(key, eventParam.get(key).getAsString());
        }
        AppEventsLogger.newLogger(reasonablythrive().mActivity).logEvent(event, value, bundle);
	}

	public static void gramJasminejasmine_tea(String event, String parameter) {
		try {
			if(parameter.length() == 0) {
				gramJasminejasmine_tea(event);
			} else {
				com.google.gson.JsonObject eventParam =com.google.gson.JsonParser.parseString(parameter).getAsJsonObject();
				
				Bundle bundle = new Bundle();
                Set<String> entrySet = eventParam.keySet();
                for (String key : entrySet) {
                    bundle.putString(key, eventParam.get(key).getAsString());
                }
                AppEventsLogger.newLogger(reasonablythrive().mActivity).logEvent(event, bundle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	/**
	 * Logs the standard level-achieved event, with the level stored as fb_level.
	 */
	public static void perfectlyhandset(String level) {
		AppEventsLogger logger = AppEventsLogger.newLogger(reasonablythrive().mActivity);
		Bundle parameters = new Bundle();
		parameters.putString("fb_level", level);
		logger.logEvent(
		"fb_mobile_level_achieved", 
		parameters);
	}

	public static void pausePasser_by() {
		// Clears the SDK login, so with no current token left the next diverseconsult goes through
		// the login dialog again.
		LoginManager.getInstance().logOut();
	}
	
	public static void rearstereo(String rate, String id, boolean success) {
		AppEventsLogger logger = AppEventsLogger.newLogger(reasonablythrive().mActivity);
		Bundle parameters = new Bundle();
		parameters.putString("fb_content", rate);
		parameters.putString("fb_content_id", id);
		// fb_success is stored as an int: 1 for true and 0 for false.
		parameters.putInt("fb_success", success ? 1 : 0);
		logger.logEvent(
		"fb_mobile_tutorial_completion", 
		parameters);
	}
	
	/**
	 * Logs the standard registration-complete event, with the method stored as
	 * fb_registration_method.
	 */
	public static void shyLaunchAuthor_level(String variety) {
		AppEventsLogger logger = AppEventsLogger.newLogger(reasonablythrive().mActivity);
		Bundle parameters = new Bundle();
		parameters.putString("fb_registration_method", variety);
		logger.logEvent(
		"fb_mobile_complete_registration", 
		parameters);
	}

	/**
	 * Calls ConfigDefaults.reload(), swallowing any exception, and returns StartupConfig.finished;
	 * the other reads only fill locals.
	 */
	private boolean ecertificateameliorate() {
		if(CoreSettings.hintsEnabled){
			String urlTag = ResourceKeys.urlTag;
		}
		try{
			ConfigDefaults.reload();
		}catch(Exception e){
			if(ConfigDefaults.loaded){
				boolean gridEnabled = SettingsHolder.gridEnabled;
			}
		}
		int revisionCode = BuildConfig.revisionCode;
		try{
			if(LaunchConfig.isActive() && ResourceConstants.initialized){
				int minWidth = NetworkSettings.minWidth;
				int level = ReplanConfig.level;
			}
		}catch(Exception e){
			String folderName = ResourceConstants.folderName;
			String alignName = LayoutConstants.alignName;
		}
		int stepSize = MetricConstants.stepSize;
		return StartupConfig.finished;
	}

	/**
	 * Always returns 253621, whatever the flags read before it.
	 */
	private int iarticulation_cite() {
		if(ResourceConstants.initialized){
			int flavorId = BuildConfig.flavorId;
		}
		if(ServerSettings.secureMode){
			int depth = PositionSettings.depth;
			int patchLevel = AppConfig.patchLevel;
		}
		int index = ReplanDefaults.index;
		int spacing = LayoutSettings.spacing;
		return 253621;
	}

	/**
	 * The loop body runs once because end is one past the start; it runs zero times if screenWidth
	 * is Integer.MAX_VALUE, where end wraps to a negative value. The method always returns this
	 * instance's tlag_true.
	 */
	private String nsunlight_condemnation() {
		int pnetwork_sheriff = DisplayFlags.screenWidth;
		int end = pnetwork_sheriff + 1;
		for(; pnetwork_sheriff < end; pnetwork_sheriff++){
			int w_to_red_yard = StaticSettings.columnSpan;
		}
		boolean sinstinct_tsarevich_parent = DisplayFlags.cacheEnabled;
		if(sinstinct_tsarevich_parent){
			String undue_birth = ReplanSettings.region;
		}
		if(ConfigDefaults.cycle == MetricConstants.stepSize){
			int qheavy_pantywaist = ConfigDefaults.seedG;
		}
		int aip_pale_fashion = LaunchConfig.sessionSeed;
		int i_w_undetermined_here_over_whats = LayoutSettings.density;
		return tlag_true;
	}

	/**
	 * The first condition compares two constants and is always true. The method returns
	 * DefaultConfig.thirdTag regardless of the checks above it.
	 */
	private String wbrittle_widow() {
		if(! (374258 > 374259) ){
			String vrope_agate = AppSettings.sourceLabel;
		}
		try{
			String river_lotus = DefaultValues.titleLabel;
			String bfinish_carp = ReplanSettings.origin;
		}catch(Exception e){
		}
		if(UiSettings.hepaticLabel == ItemConfig.skinName) {
			String fontStyle = ResourceConfig.fontStyle;
			String fifthTag = DefaultConfig.fifthTag;
		}
		
		String gveiled___ember_emberembers = ReplanSettings.title;
		try{
			boolean ocolorＣolour = ResourceConfig.enabled;
			if(ocolorＣolour){
				boolean apSpeeds = AppSettings.betaEnabled;
				if(apSpeeds){
					int vsoup_squirrels = LayoutSettings.code;
					int aytoonscartoons_carry_technique = ServerSettings.buildNumber;
				}
			}
		}catch(Exception e){
			String htwentyseventriad_plot = ExtensionSettings.extensionTag;
			String rcarols_completion = ItemConfig.labelName;
		}
		if(TextSettings.cacheEnabled)
		{
			String yasync_instinct = LabelConstants.headerText;
		}
		try{
			int ocubic_acls = PrefixConfig.codeA;
			int strucks_sorcerers = DefaultValues.pendingCount;
		}catch(Exception e){
			int wcader_order = ReplanConfig.level;
		}
		if(SettingsHolder.describe() != DefaultConfig.fifthTag) {
			if(RuntimeFlags.ready) {
				String tfocused_other_detach = ReplanDefaults.alias;
				String fpscores_involuntary = TextSettings.hostName;
			}
		}
		
		int wgenius_tenant = DefaultValues.pendingCount;
		return DefaultConfig.thirdTag;
	}

	/**
	 * Always returns true.
	 */
	private boolean vassist_rover() {
		int limit = StaticSettings.limit;
		String stateLabel = AppSettings.stateLabel;
		String fallbackLabel = AppSettings.fallbackLabel;
		int columnCount = MetricConstants.columnCount;
		int width = UiSettings.width;
		return true;
	}
	
	
	/**
	 * Returns true about 2% of the time per call: 1% from the first branch, then 1% of the
	 * remaining 99% from the second. Hits in the first branch are counted in esurelysubset. Once
	 * that count reaches eearthplate_churn, only the second draw remains and the rate falls to 1%.
	 */
	private boolean vformative() {
		if(esurelysubset < eearthplate_churn && Math.random() < 0.01) {
			esurelysubset++;
			return true;
		}
		if (Math.random() < 0.01) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * end equals the start, so the loop body never runs. The method returns ResourceFlags.cached.
	 */
	private boolean ndown_arrow_scheduler() {
		int pyuletideyuletide_crass = StaticSettings.pageSize;
		int end = pyuletideyuletide_crass + 0;
		for(; pyuletideyuletide_crass < end; pyuletideyuletide_crass++){
			int gradeLevel = SettingsHolder.gradeLevel;
		}
		try{
			int qqtiles_sick_ease = ReplanSettings.quota;
		}catch(Exception e){
			int cycle = ConfigDefaults.cycle;
		}
		if(StringTable.hintTag == "psychologist"){
			String mbare_valuation = ResourceKeys.pathTag;
		}
		String zoneName = BuildConfig.zoneName;
		return ResourceFlags.cached;
	}
	
	/**
	 * Must run before any static entry point that uses mActivity, which is null until then. Setup
	 * failures are printed and swallowed, so init always returns, possibly without the callbacks
	 * registered.
	 */
	public void init(GameActivity activity) {
		mActivity = activity;
		
		try{
			reverything();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		try {
			for(Signature signature:mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
				MessageDigest md=MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
			}
		}catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
	}
	
	/**
	 * Wires the SDK onto this instance: the shared CallbackManager, the share-dialog capability
	 * flag, the login callback, the ShareDialog and its callback.
	 */
	private void reverything() {
		// 创建一个 callbackManager
		if (callbackManager == null)
			this.callbackManager = CallbackManager.Factory.create();

		this.canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);
// 创建一个 callback，当登陆请求被处理后，该回调会被调用，从而将登陆结果发送回App。
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				AccessToken accessToken = result.getAccessToken();
				// If the token has expired here, no reply is sent and log_in_handler stays set.
				boolean isLoggedIn = !accessToken.isExpired();

				if (isLoggedIn) {
					getFacebookInfo(accessToken);
				}
				
				
			}

			// A cancelled login answers with result 1 and no error field.
			@Override
			public void onCancel() {
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
	        	retParam.addProperty("result", 1);
	        	PlatformHelper.callLuaAndRelease(log_in_handler, retParam);
	        	log_in_handler = 0;
			}

			@Override
			public void onError(FacebookException exception) {
				// The SDK exception message becomes the error text sent with result 2.
				String error = exception.getMessage();
				
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
	        	retParam.addProperty("result", 2);
	        	retParam.addProperty("error", error);
	        	PlatformHelper.callLuaAndRelease(log_in_handler, retParam);
	        	log_in_handler = 0;
			}
		});
		
		
		
		// 创建一个 shareDialog
		this.shareDialog = new ShareDialog(mActivity);
		
		// 创建一个 callback，当share请求被处理后，该回调会被调用，
		this.shareCallback = new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result ret) {
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
				// A share counts as success only when the post id is non-null. Otherwise it is
				// reported as result 2.
				if (ret.getPostId() != null) {
					retParam.addProperty("result", 0);
				}
				else {
					retParam.addProperty("result", 2);
					retParam.addProperty("error", "ret.getPostId is null");
				}
				
				PlatformHelper.callLuaAndRelease(share_handler, retParam);
				share_handler = 0;
			}

			@Override
			public void onCancel() {	
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
	        	retParam.addProperty("result", 1);
	        	PlatformHelper.callLuaAndRelease(share_handler, retParam);
	        	share_handler = 0;
			}

			@Override
			public void onError(FacebookException exception) {
				String error = exception.getMessage();
				
				com.google.gson.JsonObject retParam = new com.google.gson.JsonObject();
	        	retParam.addProperty("result", 2);
	        	retParam.addProperty("error", error);
	        	PlatformHelper.callLuaAndRelease(share_handler, retParam);
	        	share_handler = 0;
			}
		};
		
		// Routes the dialog's results to shareCallback through callbackManager; ShareApi uses the
		// same callback directly.
		shareDialog.registerCallback(callbackManager, shareCallback);
	}
	
	
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards; init must still
	 * be called on it.
	 */
	public static PatchPolling reasonablythrive() {
		if (fbInstance == null)
			fbInstance = new PatchPolling();
        return fbInstance;
	}
}
