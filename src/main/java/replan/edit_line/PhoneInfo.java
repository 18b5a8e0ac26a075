package replan.edit_line;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import androidx.core.app.ActivityCompat;

import com.base.http.common.Machine;

public class PhoneInfo {

	public static String getSimCountry() {
		Activity activity = GameActivity.getInstance();
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimCountryIso();
	}

	public static String getSimOperator2() {
		Activity activity = GameActivity.getInstance();
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperator();
	}

	public static boolean requestPhonePermission() {
		String[] PERMISSIONS_READ_PHONE_STATE = {
			android.Manifest.permission.READ_PHONE_STATE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
		int REQUEST_READ_PHONE_STATE = 5;
		boolean needsRequest = androidx.core.content.ContextCompat.checkSelfPermission(GameActivity.getInstance(),
				android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
		if (needsRequest) {
			ActivityCompat.requestPermissions(GameActivity.getInstance(),
					PERMISSIONS_READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
			return false;
		}
		return true;
	}
	
	public static String getCountryCode(Context context) {
		String countryCode = "";
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(
					Context.TELEPHONY_SERVICE);
			// 获取SIM卡的国家码
			countryCode = manager.getSimCountryIso();
		} catch (Exception e) {
		}
		if (countryCode != null && !countryCode.trim().equals("") && countryCode.contains(",")) {
			String[] code = countryCode.split(",");
			if (code.length > 1) {
				if (code[0] != null && !code[0].trim().equals("")) {
					countryCode = code[0];
				}else if (code[1] != null && !code[1].trim().equals("")) {
					countryCode = code[1];
				}
			}
		}
		if (TextUtils.isEmpty(countryCode)) {
			countryCode = Machine.getCountry(context);
		}
		return countryCode.toUpperCase(Locale.ROOT);

	}
}
