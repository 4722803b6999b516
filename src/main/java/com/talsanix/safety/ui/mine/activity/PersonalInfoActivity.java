/*
 * Shows and edits the signed-in user's profile. The profile is fetched from the server and written
 * into the bound views. Avatar, birthday and region are changed here through upload and API calls.
 * Nickname, phone, sex, authentication, profile and certificate edits are handed to other
 * activities, and their results come back through onActivityResult or the "phone_completed" event.
 * The birthday array and the current province, city and district are shared between the picker
 * callbacks and the request methods. All network work runs on the io scheduler, delivers on the
 * main thread, and is bound to this activity's lifecycle through RxLife.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CityBean;
import com.talsanix.safety.bean.DistrictBean;
import com.talsanix.safety.bean.ProvinceBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityPersonalInfoBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.setting.activity.ChangePhoneActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.utils.FileUtil;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.mywheelview.weight.wheel.ChooseAddressWheel;
import com.talsanix.safety.widget.mywheelview.weight.wheel.OnAddressChangeListener;

import fule.com.mydatapicker.DatePickerDialog;
import fule.com.mydatapicker.DateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> implements View.OnClickListener {

    /**
     * Used only to parse the bundled address asset into the province list for the wheel.
     */
    private Gson mGson = new Gson();
    private Dialog dateDialog;
    /**
     * Year, month and day as strings, used both to preselect the date picker and to build the
     * "y-m-d" value sent to the server; the month is 1-based.
     */
    private String[] birthday = {"", "", ""};
    /**
     * Last region chosen in the wheel; the district may be null, and each read of currentArea
     * checks for that.
     */
    private ProvinceBean currentProvince = null;
    private CityBean currentCity = null;
    private DistrictBean currentArea = null;
    private ChooseAddressWheel chooseAddressWheel;
    /**
     * Holds the sex text returned by the sex screen (request code 1002); it is only written there
     * and shown, not sent from this class.
     */
    private String sexStr = "未知";
    /**
     * Stays null until the first successful profile response, so the authentication click checks
     * it before reading the material flag.
     */
    private UserDetailBean userDetail;
    /**
     * The value "1" marks a unit user; a missing value falls back to "0", so the unit section
     * stays hidden.
     */
    private String userType;

    @Override
    public void initView() {
        userType = getStorage().getString("userType", "0");
        binding.leftTextview.setText("我的信息");
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        // Created here, before initData loads the province list into it. Each change it reports
        // stores the three levels in fields and immediately sends them to the server through
        // changeArea.
        chooseAddressWheel = new ChooseAddressWheel(PersonalInfoActivity.this);
        chooseAddressWheel.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressChange(ProvinceBean currentProvince, CityBean currentCity, DistrictBean currentArea) {
                PersonalInfoActivity.this.currentProvince = currentProvince;
                PersonalInfoActivity.this.currentCity = currentCity;
                PersonalInfoActivity.this.currentArea = currentArea;
                changeArea();
            }
        });

        // Seeds the picker with today's date in case the profile has no birthday; Calendar.MONTH
        // is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        birthday[0] = "" + calendar.get(Calendar.YEAR);
        birthday[1] = "" + (calendar.get(Calendar.MONTH) + 1);
        birthday[2] = "" + calendar.get(Calendar.DAY_OF_MONTH);

        // The unit/department block is shown only for unit users.
        if ("1".equals(userType)) {//单位用户
            binding.cdvUnitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cdvUnitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // The back arrow just closes the screen; every other row is routed to the onClick switch
        // below.
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.userHeadLayout.setOnClickListener(this);
        binding.nicknameLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.sexLayout.setOnClickListener(this);
        binding.birthdayLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.unitLayout.setOnClickListener(this);
        binding.authenticationLayout.setOnClickListener(this);
        binding.profileLayout.setOnClickListener(this);
        binding.certificateLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Starts the profile request; the province list is then loaded separately, so the two run
        // independently.
        getUserDetail();

        Observable
                .just(1)
                .map(new Function<Integer, List<ProvinceBean>>() {
                    @Override
                    public List<ProvinceBean> apply(Integer integer) throws Exception {
                        // Reads and parses the asset on the io thread; the TypeToken keeps the
                        // generic element type so Gson builds ProvinceBean objects, not maps.
                        String jsonData = FileUtil.readAssert(PersonalInfoActivity.this, "address/map.json");
                        return mGson.fromJson(jsonData, new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<List<ProvinceBean>>() {
                    @Override
                    public void accept(List<ProvinceBean> provinceBeans) throws Exception {
                        // Runs on the main thread; if reading or parsing fails, the error is only
                        // printed and the wheel receives no data.
                        chooseAddressWheel.setProvince(provinceBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Plain launch with no extras; everything shown is fetched from the server in initData.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head_layout://头像

                // Storage access is requested first; the image selector is opened with request
                // code 110 only when every requested permission was granted, and its result is
                // handled in onActivityResult.
                XXPermissions.with(this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //相册选取
                                    ImageSelector.builder()
                                            .useCamera(true) // 设置是否使用拍照
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否点击放大图片查看
                                            .start(PersonalInfoActivity.this, 110);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A message is shown only when the denial is permanent; an
                                // ordinary denial returns silently.
                                if (never) {
                                    showMsg("你已拒绝相关权限，请手动到设置页打开");
                                }
                            }
                        });

                break;
            case R.id.nickname_layout://昵称
                // Type 0 marks a nickname edit and the current nickname is passed as the starting
                // text; result code 1001 in onActivityResult reads the same type extra.
                SetNicknameAndPhoneActivity.jumpActivity(PersonalInfoActivity.this, 0,
                        binding.nickname.getText().toString().trim(), "");
                break;
            case R.id.phone_layout://手机号
                // The phone screen returns no result here; the "phone_completed" subscriber below
                // reloads the whole profile instead.
                ChangePhoneActivity.jumpActivity(PersonalInfoActivity.this);
                break;
            case R.id.sex_layout://性别
                // Passes the displayed sex text; the choice comes back under request code 1002.
                SetSexActivity.jumpActivity(this, binding.sex.getText().toString().trim());
                break;
            case R.id.birthday_layout://出生日期
                showDateDialog();
                break;
            case R.id.address_layout://地区
                // Presets the wheel with the last chosen region, passing an empty district name
                // when none was chosen; before any choice the defaults come from the profile
                // response.
                if (currentProvince != null) {
                    chooseAddressWheel.defaultValue(currentProvince.getName(), currentCity.getName(),
                            currentArea != null ? currentArea.getName() : "");
                }
                chooseAddressWheel.show(v);
                break;
            case R.id.authentication_layout://认证
                //跳转到认证界面，查看我的认证状态
                if (userDetail != null && userDetail.isMaterial()) {
                    MyAuthenticationActivity.jumpActivity(PersonalInfoActivity.this);
                } else {
                    IdentityAuthenticationOneActivity.jumpActivity(PersonalInfoActivity.this);
                }
                break;
            case R.id.profile_layout://个人资料
                MyPersonalProfileActivity.jumpActivity(PersonalInfoActivity.this);
                break;
            case R.id.certificate_layout://证书
                MyCertificateTwoActivity.jumpActivity(PersonalInfoActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Reached through the event bus by the "phone_completed" tag; it ignores the string and
     * refetches the full profile.
     */
    @Subscriber(tag = "phone_completed")
    void refreshData(String str) {
        getUserDetail();
    }

    @Override
    protected boolean openEventBus() {
        // Returning true asks BaseActivity to use the event bus for this screen, which the
        // subscriber above relies on.
        return true;
    }

    /**
     * Opens the date picker preselected on the stored birthday and capped at today, and saves a
     * valid choice through changeBirthday.
     */
    private void showDateDialog() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String[] birthday) {
                // The three parts are joined into one number and compared with today's yyyyMMdd
                // digits after the dashes are stripped; a larger number is rejected as a future
                // date.
                String currentTime = birthday[0] + birthday[1] + birthday[2];//选择的时间
                String nowTime = TimeUtil.getSpecifiedTime("yyyy-MM-dd");//当前时间
                if (Integer.parseInt(currentTime) > Integer.parseInt(nowTime.replaceAll("-", ""))) {
                    showMsg("出生日期不能大于当前日期");
                } else {
                    // The field is replaced only after the check passes, and the server update
                    // follows at once.
                    PersonalInfoActivity.this.birthday = birthday;
                    changeBirthday();
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(Integer.parseInt(birthday[0]))
                .setSelectMonth(Integer.parseInt(birthday[1]))
                .setSelectDay(Integer.parseInt(birthday[2]));
        // Caps use today's year, and items 1 and 2 of the list parsed from today's date for month
        // and day.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 110://头像选取回调
                    // The selector runs in single mode, so only the first path in "select_result"
                    // is used.
                    List<String> imagePaths = data.getStringArrayListExtra("select_result");
                    // The text avatar is hidden and the image view is filled once the server
                    // accepts the new avatar.
                    uploadHead(imagePaths.get(0));
                    break;
                case 1001:
                    // The type extra decides which field changed: 0 updates the nickname, anything
                    // else the phone. Either way "refresh_user_detail" is posted so other screens
                    // reload the user.
                    int type = data.getIntExtra("type", 0);
                    String name = data.getStringExtra("nick");
                    String phone = data.getStringExtra("phone");
                    if (type == 0) {
                        binding.nickname.setText(name);
                    } else {
                        binding.phoneNum.setText(phone);
                    }
                    EventBus.getDefault().post("", "refresh_user_detail");
                    break;
                case 1002:
                    // Only the label is updated; nothing is sent to the server from this screen.
                    sexStr = data.getStringExtra("sex");
                    binding.sex.setText(sexStr);
                    break;
            }
        }
    }

    /**
     * Fetches the profile, stores it in the field and in the application instance, and fills every
     * row; it is called from initData and again on "phone_completed".
     */
    private void getUserDetail() {
        HttpHelper.getApi()
                .getUserDetailApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<UserDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<UserDetailBean> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            userDetail = baseResponse.getData();
                            SafetyApplication.getInstance().userDetailBean = userDetail;
                            //获取头像
                            if (TextUtils.isEmpty(userDetail.getIcon())) {
                                binding.tvUserHead.setVisibility(View.VISIBLE);
                                binding.userHead.setVisibility(View.GONE);
                                String nick = userDetail.getNickName();
                                if (TextUtils.isEmpty(nick)) {
                                    nick = userDetail.getName();
                                }
                                if (!TextUtils.isEmpty(nick)) {
                                    binding.tvUserHead.setText(nick.substring(0, 1));
                                }
                            } else {
                                binding.tvUserHead.setVisibility(View.GONE);
                                binding.userHead.setVisibility(View.VISIBLE);
                                Glide.with(PersonalInfoActivity.this).load(userDetail.getIcon()).into(binding.userHead);
                            }
                            binding.nickname.setText(userDetail.getNickName());
                            binding.phoneNum.setText(userDetail.getPhone());
                            // Sex code "0" shows male, "1" female, and any other value, including
                            // null, shows unknown.
                            if ("0".equals(userDetail.getSex())) {
                                binding.sex.setText("男");
                            } else if ("1".equals(userDetail.getSex())) {
                                binding.sex.setText("女");
                            } else {
                                binding.sex.setText("未知");
                            }
                            // The birthday is expected as "yyyy-MM-dd": it is shown in the 年月日
                            // form and split on "-" into the three array slots, so the picker
                            // opens on it.
                            if (!TextUtils.isEmpty(userDetail.getBirthday())) {
                                binding.birthday.setText(TimeUtil.
                                        getSpecifiedTime(userDetail.getBirthday(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                                String[] arr = userDetail.getBirthday().split("-");
                                birthday[0] = arr[0];
                                birthday[1] = arr[1];
                                birthday[2] = arr[2];
                            }

                            // The region is shown only when a province name exists, as
                            // "province-city" or "province-city-district" when a district is
                            // present; the same names preset the wheel.
                            if (userDetail.getArea() != null && !TextUtils.isEmpty(userDetail.getArea().getPn())) {
                                String str = userDetail.getArea().getPn() + "-" + userDetail.getArea().getCn();
                                if (!TextUtils.isEmpty(userDetail.getArea().getAn())) {
                                    str = userDetail.getArea().getPn() + "-" + userDetail.getArea().getCn()
                                            + "-" + userDetail.getArea().getAn();
                                }
                                binding.address.setText(str);
                                if (chooseAddressWheel != null) {
                                    chooseAddressWheel.defaultValue(userDetail.getArea().getPn(), userDetail.getArea().getCn(),
                                            userDetail.getArea().getAn());
                                }
                            }
                            binding.unit.setText(userDetail.getDeptName());
                            binding.post.setText(userDetail.getPostName());

                            // The material flag alone decides between the verified label and the
                            // prompt to verify.
                            if (userDetail.isMaterial()) {//已认证
                                binding.authentication.setText("已认证");
                            } else {
                                binding.authentication.setText("去认证");
                            }
                        } else {
                            // When the response says the session is not logged in, the login
                            // dialog opens; the server message is shown in every failure case.
                            if (baseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any transport or parsing error ends here with a generic network message;
                        // the views keep their previous content.
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Sends the array joined as "y-m-d" and, once the server accepts it, shows the same parts as
     * year年month月day日; the loading dialog is dismissed on success, failure and error alike.
     */
    private void changeBirthday() {
        loadingDialog.show();
        String time = birthday[0] + "-" + birthday[1] + "-" + birthday[2];
        HttpHelper.getApi()
                .changeBirthdayApi(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            binding.birthday.setText(birthday[0] + "年"
                                    + birthday[1] + "月" + birthday[2] + "日");
                        } else {
                            // A rejected update leaves the previously shown birthday in place.
                            if (objectBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    /**
     * Sends province, city and optional district, each as a name plus adCode under pn/pid, cn/cid
     * and an/aid; the district pair is omitted when no district was chosen.
     */
    private void changeArea() {
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("pn", currentProvince.getName());
        params.put("pid", currentProvince.getAdCode());
        params.put("cn", currentCity.getName());
        params.put("cid", currentCity.getAdCode());
        if (currentArea != null) {
            params.put("an", currentArea.getName());
            params.put("aid", currentArea.getAdCode());
        }
        HttpHelper.getApi()
                .changeAreaApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            // The label is rebuilt from the same fields that were sent, with the
                            // same "-" joining used for the server's area in getUserDetail.
                            String str = currentProvince.getName() + "-" + currentCity.getName();
                            if (currentArea != null) {
                                str = currentProvince.getName() + "-" + currentCity.getName() + "-" + currentArea.getName();
                            }
                            binding.address.setText(str);
                        } else {
                            if (objectBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    /**
     * Uploads the chosen image to object storage and then calls changeHeadApi with the resulting
     * URL. flatMap chains the two steps, so the server call happens only after the upload returns,
     * and both run on the io thread.
     */
    public void uploadHead(String filePath) {
        Observable
                .just(1)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(Integer integer) throws Exception {
                        // Logs the worker thread, which confirms the blocking upload runs off the
                        // main thread.
                        Thread thread = Thread.currentThread();
                        Log.d("TAG", "start Thread id:" + thread.getId() + " name :" + thread.getName());
                        // A new client is created for each upload and closed in the finally block
                        // even if putObject throws; that exception then reaches the error
                        // consumer.
                        ObsClient obsClient = new ObsClient("YOUR_ACCESS_KEY_ID",
                                "YOUR_SECRET_ACCESS_KEY",
                                Constant.OBS_ENDPOINT);
                        PutObjectRequest request = new PutObjectRequest();
                        request.setBucketName("obs-cn-zgxxqa");
                        // The local file path is used unchanged as the object key.
                        request.setObjectKey(filePath);
                        request.setFile(new File(filePath));
                        // 设置上传进度监听器
                        request.setProgressListener(status -> Log.e("<<<<<<<<<<<<<<", "<>" + status.getTransferPercentage()));
                        PutObjectResult result;
                        try {
                            result = obsClient.putObject(request);
                        } finally {
                            obsClient.close();
                        }
                        // The object URL from the upload result is what the server stores as the
                        // new avatar.
                        return HttpHelper.getApi().changeHeadApi(result.getObjectUrl());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        // Runs on the main thread because of observeOn above.
                        Thread thread = Thread.currentThread();
                        Log.d("TAG", "end Thread id:" + thread.getId() + " name :" + thread.getName());
                        if (objectBaseResponse.isSuccess()) {
                            binding.tvUserHead.setVisibility(View.GONE);
                            binding.userHead.setVisibility(View.VISIBLE);
                            // The local file is loaded rather than the remote URL, so no download
                            // is needed; "refresh_user_detail" then lets other screens reload the
                            // user.
                            Glide.with(PersonalInfoActivity.this).load(filePath).into(binding.userHead);

                            EventBus.getDefault().post("", "refresh_user_detail");

                        } else {
                            // A server rejection shows its message and leaves the old avatar
                            // visible.
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Upload failures and request failures both end here with the same timeout
                        // message.
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }
}
