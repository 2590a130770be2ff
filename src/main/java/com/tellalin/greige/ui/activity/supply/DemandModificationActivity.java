/*
 * Edits an existing purchase-demand posting. The form is filled from the SupplyDemandDetailsBean
 * passed in the intent, the user can change pictures, one video, the category, the cloth type and
 * the province/city/district, and the whole form is then posted to "/supply/update". initView
 * loads the detail before initData builds the picture adapter over the same mPicList, so the
 * stored pictures show in the grid. Submitting reads the inputs into the string fields and
 * validates them. It then uploads the video, its cover and the pictures in turn through callbacks,
 * and posts the form last. mPicList holds remote URLs and local paths together, and only the local
 * ones are uploaded.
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.ImagePickerAdapter;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.mine.SavePhotoBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe: 修改采购
 */

public class DemandModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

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
    @BindView(R.id.ic_rb_goods_stock)
    RadioButton mRbGoodsStock;
    @BindView(R.id.id_rb_order_goods)
    RadioButton mRbOrderGoods;
    @BindView(R.id.id_rg_supply_commodity)
    RadioGroup mRgSupplyCommodity;
    @BindView(R.id.id_et_supply_demand_number)
    EditText mEtSupplyDemandNumber;
    @BindView(R.id.id_et_organization)
    EditText mEtOrganization;
    @BindView(R.id.id_tv_type)
    TextView mTvType;
    @BindView(R.id.id_et_selvedge)
    EditText mEtSelvedge;
    @BindView(R.id.id_et_gram_weight)
    EditText mEtGramWeight;
    @BindView(R.id.id_et_quality)
    EditText mEtQuality;
    @BindView(R.id.id_et_technology)
    EditText mEtTechnology;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.id_tv_supply_demand_unit)
    TextView mTvSupplyDemandUnit;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;

    /**
     * Wait dialog shown when a submit passes validation; each end of the upload and post chain
     * dismisses it.
     */
    private RadishDialog radishDialog;
    private ImagePickerAdapter adapter;
    private AreaUntil areaUntil;


    /**
     * onItemClick compares the clicked position with this value to tell the add cell from a
     * picture cell.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes for the picture picker and the video picker; onActivityResult branches on them
     * before checking resultCode.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    AllClassificationContentBean allClassificationContentBean;
    /**
     * Request code for SupplyDemandClassificationActivity; its result is only read when resultCode
     * is RESULT_OK and data is not null.
     */
    public static final int SUPPLY_DEMAND_CLASSIFICATION = 102;


    /**
     * 供求详情返回数据
     */
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    /**
     * supplyType is copied from the detail and sent back unchanged; memberType is fixed in
     * initView.
     */
    String supplyType, memberType;
    /**
     * videoFile is a video picked in this screen, and videoImageFile is its extracted first frame;
     * while they are null the stored videoUrl and videoPic are sent as they are.
     */
    File videoFile, videoImageFile;
    /**
     * Start as the stored URLs, are replaced by upload results, and are emptied when the user
     * deletes the video.
     */
    String videoUrl = "", videoPic = "";

    ArrayList<String> originalPicture = new ArrayList<>();
    /**
     * After a successful update each entry is passed to SavePhotoUtils.delectPhoto.
     */
    ArrayList<String> deletePicture = new ArrayList<>();

    String throughGauze = "";//经纱
    String dimensionGauze = "";//纬纱
    String throughDensity = "";//经密
    String dimensionDensity = "";//纬密
    String widthCloth = "";//布幅
    String greyType = "";//采购类型：常年采购、现货采购
    String count = "";//坯布每月需求数量、现货需求数量
    String unit = "";//数量单位：米/月，米
    String organization = "";//组织
    String type = "";//织布类型：针织布、梭织布
    String selvage = "";//布边
    String gramWeight = "";//克重
    String yarnQuality = "";//纱线品质
    String processingTechnology = "";//加工工艺
    String remark = "";//供求内容

    private int maxImgCount = 3;
    /**
     * The list the adapter shows, holding stored remote URLs and local paths of newly picked
     * images; it is also the source for uploadPictures.
     */
    private ArrayList<String> mPicList;
    private List<File> fileList;
    /**
     * The picker's latest selection. It is used to preselect in the picker and to know which
     * mPicList entries came from the picker.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Filled from the stored "district" string and then by the area callbacks, which trim the
     * names; mJudgeData requires all three.
     */
    private String mProviceName, mCityName, mCountyName, pic;
    private String mClassifyStr = "", mClassifyId = "";
    /**
     * Comma-joined picture URLs sent as "pic"; uploadPictures empties it at the start of each
     * submit so a retried submit does not repeat URLs.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Choices of the cloth-type dialog; the chosen entry becomes both type and the mTvType text.
     */
    private String[] typeArray = new String[]{"针织", "梭织"};
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the PermissionCallback passed in onItemClick or onViewClicked
        // gets called.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initView() {
        // Created here because both the picture cell and the video view ask it for permission
        // before opening a picker.
        permissionManager = new MediaPermissionManager(this);

        mPicList = new ArrayList<>();
        memberType = "616"; //采购
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);

        // setSupplyDetailsView reads this bean right away, so the starting intent must carry it
        // under "supplyDetailsBean".
        supplyDetailsBeanData = (SupplyDemandDetailsBean.DataBean) getIntent().getSerializableExtra("supplyDetailsBean");
        setSupplyDetailsView();
    }

    /**
     * Copies each stored value into its field and its view, so an unchanged form submits the same
     * values. Optional text fields are only set when not empty.
     */
    private void setSupplyDetailsView() {
        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        if (StringUtils.isNotEmpty(videoUrl)) {
            // The preview is loaded from the video URL itself; the stored cover videoPic is kept
            // but not shown.
            ImageLoaderManager.loadImage(mActivity, supplyDetailsBeanData.getVideoUrl(), mIvVideoUrl);
        }

        String picList = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(picList)) {
            // Stored pictures are one comma-separated string, and empty pieces are dropped:
            // "a.jpg,,b.jpg" gives two entries in mPicList.
            String[] split = picList.split(",");
            try {
                originalPicture.clear();
                for (String str : split) {
                    if (StringUtils.isNotEmpty(str)) {
                        mPicList.add(str);
                    }
                }
            } catch (Exception e) {
            }
        }


        supplyType = supplyDetailsBeanData.getSupplyType();
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        mClassifyId = supplyDetailsBeanData.getCategory();
        mTvClassification.setText(supplyDetailsBeanData.getCategoryDesc());

        String gauze = supplyDetailsBeanData.getGauze();
        if (StringUtils.isNotEmpty(gauze)) {
            // Stored yarn counts read "warp×weft": "40×30" puts "40" into the warp field and "30"
            // into the weft field.
            String[] gauzeS = gauze.split("×");
            for (String str : gauzeS) {
                if (StringUtils.isNotEmpty(str)) {
                    mEtThroughGauze.setText(gauzeS[0]);
                    throughGauze = gauzeS[0];

                    mEtDimensionGauze.setText(gauzeS[1]);
                    dimensionGauze = gauzeS[1];
                }
            }
        }

        String density = supplyDetailsBeanData.getDensity();
        if (StringUtils.isNotEmpty(density)) {
            // Density is stored the same way, for example "133×72" gives warp density "133" and
            // weft density "72".
            String[] densityS = density.split("×");
            for (String str : densityS) {
                if (StringUtils.isNotEmpty(str)) {
                    mEtThroughDensity.setText(densityS[0]);
                    throughDensity = densityS[0];

                    mEtDimensionDensity.setText(densityS[1]);
                    dimensionDensity = densityS[1];
                }
            }
        }

        widthCloth = supplyDetailsBeanData.getWidthCloth();//布幅
        if (StringUtils.isNotEmpty(widthCloth)) {
            mEtWidthCloth.setText(widthCloth);
        }

        greyType = supplyDetailsBeanData.getGreyType();//采购类型：常年采购、现货采购
        if (StringUtils.isNotEmpty(greyType)) {
            // Picks the radio button, unit label and hint for the stored purchase type; any other
            // value leaves the layout's defaults.
            if ("现货采购".equals(greyType)) {
                mRbGoodsStock.setChecked(true);
                mTvSupplyDemandUnit.setText("米");
                mEtSupplyDemandNumber.setHint("请输入现货需求数量");
            }
            if ("常年采购".equals(greyType)) {
                mRbOrderGoods.setChecked(true);
                mTvSupplyDemandUnit.setText("米/月");
                mEtSupplyDemandNumber.setHint("请输入每月需求数量");
            }
        }

        count = supplyDetailsBeanData.getCount();//数量
        if (StringUtils.isNotEmpty(count)) {
            mEtSupplyDemandNumber.setText(count);
        }

        // A stored unit overrides the label just set from greyType.
        unit = supplyDetailsBeanData.getUnit();//数量单位：米/月,米
        if (StringUtils.isNotEmpty(unit)) {
            mTvSupplyDemandUnit.setText(unit);
        }

        organization = supplyDetailsBeanData.getOrganization();//组织
        if (StringUtils.isNotEmpty(organization)) {
            mEtOrganization.setText(organization);
        }

        type = supplyDetailsBeanData.getType();//梭织布，针织布
        // Set even when empty, because getInputContent later reads type back from this view.
        mTvType.setText(type);

        organization = supplyDetailsBeanData.getOrganization();//组织
        if (StringUtils.isNotEmpty(organization)) {
            mEtOrganization.setText(organization);
        }

        selvage = supplyDetailsBeanData.getSelvage();//布边
        if (StringUtils.isNotEmpty(selvage)) {
            mEtSelvedge.setText(selvage);
        }

        gramWeight = supplyDetailsBeanData.getGramWeight();//克重
        if (StringUtils.isNotEmpty(gramWeight)) {
            mEtGramWeight.setText(gramWeight);
        }

        yarnQuality = supplyDetailsBeanData.getYarnQuality();//纱线品质
        if (StringUtils.isNotEmpty(yarnQuality)) {
            mEtQuality.setText(yarnQuality);
        }

        processingTechnology = supplyDetailsBeanData.getProcessingTechnology();//加工工艺
        if (StringUtils.isNotEmpty(processingTechnology)) {
            mEtTechnology.setText(processingTechnology);
        }


        String district = supplyDetailsBeanData.getDistrict();//产地
        if (StringUtils.isNotEmpty(district)) {
            // Stored as "province/city/district". With fewer than three parts the parts before the
            // missing one are still set and the exception is swallowed, for example "A/B" leaves
            // mCountyName null, so mJudgeData asks for the region.
            String[] districts = district.split("/");
            try {
                mTvProvince.setText(districts[0]);
                mProviceName = districts[0];

                mTvCity.setText(districts[1]);
                mCityName = districts[1];

                mTvDistrict.setText(districts[2]);
                mCountyName = districts[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        remark = supplyDetailsBeanData.getRemark();
        mEtRemarks.setText(remark);
        if (StringUtils.isNotEmpty(remark)) {
            mEtRemarks.setText(remark);
        }
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        // The back image uses this activity as its listener, and onClick finishes the screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改采购")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The 6 is also the cap of selectPic, whose picker gets what the stored pictures leave of
        // it. The adapter is given mPicList itself.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        // Pictures are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell asks for media permission first; if it is denied, the app's permission
        // settings are opened instead of the picker.
        if (position == IMAGE_ITEM_ADD) {
            // 选择图片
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
            // 查看图片
            viewPluImg(position);
        }
    }

    /**
     * 查看图片
     */
    private void viewPluImg(int position) {
        // Opens the preview with the current list under request code 10. onActivityResult takes a
        // result code of 11 as the edited list coming back.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * The cap counts the picker's own picks as free, because they are preselected and reselected.
     * With 2 stored URLs and 1 picked path, mPicList has 3 and items has 1, so the cap is 6 - 3 +
     * 1 = 4, and 2 more images still fit in the 6-picture limit.
     */
    private void selectPic() {
        MediaPickerManager.with(this)
                .multiSelect(true)   // 是否多选
                .showImage(true)      // 显示图片
                .showVideo(false)      // 显示视频
                .maxSelectCount(6 - mPicList.size() + items.size())    // 最大选择数量
                .preselected(items)   // 预选文件，用于回显
                .start(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Preview result: the returned list replaces mPicList, and picker items deleted in the
        // preview are dropped from items so they are no longer preselected.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> newList = data.getStringArrayListExtra("img_list");
            List<MediaItem> keptItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (newList.contains(item.getPath())) {
                    keptItems.add(item);
                }
            }
            items.clear();
            items.addAll(keptItems);
            mPicList.clear();
            mPicList.addAll(newList);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // Any failure in reading or merging the selection is caught, leaving the lists as
                // far as they got.
                ArrayList<MediaItem> selected = MediaPickerManager.getSelectedMediaItems(data);
                // The picker answers with the whole selection: earlier picks it no longer holds
                // leave the list, and the kept ones are appended again below.
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                // items mirrors the latest picker selection and is used for preselection. Remote
                // URLs stay in mPicList. Null paths and duplicates are skipped.
                items.clear();
                items.addAll(selected);
                LogUtils.i(items.size() + "");

                LogUtils.i(mPicList.size() + "");
                // Example: mPicList [url1, p1] with items [p1] and a new selection [p1, p2] first
                // becomes [url1], then [url1, p1, p2].
                for (MediaItem item : selected) {
                    String path = item.getPath();
                    if (path != null && !mPicList.contains(path)) {
                        mPicList.add(path);
                    }
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) { // 视频选择
            // 1. 从返回结果中获取路径列表
            List<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            // 2. 处理视频结果
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                // Only the first path is used, matching maxSelectCount(1). The video's first frame
                // becomes the cover file.
                String videoPath = selectedPaths.get(0);
                // A picked video is only held locally here and is uploaded by uploadVideo when the
                // form is submitted.
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                // The old cover goes with the old video, also when no frame can be taken from
                // the new one.
                videoImageFile = null;
                videoPic = "";
                try {
                    // If no frame can be extracted, videoImageFile stays null, uploadVideoImage
                    // skips the cover, and videoPic is sent empty.
                    String firstFrameFile = VideoFrameExtractor.extractFirstFrame(mActivity, videoPath);
                    videoImageFile = new File(firstFrameFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other request code only counts when the result is RESULT_OK and carries data.
            if (resultCode == RESULT_OK && null != data) {
                switch (requestCode) {
                    case SUPPLY_DEMAND_CLASSIFICATION:
                        // A missing bean clears the category, which mJudgeData then rejects before
                        // anything is uploaded.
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
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_modification;
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
        // Only the label and hint change here; getInputContent reads the purchase type and unit
        // from mRbOrderGoods at submit time.
        mRgSupplyCommodity.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.ic_rb_goods_stock://现货采购
                    mTvSupplyDemandUnit.setText("米");
                    mEtSupplyDemandNumber.setHint("请输入现货需求数量");
                    break;
                case R.id.id_rb_order_goods://常年采购
                    mTvSupplyDemandUnit.setText("米/月");
                    mEtSupplyDemandNumber.setHint("请输入每月需求数量");
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title's back image registers this listener, so any click here closes the screen
        // without saving.
        finish();
    }

    /**
     * 获取视频
     */
    private void getVideo() {
        // Picks a single video with no earlier selection shown; the result arrives under
        // CIRCLE_PICKER_VIDEO.
        MediaPickerManager.with(this)
                .multiSelect(false)   // 是否多选
                .showImage(false)      // 显示图片
                .showVideo(true)      // 显示视频
                .maxSelectCount(1)    // 最大选择数量
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);

    }

    /**
     * 修改视频
     */
    private void modifyVideo() {
        // The delete/replace dialog only appears for a video picked in this screen. A stored video
        // without a new file goes straight to the picker, and a new pick replaces it on submit.
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Deleting clears the stored URLs too, so the update sends empty
                        // "videoUrl" and "videoPic".
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                    default:
                        break;
                }
            });
            listBottomDialog.show();

        } else {
            getVideo();
        }

    }

    @OnClick({R.id.id_iv_video_url, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_province, R.id.id_tv_type, R.id.id_tv_classification,
            R.id.id_btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_video_url: // 视频
                // The video view asks for the same image permission as the picture cell before
                // offering the video actions.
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
            case R.id.id_btn_release: // 点击修改采购
                // Ignores a second tap that NoDoubleClickUtils counts as a double click, and stops
                // if CheckLoginDialog.againJudgeLogin returns false.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // Must run before mJudgeData, which only checks the fields this fills.
                getInputContent();
                if (mJudgeData()) { //判断数据
                    // The dialog has to exist before the chain starts, because every failure
                    // callback and the post callbacks dismiss it.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改采购");
                    uploadVideo();
                }

                break;
            case R.id.id_tv_province:// 产地
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:// 市
                // A city list needs a chosen province; an empty name or the "请选择" placeholder
                // shows a toast instead.
                if (!TextUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName) && !"".equals(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:// 区
                // The district list is looked up by both province and city names, so the city must
                // be chosen first.
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
            case R.id.id_tv_classification:
                // 分类
                UiManager.startActivityForResult(mActivity, SupplyDemandClassificationActivity.class, SUPPLY_DEMAND_CLASSIFICATION);
                break;
            case R.id.id_tv_type:// 布类型
                AlertDialog.Builder singleChoiceDialog =
                        new AlertDialog.Builder(mActivity);
                singleChoiceDialog.setTitle("坯布类型");
                // -1 preselects no item; tapping an item stores it in type, shows it and closes
                // the dialog.
                singleChoiceDialog.setSingleChoiceItems(typeArray, -1,
                        (dialog, which) -> {
                            type = typeArray[which];
                            mTvType.setText(type);

                            dialog.dismiss();
                        });
                singleChoiceDialog.show();
                break;
        }
    }

    /**
     * The uploads run as a chain: video, then cover image, then pictures, then mLoadData. Each
     * step starts inside the previous step's callback, so the form is posted only after the
     * uploaded URLs are known. A video result that is null or has a code other than 1 ends the
     * chain here without posting, closing the wait dialog with a toast.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", result -> {
                if (result != null && 1 == result.getCode()) {
                    // Only the first returned https URL is kept as the new video address before
                    // the cover step starts.
                    videoUrl = result.getUrl().getHttps().get(0);   //返回第一个视频链接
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

    /**
     * Same pattern as uploadVideo for the extracted cover image; a failure here also ends the
     * chain with the wait dialog closed, and no cover means the pictures go next.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/supply", result -> {
                if (result != null && 1 == result.getCode()) {
                    videoPic = result.getUrl().getHttps().get(0);   //返回第一个视频封面图片链接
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
     * 上传图片信息
     */
    private void uploadPictures() {
        // 每次提交重新拼接图片链接
        thumbImgUrlS.setLength(0);
        // Rebuilt on every submit from the current mPicList.
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String str : mPicList) {
                // Entries without "http" are local paths to upload, and the rest are kept as URLs
                // followed by a comma. Example: [url1, /sdcard/a.jpg] gives "url1," here, then
                // "url1,urlA" after the upload.
                if (str.indexOf("http") == -1) {
                    fileList.add(new File(str));
                } else {
                    thumbImgUrlS.append(str).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // New URLs are appended with no comma after the last one. If the code is not 1 the
            // form is still posted, carrying only the remote URLs already collected.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean url = bean.getUrl();
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                }
                mLoadData(); // 发布数据
            });
        } else {
            mLoadData(); // 发布数据
        }
    }


    /**
     * 发布--获取输入内容
     */
    private void getInputContent() {
        // Copies every input into its field, replacing the values loaded by setSupplyDetailsView.
        throughGauze = mEtThroughGauze.getText().toString();
        dimensionGauze = mEtDimensionGauze.getText().toString();

        throughDensity = mEtThroughDensity.getText().toString();
        dimensionDensity = mEtDimensionDensity.getText().toString();

        widthCloth = mEtWidthCloth.getText().toString();

        // Anything other than the yearly-purchase button being checked counts as a spot purchase,
        // so an unchecked group sends "现货采购" with unit "米".
        greyType = mRbOrderGoods.isChecked() ? "常年采购" : "现货采购";//采购类型：常年采购、现货采购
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
     * 发布--判断数据
     */
    private boolean mJudgeData() {
        // Checks run in this order and stop at the first failure with its toast. Pictures, video,
        // organization, selvage, weight, quality, technology and remarks are not checked.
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
        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * 发布--加载发布数据
     */
    private void mLoadData() {
        Map<String, String> map = new HashMap<>();
        map.put("memberType", memberType);
        // The stored record's id tells the server which posting to update.
        map.put("supplyId", "" + supplyDetailsBeanData.getId());
        map.put("modelId", "1");
        map.put("supplyType", supplyType);
        if (StringUtils.isNotEmpty(remark)) {
            // An empty remark sends a fixed invitation text as shareContent, while "remark" itself
            // is still sent empty.
            map.put("shareContent", remark);
        } else {
            map.put("shareContent", "有意合作的老板请在坯布圈App与我联系");
        }
        map.put("categoryId", mClassifyId);
        map.put("categoryDesc", mClassifyStr);
        // Yarn count, density and region are passed to StringUtils.appand with the same separators
        // that setSupplyDetailsView splits on.
        map.put("gauze", StringUtils.appand(throughGauze, "×", dimensionGauze));
        map.put("density", StringUtils.appand(throughDensity, "×", dimensionDensity));
        map.put("widthCloth", widthCloth);
        map.put("greyType", greyType);
        map.put("count", count);
        map.put("unit", unit);
        map.put("organization", organization);
        map.put("type", type);
        map.put("selvage", selvage);
        map.put("gramWeight", gramWeight);
        map.put("yarnQuality", yarnQuality);
        map.put("processingTechnology", processingTechnology);
        map.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        map.put("remark", remark);
        // "pic" is left out entirely when there are no picture URLs.
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.toString());
        }
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);

        // The poster's name, phone and company come from values stored under SPUtils.
        map.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        map.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));
        map.put("userCompany", SPUtils.get(JGApplication.context, "companyName", ""));

        LogUtils.i(map.toString());
        PostFormBuilder builder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/update"))
                .addHeader("Authorization", "bearer" + SPUtils.get(JGApplication.context, "access_token", ""));
        builder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "供应修改");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" closes the screen and notifies listeners; any other code
                        // just dismisses the dialog and leaves the form open for another try.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                            // The SupplyDemandRefreshBus event tells EventBus subscribers that a
                            // posting changed.
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                            if (deletePicture.size() > 0) {
                                for (String str : deletePicture) {
                                    SavePhotoUtils.delectPhoto(str);
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void OnProvinceClickListener(String provinceName, String provinceCode) {
        // A new province invalidates the city and district, so both are cleared and must be chosen
        // again.
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";

        mTvProvince.setText(provinceName);
        mProviceName = provinceName.trim();
    }

    @Override
    public void OnCityClickListener(String cityName, String cityCode) {
        // A new city clears the district, while the province is kept.
        mTvDistrict.setText("");
        mCountyName = "";

        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String countyName, String countyCode) {
        // The trimmed name is what gets validated and sent, and the label shows the raw name.
        mCountyName = countyName.trim();
        mTvDistrict.setText(countyName);
    }
}
