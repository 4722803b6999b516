/*
 * Binds collected TrainCourseBean items to course rows that support an edit mode. The isEdit flag,
 * set through setEdit, decides whether each row shows the choose column, and the column's selected
 * state mirrors item.isChecked(). Each row also shows the cover image, a badge when isUp is "0"
 * and a colored study-status label. Taps on the choose column and on the row go to
 * ItemClickListener; the adapter never changes checked state itself, so the listener must update
 * the item and refresh for a selection to appear.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.TrainCourseBean;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<TrainCourseBean, BaseViewHolder> {
    /**
     * One flag shared by all rows, not stored per item.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so the choose column appears or disappears on all of them at once.
        notifyDataSetChanged();
    }

    private ItemClickListener itemClickListener ;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MyCollectionAdapter(List<TrainCourseBean> data) {
        super(R.layout.layout_my_collection_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainCourseBean item) {
        // The choose column's visibility follows isEdit directly.
        helper.setGone(R.id.item_choose_layout,isEdit)
                .setText(R.id.course_name,item.getCourseName());
        LinearLayout layout=helper.getView(R.id.item_layout);
        LinearLayout llChoose=helper.getView(R.id.item_choose_layout);
        ImageView imageView=helper.getView(R.id.course_img);
        ImageView courseState=helper.getView(R.id.course_state);
        CheckBox chkChoose=helper.getView(R.id.chk_choose);
        TextView tvStudyState=helper.getView(R.id.study_status);

        // With no URL, loading null clears the view so a recycled row does not keep the previous
        // course's cover.
        if (!TextUtils.isEmpty(item.getImageUrl())){
            Glide.with(mContext).load(item.getImageUrl()).into(imageView);
        }else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        if ("0".equals(item.getIsUp())){
            courseState.setVisibility(View.VISIBLE);
        }else {
            courseState.setVisibility(View.GONE);
        }
        // "0" maps to completed in blue, "1" to studying and "2" to not started, both amber; any
        // other code leaves the text and color as the recycled view last had them.
        switch (item.getStatus()){
            case "0":
                tvStudyState.setText("已完成");
                tvStudyState.setTextColor(Color.parseColor("#305EBE"));
                break;
            case "1":
                tvStudyState.setText("学习中");
                tvStudyState.setTextColor(Color.parseColor("#F8B600"));
                break;
            case "2":
                tvStudyState.setText("未开始");
                tvStudyState.setTextColor(Color.parseColor("#F8B600"));
                break;
        }

        // Selection is shown through the column's selected state, taken from item.isChecked() on
        // each bind.
        llChoose.setSelected(item.isChecked());
        // The tap only reports the item; toggling isChecked and refreshing the row is up to the
        // listener.
        llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.onItemChecked(item);
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(item);
            }
        });
    }

    public interface ItemClickListener{
        void onItemChecked(TrainCourseBean courseBean);
        void onItemClick(TrainCourseBean courseBean);
    }
}
