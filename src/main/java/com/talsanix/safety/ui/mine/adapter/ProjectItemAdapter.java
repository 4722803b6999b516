/*
 * Shows each ProjectBean as an icon with its name, using a smaller text size for longer names.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ProjectBean;

import java.util.List;

public class ProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public ProjectItemAdapter(List<ProjectBean> data) {
        super(R.layout.layout_project_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView iconView=helper.getView(R.id.project_icon);
        TextView tvName=helper.getView(R.id.project_name);
        tvName.setText(item.getName());
        // Names over 5 characters use 10sp and the rest 13sp, so a 6-character name gets 10sp;
        // both sizes are set explicitly so recycled rows never keep the other one.
        if (item.getName().length()>5)
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        else
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        // getDrawable() supplies a resource id, so the icon comes from app resources rather than a
        // URL.
        iconView.setImageResource(item.getDrawable());
    }
}
