package replan.edit_line;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import replan.PatchPolling;

/** The game screen: the engine's activity, with the calls the game's Lua code makes. */
public class GameActivity extends Cocos2dxActivity {
	private static GameActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		AppUtils.activity = this;
		PlatformHelper.getInstance().init(this);
	}

	public static GameActivity getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.getInstance().onActivityResult(requestCode, resultCode, data);
		PatchPolling.reasonablythrive().callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PlatformHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 5 is PhoneInfo.requestPhonePermission's: send the score that reportResult kept meanwhile.
		if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& AppUtils.resultCode != 0) {
			AppUtils.reportResult(AppUtils.resultCode);
		}
	}

	public static boolean copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
		return true;
	}

	public String readClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return "";
		}
		return clip.getItemAt(0).getText().toString();
	}
}
