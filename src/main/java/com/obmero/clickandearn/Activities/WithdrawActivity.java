/*
 * Pays out points from the withdraw screen. It shows the stored balance against the fixed 5000
 * threshold. On each button tap it either shows a toast giving the reason for refusing, or passes
 * the typed amount to PaymentService.pay and opens ConfirmationActivity with the answer and the
 * amount. Points are read again from PrefsStore at every tap, so the balance checked is the
 * current one, not the one shown when the screen opened.
 */
package com.obmero.clickandearn.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obmero.clickandearn.R;
import com.obmero.clickandearn.helpers.PrefsStore;
import com.payments.PaymentService;

/**
 * Pays out the points once they reach 5000. The payment service's answer opens
 * ConfirmationActivity.
 */
public class WithdrawActivity extends AppCompatActivity {

    // Static so ConfirmationActivity can reset the shown balance.
    public static TextView earnedText, neededText;
    PrefsStore storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        // Created with this activity as its context, so it reads the same "PrefsStore" preferences
        // that every other screen writes.
        storage = new PrefsStore(WithdrawActivity.this);
        earnedText = findViewById(R.id.earned_text);
        neededText = findViewById(R.id.needed_text);
        final EditText amountText = findViewById(R.id.amount);

        // The stored string is shown as it is, for example "6000".
        earnedText.setText(storage.getValue("points"));
        neededText.setText("5000");

        findViewById(R.id.withdraw_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming turns an amount of only spaces, such as " ", into an empty string, so
                // it falls to the "enter an amount" branch.
                String amount = amountText.getText().toString().trim();
                // Points are checked before the amount, so under 5000 the points toast shows even
                // when the amount is empty; 4999 is refused and 5000 passes.
                if (Integer.parseInt(storage.getValue("points")) < 5000) {
                    Toast.makeText(WithdrawActivity.this, "you need 5000 points to withdraw", Toast.LENGTH_SHORT).show();
                } else if (amount.isEmpty()) {
                    Toast.makeText(WithdrawActivity.this, "enter an amount", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawActivity.this, ConfirmationActivity.class);
                    // pay returns before the intent is started, and its answer travels as the
                    // "PaymentDetails" extra.
                    intent.putExtra("PaymentDetails", PaymentService.pay(amount));
                    intent.putExtra("PaymentAmount", amount);
                    startActivity(intent);
                }
            }
        });
    }
}
