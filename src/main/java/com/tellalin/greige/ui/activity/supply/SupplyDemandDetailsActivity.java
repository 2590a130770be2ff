/*
 * Shows one supply or purchase listing, fetched by the id passed in the launching intent, and lets
 * the viewer act on it. initView sets up a two-column attribute grid and calls loadData, which
 * requests the details, stores them in entity, builds the banner from the video and picture URLs
 * and fills the views through setSupplyDemandDetails. The "more" popup built in initTitle offers
 * share, collect and report, while the bottom buttons delete, edit, publish the opposite type,
 * call support, dial the owner or reveal a hidden phone number. After loading, most actions read
 * the shared entity field, and the collect and phone requests update it in place so later taps see
 * the new state. A SupplyDemandRefreshBus event reloads the details, and a successful delete posts
 * that same event before closing.
 */
package com.tellalin.greige.ui.activity.supply;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerAdapter;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.supply.AttributesRecyclerAdapter;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.entity.other.AttributesBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.greige.ui.activity.mine.ShareActivity;
import com.tellalin.greige.ui.activity.other.ImagePreActivity;
import com.tellalin.greige.utlis.CallPhoneUtils;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.utlis.DateUtils;
import com.tellalin.greige.utlis.SetViewPermissionDialogUtils;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供给需求详情
 */
public class SupplyDemandDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Carries the video and picture URLs; each load hides it, and setBannerAdapter shows it again
     * only when there is at least one URL.
     */
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupply;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;
    @BindView(R.id.id_tv_price)
    TextView mTvPrice;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_detail_content)
    TextView mDtailContent;
    @BindView(R.id.id_recycler_attributes)
    RecyclerView mRecyclerAttributes;
    @BindView(R.id.id_tv_detail_release_supply_demand)
    TextView mTvDetailRelease;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    /**
     * Cover over the contact details that the viewer taps to reveal the phone; each load shows it,
     * and a successful getShelterContact hides it while showing mLlContact.
     */
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;

    /**
     * Created in initTitle; setSupplyDemandDetails sets its middle title, so details can only be
     * shown after initTitle has run.
     */
    private TitleBuilderView titleBuilder;
    /**
     * Built once in setMorePopupWindow and toggled by more().
     */
    private PopupWindow popupWindow;
    private View viewMore;
    /**
     * Collect label inside the popup, kept so both the detail load and the collect responses can
     * switch it between collected and not collected; null until setMorePopupWindow has run.
     */
    TextView mTvMoreCollection;

    /**
     * Listing id from the intent extra "supplyId"; the detail, collect and report actions send
     * this, while delete and phone reveal send entity.getId() instead.
     */
    String supplyId = "";
    /**
     * Null until the first successful detail response and replaced on each reload; the popup and
     * button handlers check it before using it.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Banner URLs with the video first when there is one; also the list handed to the image
     * preview, so preview positions match banner positions.
     */
    private String[] split;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Two columns, so the attribute pairs fill the grid row by row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        // 设置排列方向，和线性布局一样
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerAttributes.setLayoutManager(manager);

        // The id must be read before loadData, which sends it as the request parameter.
        supplyId = getIntent().getStringExtra("supplyId");

        loadData();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        // The detail request adds the Authorization header only when a token exists, so it still
        // goes out without login; the other requests always add the header.
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                // Only code "000" counts as success; any other code leaves entity and the views as
                // they were, and network errors are only logged.
                SupplyDemandDetailsBean bean = JSON.parseObject(s, SupplyDemandDetailsBean.class);
                if ("000".equals(bean.getCode())) {
                    entity = bean.getData();

                    mBannerViewSupply.setVisibility(View.GONE);
                    String pic = entity.getPic();
                    String videoUrl = entity.getVideoUrl();
                    mBannerViewSupply.setVisibility(View.GONE);

                    // Prepending the video makes it the first banner item, e.g. videoUrl "v.mp4"
                    // with pic "a.jpg,b.jpg" gives "v.mp4,a.jpg,b.jpg", which splits into three
                    // entries with the video at position 0.
                    if (StringUtils.isNotEmpty(videoUrl)) {
                        pic = videoUrl + "," + pic;

                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                    }

                    // With no pictures and no video the banner stays hidden and split keeps
                    // whatever it held before.
                    if (StringUtils.isNotEmpty(pic)) {
                        split = pic.split(",");
                        setBannerAdapter();
                    }

                    // Every load covers the phone number again, so a reload after a reveal shows
                    // the cover until the viewer taps it again.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);
                    setSupplyDemandDetails();
                }
            }
        });
    }

    /**
     * Type "2" is shown as a supply with price; every other type is shown as a purchase with the
     * price view hidden, while edit and release below act only on "2" and "4".
     */
    private void setSupplyDemandDetails() {
        //供应
        if ("2".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
            titleBuilder.setMiddleTitleText("供应详情");
            String number = "";
            if (StringUtils.isNotEmpty(entity.getCount())) {
                // Count and unit are appended only when a count exists, e.g. grey type "A", count
                // "500", unit "米" ends the label with "(A)500米"; without a count it ends at "(A)".
                number = "<<font color=\"#333333\">供应量：</font>(" + entity.getGreyType() + ")" + entity.getCount() + entity.getUnit();
            } else {
                number = "<<font color=\"#333333\">供应量：</font>(" + entity.getGreyType() + ")";
            }
            mTvNumber.setText(Html.fromHtml(number));

            String price = "价格：" + entity.getTotalPrice() + "元/米(含税)";
            mTvPrice.setText(price);
            // The release button offers the opposite kind of listing to the one being viewed.
            mTvDetailRelease.setText("发布采购");
            //采购
        } else {
            mTvDetailRelease.setText("发布供应");
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
            titleBuilder.setMiddleTitleText("采购详情");

            String number = "";
            if (StringUtils.isNotEmpty(entity.getCount())) {
                number = "<<font color=\"#333333\">需求量：</font>(" + entity.getGreyType() + ")" + entity.getCount() + entity.getUnit();
            } else {
                number = "<<font color=\"#333333\">需求量：</font>(" + entity.getGreyType() + ")";
            }
            mTvNumber.setText(Html.fromHtml(number));

            mTvPrice.setVisibility(View.GONE);
        }

        mTvAddress.setText("地区：" + entity.getDistrict());
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

        // The edit and delete row shows only when the logged-in user's stored userId equals the
        // listing owner's id; an empty stored id always hides it.
        String userId = SPUtils.get(JGApplication.context, "userId", "");
        if (StringUtils.isNotEmpty(userId)) {
            if (userId.equals(entity.getUserId())) {
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        } else {
            mLlSupplyDemandEditButton.setVisibility(View.GONE);
        }

        // Attributes are added in this fixed order and only when non-empty, so the grid shows only
        // the known fields and is empty when none are set.
        List<AttributesBean> attributesBeans = new ArrayList<>();
        if (StringUtils.isNotEmpty(entity.getCategoryDesc())) {
            attributesBeans.add(new AttributesBean("成份", entity.getCategoryDesc()));
        }
        if (StringUtils.isNotEmpty(entity.getGauze())) {
            attributesBeans.add(new AttributesBean("纱支", entity.getGauze()));
        }
        if (StringUtils.isNotEmpty(entity.getDensity())) {
            attributesBeans.add(new AttributesBean("密度", entity.getDensity()));
        }
        if (StringUtils.isNotEmpty(entity.getWidthCloth())) {
            attributesBeans.add(new AttributesBean("幅宽", entity.getWidthCloth()));
        }
        if (StringUtils.isNotEmpty(entity.getType())) {
            attributesBeans.add(new AttributesBean("类型", entity.getType()));
        }
        if (StringUtils.isNotEmpty(entity.getOrganization())) {
            attributesBeans.add(new AttributesBean("组织", entity.getOrganization()));
        }
        if (StringUtils.isNotEmpty(entity.getGramWeight())) {
            attributesBeans.add(new AttributesBean("克重", entity.getGramWeight()));
        }
        if (StringUtils.isNotEmpty(entity.getSelvage())) {
            attributesBeans.add(new AttributesBean("布边", entity.getSelvage()));
        }
        if (StringUtils.isNotEmpty(entity.getYarnQuality())) {
            attributesBeans.add(new AttributesBean("纱线品质", entity.getYarnQuality()));
        }
        if (StringUtils.isNotEmpty(entity.getProcessingTechnology())) {
            attributesBeans.add(new AttributesBean("纱线工艺", entity.getProcessingTechnology()));
        }

        AttributesRecyclerAdapter attributesRecyclerAdapter = new AttributesRecyclerAdapter(mActivity, attributesBeans);
        mRecyclerAttributes.setAdapter(attributesRecyclerAdapter);

        // Without a remark the remark view is hidden rather than left showing only its prefix.
        if (StringUtils.isNotEmpty(entity.getRemark())) {
            mDtailContent.setText("备注:" + entity.getRemark());
        } else {
            mDtailContent.setVisibility(View.GONE);
        }

        // Syncs the popup label with the server's collected flag on each load.
        if (mTvMoreCollection != null) {
            if (entity.isCollect()) {
                mTvMoreCollection.setText("已收藏");
            } else {
                mTvMoreCollection.setText("收藏");
            }
        }
    }

    /**
     * String.split drops trailing empty strings, so a value such as "," yields an empty array and
     * takes the hidden branch; any exception during banner setup is caught and printed so
     * setSupplyDemandDetails still runs afterwards.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                // Slide animation between banner pages lasts 3000 ms.
                mBannerViewSupply.setScrollDuration(3000);

                mBannerViewSupply.setAdapter(bannerAdapter);
                // A tap opens the full-screen preview at the tapped index.
                mBannerViewSupply.setOnItemClickListener((itemView, position) -> onBannerItemClick(position));
                mBannerViewSupply.start();
                mBannerViewSupply.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupply.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播 条目 点击
     * @param position
     */
    private void onBannerItemClick(int position) {
        // Copies every entry of split, including the video URL when present, so "imagePosition"
        // indexes the same list the banner showed.
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> urls = new ArrayList<>();
        for (String url : split) {
            urls.add(url);
        }
        bundle.putStringArrayList("imageList", urls);
        UiManager.startActivity(SupplyDemandDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initTitle() {
        // Both the back arrow and the more icon report to onClick through this activity.
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightImageRes1(R.mipmap.icon_more);

        titleBuilder.setLeftTextOrImageListener(this);
        titleBuilder.setRightImage1Listener(this);

        // The popup and its label exist from here on, before any details have loaded.
        setMorePopupWindow();
    }

    /**
     * Sizes come from the default display, e.g. a 1080 by 1920 screen gives a popup 216 px wide
     * and a slide-in that starts 320 px above its place and ends there after 500 ms.
     */
    private void setMorePopupWindow() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int popuHeight = screenHeight / 6;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -popuHeight, 0);
        translateAnimation.setDuration(500);

        // Created only once; the label lookup, animation and click listeners below run on every
        // call and replace earlier ones.
        if (popupWindow == null) {
            viewMore = LayoutInflater.from(mActivity).inflate(R.layout.layout_more, null);
            popupWindow = new PopupWindow(viewMore, screenWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it; focusable lets it take key events such as back.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            viewMore.setFocusableInTouchMode(true);
        }

        // Stored for setSupplyDemandDetails and collection, which update the label text.
        mTvMoreCollection = viewMore.findViewById(R.id.id_tv_more_collection);
        viewMore.setAnimation(translateAnimation);
        viewMore.startAnimation(translateAnimation);

        // Share needs a non-double tap and a logged-in user; the popup closes only when all checks
        // pass.
        viewMore.findViewById(R.id.id_tv_more_share).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }

            share();
            popupWindow.dismiss();
        });

        // Toggles the collected state using the flag from the last detail load or collect
        // response.
        viewMore.findViewById(R.id.id_tv_more_collection).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }

            // Without loaded details there is nothing to collect, so the tap is ignored.
            if (entity == null) {
                return;
            }

            // Removing a collection first asks for confirmation, while adding sends the request
            // straight away.
            if (entity.isCollect()) {
                cancelCollection();
            } else {
                collection(false);
            }

            popupWindow.dismiss();
        });

        // Report only needs supplyId from the intent, so it works even before the details load.
        viewMore.findViewById(R.id.id_tv_more_report).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyId);
            UiManager.startActivity(mActivity, SupplyDemandReportActivity.class, bundle);
            popupWindow.dismiss();
        });
    }

    /**
     * This checks login again even though the popup handler already did, so it can also be called
     * on its own. Without loaded details it does nothing.
     */
    private void share() {
        // The title is prefixed by type the same way as the detail title, with "2" as supply and
        // every other type as purchase.
        if (!CheckLoginDialog.againJudgeLogin(mActivity) || entity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        if ("2".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // The listing id and module type "6" go into WXCallBack's static fields before the share
        // screen opens.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Only the confirm button sends the cancel request; the close button just dismisses the
     * dialog.
     */
    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            collection(true);
            dialog.dismiss();
        });
        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
        generalDialog.show();
    }

    /**
     * isCancel picks the endpoint; on code "000" the collected flag is flipped locally instead of
     * reloading the details, and on any other outcome it stays unchanged.
     */
    private void collection(boolean isCancel) {
        String url = "";
        if (!isCancel) {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if ("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity, bean.getMessage());

                    // Relies on entity being non-null, which the popup handler checks before
                    // either path reaches here.
                    entity.setCollect(!entity.isCollect());
                    if (mTvMoreCollection != null) {
                        if (entity.isCollect()) {
                            mTvMoreCollection.setText("已收藏");
                        } else {
                            mTvMoreCollection.setText("收藏");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the two title bar images registered in initTitle; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview1:
                more(v);
                break;
        }
    }

    /**
     * Every case first ignores rapid repeat taps through NoDoubleClickUtils.
     */
    @OnClick({R.id.id_ll_supply_demand_close, R.id.id_tv_detail_release_supply_demand, R.id.id_ll_supply_demand_edit, R.id.id_ll_detail_customer_service, R.id.id_tv_phone, R.id.id_iv_shelter_contact})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            // Delete asks for confirmation first; its button sits in the row that only the owner
            // sees.
            case R.id.id_ll_supply_demand_close://关闭
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();

                break;
            case R.id.id_ll_supply_demand_edit://编辑
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                supplyDemandEdit();
                break;
            // Publishing requires login and complete profile data, then opens the opposite form:
            // type "4" leads to supply release and "2" to demand release, and any other type does
            // nothing.
            case R.id.id_tv_detail_release_supply_demand:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }

                //验证实名制
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }

                // Without loaded details there is no type to choose by, so the click is ignored.
                if (entity == null) {
                    return;
                }

                if ("4".equals(entity.getSupplyType())) {
                    UiManager.startActivity(mActivity, SupplyReleaseActivity.class);
                } else if ("2".equals(entity.getSupplyType())) {
                    UiManager.startActivity(mActivity, DemandReleaseActivity.class);
                }
                break;
            case R.id.id_ll_detail_customer_service:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }

                // Dials the support number from the string resources rather than anything in the
                // listing.
                CallPhoneUtils.DIALPhone(mActivity, getString(R.string.custom_phone));
                break;
            case R.id.id_iv_shelter_contact://屏蔽联系
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }

                // Reveal needs loaded details because the request sends the listing id from
                // entity.
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }

                // After a successful reveal this dials the number returned by getShelterContact,
                // because that response is stored in entity.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
        }
    }

    /**
     * 获取被屏蔽的联系电话
     */
    private void getShelterContact() {
        // Sends the listing id and the stored userId; on code "000" the returned number replaces
        // the contact text and entity's phone and the cover is swapped for the contact row, while
        // any other code hands entity and the response to SetViewPermissionDialogUtils.
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        String userId = SPUtils.get(JGApplication.context, "userId", "");
        params.put("userId", userId);
        LogUtils.i(params.toString());
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i("供求-详情获取手机号" + s);
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if ("000".equals(bean.getCode())) {
                    mTvContactInformation.setText("联系电话：" + bean.getData());
                    entity.setUserPhone(bean.getData());
                    mLlContact.setVisibility(View.VISIBLE);
                    mIvShelterContact.setVisibility(View.GONE);
                } else {
                    new SetViewPermissionDialogUtils(mActivity)
                            .setSupplyDemandDetailsContactInformation(entity, bean);
                }
            }
        });
    }

    /**
     * 编辑
     */
    private void supplyDemandEdit() {
        //供应
        if ("2".equals(entity.getSupplyType())) {
            // The whole entity is passed as a Serializable so the edit screen starts with the
            // current values; "2" opens the supply form, "4" the demand form, and other types open
            // nothing.
            Bundle bundle = new Bundle();
            bundle.putSerializable("supplyDetailsBean", entity);
            UiManager.startActivity(mActivity, SupplyModificationActivity.class, bundle);
        } else if ("4".equals(entity.getSupplyType())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("supplyDetailsBean", entity);
            UiManager.startActivity(mActivity, DemandModificationActivity.class, bundle);
        }
    }

    /**
     * 关闭
     */
    private void supplyDemandClose() {
        // Sends the listing id as "ids"; on code "000" it shows the server message, closes this
        // screen and posts a refresh event, and on failure the screen stays open.
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", "" + entity.getId());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if ("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity, bean.getMessage());

                    finish();
                    EventBus.getDefault().post(new SupplyDemandRefreshBus());//刷新供求
                }
            }
        });
    }

    /**
     * Repeated taps on the more icon open and close the popup, which drops 1 px below the icon.
     */
    private void more(View view) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view, 0, 1);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs on the main thread, since loadData's callback writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }

    /**
     * Returning true enables the event bus registration that onEvent needs.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }
}
