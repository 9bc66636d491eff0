// Stand-in for the date picker library's DoubleDateAndTimePickerDialog (not served): one dialog
// with a start and an end date-and-time picker that hands both dates to the listener on OK.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoubleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(List<Date> dates);
    }

    public static class Builder {
        private final Context context;
        private String tab0Text, tab1Text, title;
        private Integer mainColor, backgroundColor;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder tab0Text(String text) {
            this.tab0Text = text;
            return this;
        }

        public Builder tab1Text(String text) {
            this.tab1Text = text;
            return this;
        }

        public Builder mainColor(Integer color) {
            this.mainColor = color;
            return this;
        }

        public Builder backgroundColor(Integer color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the pickers in the order start label, start date, start time, end label, end date, end time. */
        public void display() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            if (backgroundColor != null) {
                layout.setBackgroundColor(backgroundColor);
            }
            DatePicker startDate = new DatePicker(context);
            TimePicker startTime = new TimePicker(context);
            DatePicker endDate = new DatePicker(context);
            TimePicker endTime = new TimePicker(context);
            // The tab texts become plain labels above stacked platform date and time pickers in an
            // AlertDialog; the library shows the start and end as two tabs over its own pickers.
            addLabel(layout, tab0Text);
            layout.addView(startDate);
            layout.addView(startTime);
            addLabel(layout, tab1Text);
            layout.addView(endDate);
            layout.addView(endTime);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(layout);
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(scrollView)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (listener != null) {
                            listener.onDateSelected(Arrays.asList(toDate(startDate, startTime), toDate(endDate, endTime)));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        private void addLabel(LinearLayout layout, String text) {
            TextView label = new TextView(context);
            label.setText(text);
            if (mainColor != null) {
                label.setTextColor(mainColor);
            }
            layout.addView(label);
        }

        private static Date toDate(DatePicker date, TimePicker time) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute(), 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }
}
