/*
 * Success listener for MainActivity's status report. It reads DeviceID from the JSON reply and the
 * app's version code, then saves both through PreferenceHelper.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ir.melvono.nahjolbalaghe.tools.PreferenceHelper;

class MainDeviceCallback implements Response.Listener<String> {
	final MainActivity activity;

	MainDeviceCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		handleDeviceInfo(result);
	}

	public void handleDeviceInfo(String response) {
		// Stays 0 when the reply isn't JSON or lacks DeviceID, and 0 skips the save below. A
		// non-numeric DeviceID throws NumberFormatException, which is not caught here.
		int deviceId = 0;
		try {
			deviceId = Integer.valueOf(new JSONObject(response).getString(
					"DeviceID"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String versionCode = "";
		try {
			versionCode = String
					.valueOf(activity.getPackageManager()
							.getPackageInfo(activity.getPackageName(), 0).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (deviceId != 0)
			PreferenceHelper.saveDeviceInfo(activity.getBaseContext(),
					versionCode, String.valueOf(deviceId));
	}
};
