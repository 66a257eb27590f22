/*
 * Verifies the passed-in phone number through Firebase phone authentication and opens
 * DashboardActivity on success. onCreate starts verification at once. The callbacks either store
 * the verification ID when the SMS is sent, or sign in directly when Firebase completes
 * verification itself. A typed code goes through verifyCode, which pairs it with the stored ID to
 * make a credential. signInWithCredential handles the result for every path, resetting the button
 * and either opening the dashboard or showing a snackbar.
 */
package selrotro.coachingapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public class OtpVerifyActivity extends AppCompatActivity {

    EditText otpInput;
    String mobile;
    Button verifyButton;
    private FirebaseAuth auth;
    /**
     * Set only in onCodeSent; verifyCode relies on it having been set first.
     */
    private String verificationId;


    private void sendVerificationCode(String mobile) {
        // The entered digits are joined to the fixed "+92" prefix to form the number sent for
        // verification.
        String mobilenumber = "+92" + mobile;
        PhoneAuthOptions.Builder optionsCompat = PhoneAuthOptions.newBuilder(auth);
        optionsCompat.setPhoneNumber(mobilenumber);
        // Firebase waits up to 60 seconds for automatic SMS retrieval before the
        // instant-completion path stops.
        optionsCompat.setTimeout(60L, TimeUnit.SECONDS);
        optionsCompat.setActivity(this);
        optionsCompat.setCallbacks(verificationCallbacks);
        PhoneAuthProvider.verifyPhoneNumber(optionsCompat.build());
        System.out.println("mobilenumber=" + mobilenumber);
    }

    private void verifyCode(String code) {
        System.out.println("verify my code =7a ");
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        System.out.println("verify my code =7" + code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // Passing this activity to addOnCompleteListener scopes the listener to it, so the
        // listener is removed when the activity stops.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(Task<Object> task) {
                        if (task.isSuccessful()) {
                            System.out.println("verify my code =8 ");
                            // The field and button are reset so the screen is usable if the user
                            // comes back to it.
                            otpInput.setText("");
                            verifyButton.setText("Verify Code");
                            verifyButton.setClickable(true);

                            Intent intent = new Intent(OtpVerifyActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            System.out.println("verify my code =9 ");
                        } else {
                            System.out.println("verify my code =10 ");
                            verifyButton.setText("Verify Code");
                            verifyButton.setClickable(true);
                            Snackbar.make(findViewById(R.id.parentLayout1), "Code doesn't match ", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * A field initializer, so it already exists when onCreate calls sendVerificationCode and hands
     * it to the options builder.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


                @Override
                public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(s, forceResendingToken);
                    System.out.println("verify my code =6 ");
                    // s is the verification ID that verifyCode later pairs with the typed code.
                    verificationId = s;
                    System.out.println("verify my code =9 =" + s);
                }

                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    System.out.println("verify my code =3 ");
                    String code = phoneAuthCredential.getSmsCode();
                    System.out.println("verify my code =4 ");
                    // When an SMS code came with the credential, it is shown in the field and sent
                    // through verifyCode, which needs verificationId from onCodeSent.
                    if (code != null) {
                        otpInput.setText(code);
                        System.out.println("verify my code =5 ");
                        verifyCode(code);
                    } else {
                        // verified without an SMS code: sign in with the credential as given
                        signInWithCredential(phoneAuthCredential);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // no code was sent, so there is nothing to verify
                    verifyButton.setEnabled(false);
                    Snackbar.make(findViewById(R.id.parentLayout1), "Verification failed: " + e.getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_x3mb_verify);
        otpInput = findViewById(R.id.otp1);

        auth = FirebaseAuth.getInstance();
        mobile = getIntent().getStringExtra("mobile");
        sendVerificationCode(mobile);
        verifyButton = findViewById(R.id.login1);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = otpInput.getText().toString().trim();
                // Codes shorter than 6 characters are rejected before any network call, while
                // longer ones are passed on as typed.
                if (code.isEmpty() || code.length() < 6) {
                    otpInput.setError("Enter valid code");
                    otpInput.requestFocus();
                    System.out.println("verify my code =1 ");
                } else {
                    verifyButton.setText("Waiting...");
                    // Taps are blocked while a sign-in is pending; signInWithCredential makes the
                    // button clickable again on both outcomes.
                    verifyButton.setClickable(false);
                    verifyCode(code);
                }
            }
        });
    }

}
