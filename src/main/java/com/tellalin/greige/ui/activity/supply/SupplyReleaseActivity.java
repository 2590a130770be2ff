/*
 * Lets a signed-in user fill in a grey-cloth supply form, attach up to six pictures and one
 * optional video, and post it to the /supply/add endpoint. The picker, preview and classification
 * screens report back through onActivityResult, which keeps mPicList (local paths and remote URLs)
 * and items (the picker's own selection) in step for the grid adapter. The release button reads
 * every input into string fields and checks them in mJudgeData. It then runs a callback chain in
 * which uploadVideo, uploadVideoImage, uploadPictures and mLoadData each start the next, and
 * whichever step ends the chain dismisses the wait dialog. Region names come first from the saved
 * district and then from the AreaUntil picker callbacks.
 */
package com.tellalin.greige.ui.activity.supply;

import android.app.AlertDialog;
import android.app.Dialog;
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
 * <p>
 * desc:  发布供应
 */

public class SupplyReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * Runs the base handling first, then passes the request code and grant results on to
     * permissionManager, which requestImagePermission is called on for both the picture grid and
     * the video tile.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @BindView(R.id.id_et_supply_demand_number)
    EditText mEtSupplyDemandNumber;
    @BindView(R.id.id_tv_type)
    TextView mTvType;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_organization)
    EditText mEtOrganization;
    @BindView(R.id.id_rg_supply_commodity)
    RadioGroup mRgSupplyCommodity;
    @BindView(R.id.ic_rb_goods_stock)
    RadioButton mRbGoodsStock;
    @BindView(R.id.id_rb_order_goods)
    RadioButton mRbOrderGoods;
    @BindView(R.id.id_et_technology)
    EditText mEtTechnology;
    @BindView(R.id.id_et_selvedge)
    EditText mEtSelvedge;
    @BindView(R.id.id_et_gram_weight)
    EditText mEtGramWeight;
    @BindView(R.id.id_et_quality)
    EditText mEtQuality;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_et_through_gauze)
    EditText mEtThroughGauze;
    @BindView(R.id.id_et_dimension_gauze)
    EditText mEtDimensionGauze;
    @BindView(R.id.id_et_through_density)
    EditText mEtThroughDensity;
    @BindView(R.id.id_et_dimension_density)
    EditText mEtDimensionDensity;
    @BindView(R.id.id_et_width_cloth)
    EditText mEtWidthCloth;
    @BindView(R.id.id_tv_supply_demand_unit)
    TextView mTvSupplyDemandUnit;


    private RadishDialog radishDialog;

    private ImagePickerAdapter adapter;
    /**
     * Local picture files for the current upload; uploadVideoImage rebuilds it from mPicList on
     * each release attempt.
     */
    private List<File> fileList;
    /**
     * Remote URLs of the uploaded video and of its cover frame. They stay empty when no video is
     * attached and are then posted as empty strings.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * videoFile is the picked video and videoImageFile is its first frame. Both are cleared when
     * the video is deleted, and the frame is also cleared whenever a new video is picked.
     */
    File videoFile, videoImageFile;
    /**
     * Snapshot of the form, filled by getInputContent just before validation and read again by
     * mLoadData once the uploads have finished.
     */
    String throughGauze = "";
    String dimensionGauze = "";
    String throughDensity = "";
    String dimensionDensity = "";
    String widthCloth = "";
    String greyType = "";
    String count = "";
    String unit = "";
    String totalPrice = "";
    String organization = "";
    String type = "";
    String selvage = "";
    String gramWeight = "";
    String yarnQuality = "";
    String processingTechnology = "";
    String remark = "";

    /**
     * Fixed values set in setReleaseTypes and sent unchanged with every post.
     */
    String memberType, supplyType;

    //多选时初始化
    List<MediaItem> items = new ArrayList<>();
    private int maxImgCount = 3;

    /**
     * onItemClick treats this position as the add tile and opens the picker; any other position
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Request code for the classification screen, whose result sets mClassifyId and mClassifyStr.
     */
    public static final int SUPPLY_DEMAND_CLASSIFICATION = 0x66;
    /**
     * Trimmed region names, posted together as district. An empty name makes mJudgeData refuse the
     * release.
     */
    private String mProviceName, mCityName, mCountyName;
    private String mClassifyStr = "";
    private String mClassifyId = "";

    /**
     * Comma-joined remote picture URLs. It is emptied and rebuilt on every release attempt, so a
     * retry after a failed upload does not repeat entries.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Options of the type dialog; the chosen one ends up in mTvType, which getInputContent reads
     * back.
     */
    private String[] typeArray = new String[]{"针织", "梭织"};

    MediaPermissionManager permissionManager;
    @Override
    protected int initLayout() {
        return R.layout.activity_supply_release;
    }

    /**
     * areaUntil is created here and must exist before initListener registers this activity as its
     * listener.
     */
    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        fileList = new ArrayList<>();
        setReleaseTypes();
        setDistrict();
        areaUntil = new AreaUntil(mActivity);
    }


    /**
     * Splits the saved "district" value on "/" into province, city and county. For "A/B/C" all
     * three are set. For "A/B" the index error on split[2] is caught after province and city are
     * set, so mCountyName stays null and mJudgeData asks for a region. An empty saved value yields
     * a single empty province.
     */
    private void setDistrict() {
        String district = SPUtils.get(JGApplication.context, "district", "");
        String[] split = district.split("/");
        try {
            mTvProvince.setText(split[0]);
            mProviceName = split[0];
            mCityName = split[1];
            mTvCity.setText(split[1]);
            mCountyName = split[2];
            mTvDistrict.setText(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReleaseTypes() {
        memberType = "616";
        supplyType = "2";
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);

        // Only swaps the unit label and the hint of the quantity field. The posted greyType and
        // unit are derived again from mRbOrderGoods in getInputContent.
        mRgSupplyCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.ic_rb_goods_stock:
                        mTvSupplyDemandUnit.setText("米");
                        mEtSupplyDemandNumber.setHint("请输入库存现货数量");
                        break;
                    case R.id.id_rb_order_goods:
                        mTvSupplyDemandUnit.setText("米/月");
                        mEtSupplyDemandNumber.setHint("请输入月供应量");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The adapter gets the same mPicList object that onActivityResult edits, and setImages is
        // called after each edit. The limit of 6 matches the picker's maxSelectCount.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        // Three columns, so six pictures fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Both picking and previewing go through this callback. Picking first needs the image
        // permission, and a denial sends the user to the app's permission settings.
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
     * Opens the preview with request code 10. When it answers with result code 11 and a trimmed
     * img_list, onActivityResult drops the removed pictures.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    //选择照片
    private ArrayList<String> mPicList = new ArrayList<>();


    /**
     * Passing items as preselected opens the picker with the current selection, so its answer is
     * the whole new selection rather than only additions.
     */
    private void selectPic() {
        MediaPickerManager.with(this)
                .multiSelect(true)           // 启用多选模式
                .showImage(true)             // 显示图片
                .showVideo(false)            // 不显示视频
                .maxSelectCount(6)        // 设置最多选择6张
                .preselected(items)         // 传入已选列表（可选）
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Request codes for the picture picker and the video picker; the preview uses 10 and the
     * classification screen uses 0x66.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> imgList = data.getStringArrayListExtra("img_list");
            List<MediaItem> list = new ArrayList<>();
            for (MediaItem item : items) {
                if (imgList.contains(item.getPath())) {
                    list.add(item);
                }
            }
            items.clear();
            items.addAll(list);
            mPicList.clear();
            mPicList.addAll(imgList);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Runs whatever the resultCode is. An exception thrown while reading the selection is
            // caught and logged.
            try {
                ArrayList<MediaItem> selectedMediaItems = MediaPickerManager.getSelectedMediaItems(data);
                // The picker answers with the whole selection: earlier picks it no longer holds
                // leave the list, and the kept ones are appended again below.
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(selectedMediaItems);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                for (MediaItem item : selectedMediaItems) {
                    String path = item.getPath();
                    // Null paths are skipped, and the contains check keeps a path from being
                    // listed twice.
                    if (path != null && !mPicList.contains(path)) {
                        mPicList.add(path);
                    }
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // Only the first returned path is used. The first frame of the video becomes
            // videoImageFile, which is uploaded as videoPic.
            ArrayList<String> path = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (path != null && !path.isEmpty()) {
                String videoPath = path.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                // The old cover goes with the old video, also when no frame can be taken from
                // the new one.
                videoImageFile = null;
                videoPic = "";
                try {
                    // If extraction throws, videoImageFile stays null, uploadVideoImage skips the
                    // cover upload, and videoPic is posted empty.
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity,videoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == RESULT_OK && null != data && requestCode == SUPPLY_DEMAND_CLASSIFICATION) {
            // Only a RESULT_OK answer with data reaches here. A null bean clears the
            // classification, so mJudgeData will refuse the release until a new one is chosen.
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
        }

    }

    AllClassificationContentBean allClassificationContentBean;


    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布供应")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initBundle() {

    }

    /**
     * Single handler for the form's tappable views; the release button starts the whole validation
     * and upload chain.
     */
    @OnClick({R.id.id_tv_classification, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_province, R.id.id_iv_video_url,
            R.id.id_btn_release, R.id.id_tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_type:
                // No item is preselected (-1). Choosing one stores it in type and in the label,
                // then closes the dialog.
                AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(mActivity);
                singleChoiceDialog.setTitle("坯布类型");
                singleChoiceDialog.setSingleChoiceItems(typeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = typeArray[which];
                        mTvType.setText(type);
                        dialog.dismiss();
                    }
                });
                singleChoiceDialog.show();
                break;
            case R.id.id_tv_classification:
                UiManager.startActivityForResult(mActivity, SupplyDemandClassificationActivity.class, SUPPLY_DEMAND_CLASSIFICATION);
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // Without a province the city list cannot be loaded, and the "请选择" placeholder
                // counts as unset.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district:
                // The district list needs both names, and the city is checked the same way as the
                // province above.
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_iv_video_url:
                // The video tile asks for the image permission too, then lets modifyVideo choose
                // between deleting and re-picking.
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
            case R.id.id_btn_release:
                // Order matters here. Double taps and logged-out users stop first, inputs are read
                // before mJudgeData checks them, and radishDialog must exist before uploadVideo
                // because every end of the chain dismisses it.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布供应");
                    uploadVideo();
                }
                break;
        }
    }

    //获取视频信息
    private void getVideo() {
        // Single video only; the answer arrives in onActivityResult under CIRCLE_PICKER_VIDEO.
        MediaPickerManager.with(this
                )
                .multiSelect(false)         // 禁用多选模式
                .showImage(false)           // 不显示图片
                .showVideo(true)            // 显示视频
                .maxSelectCount(1)        // 只能选择1个
                .showLastSelected(false)    // 不显示上次选择
                .start(CIRCLE_PICKER_VIDEO);
    }

    /**
     * With a video attached, a bottom list offers delete (index 0) or re-pick (index 1). Without
     * one, the picker opens at once.
     */
    private void modifyVideo() {
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            // Delete clears all four video fields, so the next release skips both video uploads
            // and posts empty video values.
            dialog.setCallback(index -> {
                switch (index) {
                    case 0:
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        // Puts the add placeholder back on the video tile.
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

    /**
     * Each step of the upload chain starts the next step only when the upload returns code 1;
     * otherwise the wait dialog closes with a toast. With no video, the chain goes straight to the
     * cover-image step.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    // Only the first https URL of the upload answer is kept as videoUrl.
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

    private void uploadVideoImage() {
        // Emptied first because the chain can run again after a failed step.
        thumbImgUrlS.setLength(0);
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            for (String s : mPicList) {
                if (s.indexOf("http") == -1) {
                    fileList.add(new File(s));
                } else {
                    thumbImgUrlS.append(s).append(",");
                }
            }
        }
        if (videoImageFile != null) {
            // The cover frame goes to the same folder as the video, and a failure shows the same
            // video-failed toast.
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

    private void uploadPictures() {
        // Nothing is uploaded when every picture is already remote, and the chain goes straight to
        // the post.
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean url = bean.getUrl();
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i)).append(",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                }
                // The post runs after this callback whether or not the code is 1. Without appended
                // URLs it carries only the remote ones.
                mLoadData();
            });
        } else {
            mLoadData();
        }
    }

    /**
     * Only the title bar's left button is given this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Copies every input into the snapshot fields. type is read back from its label, so a type
     * chosen in the dialog and the label always agree.
     */
    private void getInputContent() {
        throughGauze = mEtThroughGauze.getText().toString();
        dimensionGauze = mEtDimensionGauze.getText().toString();
        throughDensity = mEtThroughDensity.getText().toString();
        dimensionDensity = mEtDimensionDensity.getText().toString();
        widthCloth = mEtWidthCloth.getText().toString();
        // The order radio decides both values: checked gives "常年生产" with "米/月", otherwise "现货供应"
        // with "米".
        greyType = mRbOrderGoods.isChecked() ? "常年生产" : "现货供应";
        count = mEtSupplyDemandNumber.getText().toString();
        unit = mRbOrderGoods.isChecked() ? "米/月" : "米";
        totalPrice = mEtPrice.getText().toString();
        organization = mEtOrganization.getText().toString();
        type = mTvType.getText().toString();
        selvage = mEtSelvedge.getText().toString();
        gramWeight = mEtGramWeight.getText().toString();
        yarnQuality = mEtQuality.getText().toString();
        processingTechnology = mEtTechnology.getText().toString();
        remark = mEtRemarks.getText().toString();
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. Organization,
     * selvedge, gram weight, quality, technology and remarks are optional, pictures are required
     * and the video is not.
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
            ToastUtil.showShort(mActivity, "请填供应量！");
            return false;
        }
        if (StringUtils.isEmpty(totalPrice)) {
            ToastUtil.showShort(mActivity, "请填写价格！");
            return false;
        }

        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }

        if (mPicList == null || mPicList.size() == 0) {
            ToastUtil.showShort(mActivity, "请选择图片！");
            return false;
        }

        return true;
    }


    /**
     * 发布供应
     */
    private void mLoadData() {
        // Builds the form post from the snapshot, the upload results and the user's saved profile,
        // then sends it.
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");
        params.put("memberType", memberType);
        params.put("supplyType", supplyType);

        // An empty remark is replaced with a default sharing text, while the remark field itself
        // is still sent as entered.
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
        params.put("totalPrice", totalPrice);
        params.put("organization", organization);
        params.put("type", type);
        params.put("selvage", selvage);
        params.put("gramWeight", gramWeight);
        params.put("yarnQuality", yarnQuality);
        params.put("processingTechnology", processingTechnology);
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        params.put("remark", remark);
        // pic is left out entirely when no picture URL was collected.
        if (thumbImgUrlS.length() > 0) {
            params.put("pic", thumbImgUrlS.toString());
        }
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        // Name, phone and company come from shared preferences and fall back to empty strings.
        params.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        params.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));
        params.put("userCompany", SPUtils.get(JGApplication.context, "companyName", ""));

        LogUtils.i(params.toString());
        String access_token = SPUtils.get(JGApplication.context, "access_token", "");
        // The saved token is appended directly after "bearer" in the Authorization header.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .addHeader("Authorization", "bearer" + access_token)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The wait dialog closes on every response before parsing, so a code other
                        // than "000" leaves the user on the form with no message.
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // On "000", a data value of "32" shows a review notice and finishes when
                        // it is confirmed. Any other data value shows the server message and
                        // finishes at once. Both paths post SupplyRefreshBus for its subscribers.
                        if ("000".equals(baseBean.getCode())) {

                            if ("32".equals(baseBean.getData())) {
                                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                generalDialog.setTitleTxt("发布成功");
                                generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                generalDialog.setCure(View.GONE);
                                generalDialog.setYesTxt("确定");
                                generalDialog.setOnSureButtonClickListener(dialog -> {
                                    dialog.dismiss();
                                    finish();
                                });
                                // The second button is hidden by setCure(View.GONE), and this
                                // listener only dismisses the dialog.
                                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                                generalDialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        }
                    }
                });
    }


    @Override
    public void OnProvinceClickListener(String itemName, String reginId) {
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(itemName);
        mProviceName = itemName.trim();
    }

    @Override
    public void OnCityClickListener(String itemName, String reginId) {
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = itemName.trim();
        mTvCity.setText(itemName);
    }

    @Override
    public void OnCountyClickListener(String itemName, String reginId) {
        mCountyName = itemName.trim();
        mTvDistrict.setText(itemName);
    }

    /**
     * Created in initView and used by the province, city and district taps, which report back
     * through the three callbacks above.
     */
    private AreaUntil areaUntil;

}
