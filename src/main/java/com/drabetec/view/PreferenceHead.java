/*
 * Uses the preference_head layout and wires its back view to the stored listener each time the row
 * is bound. A listener set after binding applies only from the next bind.
 */
package com.drabetec.view;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import com.drabetec.R;

/** The settings list's title bar, with its back button. */
public class PreferenceHead extends Preference {
    private View.OnClickListener mOnBack;

    public PreferenceHead(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_head);
    }

    public void setOnBackButtonClickListener(View.OnClickListener onBack) {
        mOnBack = onBack;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The layout must contain R.id.back, or this call throws on a null view.
        view.findViewById(R.id.back).setOnClickListener(mOnBack);
    }
}
