/*
 * Robolectric tests of the withdraw flow, from the home screen's withdraw card through
 * WithdrawActivity to ConfirmationActivity. Each test seeds points in PrefsStore, and a helper
 * drives the screens and returns whatever the withdraw button started. The tests then check
 * toasts, the confirmation's fields, the stored points and the static text views that the screens
 * share. Payment approval is switched per test and set back to unapproved after each one.
 */
package com.obmero.clickandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obmero.clickandearn.Activities.ConfirmationActivity;
import com.obmero.clickandearn.Activities.MainActivity;
import com.obmero.clickandearn.Activities.WithdrawActivity;
import com.obmero.clickandearn.helpers.PrefsStore;
import com.payments.PaymentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private final PrefsStore storage = new PrefsStore(RuntimeEnvironment.getApplication());

    @After
    public void unpaid() {
        // Sets payment approval back to unapproved after each test, so approve(true) in one test
        // cannot carry into the next.
        PaymentService.approve(false);
    }

    /** From the home screen's withdraw card, withdraws the amount; returns what was started. */
    private Intent withdraw(String points, String amount) {
        // Seeded before MainActivity is built, so both screens read this balance.
        storage.putValue("points", points);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.withdraw_cardview).performClick();
        // WithdrawActivity is built from the exact intent the card started, as it would be on a
        // device.
        Activity screen = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The static views point at the screen just built, so they show the seeded points and the
        // fixed 5000.
        assertEquals(points, WithdrawActivity.earnedText.getText().toString());
        assertEquals("5000", WithdrawActivity.neededText.getText().toString());
        ((EditText) screen.findViewById(R.id.amount)).setText(amount);
        screen.findViewById(R.id.withdraw_button).performClick();
        // Returns null when the button only showed a toast and started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void underFiveThousandPointsOrNoAmountOnlyAToast() {
        // A valid amount is refused at 4999 points.
        assertNull(withdraw("4999", "12.50"));
        assertEquals("you need 5000 points to withdraw", ShadowToast.getTextOfLatestToast());
        // An amount of only a space counts as empty once trimmed.
        assertNull(withdraw("5000", " "));
        assertEquals("enter an amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidWithdrawalShowsPaymentAndKeepsPoints() {
        Intent answer = withdraw("6000", "12.50");
        // The confirmation screen is built from the intent the withdraw button started, with the
        // payment answer and the amount.
        Activity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, answer).setup().get();
        // The payment id starts with "PAY-".
        assertTrue(text(confirmation, R.id.paymentId).startsWith("PAY-"));
        assertEquals("unpaid", text(confirmation, R.id.paymentStatus));
        // The typed amount is shown followed by the currency, so "12.50" becomes "12.50USD".
        assertEquals("12.50USD", text(confirmation, R.id.paymentAmount));
        // An unpaid withdrawal leaves the stored points unchanged.
        assertEquals("6000", storage.getValue("points"));
    }

    @Test
    public void approvedWithdrawalResetsPointsOnEveryScreen() {
        PaymentService.approve(true);
        // Building the confirmation with an approved answer is enough to reset the points.
        Robolectric.buildActivity(ConfirmationActivity.class, withdraw("6000", "12.50")).setup();
        assertEquals("0", storage.getValue("points"));
        // The reset reaches the home screen's and the withdraw screen's static views, while the
        // needed amount stays at 5000.
        assertEquals("0", MainActivity.pointsView.getText().toString());
        assertEquals("0", WithdrawActivity.earnedText.getText().toString());
        assertEquals("5000", WithdrawActivity.neededText.getText().toString());
    }

    @Test
    public void malformedPaymentDetailsOnlyShowAToast() {
        // "response" holds a number instead of the expected structure, so reading the details
        // fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmationActivity.class)
                .putExtra("PaymentDetails", "{\"response\": 5}");
        Activity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, intent).setup().get();
        // The toast carries the parse error's message, which names the key "response".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("response"));
        // The status field stays empty when the details cannot be read.
        assertEquals("", text(confirmation, R.id.paymentStatus));
    }
}
