/*
 * Stand-in for Android-PickerView 3.2.x's TimePickerView (com.bigkoo.pickerview, not served): the
 * Builder chain the app calls and a dialog of year / month / day wheels (NumberPickers, labelled
 * beside the wheel or on every item) with cancel and submit buttons; submit hands the chosen date
 * (at 00:00) to the listener, with no click view, as show() without one does.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String[] labels = {"", "", ""};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** YEAR_MONTH_DAY, the only type here: year, month and day wheels. */
        public Builder setType(Type type) {
            // The type argument is ignored, so year, month and day wheels are built whatever is
            // passed; the library's builder uses the type to choose which wheels appear.
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /**
         * Only the year, month and day labels are kept, unlike the library, whose picker also
         * applies the hour, minute and second labels to its time wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day};
            return this;
        }

        /** true: one label beside each wheel; false: the label after every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(context, wheels, 1900, 2100, builder.labels[0], builder.centerLabel);
        month = wheel(context, wheels, 1, 12, builder.labels[1], builder.centerLabel);
        day = wheel(context, wheels, 1, 31, builder.labels[2], builder.centerLabel);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = new Button(context);
        submit.setText(builder.submitText);
        submit.setOnClickListener(v -> {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year.getValue(), month.getValue() - 1, 1);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dialog.dismiss();
            builder.listener.onTimeSelect(date.getTime(), null);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        NumberPicker.OnValueChangeListener days = (picker, old, now) -> {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static NumberPicker wheel(Context context, LinearLayout into, int min, int max, String label, boolean centerLabel) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        into.addView(picker);
        if (centerLabel) {
            TextView text = new TextView(context);
            text.setText(label);
            into.addView(text);
        } else {
            picker.setFormatter(value -> value + label);
        }
        return picker;
    }

    /** The date the wheels show. */
    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
