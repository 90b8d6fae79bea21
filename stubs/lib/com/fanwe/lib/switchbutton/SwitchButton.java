/* Stand-in for the SwitchButton interface of the fanwe switch-button library (com.fanwe.lib.switchbutton), which no registry serves: the members the app calls. */
package com.fanwe.lib.switchbutton;

public interface SwitchButton {

    boolean isChecked();

    /** Sets the state; returns whether it changed. The callback hears of it only when notifyCallback. */
    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton switchButton);
    }
}
