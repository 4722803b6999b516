/*
 * Builds calendar cells and fills each one for its date. getView only inflates the layout, and
 * bindView fills it. Later dates are blank and disabled, today shows "今日", and earlier dates show
 * MM.dd. The state argument sets whether the cell is selected. A score is shown when an entry in
 * the daily list has the same yyyy-MM-dd string as the cell.
 */
package com.talsanix.safety.widget.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsanix.safety.R;
import com.talsanix.safety.bean.DailyIntegralBean;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.widget.calendar.utils.ViewFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DefaultItemAdapter extends BaseItemAdapter {
    // 日历Item日期的格式
    private String formatWeek = "EEE";
    private String formatDay = "dd";
    private String formatMonth = "MM.dd";

    private Context mContext;
    /**
     * Gives the yyyy-MM-dd strings that are compared with today and with each entry's integral
     * time.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private List<DailyIntegralBean> dailyIntegralList;
    public DefaultItemAdapter(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Keeps the caller's list, then notifies so the cells can show scores again.
     */
    public void setDailyIntegralList(List<DailyIntegralBean> dailyIntegralBeanList) {
        this.dailyIntegralList = dailyIntegralBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflates a new cell and leaves all filling to bindView.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.layout_calendar_item, parent, false);

    }

    @Override
    public void bindView(Date date, View itemView, int state) {
        String nowDateStr = format.format(date);
        // A new holder is made on every bind, so views are looked up each time.
        DefaultDateViewHolder itemHolder = new DefaultDateViewHolder(itemView);

        Date todayDate = new Date();
        String todayStr = format.format(todayDate);

        // Removing the dashes turns yyyy-MM-dd into the number yyyyMMdd, so a larger number is a
        // later date. Dates after today are disabled and their label is emptied.
        if (Integer.parseInt(nowDateStr.replaceAll("-","")) > Integer.parseInt(todayStr.replaceAll("-",""))){
            itemHolder.llCalendarItem.setEnabled(false);
            itemHolder.divider.setVisibility(View.GONE);
            itemHolder.tvDay.setText("");
        }else {
            // Exact string match, so only the current calendar day counts as today.
            if (nowDateStr.equals(todayStr)){
                itemHolder.tvDay.setText("今日");
            }else {
                itemHolder.tvDay.setText(DateFormat.format(formatMonth, date).toString());
            }
            itemHolder.divider.setVisibility(View.VISIBLE);
            itemHolder.llCalendarItem.setEnabled(true);
        }

        // Any other state, STATE_TODAY included, leaves the selected flag as it was.
        if (state == DateState.STATE_NORMAL) {
            itemHolder.llCalendarItem.setSelected(false);
        } else if (state == DateState.STATE_SELECT) {
            itemHolder.llCalendarItem.setSelected(true);
        }
        if (!CommonUtil.isListEmpty(dailyIntegralList)) {
            // Every entry is checked, so if several have the same date, the last one's score wins.
            // If no entry matches, tvScore keeps its text.
            for (int i = 0; i < dailyIntegralList.size(); i++) {
                DailyIntegralBean dailyIntegralBean = dailyIntegralList.get(i);
                // Any exception, such as from a null integral time, skips just that entry.
                try {
                    if (dailyIntegralBean.getIntegralTime().equals(nowDateStr)) {
                        if (!TextUtils.isEmpty(dailyIntegralBean.getIntegral()))
                            itemHolder.tvScore.setText(StringUtil.keepTwoSecimal22(dailyIntegralBean.getIntegral()) + "分");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up the cell's four views once, by id, through ViewFactory.
     */
    public class DefaultDateViewHolder {
        private ViewFactory mViewFactory;
        LinearLayout llCalendarItem;
        TextView tvDay;
        TextView tvScore;
        TextView divider;

        DefaultDateViewHolder(View itemView) {
            // Fails at once instead of failing later on the view lookups.
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            mViewFactory = ViewFactory.getInstance(mContext);
            llCalendarItem = (LinearLayout) mViewFactory.getView(itemView, R.id.ll_custom_item);
            tvDay = (TextView) mViewFactory.getView(itemView, R.id.tv_day);
            tvScore = (TextView) mViewFactory.getView(itemView, R.id.tv_score);
            divider = (TextView) mViewFactory.getView(itemView, R.id.divider);
        }
    }
}
