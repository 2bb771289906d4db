/*
 * Robolectric tests that drive MainActivity from its launcher intent and check its screen, its
 * music player, its phone-call handling, its exit dialog, its menu and its ads. Each test starts
 * from a freshly built, resumed activity and acts through view clicks or lifecycle calls. Player
 * state is read through the shadow of the activity's mp field. The ad classes used are stubs that
 * show placeholder text and dialogs, so their output can be asserted.
 */
package com.lorsalix.republicday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The launcher intent, kept so a test can check which activity it names.
	 */
	private Intent launch;
	/**
	 * Kept so a test can drive the activity through pause, stop and destroy.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void startFromLauncher() {
		// The host part: Robolectric's player needs to be told the media's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start, resume and makes the activity visible, so onCreate's player
		// and ad work has already happened.
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private int icon(int id) {
		// Compares by the resource id the drawable was inflated from, since a fresh drawable
		// object is not equal to another.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	private State player() {
		// Reads the shadow's lifecycle state, which follows every call made on the player.
		return shadowOf(activity.mp).getState();
	}

	@Test
	public void startShowsTheMainScreen() {
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		AnimationDrawable frames = (AnimationDrawable) activity.findViewById(R.id.imageView1).getBackground();
		assertTrue(frames.isRunning());
		// Six frames, and the animation must already be running once setup is done.
		assertEquals(6, frames.getNumberOfFrames());
		for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3, R.id.imageB3}) {
			assertEquals(View.INVISIBLE, visibility(id));
		}
		assertEquals("Ad banner", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
		assertEquals(State.PREPARED, player());
	}

	@Test
	public void lyricsButtonShowsThenHidesTheLyrics() {
		// The first tap must show all three lyric views, and the second must hide them again.
		for (int shown : new int[] {View.VISIBLE, View.INVISIBLE}) {
			tap(R.id.imageB1);
			for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3}) {
				assertEquals(shown, visibility(id));
			}
		}
	}

	@Test
	public void playButtonPlaysLoopingThenStops() {
		tap(R.id.imageB2);
		assertEquals(State.STARTED, player());
		assertTrue(activity.mp.isLooping());
		// The delta of 0 demands an exact match with the activity's volume field.
		assertEquals(activity.volume, shadowOf(activity.mp).getLeftVolume(), 0f);
		assertEquals(R.drawable.stop1, icon(R.id.imageB2));
		assertEquals(R.drawable.stop, icon(R.id.imageB3));
		assertEquals(View.VISIBLE, visibility(R.id.imageB3));

		tap(R.id.imageB2);
		assertEquals(State.STOPPED, player());
		assertEquals(R.drawable.play, icon(R.id.imageB2));
		assertEquals(View.INVISIBLE, visibility(R.id.imageB3));
	}

	@Test
	public void pauseButtonPausesThenResumes() {
		tap(R.id.imageB2);
		tap(R.id.imageB3);
		assertEquals(State.PAUSED, player());
		assertEquals(R.drawable.play, icon(R.id.imageB3));
		tap(R.id.imageB3);
		assertEquals(State.STARTED, player());
		assertEquals(R.drawable.stop, icon(R.id.imageB3));

		// Stopped while paused, the next play starts ib3 again in its pause role.
		tap(R.id.imageB3);
		// Here the song is paused; ib2, still in its stop role, stops it, and its next tap plays
		// it again.
		tap(R.id.imageB2);
		tap(R.id.imageB2);
		tap(R.id.imageB3);
		assertEquals(State.PAUSED, player());
	}

	@Test
	public void warsButtonOpensTheWarsScreen() {
		tap(R.id.imageB4);
		// Robolectric records started intents instead of launching them, so the Wars screen is
		// built by hand from the intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Wars.class.getName(), started.getComponent().getClassName());
		Wars wars = Robolectric.buildActivity(Wars.class, started).setup().get();
		for (int id : new int[] {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8}) {
			// Only checks that each text is not empty.
			assertTrue(((TextView) wars.findViewById(id)).length() > 0);
		}
		assertEquals("Ad banner", ((TextView) wars.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void callsPauseResumeAndStopOnlyAfterPlay() {
		TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
		// Before any play, no call state may move the player away from PREPARED.
		for (int state : new int[] {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE,
				TelephonyManager.CALL_STATE_OFFHOOK}) {
			shadowOf(phone).setCallState(state);
			assertEquals(State.PREPARED, player());
		}
		tap(R.id.imageB2);
		// Calls in a state a device refuses fail as they would on one.
		shadowOf(activity.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(State.PAUSED, player());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(State.STARTED, player());
		// Answered, the song stops and is made ready again; the call ends and it plays.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals(State.PREPARED, player());
		// Answering the call must rewind the song to the start.
		assertEquals(0, activity.mp.getCurrentPosition());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(State.STARTED, player());
	}

	@Test
	public void backAsksBeforeExiting() {
		// Called directly, so no key event is needed.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs queued main-thread work, such as the dialog's dismissal, before its state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		tap(R.id.imageB2);
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Once gone, the song is released and calls no longer reach it.
		controller.pause().stop().destroy();
		assertEquals(State.END, player());
		// Once released, any further player call would now fail, so an unchanged END state shows
		// the call state change no longer reaches the player.
		shadowOf(activity.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(State.END, player());
	}

	@Test
	public void optionsMenuHasSettingsInTheActionBar() {
		assertTrue(activity.getActionBar().isShowing());
		Menu menu = new RoboMenu(activity);
		// Goes through the panel path, which leads to the activity's options menu code, filling a
		// fake menu.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void interstitialShowsOnBothScreensWhenItArrives() {
		// MainActivity's interstitial was shown during setup.
		Dialog mainAd = ShadowDialog.getLatestDialog();
		assertTrue(mainAd.isShowing());
		// Built without an intent, as only its ad is checked.
		Robolectric.buildActivity(Wars.class).setup();
		Dialog warsAd = ShadowDialog.getLatestDialog();
		// Each screen must open its own ad dialog, not reuse the first.
		assertNotSame(mainAd, warsAd);
		assertTrue(warsAd.isShowing());
	}
}
