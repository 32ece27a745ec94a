/*
 * Checks request codes before starting an activity or intent sender for a result, then always
 * delegates the launch to the superclass.
 */
package com.fenvolio.ian;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.Nullable;

abstract class BaseFragmentActivityJB extends BaseFragmentActivityHoneycomb {
    /**
     * While true, startActivityForResult does not call checkForValidRequestCode.
     */
    boolean mStartedActivityFromFragment;

    BaseFragmentActivityJB() {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // A request code of -1 means no result is wanted, so it bypasses the check entirely.
        if (!mStartedActivityFromFragment && requestCode != -1) {
            checkForValidRequestCode(requestCode);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode,
                                           @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
                                           Bundle options) throws IntentSender.SendIntentException {
        // Same guard as in startActivityForResult, but keyed on mStartedIntentSenderFromFragment
        // instead.
        if (!mStartedIntentSenderFromFragment && requestCode != -1) {
            checkForValidRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags, options);
    }
}
