/*
 * Edits an existing supply listing: initView takes the listing bean from the intent and fills the
 * form and the string fields that mirror it. Picture paths live in mPicList, a list this activity
 * shares with ImagePickerAdapter. The picker, the full-size viewer and the classification screen
 * send their results back through onActivityResult, and picking a video also takes its first frame
 * as the cover. When the release button is tapped, the form is read and checked, and then a chain
 * runs: uploadVideo, uploadVideoImage, uploadPictures, and finally mLoadData. Each step starts the
 * next only from its callback, and mLoadData posts every field to the update endpoint. After the
 * server accepts it, the screen closes and a refresh event is posted.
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
import com.tellalin.greige.entity.supply.SupplyAttributeBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.greige.ui.activity.businesscard.PlusImageActivity;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.utlis.SavePhotoUtils;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.view.dialog.BaseShowDialog;
import com.tellalin.greige.view.dialog.ListBottomDialog;
import com.tellalin.greige.view.dialog.SelectDialog;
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
 * One screen that is also the title-bar click target, the picture grid's item listener and the
 * province, city and district listener of AreaUntil.
 */
public class SupplyModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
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
    @BindView(R.id.id_rb_order_goods)
    RadioButton mRbOrderGoods;
    @BindView(R.id.ic_rb_goods_stock)
    RadioButton mRbGoodsStock;
    @BindView(R.id.id_rg_supply_commodity)
    RadioGroup mRgSupplyCommodity;
    @BindView(R.id.id_et_supply_demand_number)
    EditText mEtSupplyDemandNumber;
    @BindView(R.id.id_tv_supply_demand_unit)
    TextView mTvSupplyDemandUnit;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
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
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_remarks)
    EditText mEtRemarks;

    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Request codes that onActivityResult branches on: one for the picture picker and one for the
     * video picker.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    /**
     * Position value that onItemClick treats as a request to add pictures rather than to view one.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Wait dialog opened on release; whichever step of the upload chain ends the submission
     * dismisses it.
     */
    private RadishDialog radishDialog;
    /**
     * Sent unchanged as the memberType parameter of the update request.
     */
    String memberType;
    /**
     * Rebuilt by each uploadPictures call from the local paths in mPicList.
     */
    private List<File> fileList;
    /**
     * The listing being edited; it must be present in the intent, because setSupplyDetailsView and
     * mLoadData dereference it directly.
     */
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    ArrayList<SupplyAttributeBean> supplyAttributeBeanList;
    /**
     * Set only when a video is picked on this screen; uploadVideo uploads it only when it is
     * non-null.
     */
    File videoFile;
    /**
     * First frame of a newly picked video; uploadVideoImage uploads it only when it is non-null.
     */
    File videoImageFile;
    private String pic;

    /**
     * Start as the stored listing's values, are replaced by upload results, are cleared when the
     * video is deleted, and are sent as they stand.
     */
    String videoUrl = "";
    String videoPic = "";

    MediaPermissionManager permissionManager;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限处理委托给权限管理器
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Created before anything else, because the picture and video clicks both go through it.
        permissionManager = new MediaPermissionManager(this);
        memberType = "616";
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);
        // The key must match the one the launching screen uses, or the bean is null and the next
        // call fails.
        supplyDetailsBeanData = (SupplyDemandDetailsBean.DataBean) getIntent().getSerializableExtra("supplyDetailsBean");
        setSupplyDetailsView();

    }


    private void setSupplyDetailsView() {
        // Copies every stored value into both its view and its mirror field, so a listing
        // submitted without edits sends its old values back.
        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        if (StringUtils.isNotEmpty(videoUrl)) {
            // The preview is loaded from the stored video URL, not from videoPic.
            ImageLoaderManager.loadImage(mActivity, supplyDetailsBeanData.getVideoUrl(), mIvVideoUrl);
        }
        String pic = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Stored pictures come as one comma-joined string; "u1,,u2" adds u1 and u2 and skips
            // the empty piece. uploadPictures later keeps entries containing "http" as URLs and
            // uploads the rest as files.
            String[] split = pic.split(",");
            try {
                originalPicture.clear();
                for (String myPic : split) {
                    if (StringUtils.isNotEmpty(myPic)) {
                        mPicList.add(myPic);
                    }
                }
            } catch (Exception exception) {
            }

        }
        // Not shown on the form; it is only carried over to the update request.
        supplyType = supplyDetailsBeanData.getSupplyType();

        //供需成份
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        mClassifyId = supplyDetailsBeanData.getCategory();
        mTvClassification.setText(supplyDetailsBeanData.getCategoryDesc());
        //纱支
        String gauze = supplyDetailsBeanData.getGauze();
        if (StringUtils.isNotEmpty(gauze)) {
            // The gauze string is split on the same "×" that mLoadData joins with, so "40×32"
            // fills the through field with 40 and the dimension field with 32.
            String[] split = gauze.split("×");
            for (String str : split) {
                if (StringUtils.isNotEmpty(str)) {
                    mEtThroughGauze.setText(split[0]);
                    throughGauze = split[0];

                    mEtDimensionGauze.setText(split[1]);
                    dimensionGauze = split[1];
                }
            }
        }
        //密度
        String density = supplyDetailsBeanData.getDensity();
        if (StringUtils.isNotEmpty(density)) {
            // Density round-trips the same way: "120×80" gives 120 and 80.
            String[] split = density.split("×");
            for (String str : split) {
                if (StringUtils.isNotEmpty(str)) {

                    mEtThroughDensity.setText(split[0]);
                    throughDensity = split[0];

                    mEtDimensionDensity.setText(split[1]);
                    dimensionDensity = split[1];
                }
            }
        }

        //幅宽
        widthCloth = supplyDetailsBeanData.getWidthCloth();
        if (StringUtils.isNotEmpty(widthCloth)) {
            mEtWidthCloth.setText(widthCloth);
        }
        //供应类型
        greyType = supplyDetailsBeanData.getGreyType();
        if (StringUtils.isNotEmpty(greyType)) {
            // Only these two labels check a radio button, set the unit text and set the hint; any
            // other value leaves the group unchecked, which getInputContent later reads as stock
            // supply.
            if ("现货供应".equals(greyType)) {
                mRbGoodsStock.setChecked(true);
                mTvSupplyDemandUnit.setText("米");
                mEtSupplyDemandNumber.setHint("请输入现货需求数量");

            }
            if ("常年生产".equals(greyType)) {
                mRbOrderGoods.setChecked(true);
                mTvSupplyDemandUnit.setText("米/月");
                mEtSupplyDemandNumber.setHint("请输入每月需求数量");
            }
        }
        //供应量
        count = supplyDetailsBeanData.getCount();
        if (StringUtils.isNotEmpty(count)) {
            mEtSupplyDemandNumber.setText(count);
        }
        //	单位
        unit = supplyDetailsBeanData.getUnit();
        // A stored unit replaces the unit text chosen by greyType above.
        if (StringUtils.isNotEmpty(unit)) {
            mTvSupplyDemandUnit.setText(unit);
        }
        //	供应价格
        totalPrice = supplyDetailsBeanData.getTotalPrice();
        if (StringUtils.isNotEmpty(totalPrice)) {
            mEtPrice.setText(totalPrice);
        }
        //	组织
        organization = supplyDetailsBeanData.getOrganization();
        if (StringUtils.isNotEmpty(organization)) {
            mEtOrganization.setText(organization);
        }
        //	布的类型（针织布或者梭织布）
        type = supplyDetailsBeanData.getType();
        mTvType.setText(type);
        //组织
        organization = supplyDetailsBeanData.getOrganization();
        if (StringUtils.isNotEmpty(organization)) {
            mEtOrganization.setText(organization);
        }
        //	布边
        selvage = supplyDetailsBeanData.getSelvage();
        if (StringUtils.isNotEmpty(selvage)) {
            mEtSelvedge.setText(selvage);
        }
        //	克重
        gramWeight = supplyDetailsBeanData.getGramWeight();
        if (StringUtils.isNotEmpty(gramWeight)) {
            mEtGramWeight.setText(gramWeight);
        }
        //纱支品质
        yarnQuality = supplyDetailsBeanData.getYarnQuality();
        if (StringUtils.isNotEmpty(yarnQuality)) {
            mEtQuality.setText(yarnQuality);
        }

        //	加工工艺
        processingTechnology = supplyDetailsBeanData.getProcessingTechnology();
        if (StringUtils.isNotEmpty(processingTechnology)) {
            mEtTechnology.setText(processingTechnology);
        }
        //		供应物所在的地区
        String district = supplyDetailsBeanData.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // The region is stored as "province/city/district". A value such as "A/B" fills
            // province and city, then throws on index 2, which is caught, so mCountyName stays
            // unset and mJudgeData asks for the region.
            String[] split = district.split("/");
            try {
                mTvProvince.setText(split[0]);
                mProviceName = split[0];
                mTvCity.setText(split[1]);
                mCityName = split[1];
                mTvDistrict.setText(split[2]);
                mCountyName = split[2];
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        //其他说明
        remark = supplyDetailsBeanData.getRemark();
        // The text is set even when remark is null or empty.
        mEtRemarks.setText(remark);
        if (StringUtils.isNotEmpty(remark)) {
            mEtRemarks.setText(remark);
        }
    }

    @Override
    protected void initTitle() {
        // The left icon uses this activity as its listener, so tapping it runs onClick, which
        // closes the screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改供应")
                .setLeftTextOrImageListener(this);
    }

    /**
     * The two fabric-type labels offered by the type dialog; the chosen one is written to type.
     */
    private String[] typeArray = {"针织", "梭织"};
    /**
     * Created at declaration, so the list exists whether initView fills it or initData first hands
     * it to the adapter.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private ImagePickerAdapter adapter;

    @Override
    protected void initData() {
        // The adapter holds 6 entries: the stored pictures and what selectPic's picker adds. Both
        // the adapter and this activity work on the same mPicList, and setImages refreshes the
        // grid after changes.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        // Three columns, so six pictures take two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD asks for image permission before picking. Any other position opens the
        // full-size viewer.
        if (position == IMAGE_ITEM_ADD) {
            // 使用权限管理器检查和申请权限
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // The picker opens only after the image permission is granted.
                    selectPic();
                }

                @Override
                public void onPermissionDenied() {
                    // When permission is denied, the user is sent to the app settings and no
                    // picker opens.
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            viewPluImg(position);
        }
    }

    /**
     * 查看大图
     *
     * @param position 位置
     */
    private void viewPluImg(int position) {
        // Opens the viewer with request code 10; onActivityResult accepts its answer only when the
        // result code is 11.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }


    /**
     * Picker selections made on this screen. They are kept so the picker can preselect them and so
     * their paths can be swapped out of mPicList on the next pick.
     */
    List<MediaItem> items = new ArrayList<>();

    private int maxImgCount = 3;

    private void selectPic() {
        // The cap counts this screen's earlier picks as free again because they are preselected.
        // With 2 stored URLs and 1 earlier pick, mPicList holds 3, so the cap is 6 - 3 + 1 = 4,
        // and the total stays at most 6.
        MediaPickerManager.with(this)
                .multiSelect(true) // 允许多选
                .showImage(true) // 显示图片
                .showVideo(false) // 不显示视频
                .maxSelectCount(6 - mPicList.size() + items.size()) // 最大可选择的媒体文件数量
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE); // 启动媒体选择器，并指定返回的requestCode
    }


    /**
     * 类别
     */
    AllClassificationContentBean allClassificationContentBean;
    /**
     * Loaded from the listing and replaced by the classification screen; mJudgeData needs both to
     * be non-empty.
     */
    private String mClassifyStr = "";
    private String mClassifyId = "";
    /**
     * Request code for the classification screen opened from the classification row.
     */
    public static final int SUPPLY_DEMAND_CLASSIFICATION = 102;
    /**
     * Comma-joined remote picture URLs, built by uploadPictures and sent as the pic parameter.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer branch needs result code 11, the two picker branches match on the request
        // code alone, and the classification branch needs RESULT_OK and non-null data.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> newArray = data.getStringArrayListExtra("img_list");

            // The viewer's list is taken as the truth: earlier picks whose paths were removed
            // there are dropped from items, so the next picker call no longer preselects them.
            List<MediaItem> selectedItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (newArray.contains(item.getPath())) {
                    selectedItems.add(item);
                }
            }
            items.clear();
            items.addAll(selectedItems);
            mPicList.clear();
            mPicList.addAll(newArray);
            adapter.setImages(mPicList);

        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                ArrayList<MediaItem> selected = MediaPickerManager.getSelectedMediaItems(data);
                // The picker answers with the whole selection: earlier picks it no longer holds
                // leave the list, and the kept ones are appended again below.
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(selected);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");

                for (MediaItem item : selected) {
                    String path = item.getPath();
                    // Null paths and paths already in the list are skipped. For example, with
                    // mPicList [u1, p1], items [p1] and a new selection [p1, p2], the list becomes
                    // [u1] and then [u1, p1, p2].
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
            // Only the first path is used; an empty or null result leaves the current video and
            // cover untouched.
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (paths != null && !paths.isEmpty()) {
                String videoPath = paths.get(0);

                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                // The old cover goes with the old video, also when no frame can be taken from
                // the new one.
                videoImageFile = null;
                videoPic = "";
                try {
                    String videoFirstImage = VideoFrameExtractor.extractFirstFrame(mActivity, videoPath);
                    // The extracted frame becomes the new cover, and uploadVideoImage uploads it
                    // before the pictures.
                    videoImageFile = new File(videoFirstImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (resultCode == RESULT_OK && data != null && requestCode == SUPPLY_DEMAND_CLASSIFICATION) {
            // A returned category replaces both the id and the label.
            allClassificationContentBean = (AllClassificationContentBean) data.getSerializableExtra("allClassificationContentBean");
            if (allClassificationContentBean != null) {
                LogUtils.i(allClassificationContentBean.toString());
                mClassifyId = allClassificationContentBean.getId();
                mClassifyStr = allClassificationContentBean.getCategoryName();
                mTvClassification.setText(allClassificationContentBean.getCategoryName());

            } else {
                // With no category returned, the selection is cleared, and mJudgeData rejects the
                // form until one is chosen again.
                mTvClassification.setText("");
                mClassifyId = "";
                mClassifyStr = "";
            }
        }
    }


    /**
     * 地址列表
     **/
    private String mProviceName;
    private String mCityName;
    private String mCountyName;
    private AreaUntil areaUntil;

    @Override
    protected void initListener() {
        // Province, city and district picks come back through the three On...ClickListener methods
        // below.
        areaUntil.setOnAreaClickListener(this);
        mRgSupplyCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the unit text and the hint change here; getInputContent derives greyType
                // and unit from mRbOrderGoods when the form is submitted.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.ic_rb_goods_stock:
                        mTvSupplyDemandUnit.setText("米");
                        mEtSupplyDemandNumber.setHint("请输入库存现货数量");


                        break;
                    case R.id.id_rb_order_goods:

                        mTvSupplyDemandUnit.setText("米/月");
                        mEtSupplyDemandNumber.setHint("请输入月供应量");
                        break;
                }
            }
        });
    }

    String supplyType;

    @Override
    public void onClick(View v) {
        // Used only by the title bar's left icon; it closes the screen without saving.
        finish();
    }

    private void getVideo(){
        // Single video, no preselection; the result reaches the CIRCLE_PICKER_VIDEO branch of
        // onActivityResult.
        MediaPickerManager.with(this)
                .multiSelect(false) // 不允许多选
                .showImage(false) // 不显示图片
                .showVideo(true) // 显示视频
                .maxSelectCount(1) // 最大可选择的媒体文件数量
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO); // 启动媒体选择器，并指定返回的requestCode
    }

    private void modifyVideo() {
        // Only a video picked on this screen brings up the delete/upload menu; with just a stored
        // video URL, the picker opens straight away.
        if (videoFile != null) {
            ArrayList<String> mDatas = new ArrayList<>();
            mDatas.add("删除视频");
            mDatas.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(mDatas);
            listBottomDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Clearing all four fields makes the upload chain skip both video uploads,
                        // and mLoadData sends empty videoUrl and videoPic values, which removes
                        // the video from the listing.
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();

                        break;
                    case 2:
                        break;
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }


    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_city, R.id.id_iv_video_url, R.id.id_tv_classification, R.id.id_tv_district, R.id.id_tv_province, R.id.id_tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // The double-click guard runs first so that a fast second tap cannot start a
                // second upload chain; the login check then stops the submission if it fails.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    break;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    break;
                }
                getInputContent();
                if (mJudgeData()) {
                    // The dialog is stored in radishDialog before the chain starts, because every
                    // ending of the chain dismisses it through that field.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改供应");
                    uploadVideo();
                }
                break;
            case R.id.id_tv_city:
                // A city list needs the province name, so the tap is refused while that name is
                // empty or still the placeholder.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district:

                // The district list needs both the province name and the city name.
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_classification:
                UiManager.startActivityForResult(mActivity, SupplyDemandClassificationActivity.class, SUPPLY_DEMAND_CLASSIFICATION);
                break;
            case R.id.id_iv_video_url:
                // The video row asks for the image permission, then either shows the video menu or
                // opens the picker.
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
            case R.id.id_tv_type:
                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                //    设置Title的内容
                builder.setTitle("坯布类型");
                //    设置一个单选的列表选择项
                builder.setSingleChoiceItems(typeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = typeArray[which];
                        mTvType.setText(type);
                        dialog.dismiss();
                    }
                });

                builder.show();
                break;
            default:
                break;
        }
    }


    private void uploadVideo() {
        // A stored video with no new file is kept: videoUrl stays as loaded and the chain moves
        // on.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    // Only the first HTTPS URL of the upload result becomes the new videoUrl.
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    // When the upload fails, the chain stops here, so no update request is sent.
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "视频上传失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private void uploadVideoImage() {
        // A failed cover upload also ends the chain, with the same toast as a failed video upload.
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

    private void uploadPictures() {
        // 重新提交时不重复拼接图片地址
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String string : mPicList) {
                // Entries without "http" count as local files to upload; the others are already
                // remote and go straight into the URL string, each followed by a comma.
                if (string.indexOf("http") == -1) {
                    fileList.add(new File(string));
                } else {
                    thumbImgUrlS.append(string).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // All local files are sent in one request.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = bean.getUrl();
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        if ((urlBean.getHttps().size() - 1) != i) {
                            thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(urlBean.getHttps().get(i));
                        }
                    }
                }
                // mLoadData runs whatever code comes back; if it is not 1, only the already-remote
                // pictures are sent.
                mLoadData();
            });
        } else {
            mLoadData();
        }
    }


    /***************成份*****************/
    String throughGauze = "";
    /**
     * Together with throughGauze above, these hold the form values: they are seeded from the
     * listing, overwritten by getInputContent, and posted by mLoadData.
     */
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
    String productAttributesId = "";
    String productAttributesName = "";
    String attributesValue = "";


    /**
     * 获取输入框内容
     */
    private void getInputContent() {

        //纱支
        throughGauze = mEtThroughGauze.getText().toString();
        //纱支
        dimensionGauze = mEtDimensionGauze.getText().toString();
        //密度
        throughDensity = mEtThroughDensity.getText().toString();
        //密度
        dimensionDensity = mEtDimensionDensity.getText().toString();
        //幅宽
        widthCloth = mEtWidthCloth.getText().toString();
        //供应类型
        greyType = mRbOrderGoods.isChecked() ? "常年生产" : "现货供应";
        //供应量
        count = mEtSupplyDemandNumber.getText().toString();
        //	单位
        unit = mRbOrderGoods.isChecked() ? "米/月" : "米";
        //	供应价格
        totalPrice = mEtPrice.getText().toString();
        //	组织
        organization = mEtOrganization.getText().toString();
        //	布的类型（针织布或者梭织布）
        type = mTvType.getText().toString();
        //	布边
        selvage = mEtSelvedge.getText().toString();
        //克重
        gramWeight = mEtGramWeight.getText().toString();
        //纱支品质
        yarnQuality = mEtQuality.getText().toString();
        //	加工工艺
        processingTechnology = mEtTechnology.getText().toString();
        //其他说明
        remark = mEtRemarks.getText().toString();
    }


    /**
     * 判断数据
     */
    private boolean mJudgeData() {
        // Checks run in form order, and the first missing value shows its toast and stops the
        // submission.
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

        return true;
    }

    /**
     * 提交修改
     */
    private void mLoadData() {
        HashMap<String, String> myMap = new HashMap<String, String>();
        // Each key becomes a form parameter of the POST request.
        myMap.put("memberType", memberType);
        myMap.put("supplyId", supplyDetailsBeanData.getId() + "");

        myMap.put("memberType", memberType);
        myMap.put("supplyType", supplyType);

        // An empty remark is replaced by a fixed sharing text for shareContent, while remark
        // itself is sent as it is.
        if (StringUtils.isNotEmpty(remark)) {
            myMap.put("shareContent", remark);
        } else {
            myMap.put("shareContent", "有意合作的老板请在坯布圈App与我联系");
        }
        myMap.put("categoryId", mClassifyId);
        myMap.put("categoryDesc", mClassifyStr);
        // Joined with "×" and "/", the same separators setSupplyDetailsView splits on, so the next
        // edit reads these values back correctly.
        myMap.put("gauze", StringUtils.appand(throughGauze, "×", dimensionGauze));
        myMap.put("density", StringUtils.appand(throughDensity, "×", dimensionDensity));
        myMap.put("widthCloth", widthCloth);
        myMap.put("greyType", greyType);
        myMap.put("count", count);
        myMap.put("unit", unit);
        myMap.put("totalPrice", totalPrice);
        myMap.put("organization", organization);
        myMap.put("type", type);
        myMap.put("selvage", selvage);
        myMap.put("gramWeight", gramWeight);
        myMap.put("yarnQuality", yarnQuality);
        myMap.put("processingTechnology", processingTechnology);
        myMap.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        myMap.put("remark", remark);
        // The key is left out when no pictures remain.
        if (thumbImgUrlS.length() > 0) {
            myMap.put("pic", thumbImgUrlS.toString());
        }
        myMap.put("videoUrl", videoUrl);
        myMap.put("videoPic", videoPic);
        // The user's name, phone and company come from saved preferences, with empty strings as
        // defaults.
        myMap.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        myMap.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));
        myMap.put("userCompany", SPUtils.get(JGApplication.context, "companyName", ""));
        LogUtils.i(myMap.toString());
        // The token is appended straight after "bearer" in the Authorization header.
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/update"))
                .addHeader("Authorization", "bearer" + SPUtils.get(JGApplication.context, "access_token", ""))
                .params(myMap)
                .build().execute(new StringCallback() {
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
                // Only the code "000" counts as success: the server's message is shown, the screen
                // closes, listeners of SupplyDemandRefreshBus reload, and any paths in
                // deletePicture are removed.
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                    EventBus.getDefault().post(new SupplyDemandRefreshBus());
                    if (deletePicture.size() > 0) {
                        for (String string : deletePicture) {
                            SavePhotoUtils.delectPhoto(string);
                        }
                    }

                }
            }
        });
    }

    /**
     * originalPicture is cleared when the listing loads; deletePicture entries are deleted after a
     * successful update.
     */
    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();


    /**
     * 选择列表框
     *
     * @param listener 监听器
     * @param list     要显示的列表
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void OnProvinceClickListener(String provinceName, String provinceId) {
        // A new province clears city and district, so mJudgeData rejects the form until both are
        // picked again; the stored name is trimmed, while the view shows it as it came.
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(provinceName);
        mProviceName = provinceName.trim();

    }

    @Override
    public void OnCityClickListener(String cityName, String cityId) {
        // A new city clears only the district.
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = cityName.trim();
        mTvCity.setText(cityName);

    }

    @Override
    public void OnCountyClickListener(String countyName, String countyId) {
        // The last level of the region; mLoadData joins it after province and city.
        mCountyName = countyName.trim();
        mTvDistrict.setText(countyName);
    }

    @Override
    protected int initLayout() {
        // Layout whose views the @BindView fields above refer to.
        return R.layout.activity_supply_modification;
    }


}
