/*
 * Binds PersonalProfileBean records to training-archive cards: the education category, the
 * start-to-end period, the study time and an optional attachment section. The category code is
 * mapped to a fixed label, the attachment name comes from FileUtil.getNameFromUrl on archivalUrl,
 * and taps on the view-attachment text are forwarded to the listener set through
 * setItemClickListener.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.PersonalProfileBean;
import com.talsanix.safety.utils.FileUtil;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

public class PersonalProfileAdapter extends BaseQuickAdapter<PersonalProfileBean, BaseViewHolder> {
    private PersonalProfileAdapter.OnItemClickListener itemClickListener;
    public void setItemClickListener(PersonalProfileAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public PersonalProfileAdapter(List<PersonalProfileBean> data) {
        super(R.layout.layout_personal_profile_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalProfileBean item) {
        // Codes "1", "2" and "3" map to company, workshop and team education; any other value,
        // null included, leaves the label empty.
        String  type="";
        if ("1".equals(item.getArchivalCategory())){
            type="公司教育";
        }else if ("2".equals(item.getArchivalCategory())){
            type="车间教育";
        }else if ("3".equals(item.getArchivalCategory())){
            type="班组教育";
        }
        // Both ends use yyyy.MM.dd and are joined with "~" into one start~end range.
        helper.setText(R.id.education_type,type)
                .setText(R.id.train_time, TimeUtil.getSpecifiedTime2(item.getStartTime(),"yyyy.MM.dd")
                        +"~"+TimeUtil.getSpecifiedTime2(item.getEndTime(),"yyyy.MM.dd"))
                .setText(R.id.study_time,item.getLearnTime());

        LinearLayout layout=helper.getView(R.id.annex_layout);
        TextView annexTitle=helper.getView(R.id.annex_title);
        TextView divider=helper.getView(R.id.divider);
        final TextView tvViewAnnex=helper.getView(R.id.view_annex);
        // An empty or null URL hides the attachment title, layout and divider together; otherwise
        // all three are shown again, since a recycled row may have hidden them.
        if (TextUtils.isEmpty(item.getArchivalUrl())){
            annexTitle.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.annex_name, FileUtil.getNameFromUrl(item.getArchivalUrl()));
            annexTitle.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // Captures this bind's record so the callback opens the attachment of the row that was
        // tapped; clicks are ignored while no listener is set.
        tvViewAnnex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(PersonalProfileBean profileBean);
    }
}
