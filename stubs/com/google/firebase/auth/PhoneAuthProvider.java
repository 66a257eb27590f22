// Stand-in for Firebase Auth's PhoneAuthProvider, because the Firebase SDK isn't served here.
// "Sends" the SMS by writing the code to the log and remembers which code belongs to which verification id;
// a number that is not in international form fails verification.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        // a number that is no international (E.164) phone number gets no code
        if (options.phoneNumber == null || !options.phoneNumber.matches("\\+[1-9][0-9]{7,14}")) {
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onVerificationFailed(
                    new FirebaseException("Not a valid phone number: " + options.phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SENT_CODES.put(verificationId, code);
        Log.i(TAG, "SMS to " + options.phoneNumber + ": your verification code is " + code);
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** True only when this id was issued and the code is the one sent for it. */
    static boolean isCodeValid(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null) {
            return false;
        }
        String sent = SENT_CODES.get(verificationId);
        return sent != null && sent.equals(smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
    }
}
