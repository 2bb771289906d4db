/*
 * Shows the wars layout, which MainActivity opens from its fourth button. It loads a banner ad and
 * an interstitial ad, and shows the interstitial as soon as it is received.
 */
package com.lorsalix.republicday;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class Wars extends Activity  implements AdListener{
	private InterstitialAd interstitial;
	String	MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wars);
		AdView adView = this.findViewById(R.id.adView);
		interstitial = new InterstitialAd(this, MY_AD_UNIT_ID);
		interstitial.setAdListener(this);
		AdRequest adRequest = new AdRequest();
		// One request object serves both the interstitial and the banner.
		interstitial.loadAd(adRequest);
		adView.loadAd(adRequest);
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
		// Only the interstitial created in onCreate is shown. Ads from any other source are
		// ignored.
		if (ad == interstitial)
        {
            interstitial.show();
        }
		
	}
}
