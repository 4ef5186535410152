/*
 * Robolectric tests of the home screen's ad cards. Each tap drains the main looper so that the ad
 * callbacks posted by the ad classes run, and then checks the points, daily counters and time
 * stamps in PrefsStore and on MainActivity.pointsView. Counters are written straight into storage
 * so that a daily limit can be reached without tapping ten times.
 */
package com.obmero.clickandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.obmero.clickandearn.Activities.MainActivity;
import com.obmero.clickandearn.helpers.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Built over the application context and the same preferences file the activity uses, so
     * values written here are what MainActivity reads.
     */
    private final PrefsStore storage = new PrefsStore(RuntimeEnvironment.getApplication());
    private MainActivity main;

    private void tap(int card) {
        // One MainActivity is built on first use and kept, so later taps in the same test hit the
        // same screen and its loaded ads.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle before the click lets the ads requested at start-up be filled; the idle after
        // it runs the posted show and close callbacks that award points.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that stored points and shown points agree, and reads the counter from storage.
     */
    private void assertPointsAndCount(String points, String counter, String count) {
        assertEquals(points, storage.getValue("points"));
        assertEquals(points, MainActivity.pointsView.getText().toString());
        assertEquals(count, storage.getValue(counter));
    }

    @Test
    public void rewardedVideoAddsTenOncePerVideoAndCountsToFive() {
        tap(R.id.rewarded_video_cardview);
        assertEquals("Loading please wait...", ShadowToast.getTextOfLatestToast());
        assertPointsAndCount("10", "reward_count", "1");
        // The time is stored as two digits, a colon and two digits, for example "14:05".
        assertTrue(storage.getValue("time").matches("\\d\\d:\\d\\d"));
        // Starting from a seeded count of 4, the next two videos take points from 10 to 30 while
        // the counter ends at 5, so the count stops at five but each video still adds ten.
        storage.putValue("reward_count", "4");
        tap(R.id.rewarded_video_cardview);
        tap(R.id.rewarded_video_cardview);
        assertPointsAndCount("30", "reward_count", "5");
    }

    // Each watched ad adds 5 points, counts one and stores its time; at 10 a day only a toast shows.
    private void assertFivePerAdUntilTenADay(int card, String counter, String timeKey, String toast) {
        tap(card);
        assertPointsAndCount("5", counter, "1");
        assertTrue(storage.getValue(timeKey).matches("\\d\\d:\\d\\d"));
        // Seeding 9 lets a single tap reach the limit: the count goes to 10 and points go from 5
        // to 10, and the next tap is refused.
        storage.putValue(counter, "9");
        tap(card);
        assertPointsAndCount("10", counter, "10");
        tap(card);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertPointsAndCount("10", counter, "10");
    }

    @Test
    public void bannerCardAddsFivePerCloseUntilTenADay() {
        assertFivePerAdUntilTenADay(R.id.banner_cardview, "inter_count", "banner_time",
                "you can watch only ten banners in a day");
    }

    // The second tap shows an ad only because the next one was loaded on dismissal.
    @Test
    public void fbInterstitialAddsFivePerDismissalAndReloadsUntilTenADay() {
        assertFivePerAdUntilTenADay(R.id.fb_ads, "fb_ad_count", "fb_ad_time",
                "you can watch only ten Fb ads in a day");
    }

    @Test
    public void homeScreenLoadsBothBannersAndLogsAnEvent() {
        // Built fresh, with no card tapped, so only the start-up ads and events are checked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0)
                instanceof com.facebook.ads.AdView);
        // All log messages are joined into one string, so each check below passes whatever the
        // order of the logged lines.
        String log = ShadowLog.getLogs().stream().map(l -> l.msg).reduce("", String::concat);
        assertTrue(log.contains("====admob banner loaded===="));
        assertTrue(log.contains("====fb ad loaded ===="));
        // An app event name; AppEventsLogger writes events to the log, which is why it can be
        // found here.
        assertTrue(log.contains("sentFriendRequest"));
    }
}
