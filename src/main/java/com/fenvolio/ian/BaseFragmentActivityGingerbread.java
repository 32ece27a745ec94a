package com.fenvolio.ian;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseFragmentActivityGingerbread extends Activity {
    boolean mStartedIntentSenderFromFragment;

    /** Lets the fragments build the view first; null when none of them does. */
    abstract View dispatchFragmentsOnCreateView(View parent, String name, Context context, AttributeSet attrs);

    /** Only the lower 16 bits of a request code are free for the activity's own use. */
    static void checkForValidRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
