/*
 * Edits an exam paper's date, time, pass line and duration, and returns them to the caller as an
 * activity result. jumpActivity passes the current values as extras, dealIntent copies them into
 * fields, and initView shows them. Date and time change only through the two picker dialogs, while
 * pass line and duration are read from their views when confirm is pressed. Confirm validates in a
 * fixed order, and on success sets RESULT_OK with the four values and finishes. totalPoint is only
 * shown and used to cap the pass line.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityCompletePaperInfoBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * 完善考试信息：考试日期、时间、及格分和时长，结果返回给RandomExamMakeActivity（请求码2005）
 */
public class CompletePaperInfoActivity extends BaseActivity<ActivityCompletePaperInfoBinding> {

    /**
     * Total score of the paper; it is displayed and used as the upper bound for the pass line, but
     * is not returned.
     */
    private String totalPoint;
    /**
     * yyyy-MM-dd
     */
    private String timeYear;
    /**
     * HH:mm; RandomExamMakeActivity appends ":00" when it publishes.
     */
    private String timeHour;
    /**
     * Pass line and duration hold the incoming values until confirm overwrites them with the
     * trimmed text of their views.
     */
    private String passLine;
    private String duration;

    @Override
    public void dealIntent() {
        totalPoint = getIntent().getStringExtra("totalPoint");
        timeYear = getIntent().getStringExtra("timeYear");
        timeHour = getIntent().getStringExtra("timeHour");
        passLine = getIntent().getStringExtra("passLine");
        duration = getIntent().getStringExtra("duration");
    }

    @Override
    public void initView() {
        // Sets the title to the shared typeface and fakes bold on its paint.
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.totalPoint.setText(totalPoint);
        binding.tvTimeYear.setText(timeYear);
        binding.tvTimeHour.setText(timeHour);
        binding.tvPassLine.setText(passLine);
        binding.etDuration.setText(duration);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.timeYearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        binding.timeHourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass line and duration are read again here because the user may have edited the
                // text; date and time are already current in their fields.
                passLine = binding.tvPassLine.getText().toString().trim();
                duration = binding.etDuration.getText().toString().trim();
                // The checks run in the order date, time, pass line, duration, so only the first
                // missing value is reported.
                if (TextUtils.isEmpty(timeYear)) {
                    showMsg("请选择考试日期");
                    return;
                }
                if (TextUtils.isEmpty(timeHour)) {
                    showMsg("请选择考试时间");
                    return;
                }
                if (TextUtils.isEmpty(passLine)) {
                    showMsg("请输入及格分数");
                    return;
                }
                if (TextUtils.isEmpty(duration)) {
                    showMsg("请输入考试时长");
                    return;
                }
                // The cap applies only when a total was passed in. With a total of 100, a pass
                // line of 120 is rejected and 60 goes through. The comparison is numeric, so
                // decimal values are compared by value.
                if (!TextUtils.isEmpty(totalPoint) && Double.parseDouble(passLine) > Double.parseDouble(totalPoint)) {
                    showMsg("及格分不能大于总分");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("timeYear", timeYear);
                intent.putExtra("timeHour", timeHour);
                intent.putExtra("passLine", passLine);
                intent.putExtra("duration", duration);
                // The returned keys match the extra names that jumpActivity used, so the caller
                // reads them back under the same names.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Opens on the chosen date, or today; days before today cannot be picked.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(timeYear)) {
            // The stored date is split into year, month and day. Calendar months start at 0, so
            // the month part is lowered by one before setting.
            String[] arr = timeYear.split("-");
            calendar.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker returns a 0-based month, so it is raised by one. Locale.US keeps the
                // digits ASCII, so month index 2 and day 7 become "03" and "07".
                timeYear = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                binding.tvTimeYear.setText(timeYear);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum sits one second before now, so today can still be picked while earlier days
        // are blocked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /**
     * Opens on the chosen time, or now, in 24-hour form.
     */
    private void showTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        // Defaults to the current hour and minute when no time has been chosen yet.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(timeHour)) {
            // A stored value like "09:05" splits into hour 9 and minute 5 to preset the picker.
            String[] arr = timeHour.split(":");
            hour = Integer.parseInt(arr[0]);
            minute = Integer.parseInt(arr[1]);
        }
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The time is zero-padded, so hour 9 and minute 5 give "09:05", the HH:mm form
                // that this dialog parses back next time.
                timeHour = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                binding.tvTimeHour.setText(timeHour);
            }
        }, hour, minute, true).show();
    }

    /**
     * Starts this screen for a result with request code 2005. The caller reads "timeYear"
     * (yyyy-MM-dd), "timeHour" (HH:mm), "passLine" and "duration" (minutes) from the returned
     * intent; the four values passed in are shown as the starting values and may be null.
     */
    public static void jumpActivity(Activity activity, String totalPoint, String timeYear, String timeHour,
                                    String passLine, String duration) {
        Intent intent = new Intent(activity, CompletePaperInfoActivity.class);
        intent.putExtra("totalPoint", totalPoint);
        intent.putExtra("timeYear", timeYear);
        intent.putExtra("timeHour", timeHour);
        intent.putExtra("passLine", passLine);
        intent.putExtra("duration", duration);
        activity.startActivityForResult(intent, 2005);
    }
}
