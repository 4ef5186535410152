/*
 * Shows the result of a payment whose JSON arrives in the "PaymentDetails" extra, reading the "id"
 * and "state" fields of its "response" object, with the amount from the "PaymentAmount" extra
 * followed by "USD". An "approved" state spends the balance: stored points drop to "0", and
 * MainActivity's and WithdrawActivity's shared static text views are updated directly.
 */
package com.obmero.clickandearn.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.obmero.clickandearn.R;
import com.obmero.clickandearn.helpers.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmationActivity extends AppCompatActivity {

    PrefsStore storage = new PrefsStore(ConfirmationActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        Intent intent = getIntent();

        try {
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("PaymentDetails"));
            JSONObject response = jsonObject.getJSONObject("response");

            String paymentAmount = intent.getStringExtra("PaymentAmount");

            TextView paymentIdTextView = findViewById(R.id.paymentId);
            TextView paymentStatusTextView = findViewById(R.id.paymentStatus);
            TextView paymentAmountTextView = findViewById(R.id.paymentAmount);

            paymentIdTextView.setText(response.getString("id"));
            paymentStatusTextView.setText(response.getString("state"));
            paymentAmountTextView.setText(paymentAmount + "USD");

            // Only an exact "approved" state resets the points; any other state just shows the
            // values. The "5000" matches the threshold MainActivity checks before its
            // congratulations dialog.
            if (response.getString("state").equals("approved")) {
                storage.putValue("points", "0");
                MainActivity.pointsView.setText(storage.getValue("points"));
               WithdrawActivity.earnedText.setText(storage.getValue("points"));
                WithdrawActivity.neededText.setText("5000");

            }

        } catch (JSONException e) {
            // A missing extra, unparsable JSON or an absent field lands here, and the message is
            // shown as a toast instead of the details.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
