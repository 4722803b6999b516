/*
 * Supplies cells for the "my channels" grid and lets the drag widget reorder them through reOrder.
 * The edit flag decides whether delete badges show, and setEdit redraws at once. Items whose
 * category type is 3 are drawn disabled and never show a badge. A badge tap goes to the registered
 * onItemListener with the grid and the cell container, and the activity uses those for its move
 * animation.
 */
package com.talsanix.safety.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.talsanix.safety.widget.draglayout.DragAdapterInterface;

import java.util.List;

/**
 * 频道适配器
 *
 */
public class ChannelMineAdapter extends BaseAdapter implements DragAdapterInterface {
    private Context context;
    private List<ChannelBean> menuList;
    private boolean mIsEdit;


    private ChannelMineAdapter.onItemListener mOnItemListener;


    /**
     * The list is kept by reference, and pIsEdit sets whether badges show on the first draw.
     */
    public ChannelMineAdapter(Context pContext, List<ChannelBean> pMenuList, boolean pIsEdit) {
        this.context = pContext;
        this.menuList = pMenuList;
        this.mIsEdit = pIsEdit;
    }

    public void setOnItemListener(ChannelMineAdapter.onItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }


    public void setEdit(boolean pEdit) {
        mIsEdit = pEdit;
        // Redraws straight away so badges appear or vanish as soon as the mode changes.
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        ViewHodler viewHodler;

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
        // The selected state drives the text view's selector. Text colour is also set by hand
        // below.
        viewHodler.channel_name.setSelected(itemData.isSelect());
        viewHodler.iv_add.setVisibility(View.GONE);
        // The cut-off here is four characters, not three as in the all-channels adapter. A
        // four-character name keeps 12sp, and only five or more characters drop it to 8sp.
        if (!TextUtils.isEmpty(itemData.getCategoryName()) && itemData.getCategoryName().length() > 4) {
            viewHodler.channel_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F);
        } else {
            viewHodler.channel_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        }
        // Type 3 cells are fixed: no delete badge in any mode, disabled text, red when selected
        // and grey otherwise.
        if (itemData.getCategoryType() == 3) {
            viewHodler.delete_img.setVisibility(View.GONE);
            viewHodler.channel_name.setEnabled(false);
            if (itemData.isSelect()) {
                viewHodler.channel_name.setTextColor(Color.parseColor("#ff2f2f"));
            } else {
                viewHodler.channel_name.setTextColor(Color.parseColor("#BABABB"));
            }

        } else {
            viewHodler.channel_name.setEnabled(true);
            if (itemData.isSelect()) {
                viewHodler.channel_name.setTextColor(Color.parseColor("#ff2f2f"));
            } else {
                viewHodler.channel_name.setTextColor(Color.parseColor("#333333"));
            }
            // Other cells show the badge only in edit mode, so a delete can start only after the
            // edit button is pressed.
            if (mIsEdit) {
                viewHodler.delete_img.setVisibility(View.VISIBLE);
            } else {
                viewHodler.delete_img.setVisibility(View.GONE);
            }
        }
        // The listener is set again on every bind so a recycled badge reports the item now shown,
        // not the one it was first made for.
        viewHodler.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick(v)) {
                    return;
                }
                if (mOnItemListener != null) {
                    mOnItemListener.onDeleteAction(viewGroup, holder.item_container, itemData);
                }
            }
        });
        return convertView;
    }

    @Override
    public void reOrder(int starPosition, int endPosition) {
        // Moves the item by removing it at the start position and inserting it at the end
        // position. For example, with [A, B, C, D], reOrder(0, 2) gives [B, C, A, D]. An end
        // position at or past the size is ignored.
        if (endPosition < menuList.size()) {
            ChannelBean channelBean = menuList.remove(starPosition);
            menuList.add(endPosition, channelBean);
            notifyDataSetChanged();
        }
    }

    public interface onItemListener {

        public void onItemClickAction(ChannelBean itemData);

        public void onDeleteAction(ViewGroup parentView, View currentView, ChannelBean itemData);
    }


    protected class ViewHodler {
        private TextView channel_name;
        private ImageView delete_img;
        private ImageView iv_add;
        private LinearLayout channel_content_layout;
        private LinearLayout item_container;
    }

}
