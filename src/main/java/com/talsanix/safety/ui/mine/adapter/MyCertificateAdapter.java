/*
 * Binds CertificateBean items to certificate rows: the name wrapped in 《》, the certificate number,
 * the issue date with its label, and the certificate image loaded through Glide.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CertificateBean;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

public class MyCertificateAdapter extends BaseQuickAdapter<CertificateBean, BaseViewHolder> {
    public MyCertificateAdapter(List<CertificateBean> data) {
        super(R.layout.layout_my_certificate_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBean item) {
        ImageView imageView = helper.getView(R.id.certificate_img);
        // issueTime arrives as yyyy-MM-dd HH:mm:ss and only its yyyy-MM-dd part is shown after the
        // "获得日期：" label.
        helper.setText(R.id.certificate_name, "《" + item.getCertificateName() + "》")
                .setText(R.id.certificate_num, item.getCertificateNo())
                .setText(R.id.get_time, "获得日期："+ TimeUtil.getSpecifiedTime(item.getIssueTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));

        // Without a URL any pending load is cancelled and the image view is cleared.
        if (!TextUtils.isEmpty(item.getCertificateUrl())) {
            // A new Glide load into the same view replaces any earlier request for it, so a
            // recycled row cannot end up with the previous certificate's image.
            Glide.with(mContext).load(item.getCertificateUrl()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
    }
}
