/*
 * Home screen of a points-for-ads app, keeping its points, per-network daily ad counters, last-ad
 * times and the date of the last reset as strings in PrefsStore. onCreate seeds unset keys, resets
 * the counters when the day changes, configures the Facebook Audience Network and AdColony SDKs,
 * then wires cards to a rewarded AdColony video worth 10 points, an AdColony interstitial and a
 * Facebook interstitial worth 5 each, both limited to ten per day, plus the withdraw and settings
 * screens. Points are added only in the ad SDK callbacks, which write the new total to storage and
 * then to the shared static points view.
 */
package com.obmero.clickandearn.Activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.JsonHelper;
import com.adcolony.sdk.StringHelper;
import com.obmero.clickandearn.R;
import com.obmero.clickandearn.helpers.BannerAdHelper;
import com.obmero.clickandearn.helpers.PrefsStore;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    private CardView rewardedVideoCard, bannerCard, fbAdsCard, withdrawCard, settingsCard;
    /**
     * Static so that other screens such as ConfirmationActivity can update the displayed balance;
     * it is assigned in onCreate and written again by every reward callback.
     */
    public static TextView pointsView;
    ImageView backArrow;
    private com.facebook.ads.AdView fbBannerAd;
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    /**
     * Assigned in onCreate before any read; rewardedPoints and every ad callback depend on it.
     */
    PrefsStore storage;
    /**
     * The same zone is passed to AdColony.configure and to both interstitial requests, so rewarded
     * and plain interstitial ads share it.
     */
    private String zoneId = "YOUR_ADCOLONY_ZONE_ID";
    private String appId = "YOUR_ADCOLONY_APP_ID";


    /**
     * Formats the current clock time as 24-hour "HH:mm" in the default time zone, for example a
     * quarter past two in the afternoon gives "14:15"; stored as each network's last-ad time.
     */
    public static String currentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date());
    }


    /**
     * Day stamp compared with the stored "date" in onCreate to detect a new day; the month part is
     * a name in the default locale, so a locale change also counts as a new day.
     */
    private static String today() {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        return df.format(now);
    }


    /**
     * Reads the stored points and returns the total plus 10 without saving it, for example "120"
     * gives "130"; the caller stores the result. A non-numeric stored value makes Integer.parseInt
     * throw, which the "0" seeding in onCreate prevents.
     */
    public String rewardedPoints() {

        int currentValue = Integer.parseInt(storage.getValue("points"));
        return String.valueOf(currentValue + 10);

    }


    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.mipmap.icon_app);
        builder.setMessage("Rate Us");
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                String packageName = getPackageName();
                Log.e("package:", packageName);

                try {
                    // Opens the listing in the store app; when no app handles the market scheme,
                    // ActivityNotFoundException triggers the web address fallback.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("http://play.google.com/store/apps/details?id=" + packageName)));
                }

            }
        };
        builder.setPositiveButton("RATE", rateListener);
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only "NO" closes the screen; touching outside the dialog dismisses it and leaves
                // the activity open.
                finish();
            }
        };
        builder.setNegativeButton("NO", noListener);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialises the Facebook SDK before the banner and interstitial below are created.
        AudienceNetworkAds.initialize(this);

        final AdColonyAppOptions options = new AdColonyAppOptions();

        if (StringHelper.isValid("unique_user_id")) {
            options.setOption("user_id", "unique_user_id");
        }


        JsonHelper.put(options.json, "keep_screen_on", true);


        // AdColony must be configured before any requestInterstitial call made by the card
        // listeners.
        AdColony.configure(this, options, appId, zoneId);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.loggerImpl.logEvent("sentFriendRequest", null);

        try {
            // Computes a SHA digest of each signing signature of the package and logs it
            // Base64-encoded; any failure, such as the package not being found, is only logged and
            // startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.obmero.clickandearn",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (Exception e) {
            Log.e("name not found", e.toString());
        }

        storage = new PrefsStore(MainActivity.this);

        // A stored value equal to its own key name means unset here; seeding "0" lets every later
        // Integer.parseInt on these keys succeed.
        if (storage.getValue("points").equals("points")) {
            storage.putValue("points", "0");
        }


        if (storage.getValue("reward_count").equals("reward_count")) {
            storage.putValue("reward_count", "0");
        }

        if (storage.getValue("inter_count").equals("inter_count")) {
            storage.putValue("inter_count", "0");
        }


        if (storage.getValue("fb_ad_count").equals("fb_ad_count")) {
            storage.putValue("fb_ad_count", "0");
        }


        // On the first launch of a day, including the very first run when "date" still holds its
        // unset marker, the three daily counters go back to "0", the time keys back to their unset
        // markers, and today's stamp is stored; later launches that day skip the reset.
        if (storage.getValue("date").equals(today())) {
            Log.e("date equal", "====");
        } else {
            storage.putValue("reward_count", "0");
            storage.putValue("inter_count", "0");
            storage.putValue("fb_ad_count", "0");

            storage.putValue("time", "time");
            storage.putValue("banner_time", "banner_time");
            storage.putValue("fb_ad_time", "fb_ad_time");

            storage.putValue("date", today());
        }


        // At 5000 points or more a congratulations dialog appears on each launch; its OK button
        // only dismisses it.
        int point = Integer.parseInt(storage.getValue("points"));
        if (point >= 5000) {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Congratulations!")
                    .setMessage(getResources().getString(R.string.congratulations_msg))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(R.drawable.celebration_icon)
                    .show();
        }


        rewardedVideoCard = findViewById(R.id.rewarded_video_cardview);
        bannerCard = findViewById(R.id.banner_cardview);
        fbAdsCard = findViewById(R.id.fb_ads);
        withdrawCard = findViewById(R.id.withdraw_cardview);
        settingsCard = findViewById(R.id.settings_cardview);
        backArrow = findViewById(R.id.back_arrow);
        bannerAdView = findViewById(R.id.adViewMain);
        pointsView = findViewById(R.id.points_TextView);

        pointsView.setText(storage.getValue("points"));


        // Loads the Google banner into the adViewMain view.
        BannerAdHelper.loadBanner(MainActivity.this, bannerAdView);


        // The Facebook banner is built in code and placed into banner_container.
        fbBannerAd = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        fbBannerAd.loadAd();

        adContainer.addView(fbBannerAd);

        fbBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("abc", "====fb error in Main===" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("abc", "====fb ad loaded ====");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        // One Facebook interstitial is kept for the activity's life: loaded once below and
        // reloaded after every dismissal so the card tap can show it.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("abc", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("abc", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("abc", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("abc", "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("abc", "Interstitial ad dismissed.");

                // Requests the next ad straight away so the following tap finds one loaded.
                interstitialAd.loadAd();
                String count = storage.getValue("fb_ad_count");

                // Moves the counter one step from "0" up to "10"; any other value is left
                // unchanged, so the count stays at "10", which the card's below-ten check refuses.
                switch (count) {

                    case "0":

                        storage.putValue("fb_ad_count", "1");
                        break;

                    case "1":

                        storage.putValue("fb_ad_count", "2");
                        break;


                    case "2":

                        storage.putValue("fb_ad_count", "3");
                        break;


                    case "3":

                        storage.putValue("fb_ad_count", "4");
                        break;


                    case "4":

                        storage.putValue("fb_ad_count", "5");
                        break;


                    case "5":

                        storage.putValue("fb_ad_count", "6");
                        break;


                    case "6":

                        storage.putValue("fb_ad_count", "7");
                        break;


                    case "7":

                        storage.putValue("fb_ad_count", "8");
                        break;


                    case "8":

                        storage.putValue("fb_ad_count", "9");
                        break;


                    case "9":

                        storage.putValue("fb_ad_count", "10");
                        break;

                }
                storage.putValue("fb_ad_time", currentTime());
                // Each dismissal adds 5 points, for example "40" becomes "45", and the new total
                // is shown right away.
                storage.putValue("points", String.valueOf((Integer.parseInt(storage.getValue("points"))) + 5));
                Log.e("abc", "==" + storage.getValue("points"));

                pointsView.setText(storage.getValue("points"));
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("abc", "Interstitial ad displayed.");

            }
        });


        interstitialAd.loadAd();


        rewardedVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(MainActivity.this, "Loading please wait...", Toast.LENGTH_LONG).show();


                // Metadata is rebuilt on every tap and attached to the request options below.
                AdColonyUserMetadata metadata = new AdColonyUserMetadata();

                if (StringHelper.isValid("adc_age")) {
                    JsonHelper.put(metadata.json, "adc_age", 26.0);
                }

                if (StringHelper.isValid("bachelors_degree")) {
                    metadata.setMetadata("adc_education", "bachelors_degree");
                }

                if (StringHelper.isValid("male")) {
                    metadata.setMetadata("adc_gender", "male");
                }

                // Replaces AdColony's reward listener on each tap; it runs when a video grants its
                // reward, not when the tap happens.
                AdColony.setRewardListener(new AdColonyRewardListener() {
                    @Override
                    public void onReward() {
                        String rewardCount = storage.getValue("reward_count");

                        // Counts rewards from "0" up to "5" and then stops changing; the tap
                        // handler reads no counter, so rewarded videos have no daily limit here.
                        switch (rewardCount) {

                            case "0":

                                storage.putValue("reward_count", "1");
                                break;

                            case "1":

                                storage.putValue("reward_count", "2");
                                break;


                            case "2":

                                storage.putValue("reward_count", "3");
                                break;


                            case "3":

                                storage.putValue("reward_count", "4");
                                break;


                            case "4":

                                storage.putValue("reward_count", "5");
                                break;

                        }

                        // Stamps the reward time, then stores the balance plus 10 from
                        // rewardedPoints, for example "30" becomes "40".
                        storage.putValue("time", currentTime());
                        storage.putValue("points", rewardedPoints());
                        Log.e("abc", "=points rewarded=" + storage.getValue("points"));

                        pointsView.setText(storage.getValue("points"));


                    }
                });


                // The confirmation, results and metadata settings are written both to the option
                // fields and to the options' JSON object.
                AdColonyAdOptions v4vc = new AdColonyAdOptions();

                v4vc.confirmationEnabled = false;


                JsonHelper.put(v4vc.json, "confirmation_enabled", true);


                v4vc.resultsEnabled = false;


                JsonHelper.put(v4vc.json, "results_enabled", true);


                v4vc.userMetadata = metadata;

                JsonHelper.put(v4vc.json, "user_metadata", metadata.json);

                AdColonyInterstitialListener videoRewardListener = new AdColonyInterstitialListener() {

                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        // The ad is shown as soon as the request is filled; an unfilled request
                        // shows nothing beyond the loading toast.
                        ad.show();
                    }
                };

                AdColony.requestInterstitial(zoneId, videoRewardListener, v4vc);


            }
        });


        bannerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Parsing relies on the seeding in onCreate. The counter only rises in the
                // listener's onClosed callback, not on the tap.
                String count = storage.getValue("inter_count");

                int countInter = Integer.parseInt(count);

                // Counts "0" to "9" allow a request, so at most ten closings earn points per day:
                // at "9" one more ad is allowed, its closing stores "10", and the next tap gets
                // the toast.
                if (countInter < 10) {


                    AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                        @Override
                        public void onRequestFilled(AdColonyInterstitial ad) {
                            ad.show();
                        }

                        @Override
                        public void onClosed(AdColonyInterstitial ad) {
                            super.onClosed(ad);

                            String count = storage.getValue("inter_count");

                            // Same one-step increment as the Facebook counter, stopping at "10".
                            switch (count) {

                                case "0":

                                    storage.putValue("inter_count", "1");
                                    break;

                                case "1":

                                    storage.putValue("inter_count", "2");
                                    break;


                                case "2":

                                    storage.putValue("inter_count", "3");
                                    break;


                                case "3":

                                    storage.putValue("inter_count", "4");
                                    break;


                                case "4":

                                    storage.putValue("inter_count", "5");
                                    break;


                                case "5":

                                    storage.putValue("inter_count", "6");
                                    break;


                                case "6":

                                    storage.putValue("inter_count", "7");
                                    break;


                                case "7":

                                    storage.putValue("inter_count", "8");
                                    break;


                                case "8":

                                    storage.putValue("inter_count", "9");
                                    break;


                                case "9":

                                    storage.putValue("inter_count", "10");
                                    break;

                            }
                            storage.putValue("banner_time", currentTime());
                            // Adds 5 points for each onClosed callback, for example "130" becomes
                            // "135".
                            storage.putValue("points", String.valueOf((Integer.parseInt(storage.getValue("points"))) + 5));
                            Log.e("points inter", "==" + storage.getValue("points"));

                            pointsView.setText(storage.getValue("points"));
                        }
                    };
                    // Requested without options; the log that follows runs before the ad closes,
                    // so it prints the count before this ad's increment.
                    AdColony.requestInterstitial(zoneId, listener);
                    Log.e("inter showed", "=====yes showed" + storage.getValue("inter_count"));

                } else {
                    Toast.makeText(MainActivity.this, "you can watch only ten banners in a day", Toast.LENGTH_SHORT).show();
                }

            }
        });


        fbAdsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fbCount = storage.getValue("fb_ad_count");
                // Same ten-per-day limit as the AdColony interstitial; if no ad has finished
                // loading, the tap only logs.
                if (Integer.parseInt(fbCount) < 10) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                    Log.e("inter fb showed", "=====yes fb showed" + storage.getValue("fb_ad_count"));

                } else {
                    Toast.makeText(MainActivity.this, "you can watch only ten Fb ads in a day", Toast.LENGTH_SHORT).show();
                }


            }
        });


        withdrawCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the withdraw screen, whose earned and needed texts ConfirmationActivity
                // later updates.
                Intent intent = new Intent(MainActivity.this, WithdrawActivity.class);
                startActivity(intent);
            }
        });


        settingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow shows the same rate dialog as the system back button.
                onBackPressed();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The ads are null only if onCreate did not get as far as creating them.
        if (fbBannerAd != null) {
            // Releases the Facebook banner and interstitial before the activity is destroyed.
            fbBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}
