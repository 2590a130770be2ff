/*
 * Edits the signed-in user's profile. Loading fetches the user's details and the full list of user
 * types, then fills the form. The avatar can be picked, cropped or removed, the identity is chosen
 * from a bottom list, and province, city and district arrive through AreaUntil callbacks. Saving
 * uploads any pending local avatar file first, then posts the whole profile. The string fields
 * mirror the form, HeadFile marks a pending upload while imgUrl holds the remote URL, and `data`
 * keeps the loaded profile so its other fields can be sent back unchanged.
 */
package com.tellalin.greige.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.bus.LoginInBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.entity.user.UserDetailsBean;
import com.tellalin.greige.entity.user.UserType;
import com.tellalin.greige.entity.user.UserTypeBean;
import com.tellalin.greige.ui.activity.other.ClippingViewActivity;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.utlis.SavePhotoUtils;
import com.tellalin.greige.view.ClearWriteEditText;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.view.dialog.BaseShowDialog;
import com.tellalin.greige.view.dialog.ChooseListBottomDialog;
import com.tellalin.greige.view.dialog.ListBottomDialog;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.UriToFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener, View.OnClickListener {

    /**
     * Views bound by ButterKnife from activity_personal_info; the three area TextViews are only
     * written here, and their names are tracked separately in mProviceName, mCityName and
     * mDistrictName.
     */
    @BindView(R.id.id_ll_head_portrait)
    LinearLayout mLlHeadPortrait;
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_et_member_name)
    ClearWriteEditText mEtMemberName;
    @BindView(R.id.id_ll_identity)
    LinearLayout mLlIdentity;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_et_corporate_name)
    ClearWriteEditText mEtCorporateName;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_position)
    ClearWriteEditText mEtPosition;
    private TitleBuilderView titleBuilderView;
    /**
     * 头像
     */
    private String imgUrl;
    /**
     * 会员姓名
     */
    private String mStrName;
    /**
     * 身份
     */
    private String mStrIdentity;
    /**
     * 岗位
     */
    private String mStrPosition;

    /**
     * 企业名称
     */
    private String mStrCompanyName;
    /**
     * Read from the "title" intent extra in initView; when it is empty, initTitle falls back to a
     * fixed title.
     */
    String title;
    /**
     * Filled either by splitting the loaded district string or by the area callbacks; saving sends
     * a district only when all three names are non-empty.
     */
    private String mProviceName;//省
    private String mCityName;//市
    private String mDistrictName;//区
    private AreaUntil areaUntil;

    /**
     * Server district in "province/city/district" form, split by setUserInformation.
     */
    private String mDistrictStr;//地域

    /**
     * Ids set by the area callbacks; choosing a higher level resets the ids below it to "".
     */
    private String cityId = "";
    private String provinceId = "";
    private String districtId = "";
    /**
     * Receives the previous imgUrl whenever the avatar is replaced by a picked image or cleared by
     * the img_list result.
     */
    private String oldHead;

    /**
     * Non-null means a local image is waiting to be uploaded; preservation uploads it and replaces
     * imgUrl with the returned URL before saving.
     */
    private File HeadFile;//缓存文件
    /**
     * Wait dialog shown for the whole save; it is dismissed on upload failure, request error and
     * any server response.
     */
    private RadishDialog radishDialog;
    /**
     * Null until the user-type request succeeds, so setIdentity does nothing before then;
     * identitList holds the same types' names in the same order.
     */
    private List<UserType> userTyList;
    private List<String> identitList;

    private String phone;
    private String userTypeStr;
    /**
     * Loaded profile, null until the first successful load; preservation refuses to save while it
     * is null.
     */
    private UserDetailsBean.DataBean data;
    private int userType;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for ClippingViewActivity, whose result code 666 carries the cropped file path
     * under "news".
     */
    public static final int PICTURE_CROPPING_CODE = 200;//图片裁剪
    private int maxImgCount = 1;               //允许选择图片最大数
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int PRODUCT_PICTURES_REQUEST_CODE_SELECT = 101;




    /**
     * Created in initView; permission results must be forwarded to it so the callback passed to
     * requestImagePermission fires.
     */
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给权限管理器处理
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initView() {
        // Must exist before any avatar tap, since onViewClicked calls it directly.
        permissionManager = new MediaPermissionManager(this);

        title = getIntent().getStringExtra("title");
        // initListener registers this activity on areaUntil, so it has to be created here first.
        areaUntil = new AreaUntil(this);// 初始化省市区数据
    }
    @Override
    protected void initTitle() {
        if(StringUtils.isNotEmpty(title)){
            titleBuilderView = new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText(title)
                    .setRightText("保存")
                    .setRightTextListener(this)
                    .setLeftTextOrImageListener(this);
        }else {
            titleBuilderView = new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("我的资料")
                    .setRightText("保存")
                    .setRightTextListener(this)
                    .setLeftTextOrImageListener(this);
        }
    }
    @Override
    protected void initData() {
        // Created before loadData because the user-type callback clears and refills it.
        identitList = new ArrayList<>();
        loadData();
    }

    /**
     * Fires two independent requests with no ordering between them; the profile call sends the
     * bearer access token, and each treats code "000" as success.
     */
    private void loadData() {
        // 获取用户详细信息
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean mGetUserDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                        // Any other code, or a request error, leaves the form empty and data null,
                        // so the Save button stays inert.
                        if ("000".equals(mGetUserDetailsBean.getCode())) {
                            // The parsed profile is also stored app-wide through JGApplication.
                            JGApplication.setUserTypeBean(mGetUserDetailsBean);
                            //获取到用户详细信息设置给页面
                            data = mGetUserDetailsBean.getData();
                            mStrName = data.getName();
                            mDistrictStr = data.getDistrict();
                            phone = data.getPhone();
                            mStrCompanyName = data.getCompanyName();
                            imgUrl = data.getAvatarUrl();

                            // The server's industry field is what this screen shows and edits as
                            // identity.
                            mStrIdentity = data.getIndustry();
                            mStrPosition = data.getPosition();
                            setUserInformation();
                        }
                    }
                });
        Map<String, String> params = new HashMap<>();
        //当前页数
        params.put("page", "0");
        // Page 0 with size Integer.MAX_VALUE (2147483647) asks for every user type in a single
        // page.
        params.put("size", String.valueOf(Integer.MAX_VALUE));
        // 获取用户类型信息，全部
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/userType/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                UserTypeBean mUserTypeBean = JSON.parseObject(response, UserTypeBean.class);
                if ("000".equals(mUserTypeBean.getCode())) {
                    userTyList = mUserTypeBean.getData().getContent();
                    // Cleared first so a repeated load does not duplicate names.
                    identitList.clear();
                    for (UserType typeBean : userTyList) {
                        identitList.add(typeBean.getName());
                    }
                }
            }
        });
    }
    /**
     * 设置用户信息
     */
    private void setUserInformation() {
        //头像
        ImageLoaderManager.loadRoundImage(mActivity, imgUrl, mIvHeadPortrait, 250);
        //姓名
        mEtMemberName.setText(mStrName);
        //企业名称
        mEtCorporateName.setText(mStrCompanyName);
        //身份
        mTvIdentity.setText(mStrIdentity);
        //岗位
        mEtPosition.setText(mStrPosition);
        //地址
        if (StringUtils.isNotEmpty(mDistrictStr)) {
            // For example, "A/B/C" yields three parts that are assigned in order; "A/B" sets the
            // province and city names, then throws at split[2] into the empty catch, leaving the
            // three TextViews unchanged.
            String[] split = mDistrictStr.split("/");
            try {
                mProviceName = split[0];
                mCityName = split[1];
                mDistrictName = split[2];
                // The views are only filled when all three parts are non-empty.
                if (StringUtils.isNotEmpty(mProviceName) && StringUtils.isNotEmpty(mCityName) && StringUtils.isNotEmpty(mDistrictName)) {
                    mTvProvince.setText(mProviceName);
                    mTvCity.setText(mCityName);
                    mTvDistrict.setText(mDistrictName);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);

    }

    @Override
    protected void initBundle() {

    }
    /**
     * 选择照片的返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 10 and result code 11 carrying an empty "img_list" removes
        // the avatar. The old URL moves to oldHead and the logo is shown.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            if (img_list.size() == 0) {
                HeadFile = null;
                oldHead = imgUrl;
                imgUrl = "";
                ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_logo, mIvHeadPortrait, 250);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {

                ArrayList<String> mSelectPath = MediaPickerManager.getSelectedPaths(data);
                if (mSelectPath != null) {
                    String path = mSelectPath.get(0);
                    HeadFile = new File(path);
                    ImageLoaderManager.loadRoundImage(mActivity, HeadFile, mIvHeadPortrait, 250);
                    // Adds "_new" to the picked path to form the file name the cropper writes to;
                    // it is passed as "news".
                    String newsName = UriToFileUtils.addPrefix(path, "_new");
                    LogUtils.i("文件名" + newsName);
                    Intent intent = new Intent(mActivity, ClippingViewActivity.class);
                    intent.putExtra("fileNews", HeadFile);
                    intent.putExtra("news", newsName);
                    startActivityForResult(intent, PICTURE_CROPPING_CODE);
                    // Clearing imgUrl makes the pending HeadFile the only avatar source, so a save
                    // uploads it.
                    oldHead = imgUrl;
                    imgUrl = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICTURE_CROPPING_CODE && resultCode == 666) {
            String filePath = data.getStringExtra("news");
            HeadFile = new File(filePath);
            LogUtils.i(filePath);
            ImageLoaderManager.loadRoundImage(mActivity, HeadFile, mIvHeadPortrait, 250);
        }
    }

    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * Single-image picker whose result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void selectPhotos() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Avatar and identity taps are debounced; the area taps enforce the order province, then city,
     * then district.
     */
    @OnClick({R.id.id_iv_head_portrait, R.id.id_ll_head_portrait, R.id.id_ll_identity, R.id.id_tv_identity, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.id_iv_head_portrait://会员头像
            case R.id.id_ll_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // When permission is granted, the avatar menu or picker opens; when it is denied,
                // the user is sent to the app's permission settings.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        addHeadPortrait();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // 权限被拒绝，跳转到权限设置页
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            case R.id.id_ll_identity://身份
            case R.id.id_tv_identity:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setIdentity();
                break;
            case R.id.id_tv_province://省份
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city://城市

                // The "请选择" placeholder counts as no province chosen.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    //提示选择省份
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district://地区（区）
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    //提示选择市
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                // Districts are looked up by both the province and city names.
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑头像
     */
    private void addHeadPortrait() {
        // With neither a remote URL nor a pending file, the picker opens straight away; otherwise
        // a delete/update menu is shown.
        if (!StringUtils.isNotEmpty(imgUrl) && HeadFile == null) {
            selectPhotos();
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除头像");
            list.add("更新头像");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(indexOnItem -> {
                switch (indexOnItem) {
                    case 0:
                        // Clearing both makes the next save send an empty avatarUrl; unlike the
                        // img_list path, oldHead is left as it was.
                        HeadFile = null;
                        imgUrl = "";
                        ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_default_head, mIvHeadPortrait, 250);
                        break;
                    case 1:
                        //从相册选择
                        selectPhotos();
                        break;
                    default:
                }
            });
            listBottomDialog.show();
        }
    }

    /**
     * 选择身份
     */
    private void setIdentity() {
        //显示选择的用户类型
        if (userTyList == null) {
            return;
        }
        ChooseListBottomDialog listBottomDialog = new ChooseListBottomDialog(this);
        // The current identity is passed to the dialog so it can mark it as selected.
        String userTyName = mTvIdentity.getText().toString().trim();
        listBottomDialog.setList(identitList, userTyName);
        listBottomDialog.setCallback(userType -> {
            // Only the TextView changes here; getInputContent copies it into mStrIdentity at save
            // time.
            mTvIdentity.setText(userType);
        });
        listBottomDialog.show();
    }

    /**
     * 省份
     *
     * @param name 地区名称
     * @param id   地区id
     */
    @Override
    public void OnProvinceClickListener(String name, String id) {
        // A new province wipes the city and district names, ids and views. This stops a stale city
        // pairing with it, and the save omits the district until all three are picked again.
        mTvCity.setText("");
        mTvDistrict.setText("");
        districtId = "";
        mDistrictName = "";
        cityId = "";
        mCityName = "";
        provinceId = id;
        mTvProvince.setText(name);
        mProviceName = name;
    }

    /**
     * 城市
     *
     * @param name 地区名称
     * @param id   地区id
     */
    @Override
    public void OnCityClickListener(String name, String id) {
        // A new city wipes only the district below it.
        mTvDistrict.setText("");
        districtId = "";
        mDistrictName = "";
        cityId = id;
        mCityName = name;
        mTvCity.setText(name);
    }

    /**
     * 区
     *
     * @param name 地区名称
     * @param id   地区id
     */
    @Override
    public void OnCountyClickListener(String name, String id) {
        // Setting the district completes the triple that saveInfo needs to send a district.
        districtId = id;
        mDistrictName = name;
        mTvDistrict.setText(name);
    }

    @Override
    public void onClick(View view) {
        // Title-bar clicks, wired in initTitle: the right text saves and the left image closes the
        // screen.
        switch (view.getId()) {
            case R.id.title_right_textview://保存
                preservation();
                break;
            case R.id.title_left_imageview://返回
                finish();
                break;
        }
    }

    private void preservation() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Stops here unless the login check passes.
        if (!CheckLoginDialog.againJudgeLogin(this)) return;
        // Until the profile has loaded, a save would blank its other fields, so the tap is ignored.
        if (data == null) return;
        // Copies the form into the string fields before any upload, because saveInfo sends those
        // fields.
        getInputContent();
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改资料");
        // With a pending file, saveInfo runs only after the upload callback reports code 1 and
        // sets imgUrl to the first https URL; any other outcome dismisses the dialog and stops.
        if (HeadFile != null) {
            String savePath = "/avater";//设置保存路由
            SavePhotoUtils.savePhoto(HeadFile, savePath, bean -> {
                if (bean != null) {
                    if (1 == bean.getCode()) {
                        imgUrl = bean.getUrl().getHttps().get(0);
                        saveInfo();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showLong(PersonalInfoActivity.this,bean.getCode());
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "修改失败");
                }
            });
        } else {
            saveInfo();
        }
    }

    /**
     * Builds the full update. The phone and password come from the stored "username" and
     * "password" preferences, not from the form.
     */
    private void saveInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("addCard", "true");
        params.put("companyName", mStrCompanyName);
        // Joined as "province/city/district", the same form that setUserInformation splits.
        if (StringUtils.isNotEmpty(mProviceName) && StringUtils.isNotEmpty(mCityName) && StringUtils.isNotEmpty(mDistrictName)) {
            params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));
        }
        params.put("name", mStrName);
        params.put("password", SPUtils.get(mActivity, "password", ""));
        params.put("phone", SPUtils.get(mActivity, "username", ""));
        params.put("industry", mStrIdentity);
        params.put("avatarUrl", imgUrl);
        params.put("position", mStrPosition);

        // These fields are not editable here; they are echoed from the loaded profile so the
        // update sends their current values back.
        params.put("photoAlbum", data.getPhotoAlbum());
        params.put("companyDetails", data.getCompanyDetails());
        params.put("companyPic", data.getCompanyPic());
        params.put("factoryLogo", data.getFactoryLogo());
        params.put("productPic", data.getProductPic());
        params.put("productPicIntroduce", data.getProductPicIntroduce());
        params.put("enterpriseAlbum", data.getEnterpriseAlbum());
        params.put("enterpriseAlbumIntroduce", data.getEnterpriseAlbumIntroduce());
        params.put("factoryPic", data.getFactoryPic());

        LogUtils.i(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"));
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mActivity, "修改失败");
                        radishDialog.dismiss();
                        LogUtils.i("修改失败" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so the dialog closes whatever code comes back.
                        radishDialog.dismiss();
                        LogUtils.i("修改成功" + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            // On success the saved values are written to SharedPreferences,
                            // LoginInBus(3) is posted and the screen finishes; otherwise only the
                            // message is shown and the form stays open.
                            SPUtils.put(mActivity, "position", mStrPosition);
                            SPUtils.put(mActivity, "name", mStrName);
                            SPUtils.put(mActivity, "avatarUrl", imgUrl);
                            SPUtils.put(mActivity, "userType", mStrIdentity);
                            SPUtils.put(mActivity, "companyName", mStrCompanyName);
                            // The same all-three condition as the request, so the stored district
                            // matches what was sent.
                            if (StringUtils.isNotEmpty(mProviceName) && StringUtils.isNotEmpty(mCityName) && StringUtils.isNotEmpty(mDistrictName)) {
                                SPUtils.put(mActivity, "district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));
                            }
                            SPUtils.put(mActivity, "phone", SPUtils.get(mActivity, "username", ""));
                            EventBus.getDefault().post(new LoginInBus(3));
                            finish();
                        } else {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_info;
    }

    /**
     * 获取输入框文字
     */
    private void getInputContent() {
        // Trimmed, so a field holding only spaces is sent as an empty string.
        mStrName = mEtMemberName.getText().toString().trim();
        mStrIdentity = mTvIdentity.getText().toString().trim();
        mStrCompanyName = mEtCorporateName.getText().toString().trim();
        mStrPosition = mEtPosition.getText().toString().trim();
    }
}
