/*
 * Main screen with five action bar tabs that mirror the pages of a ViewPager backed by
 * MainPagerAdapter. Selecting a tab moves the pager, and MainPageListener moves the tab back when
 * the user swipes. onCreate also opens the splash screen, picks the light or night theme from
 * preferences, sends a status report when no version code is saved, schedules the next alarm and
 * registers for push messages. Leaving the app takes two back presses within three seconds:
 * exitPending holds that state and ExitHintReset clears it.
 */
package ir.melvono.nahjolbalaghe;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gcm.GCMRegistrar;

import ir.melvono.nahjolbalaghe.tools.AppHelper;

public class MainActivity extends BaseActivity implements ActionBar.TabListener {

	MainPagerAdapter pagerAdapter;
	ViewPager pager;
	/**
	 * True for three seconds after a first back press, until ExitHintReset clears it.
	 */
	boolean exitPending = false;

	Response.Listener<String> textCallback = new MainDeviceCallback(this);
	Response.ErrorListener errorCallback = new MainErrorCallback(this);

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		pager.setCurrentItem(tab.getPosition());
	}

	@SuppressWarnings("unused")
	public void showToast(String message, int count) {
		Toast.makeText(this, message + " : " + String.valueOf(count),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@SuppressWarnings({ "unused" })
	public void registerGcm() {
		try {
			// checkDevice throws when the device can't use GCM, and registration is then skipped
			// entirely.
			GCMRegistrar.checkDevice(this);
		} catch (Exception e) {
			return;
		}
		GCMRegistrar.checkManifest(this);
		final String regId = GCMRegistrar.getRegistrationId(this);
		// An empty stored id starts a fresh registration with the sender list. A stored id is
		// passed to AppHelper only when isRegisteredOnServer returns false.
		if (regId.equals("")) {
			String[] senders = { "YOUR_GCM_SENDER_ID" };
			GCMRegistrar.register(this, senders);
		} else {
			boolean isRegistered = GCMRegistrar.isRegisteredOnServer(this);
			if (!isRegistered) {
				AppHelper.registerGcmCode(regId, this);
			}

		}
	}

	@Override
	public void onBackPressed() {
		if (exitPending) {
			super.onBackPressed();
		} else {
			exitPending = true;
			Toast.makeText(this, R.string.press_again_to_exit,
					Toast.LENGTH_LONG).show();
			// ExitHintReset clears the flag 3000 ms after the hint; a second press before then
			// reaches super and exits.
			new Handler().postDelayed(new ExitHintReset(this), 3000);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_send_message:
			startActivity(new Intent(this, SendBugs.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.b.a.d.a(this);

		startActivity(new Intent(this, Splash.class));

		// The NightMod_preference flag picks the dark or light theme. It is set before
		// setContentView so that the inflated views use it.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"NightMod_preference", false))
			setTheme(R.style.Theme_AppCompat);
		else
			setTheme(R.style.Theme_AppCompat_Light);

		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getActionBar();

		// tab navigation mode
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		pagerAdapter = new MainPagerAdapter(this, getFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new MainPageListener(this, actionBar));

		// One tab per adapter page, in the same order, so tab position and pager index match.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(pagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}

		pager.setCurrentItem(0);

		// Up to three pages on each side of the current one stay alive instead of being recreated
		// when revisited.
		pager.setOffscreenPageLimit(3);

		// When the saved version code is 0, the status report is sent, and MainDeviceCallback
		// stores the reply through PreferenceHelper.
		if (AppHelper.getSavedVersionCode(getBaseContext()) == 0)
			AppHelper.sendStatusReport(getBaseContext(), textCallback,
					errorCallback);

		AppHelper.scheduleNextAlarm(getBaseContext());

		registerGcm();

	}

}
