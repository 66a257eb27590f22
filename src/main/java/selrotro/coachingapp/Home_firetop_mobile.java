/*
 * Collects a mobile number, saves it under key "no" in the MyPrefs1 preferences, and opens
 * OtpVerifyActivity with the number as the mobile extra.
 */
package selrotro.coachingapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class Home_firetop_mobile extends AppCompatActivity {

    EditText mobileInput;
    Button submitButton;
    String mobileNumber;
    SharedPreferences prefs;

    private boolean validateMobile(String number) {
        // Only the length is checked: 10 or more characters pass, non-digits included, while 9
        // characters fail and put the error on the field.
        if (number.isEmpty() || number.length() < 10) {
            mobileInput.setError("Enter a valid mobile");
            mobileInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mobile);
        mobileInput = findViewById(R.id.mobile);
        submitButton = findViewById(R.id.button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileNumber = mobileInput.getText().toString();
                if (!validateMobile(mobileNumber)) {
                    return;
                }

                prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("no", mobileNumber);
                // apply saves in the background; the next screen gets the number from the intent
                // extra instead.
                editor.apply();
                System.out.println(mobileNumber);
                Intent intent = new Intent(Home_firetop_mobile.this, OtpVerifyActivity.class);
                intent.putExtra("mobile", mobileNumber);
                startActivity(intent);
            }
        });
    }
}
