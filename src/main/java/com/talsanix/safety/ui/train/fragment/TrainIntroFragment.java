/*
 * Loads one training's introduction a single time. getInstance stores the id in the arguments,
 * initData reads it back and requests the detail, and the success handler fills the views. The
 * time row falls back to the no-limit label when there is no start time. The certificate block is
 * hidden when no certificate is named. Failures show the server or network message, and a login
 * failure also opens the host activity's login dialog.
 */
package com.talsanix.safety.ui.train.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.TrainDetailBean;
import com.talsanix.safety.databinding.FragmentTrainIntroBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.train.activity.TrainIntroductionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Introduction tab of a training: its name, time window, description and certificate, from the server.
 */
public class TrainIntroFragment extends BaseFragment<FragmentTrainIntroBinding, TrainIntroductionActivity> {

    private String trainId;

    public static TrainIntroFragment getInstance(String trainId) {
        TrainIntroFragment fragment = new TrainIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("trainId", trainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The arguments exist only when the fragment was built through getInstance.
        trainId = getArguments().getString("trainId");
        getTrainIntroduce();
    }

    private void getTrainIntroduce() {
        HttpHelper.getApi().getTrainIntroduce(trainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<TrainDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<TrainDetailBean> response) throws Exception {
                        if (response.isSuccess()) {
                            TrainDetailBean detail = response.getData();
                            binding.trainName.setText(detail.getTrainName());
                            // Only an empty start time picks the no-limit label, whatever the end
                            // time holds.
                            if (TextUtils.isEmpty(detail.getStartTrainTime())) {
                                binding.trainTime.setText("不限时");
                            } else {
                                binding.trainTime.setText(detail.getStartTrainTime() + "-" + detail.getEndTrainTime());
                            }
                            binding.trainDetailIntro.setText(detail.getIntroduce());
                            // GONE rather than INVISIBLE, so the layout also closes the space the
                            // certificate block took.
                            if (TextUtils.isEmpty(detail.getCertificateName())) {
                                binding.certificateLayout.setVisibility(View.GONE);
                            } else {
                                binding.certificateLayout.setVisibility(View.VISIBLE);
                                binding.certificateName.setText(detail.getCertificateName());
                            }
                        } else {
                            // The cast to reach the login dialog requires the host to be
                            // TrainIntroductionActivity.
                            if (response.noLogin()) {
                                ((TrainIntroductionActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }
}
