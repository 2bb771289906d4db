/*
 * Plays a bundled song with start/stop and pause/resume buttons, shows a looping animation,
 * toggles three text views, opens the Wars screen, and loads a banner and an interstitial ad. The
 * player mp is shared by the button handlers, the call-state listener and onDestroy. The flag st
 * records whether the song was started, and the call listener acts only while it is true. ply
 * follows the pause button and is reset to playing each time the song starts.
 */
package com.lorsalix.republicday;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * Implements AdListener so the interstitial reports back here; of its callbacks only onReceiveAd
 * does anything.
 */
public class MainActivity extends Activity implements AdListener{
	ImageButton ib1,ib2,ib3,ib4;
	MediaPlayer mp;
	ImageView iv;
	TextView tv1,tv2,tv3;
	AnimationDrawable animation;
	/**
	 * The music stream volume as a fraction of its maximum, read once in onCreate and applied
	 * again each time ib2 rebuilds the player.
	 */
	Float volume;
	private InterstitialAd interstitial;
	String	MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * count is 1 while the three text views are shown and 0 while hidden; ply is 0 while the song
	 * plays and 1 while it is paused.
	 */
	int count=0,ply=0;
	/**
	 * True from the moment ib2 starts the song until ib2 stops it.
	 */
	Boolean st=false;
	PhoneStateListener phoneStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = this.findViewById(R.id.adView);
		// The interstitial is shown in onReceiveAd as soon as it loads.
		interstitial = new InterstitialAd(this, MY_AD_UNIT_ID);
		interstitial.setAdListener(this);
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		adView.loadAd(adRequest);
		mp=new MediaPlayer();
		mp.release();
		// mp is set before any click, so onDestroy always has a player to release.
		mp=MediaPlayer.create(this, R.raw.audio);
		ib1=findViewById(R.id.imageB1);
		ib2=findViewById(R.id.imageB2);
		ib3=findViewById(R.id.imageB3);
		ib4=findViewById(R.id.imageB4);
		iv=findViewById(R.id.imageView1);
		tv1=findViewById(R.id.textView1);
		tv2=findViewById(R.id.textView2);
		tv3=findViewById(R.id.textView3);
		tv1.setVisibility(View.INVISIBLE);
		tv2.setVisibility(View.INVISIBLE);
		tv3.setVisibility(View.INVISIBLE);
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume      = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Both operands are floats, so this is not integer division: a current volume of 10 with a
		// maximum of 15 gives about 0.667, used as both the left and right gain.
		volume      = currentVolume / maxVolume ;
		
		mp.setVolume(volume, volume);
		iv.setBackgroundResource(R.drawable.loaddoes);
		// The cast needs loaddoes to be an animation drawable, or it throws ClassCastException.
		animation=(AnimationDrawable)iv.getBackground();

		animation.start();
		ib1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(count==0)
				{
					tv1.setVisibility(View.VISIBLE);
					tv2.setVisibility(View.VISIBLE);
					tv3.setVisibility(View.VISIBLE);
					count=1;
				}
				else
				{
					tv1.setVisibility(View.INVISIBLE);
					tv2.setVisibility(View.INVISIBLE);
					tv3.setVisibility(View.INVISIBLE);
					count=0;
				}
			}
		});
		ib2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Exceptions are swallowed, so anything already set before a failure, such as st
				// or the button image, stays set.
				try
				{
				
				// A stopped MediaPlayer cannot start again without being prepared, so starting
				// releases the old player and builds a new, prepared one with create.
				if(st==false)
				{
				ib2.setBackgroundResource(R.drawable.stop1);
				st=true;
				mp.release();
				mp=new MediaPlayer();
				mp.release();
				mp=MediaPlayer.create(MainActivity.this, R.raw.audio);
				mp.setVolume(volume, volume);
				mp.setLooping(true);
				
				mp.start();
				ib3.setBackgroundResource(R.drawable.stop);
				ib3.setVisibility(View.VISIBLE);
				// Resets the pause button to its playing state to match the fresh player.
				ply=0;
				}
				else
				{
				ib2.setBackgroundResource(R.drawable.play);
				mp.stop();
				st=false;
				// Hides the pause button while nothing is playing.
				ib3.setVisibility(View.INVISIBLE);
				
				}
				}
				catch(Exception e)
				{
					
				}
			}
		});
		ib3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try
				{
				// When ply is 0 the song is paused; when it is 1, start resumes from the paused
				// position.
				if(ply==0)
				{
				mp.pause();
				ib3.setBackgroundResource(R.drawable.play);
				ply=1;
				}
				else
				{
					
					mp.start();
					ib3.setBackgroundResource(R.drawable.stop);
					ply=0;
				}
				}
				catch(Exception e)
				{
					
				}
				
			}
		});
		ib4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens Wars on top of this screen, which stays on the back stack.
				Intent i=new Intent(MainActivity.this,Wars.class);
				startActivity(i);
			}
		});
		
		// Pause, resume or stop playback as the phone call state changes
		 phoneStateListener = new PhoneStateListener() {
		        @Override
		        public void onCallStateChanged (int state, String incomingNumber) {
		           
		            // Ringing pauses, idle resumes, off-hook stops and prepares the song again for idle.
		            // The player is touched only while st is true, so calls do nothing before the first play.
		            if (state == TelephonyManager.CALL_STATE_RINGING) {
		                if(st==true)
		                {
		                	mp.pause();
		                }
		            } else if(state == TelephonyManager.CALL_STATE_IDLE){
		               if(st==true)
		               {
		            	   mp.start();
		               }
		            }else if(state == TelephonyManager.CALL_STATE_OFFHOOK){
		                if(st==true)
		                {
		                	mp.stop();
		                	try
		                	{
		                		mp.prepare();
		                	}
		                	catch(Exception e)
		                	{
		                		
		                	}
		                }
		            }
		            super.onCallStateChanged(state, incomingNumber);
		        }
		    };
		    // The listener is registered only when the telephony service exists, and onDestroy
		    // removes it.
		    TelephonyManager mgr = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
		    if(mgr != null){
		        mgr.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
		    }
	}
	
	@Override
	protected void onDestroy() {
		TelephonyManager mgr = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
		if(mgr != null){
			// The listener is removed before the player is released, so a later call event cannot
			// touch a released player.
			mgr.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
		}
		mp.release();
		super.onDestroy();
	}
	
	/**
	 * Replaces the default back action: the dialog cannot be cancelled, so it closes only through
	 * Yes, which finishes the activity, or No.
	 */
	public void onBackPressed() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setMessage("Are you sure you want to exit?");
		 builder.setCancelable(false).
		 setTitle(" Exit Application ?").
		 setInverseBackgroundForced(true).
		 setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		 			public void onClick(DialogInterface dialog, int id) {
		 		MainActivity.this.finish();}
		 }).setNegativeButton("No",new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int id) {
		 		dialog.cancel();}
		 });
	
		 AlertDialog alert = builder.create();
		 alert.show();
}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Compares by identity, then shows the interstitial the moment it arrives.
		if (ad == interstitial)
        {
            interstitial.show();
        }
		
	}
}
