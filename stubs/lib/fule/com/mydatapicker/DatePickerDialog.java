// Stand-in for DatePickerDialog (fule.com.mydatapicker), not served by the registry: a bottom dialog
// on android.widget.DatePicker that answers the picked date as zero-padded {"yyyy", "MM", "dd"}.
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends Dialog {

    private DatePickerDialog(Context context) {
        super(context);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String[] dates);

        void onCancel();
    }

    /**
     * Months are 1-12 here as in the answer; a select date past the max date shows the max date.
     */
    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private int maxYear = -1;
        private int maxMonth = -1;
        private int maxDay = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);

            final DatePicker picker = new DatePicker(context);
            Calendar select = Calendar.getInstance();
            select.set(selectYear > 0 ? selectYear : select.get(Calendar.YEAR),
                    selectMonth > 0 ? selectMonth - 1 : select.get(Calendar.MONTH),
                    selectDay > 0 ? selectDay : select.get(Calendar.DAY_OF_MONTH));
            if (maxYear > 0) {
                Calendar max = Calendar.getInstance();
                max.clear();
                max.set(maxYear, maxMonth > 0 ? maxMonth - 1 : Calendar.DECEMBER, 1, 23, 59, 59);
                max.set(Calendar.DAY_OF_MONTH, maxDay > 0 ? maxDay : max.getActualMaximum(Calendar.DAY_OF_MONTH));
                picker.setMaxDate(max.getTimeInMillis());
                if (select.after(max)) {
                    select = max;
                }
            }
            picker.updateDate(select.get(Calendar.YEAR), select.get(Calendar.MONTH), select.get(Calendar.DAY_OF_MONTH));

            TextView cancel = button("取消", Color.parseColor("#999999"), pad);
            TextView confirm = button("确定", Color.parseColor("#2D5CC2"), pad);
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            cancel.setGravity(Gravity.START);
            confirm.setGravity(Gravity.END);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.addView(bar);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(picker, lp);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            final OnDateSelectedListener l = listener;
            confirm.setOnClickListener(v -> {
                picker.clearFocus(); // commits a value typed into a spinner
                String[] ymd = {
                        String.format(Locale.US, "%04d", picker.getYear()),
                        String.format(Locale.US, "%02d", picker.getMonth() + 1),
                        String.format(Locale.US, "%02d", picker.getDayOfMonth())};
                dialog.dismiss();
                if (l != null) {
                    l.onDateSelected(ymd);
                }
            });
            cancel.setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (l != null) {
                    l.onCancel();
                }
            });
            return dialog;
        }

        private TextView button(String text, int color, int pad) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(16);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }
}
