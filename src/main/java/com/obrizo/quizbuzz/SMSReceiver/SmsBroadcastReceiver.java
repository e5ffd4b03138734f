/*
 * Passes on the result of an SMS user-consent request from SmsRetriever to whatever listener has
 * been placed in smsBroadcastReceiverListener. A successful status hands over the consent intent,
 * and a timeout calls onFailure. Broadcasts with any other action, with no extras, with no status,
 * or that arrive while no listener is set end with no callback.
 */
package com.obrizo.quizbuzz.SMSReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Hands the SMS user-consent intent on to its listener when SmsRetriever reports an SMS. */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * The field is public and is set from outside this class. While it is null, every broadcast is
     * dropped at the second guard.
     */
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || smsBroadcastReceiverListener == null) return;
        // Only SUCCESS and TIMEOUT reach the listener; every other status code falls through with
        // no callback.
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The consent intent is read from its extra as given, so the listener receives
                // null if the broadcast carries no such extra.
                smsBroadcastReceiverListener.onSuccess(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
                break;
            case CommonStatusCodes.TIMEOUT:
                smsBroadcastReceiverListener.onFailure();
                break;
        }
    }

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }
}
