/*
 * Supplies cells for the "all channels" grid from a list it holds by reference. Each row always
 * hides the delete badge and shows the add icon. A tap on a cell is passed to a registered
 * onAddItemListener together with the grid and the cell's container, so the caller can animate
 * from that view.
 */
package com.talsanix.safety.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsanix.safety.R;
import com.talsanix.safety.bean.ChannelBean;
import com.talsanix.safety.utils.CommonUtil;

import java.util.List;

/**
 * 频道适配器
 *
 */
public class ChannelAllAdapter extends BaseAdapter {
    private Context context;
    private List<ChannelBean> menuList;
    private boolean mIsEdit;
    private onAddItemListener mOnAddItemListener;

    public ChannelAllAdapter(Context pContext, List<ChannelBean> pMenuList) {
        this.context = pContext;
        // The list is stored rather than copied. The caller changes it directly and then calls
        // notifyDataSetChanged.
        this.menuList = pMenuList;
    }


    public void setEdit(boolean edit) {
        mIsEdit = edit;
    }

    public void setOnAddItemListener(onAddItemListener onAddItemListener) {
        mOnAddItemListener = onAddItemListener;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is only the position, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        ViewHodler viewHodler;
        // Recycled views carry their ViewHodler in the tag, so findViewById runs only once per new
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_view_item, null);
            viewHodler = new ViewHodler();
            viewHodler.item_container = convertView.findViewById(R.id.item_container);
            viewHodler.channel_content_layout = convertView.findViewById(R.id.channel_content_layout);
            viewHodler.channel_name = convertView.findViewById(R.id.channel_name);
            viewHodler.delete_img = convertView.findViewById(R.id.delete_img);
            viewHodler.iv_add = convertView.findViewById(R.id.iv_add);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        final ChannelBean itemData = menuList.get(position);
        final ViewHodler holder = viewHodler;
        viewHodler.channel_name.setText(itemData.getCategoryName());
        // Names longer than three characters drop to 8sp. For example, a four-character name gets
        // 8sp, while a two-character name keeps 12sp.
        if (!TextUtils.isEmpty(itemData.getCategoryName()) && itemData.getCategoryName().length() > 3) {
            viewHodler.channel_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F);
        } else {
            viewHodler.channel_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        }
        // Visibility is set on every bind because a recycled view could come from any row.
        viewHodler.delete_img.setVisibility(View.GONE);
        viewHodler.iv_add.setVisibility(View.VISIBLE);
        viewHodler.channel_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped by CommonUtil.isFastClick before the listener is
                // reached.
                if (CommonUtil.isFastClick(v)) {
                    return;
                }
                if (mOnAddItemListener != null) {
                    // Gets the grid as parent and item_container as the view to copy. Both come
                    // from this bind, and itemData is the item shown at this position.
                    mOnAddItemListener.onAddClickAction(viewGroup, holder.item_container, itemData);
                }
            }
        });
        return convertView;
    }

    protected class ViewHodler {
        private TextView channel_name;
        private ImageView delete_img;
        private ImageView iv_add;
        private LinearLayout channel_content_layout;
        private LinearLayout item_container;
    }

    public interface onAddItemListener {
        public void onAddClickAction(ViewGroup parentView, View currentView, ChannelBean itemData);
    }
}
