/*
 * Creates views during inflation by asking dispatchFragmentsOnCreateView first and falling back to
 * the superclass.
 */
package com.fenvolio.ian;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseFragmentActivityHoneycomb extends BaseFragmentActivityGingerbread {

    BaseFragmentActivityHoneycomb() {
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        final View v = dispatchFragmentsOnCreateView(parent, name, context, attrs);
        // On Honeycomb and newer, a null from the fragment dispatch falls through to the
        // superclass; older versions get that null back unchanged.
        if (v == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return v;
    }


}
