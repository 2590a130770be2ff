/*
 * Gathers a purchase-demand form (yarn counts, densities, width, quantity, fabric type, category,
 * region, up to six photos and an optional video) and posts it to "/supply/add". The release
 * button reads the fields with getInputContent, checks them with mJudgeData, opens a wait dialog
 * and starts a callback chain: uploadVideo, then uploadVideoImage, then uploadPictures, then
 * mLoadData. Each step begins only after the previous upload returns or is skipped. mPicList and
 * items hold the chosen images and are kept in step by onActivityResult. The region comes from a
 * stored preference and later from AreaUntil callbacks, and the category comes back from the
 * classification screen.
 */
package com.tellalin.greige.ui.activity.supply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.ImagePickerAdapter;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.mine.SavePhotoBean;
import com.tellalin.greige.ui.activity.businesscard.PlusImageActivity;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.utlis.SavePhotoUtils;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.view.dialog.BaseShowDialog;
import com.tellalin.greige.view.dialog.ListBottomDialog;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.VideoFrameExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity listens to its own title back button, to image grid taps and to the three levels of
 * the area picker.
 */
public class DemandReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Request code for the classification screen; its result is read only when the result is
     * RESULT_OK and carries data.
     */
    public static final int SUPPLY_DEMAND_CLASSIFICATION = 0x66;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    /**
     * Remote addresses filled in by the upload callbacks and sent with the form; deleting the
     * video clears both.
     */
    String videoUrl = "";//视频url
    String videoPic = "";//视频封面
    /**
     * Snapshots of the form taken by getInputContent on each release tap; type is also set
     * directly by the fabric type dialog.
     */
    String throughGauze = "";//通纱
    String dimensionGauze = "";//纬纱
    String throughDensity = "";//通密
    String dimensionDensity = "";//纬密
    String widthCloth = "";//布幅
    String greyType = "";//坯布状态
    String count = "";//采购量
    String unit = "";//单位
    String organization = "";//编织组织
    String type = "";//织物类型
    String selvage = "";//布边
    String gramWeight = "";//克重
    String yarnQuality = "";//纱线质量
    String processingTechnology = "";//加工工艺
    String remark = "";//备注
    @BindView(R.id.id_et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ic_rb_goods_stock)
    RadioButton mRbGoodsStock;
    @BindView(R.id.id_rb_order_goods)
    RadioButton mRbOrderGoods;
    @BindView(R.id.id_rg_supply_commodity)
    RadioGroup mRgSupplyCommodity;//采购类型点击事件
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_et_through_gauze)
    EditText mEtThroughGauze;//通纱
    @BindView(R.id.id_et_dimension_gauze)
    EditText mEtDimensionGauze;//纬纱
    @BindView(R.id.id_et_through_density)
    EditText mEtThroughDensity;//通密
    @BindView(R.id.id_et_dimension_density)
    EditText mEtDimensionDensity;//纬密
    @BindView(R.id.id_et_width_cloth)
    EditText mEtWidthCloth;//布幅（文本）
    @BindView(R.id.id_tv_supply_demand_unit)
    TextView mTvSupplyDemandUnit;//需求数量后面的单位
    @BindView(R.id.id_et_supply_demand_number)
    EditText mEtSupplyDemandNumber;//需求数量
    @BindView(R.id.id_et_organization)
    EditText mEtOrganization;//编织组织
    @BindView(R.id.id_tv_type)
    TextView mTvType;//织物类型
    @BindView(R.id.id_et_selvedge)
    EditText mEtSelvedge;//布边
    @BindView(R.id.id_et_gram_weight)
    EditText mEtGramWeight;//克重
    @BindView(R.id.id_et_quality)
    EditText mEtQuality;//纱线质量
    @BindView(R.id.id_et_technology)
    EditText mEtTechnology;//加工工艺
    /**
     * memberType and supplyType are fixed in setReleaseTypes and sent unchanged with every
     * release.
     */
    String memberType;//用户类型
    String supplyType;//供需类型
    /**
     * Shows mPicList in a three-column grid, capped at 6 like the picker's maxSelectCount.
     */
    private ImagePickerAdapter adapter;

    /**
     * Last category returned by the classification screen; a null result clears the id, name and
     * label.
     */
    AllClassificationContentBean allClassificationContentBean;
    /**
     * onItemClick treats this position as a request to add images and any other position as a tap
     * on an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Request codes for the image picker and the video picker; onActivityResult handles both
     * whatever the result code is.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;  //视频
    /**
     * Rebuilt by uploadPictures on each release from the local paths only.
     */
    private List<File> fileList;

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_release;
    }

    /**
     * Created in initView and given its listener in initListener, so initListener relies on
     * initView having run first.
     */
    private AreaUntil areaUntil;
    /**
     * Created when a release starts; each end of the upload chain dismisses it: a failed video or
     * cover upload, and either network callback.
     */
    private RadishDialog radishDialog;
    /**
     * Created in initView before any click can reach it; both the add-image tap and the video tap
     * request permission through it.
     */
    MediaPermissionManager permissionManager;

    @Override
    protected void initBundle() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the manager call back onPermissionGranted or
        // onPermissionDenied for the pending request.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        fileList = new ArrayList<>();
        setReleaseTypes();
        setDistrict();
        areaUntil = new AreaUntil(mActivity);
    }

    /**
     * The stored "district" value is split on "/": "P/C/D" fills province, city and district. With
     * fewer parts the index that is missing throws, the exception is caught, and only the earlier
     * parts are set. An empty value splits to [""], so the province becomes "" and the city and
     * district stay unset.
     */
    private void setDistrict() {
        String district = SPUtils.get(JGApplication.context, "district", "");
        String[] areaName = district.split("/");
        try {
            mTvProvince.setText(areaName[0]);
            mProviceName = areaName[0];
            mTvCity.setText(mCityName = areaName[1]);
            mTvDistrict.setText(mCountyName = areaName[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setReleaseTypes() {
        memberType = "616";
        supplyType = "4";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布采购")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is handed mPicList itself; later updates pass the same list back through
        // setImages.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Permission comes first; once granted the picker opens, and a denial sends the user to
        // the app's permission settings.
        if (position == IMAGE_ITEM_ADD) {
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    selectPic();
                }

                @Override
                public void onPermissionDenied() {
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            viewPluImg(position);
        }
    }


    /**
     * The preview returns through request 10 with result 11, carrying the paths that were
     * kept.
     */
    private void viewPluImg(int position) {
        Intent intentPreview = new Intent(mActivity, PlusImageActivity.class);
        // The preview gets the full current path list and the index that was tapped.
        intentPreview.putStringArrayListExtra("img_list", mPicList);
        intentPreview.putExtra("position", position);
        startActivityForResult(intentPreview, 10);
    }


    /**
     * Ordered image paths shown in the grid. uploadPictures treats any entry containing "http" as
     * already uploaded and every other entry as a local file.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Picker items currently chosen, passed back as preselected so the picker reopens with them
     * ticked; their paths are a subset of mPicList.
     */
    List<MediaItem> items = new ArrayList<>();

    private int maxImgCount = 3;

    /**
     * Because of preselected(items), the picker returns the whole selection rather than only new
     * picks.
     */
    private void selectPic() {
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(6)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE); // 普通启动方式
    }


    /**
     * The preview result needs request 10 with result 11, and the two picker codes are matched on
     * request code alone. Any other request, such as the classification screen, is read only on
     * RESULT_OK with non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11) {
            // Keeps only the items whose path survived the preview: items a,b,c with kept paths
            // [a,c] leave items [a,c] and mPicList [a,c].
            ArrayList<String> images = data.getStringArrayListExtra("img_list");
            List<MediaItem> list = new ArrayList<>();
            for (MediaItem item : items) {
                if (images.contains(item.getPath())) {
                    list.add(item);
                }
            }
            items.clear();
            items.addAll(list);
            mPicList.clear();
            mPicList.addAll(images);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            ArrayList<MediaItem> selected;
            try {
                selected = MediaPickerManager.getSelectedMediaItems(data);

                // The picker answers with the whole selection: earlier picks it no longer holds
                // leave the list, and the kept ones are appended again below.
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(selected);

                LogUtils.i("" + items.size());
                LogUtils.i("" + mPicList.size());
                // Example: mPicList [r, a] where r holds "http", items [a], picker returns [a, d].
                // Removing a gives [r], and appending gives [r, a, d]. The contains check keeps a
                // path from appearing twice.
                for (MediaItem item : selected) {
                    String path = item.getPath();
                    if (path != null && !mPicList.contains(path)) {
                        mPicList.add(path);
                    }

                }

                LogUtils.i("" + mPicList.size());
                adapter.setImages(mPicList);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            //获取选择的文件结果信息集合
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (paths != null && !paths.isEmpty()) {
                String path = paths.get(0);
                // The chosen video is previewed in the video slot; the local file is uploaded only
                // on release.
                videoFile = new File(path);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                // The old cover goes with the old video, also when no frame can be taken from
                // the new one.
                videoImageFile = null;
                videoPic = "";
                try {
                    String coverImagePath = VideoFrameExtractor.extractFirstFrame(mActivity, path);
                    videoImageFile = new File(coverImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case SUPPLY_DEMAND_CLASSIFICATION:
                    // The classification screen returns a serializable bean whose id and category
                    // name are both required by mJudgeData.
                    allClassificationContentBean = (AllClassificationContentBean) data.getSerializableExtra("allClassificationContentBean");
                    if (allClassificationContentBean != null) {
                        LogUtils.i(allClassificationContentBean.toString());
                        mClassifyId = allClassificationContentBean.getId();
                        mClassifyStr = allClassificationContentBean.getCategoryName();
                        mTvClassification.setText(allClassificationContentBean.getCategoryName());
                    } else {
                        mTvClassification.setText("");
                        mClassifyId = "";
                        mClassifyStr = "";
                    }

                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
        // Only the label and hint change here; getInputContent later derives greyType and unit
        // from mRbOrderGoods on its own.
        mRgSupplyCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.ic_rb_goods_stock:
                        mTvSupplyDemandUnit.setText("米");
                        mEtSupplyDemandNumber.setHint("请输入现货需求数量");
                        break;
                    case R.id.id_rb_order_goods:
                        mTvSupplyDemandUnit.setText("米/月");
                        mEtSupplyDemandNumber.setHint("请输入每月需求数量");
                        break;
                }
            }
        });
    }


    /**
     * Registered only for the title's left button, so it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Opens a single-video picker without the last-selected button; the result arrives under
     * CIRCLE_PICKER_VIDEO.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false) // 不显示上次选择按钮
                .start(CIRCLE_PICKER_VIDEO);
    }

    /**
     * 修改视频
     */
    private void modifyVideo() {


        // With a video chosen, a bottom list offers delete (0) or replace (1); with none, the
        // picker opens directly.
        if (videoFile != null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("删除视频");
            strings.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(strings);
            dialog.setCallback(position -> {
                switch (position) {
                    case 0:

                        // Clearing all four video fields makes uploadVideo and uploadVideoImage
                        // skip their uploads and send empty video values.
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();


                        break;
                }

            });

            dialog.show();
        } else {
            getVideo();
        }

    }

    @OnClick({R.id.id_tv_classification, R.id.id_btn_release, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_iv_video_url,R.id.id_tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_classification:
                //分类
                UiManager.startActivityForResult(mActivity, SupplyDemandClassificationActivity.class, SUPPLY_DEMAND_CLASSIFICATION);
                break;
            case R.id.id_btn_release:
                // Repeat taps and users who are not logged in stop here before any field is read.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // The order matters: fields are read before validation, and the wait dialog is
                // created before uploadVideo because every end of the chain dismisses it.
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布采购");
                    uploadVideo();

                }
                break;
            case R.id.id_iv_video_url:
                //音视频
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });


                break;
            case R.id.id_tv_province:
                //省
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                //市
                if (!TextUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName) && !"".equals(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }

                break;
            case R.id.id_tv_district:
                //地区
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    // The district list is looked up by both the province and city names.
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }

                break;
            case R.id.id_tv_type:
                // No item is preselected (-1); picking one sets type and the label, and
                // getInputContent reads type back from that label.
                AlertDialog.Builder customizeDialog =
                        new AlertDialog.Builder(mActivity);
                customizeDialog.setTitle("坯布类型");
                customizeDialog.setSingleChoiceItems(typeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = typeArray[which];
                        mTvType.setText(type);
                        dialog.dismiss();
                    }
                });
                customizeDialog.show();
                break;
        }
    }

    /**
     * Choices for the fabric type dialog; the chosen text is sent as type.
     */
    private String[] typeArray = {"针织","梭织"};//坯布类型

    /**
     * Category chosen on the classification screen; both must be non-empty to release.
     */
    private String mClassifyStr = "";
    private String mClassifyId = "";
    /**
     * Region names, trimmed by the area callbacks; changing a level clears the levels below it.
     */
    private String mProviceName;//省
    private String mCityName;//市
    private String mCountyName;//县区

    /**
     * Success means a non-null bean with code 1; the first https address becomes videoUrl. On
     * failure the chain stops with the dialog dismissed and a toast.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "视频上传失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    File videoFile;
    File videoImageFile;

    /**
     * Uploads the extracted cover to the same folder as the video; a failure shows the same
     * video-failure toast and stops the chain.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/supply", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "视频上传失败");
                }
            });
        } else {
            uploadPictures();
        }
    }

    /**
     * Comma-joined picture addresses sent as pic; reset at the start of uploadPictures so a
     * repeated release does not add duplicates.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();//图片路径集合
    //线程安全

    private void uploadPictures() {
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                // Entries containing "http" are appended directly, each followed by a comma.
                if (path.indexOf("http") == -1) {
                    fileList.add(new File(path));
                } else {
                    thumbImgUrlS.append(path).append(",");
                }

            }
        }

        if (fileList != null && fileList.size() > 0) {
            // Example: mPicList [r, /a, /b] appends "r," and then the returned [u1, u2] as
            // "u1,u2", giving "r,u1,u2". If the batch code is not 1, nothing is appended and the
            // form is still posted.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean data = bean.getUrl();
                    for (int i = 0; i < data.getHttps().size(); i++) {
                        if (data.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(data.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(data.getHttps().get(i));
                        }

                    }
                }
                mLoadData();
            });
        } else {
            mLoadData();
        }

    }

    /**
     * greyType and unit both follow mRbOrderGoods, so when it is unchecked they take the
     * spot-purchase values even if neither button is checked.
     */
    private void getInputContent() {
        throughGauze = mEtThroughGauze.getText().toString();
        dimensionGauze = mEtDimensionGauze.getText().toString();
        throughDensity = mEtThroughDensity.getText().toString();
        dimensionDensity = mEtDimensionDensity.getText().toString();
        widthCloth = mEtWidthCloth.getText().toString();
        greyType = mRbOrderGoods.isChecked() ? "常年采购" : "现货采购";
        count = mEtSupplyDemandNumber.getText().toString();
        unit = mRbOrderGoods.isChecked() ? "米/月" : "米";
        organization = mEtOrganization.getText().toString();
        type = mTvType.getText().toString();
        selvage = mEtSelvedge.getText().toString();
        gramWeight = mEtGramWeight.getText().toString();
        yarnQuality = mEtQuality.getText().toString();
        processingTechnology = mEtTechnology.getText().toString();
        remark = mEtRemarks.getText().toString();
    }

    /**
     * Checks run in a fixed order; the first empty field shows its toast and returns false.
     * Organization, selvage, gram weight, quality, technology and remark are optional.
     */
    private boolean mJudgeData() {
        if (StringUtils.isEmpty(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择成份！");
            return false;
        }
        if (StringUtils.isEmpty(throughGauze) || StringUtils.isEmpty(dimensionGauze)) {
            ToastUtil.showShort(mActivity, "请填写纱支！");
            return false;
        }
        if (StringUtils.isEmpty(throughDensity) || StringUtils.isEmpty(dimensionDensity)) {
            ToastUtil.showShort(mActivity, "请填写密度！");
            return false;
        }
        if (StringUtils.isEmpty(widthCloth)) {
            ToastUtil.showShort(mActivity, "请填写幅宽！");
            return false;
        }
        if (StringUtils.isEmpty(type)) {
            ToastUtil.showShort(mActivity, "请选择针织布或梭织布！");
            return false;
        }
        if (StringUtils.isEmpty(count)) {
            ToastUtil.showShort(mActivity, "请填采购量！");
            return false;
        }
        // All three region levels are needed; choosing a new province or city empties the lower
        // names, so this fails until they are chosen again.
        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * Builds the form from the snapshot fields and the upload results; modelId is fixed at "1".
     * shareContent falls back to a default message when the remark is empty, and pic is sent only
     * when at least one address was collected.
     */
    private void mLoadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");
        params.put("memberType", memberType);
        params.put("supplyType", supplyType);
        if (StringUtils.isNotEmpty(remark)) {
            params.put("shareContent", remark);
        } else {
            params.put("shareContent", "有意合作的老板请在坯布圈App与我联系");
        }
        params.put("categoryId", mClassifyId);
        params.put("categoryDesc", mClassifyStr);
        params.put("gauze", StringUtils.appand(throughGauze, "×", dimensionGauze));
        params.put("density", StringUtils.appand(throughDensity, "×", dimensionDensity));
        params.put("widthCloth", widthCloth);
        params.put("greyType", greyType);
        params.put("count", count);
        params.put("unit", unit);
        params.put("organization", organization);
        params.put("type", type);
        params.put("selvage", selvage);
        params.put("gramWeight", gramWeight);
        params.put("yarnQuality", yarnQuality);
        params.put("processingTechnology", processingTechnology);
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        params.put("remark", remark);
        if (thumbImgUrlS.length() > 0) {
            params.put("pic", thumbImgUrlS.toString());
        }
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        // Contact details come from stored preferences, with empty strings when they are absent.
        params.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        params.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));
        params.put("userCompany", SPUtils.get(JGApplication.context, "companyName", ""));
        LogUtils.i(params.toString());
        String token = SPUtils.get(JGApplication.context, "access_token", "");
        PostFormBuilder builder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .addHeader("Authorization", "bearer" + token);
        // Both callbacks dismiss the wait dialog. Code "000" counts as success: data "32" shows a
        // confirmation dialog that closes the screen once confirmed, and any other data shows the
        // server message and closes at once. Either way SupplyRefreshBus is posted. Any other code
        // leaves the screen open.
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong(mActivity, "供应发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean result = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(result.getCode())) {
                    if ("32".equals(result.getData())) {
                        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setTitleTxt("发布成功");
                        dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        dialog.setCure(View.GONE);
                        dialog.setYesTxt("确定");
                        dialog.setOnSureButtonClickListener(theDialog -> {
                            theDialog.dismiss();
                            finish();
                        });
                        dialog.setOnCureButtonClickListener(theDialog -> theDialog.dismiss());
                        dialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, result.getMessage());
                        finish();
                    }
                    EventBus.getDefault().post(new SupplyRefreshBus());
                }
            }
        });
    }

    /**
     * Clears city and district, so a city and district from the old province cannot be sent with
     * the new one.
     */
    @Override
    public void OnProvinceClickListener(String name, String id) {
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(name);
        mProviceName = name.trim();
    }

    /**
     * Clears the district, since it belonged to the previous city.
     */
    @Override
    public void OnCityClickListener(String name, String id) {
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = name.trim();
        mTvCity.setText(name);
    }

    /**
     * The district is the last level, so nothing below it needs clearing.
     */
    @Override
    public void OnCountyClickListener(String name, String id) {
        mCountyName = name.trim();
        mTvDistrict.setText(name);
    }
}
