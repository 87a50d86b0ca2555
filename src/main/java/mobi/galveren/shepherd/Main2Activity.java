/*
 * Plays or pauses a looping sound each time the main image is tapped, shows an interstitial ad
 * when the sound is switched off, and reports a view action to the App Indexing API between start
 * and stop. The on/off flag and the player are static, so they outlive a recreated activity and
 * are shared by every instance. check_player applies the flag to the player on each tap and on
 * resume, while onPause only pauses playback. The ad is reloaded after each close so one can be
 * ready for the next switch-off.
 */
package mobi.galveren.shepherd;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class Main2Activity extends Activity {

    /**
     * Starts off; because it is not reset by onPause, onResume can bring the sound back.
     */
    private static boolean soundonoff=false;
    private static MediaPlayer mp1 = null;

    InterstitialAd mInterstitialAd;
    ImageView mainImg;

    private void showad(){
        // If no ad has finished loading yet, switching the sound off simply shows nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    protected void check_player(){
        if(soundonoff) {
            if (mp1 == null) {
                // Created on the first play and reused by later taps, resumes and instances.
                mp1 = MediaPlayer.create(getApplicationContext(), R.raw.sound);
            }
            mp1.start();
            mp1.setLooping(true);
        } else {
            if (mp1 != null && mp1.isPlaying()) {
                mp1.pause();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //interstitial
        getResources();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                // Each closed ad triggers a fresh load, keeping one ad in reserve.
                requestNewInterstitial();
            }
        };
        mInterstitialAd.setAdListener(adListener);

        requestNewInterstitial();

        mainImg = findViewById(R.id.imageView);
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the looping sound; an ad is shown when it is switched off
                if (soundonoff) {
                    soundonoff = false;
                    //interstitial
                    showad();
                } else {
                    soundonoff = true;
                }

                check_player();
            }
        });

    }

    // Client for the App Indexing API
    private GoogleApiClient client;

    @Override
    public void onStart() {
        super.onStart();

        // The client is built in onCreate, which runs before onStart.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main2 Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://mobi.galveren.shepherd/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onResume() {
        super.onResume();
        check_player();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Must match the action passed to start so the App Indexing API ends the same view.
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main2 Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://mobi.galveren.shepherd/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    //interstitial
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is left unchanged, so check_player in onResume resumes playback if it was on.
        if (mp1 != null && mp1.isPlaying()) {
            mp1.pause();
        }
    }
}
