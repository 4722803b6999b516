/*
 * Grid adapter for chosen images. Each cell loads ImageBean.filePath with Glide and shows a delete
 * icon only for uploaded images. Cell taps and delete taps both go to one optional
 * OnItemClickListener.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ImageBean;
import com.talsanix.safety.widget.SquareRelativeLayout;

import java.util.List;

public class ChoosePicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Optional. While it is null, taps on cells and on the delete icon are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(ChoosePicAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ChoosePicAdapter(List<ImageBean> datas) {
        super(R.layout.choose_pic_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean imageBean) {
        ImageView pic_image = holder.getView(R.id.pic);
        ImageView pic_del_image = holder.getView(R.id.pic_del);
        SquareRelativeLayout layout = holder.getView(R.id.grid_item_layout);
        if (imageBean.isUploaded())
            pic_del_image.setVisibility(View.VISIBLE);
        else pic_del_image.setVisibility(View.GONE);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it reflects the adapter's current
                // data. getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                // being removed. The delete handler uses getLayoutPosition instead.
                if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), imageBean);
            }
        });
        pic_del_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) itemClickListener.onDelete(holder.getLayoutPosition(), imageBean);
            }
        });
        // dontAnimate loads the image with no transition animation.
        Glide.with(mContext).load(imageBean.filePath).dontAnimate().into(pic_image);
    }

    /**
     * Both callbacks receive the row position and the whole ImageBean, despite the parameter name
     * filePath.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageBean filePath);

        void onDelete(int position, ImageBean filePath);
    }
}
