/*
 * Shows one supply or purchase listing fetched by the id passed in the intent, and lets its owner
 * edit, delete, hide or re-enable it. initView reads "supplyId" and calls loadData. On success,
 * loadData's callback stores the listing in entity and status, builds the banner from split, and
 * fills the text fields and attribute grid through setSupplyDemandDetails. The click handlers then
 * act on that shared state: contact reveal, dialing, release and edit branch on entity's supply
 * type, while the title-bar toggle branches on status. Enabling, disabling and any
 * SupplyDemandRefreshBus event call loadData again, so the screen is rebuilt from the server
 * response each time.
 */
package com.tellalin.greige.ui.activity.supply;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tellalin.greige.ui.activity.other.ImagePreActivity;
import com.tellalin.greige.utlis.CallPhoneUtils;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.utlis.DateUtils;
import com.tellalin.greige.utlis.SetViewPermissionDialogUtils;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the title bar's back and right icons, registered in
 * initTitle, reach onClick; the body's buttons go through the ButterKnife-bound onViewClicked
 * instead.
 */
public class SupplyDemandAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.id_tv_details_title)
    TextView            mTvDetailsTitle;
    @BindView(R.id.id_recycler_attributes)
    RecyclerView        mRecyclerAttributes;
    @BindView(R.id.id_tv_price)
    TextView            mTvPrice;
    @BindView(R.id.id_tv_address)
    TextView            mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView            mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView            mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView            mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView            mTvCorporateName;
    @BindView(R.id.id_tv_phone)
    TextView            mTvPhone;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout        mLlSupplyDemandEditButton;
    @BindView(R.id.id_tv_detail_content)
    TextView            mDtailContent;
    @BindView(R.id.id_tv_number)
    TextView            mTvNumber;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView          mBannerViewSupply;
    /**
     * Listing from the last successful load, null until the first "000" response arrives; the
     * contact and release click cases check it before use, and getShelterContact writes the
     * revealed phone back into it.
     */
    private SupplyDemandDetailsBean.DataBean    entity;
    /**
     * Created in initTitle; loadData's callback and setSupplyDemandDetails change its right icon
     * and middle title, so initTitle must have run before the first response is handled.
     */
    private TitleBuilderView                    titleBuilder;
    @BindView(R.id.id_tv_detail_release_supply_demand)
    TextView              mTvDetailRelease;//发布供求信息


    /**
     * Banner sources in display order, with the video URL first when one exists; assigned only
     * when loadData finds a non-empty source string, and read again by onBannerItemClick to build
     * the preview list.
     */
    private String[]                            split;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView                                   mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout                                mLlContact;


    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_administration_details;
    }



    @Override
    protected boolean registerEventBus() {
        // Returning true registers this activity for events, which is how onEvent receives
        // SupplyDemandRefreshBus and reloads the listing.
        return true;
    }


    @Override
    protected void initView() {
        // A vertical grid with two columns lays the attributes out two per row, so for example
        // five attributes take three rows, with the last row half filled.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerAttributes.setLayoutManager(manager);

        /*供求编号*/
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();

    }

    /**
     * Listing id taken from the intent extra "supplyId"; loadData, startUp and shield all send
     * this value rather than entity's id.
     */
    String supplyId = "";

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        String accessToken = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        // The Authorization header is added only when a token exists, so details can load before
        // login; the other requests in this class always add it.
        if (StringUtils.isNotEmpty(accessToken))
            getBuilder.addHeader("Authorization", "bearer" + accessToken);

        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);

                        SupplyDemandDetailsBean detailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        // Only code "000" counts as success; any other code leaves the screen as
                        // it was, and network failures reach onError, which only logs.
                        if ("000".equals(detailsBean.getCode())) {
                            entity = detailsBean.getData();
                            status = entity.getStatus();
                            // Status 1 selects one right-icon image and every other value selects
                            // the other; showDialog applies the same test to choose between hiding
                            // and enabling.
                            if (status == 1) {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                            } else {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                            }

                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            // The banner is hidden first and becomes visible again only when
                            // setBannerAdapter finds at least one source.
                            mBannerViewSupply.setVisibility(View.GONE);
                            // With videoUrl "v.mp4" and pic "a.jpg,b.jpg" the combined string is
                            // "v.mp4,a.jpg,b.jpg", which splits into three entries with the video
                            // at index 0; with pic empty it becomes "v.mp4,", and split drops the
                            // trailing empty entry, leaving one.
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                pic = videoUrl + "," + pic;
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }
                            if (StringUtils.isNotEmpty(pic)) {
                                split = pic.split(",");
                                setBannerAdapter();
                            }
                            // Each load hides the contact row and shows the image that triggers
                            // the reveal, so a phone number shown by getShelterContact has to be
                            // fetched again after any reload.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setSupplyDemandDetails();

                        }
                    }
                });
    }

    private int status;

    /**
     * Fills the screen from entity. Supply type "2" gets the supply title, quantity label, price
     * line and a button labelled for a purchase demand; every other type gets the purchase
     * wording, and the price line is hidden.
     */
    private void setSupplyDemandDetails() {

        if ("2".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】"+entity.getTitle());
            titleBuilder.setMiddleTitleText("供应详情");
            String numberHtml;
            String text;
            if (StringUtils.isNotEmpty(entity.getCount())) {
                // With greyType "A", count "500" and unit "米" the rendered line reads
                // "供应量：(A)500米"; when count is empty only "(A)" follows the label and the unit is
                // left out.
                numberHtml = "<<font color=\"#333333\">供应量：</font>(" + entity.getGreyType() + ")" + entity.getCount() + entity.getUnit() + "";
            }else {
                numberHtml = "<<font color=\"#333333\">供应量：</font>(" + entity.getGreyType() + ")";
            }
            mTvNumber.setText(Html.fromHtml(numberHtml));

            // Price is the listing's total price followed by a fixed per-metre, tax-included
            // suffix, and is shown only for supply listings.
            text = "价格：" + entity.getTotalPrice() + "元/米(含税)";
            mTvPrice.setText(text);
            mTvDetailRelease.setText("发布采购需求");
        } else {
            mTvDetailRelease.setText("发布供应信息");
            mTvDetailsTitle.setText("【采购】"+entity.getTitle());
            titleBuilder.setMiddleTitleText("采购详情");
            String numberHtml;
            if (StringUtils.isNotEmpty(entity.getCount())) {
                numberHtml = "<<font color=\"#333333\">需求量：</font>(" + entity.getGreyType() + ")" + entity.getCount() + entity.getUnit() + "";
            }else {
                numberHtml = "<<font color=\"#333333\">需求量：</font>(" + entity.getGreyType() + ")";
            }
            mTvNumber.setText(Html.fromHtml(numberHtml));
            mTvPrice.setVisibility(View.GONE);
        }
        mTvAddress.setText("地区：" + entity.getDistrict());
        // updateTime is formatted as year-month-day only, so the time of day is not shown.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        // The edit and delete buttons are shown only when a stored userId exists and equals the
        // listing's userId; an empty stored id or any other owner hides them.
        String userId = SPUtils.get(JGApplication.context,"userId","");

        if (StringUtils.isNotEmpty(userId)){
            if (userId.equals(entity.getUserId())){
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }

        }else {
            mLlSupplyDemandEditButton.setVisibility(View.GONE);
        }
        // Up to ten attributes are added in a fixed order, and each empty value is skipped, so the
        // grid shows only the fields the listing filled in; with none filled the adapter gets an
        // empty list.
        List<AttributesBean> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(entity.getCategoryDesc())) {
            list.add(new AttributesBean("成份", entity.getCategoryDesc()));
        }
        if (StringUtils.isNotEmpty(entity.getGauze()))
            list.add(new AttributesBean("纱支", entity.getGauze()));
        if (StringUtils.isNotEmpty(entity.getDensity()))
            list.add(new AttributesBean("密度", entity.getDensity()));
        if (StringUtils.isNotEmpty(entity.getWidthCloth()))
            list.add(new AttributesBean("幅宽", entity.getWidthCloth()));
        if (StringUtils.isNotEmpty(entity.getType()))
            list.add(new AttributesBean("类型", entity.getType()));
        if (StringUtils.isNotEmpty(entity.getOrganization()))
            list.add(new AttributesBean("组织", entity.getOrganization()));
        if (StringUtils.isNotEmpty(entity.getGramWeight()))
            list.add(new AttributesBean("克重", entity.getGramWeight()));
        if (StringUtils.isNotEmpty(entity.getSelvage()))
            list.add(new AttributesBean("布边", entity.getSelvage()));
        if (StringUtils.isNotEmpty(entity.getYarnQuality()))
            list.add(new AttributesBean("纱线品质", entity.getYarnQuality()));
        if (StringUtils.isNotEmpty(entity.getProcessingTechnology()))
            list.add(new AttributesBean("纱线工艺", entity.getProcessingTechnology()));


        AttributesRecyclerAdapter detailAdapter = new AttributesRecyclerAdapter(mActivity, list);
        mRecyclerAttributes.setAdapter(detailAdapter);
        // The remark line is hidden when empty rather than showing the bare label.
        if (StringUtils.isNotEmpty(entity.getRemark())) {
            mDtailContent.setText("备注:" + entity.getRemark());
        }else {
            mDtailContent.setVisibility(View.GONE);
        }




    }

    /**
     * Builds and starts the auto-scrolling banner from split, showing it only when at least one
     * source exists. Any exception from the banner setup is caught and printed, which leaves the
     * banner hidden as loadData left it.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter adapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupply.setScrollDuration(3000);
                mBannerViewSupply.setAdapter(adapter);
                // The tapped position is forwarded so the preview opens at the same entry as the
                // banner.
                mBannerViewSupply.setOnItemClickListener((view, position) -> onBannerItemClick(position));
                //开始滚动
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
     * Opens the preview at the tapped position.
     */
    private void onBannerItemClick(int position) {
        LogUtils.i("position=" + position);
        // The preview receives every entry of split, the video URL included when present, so the
        // banner position indexes the same list in the preview.
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // Sets a placeholder title and right icon; loadData replaces both once the listing type
        // and status are known, and both icons report to this activity's onClick.
        titleBuilder = new TitleBuilderView(mActivity);
        titleBuilder.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("供求详情")
                .setRightImageRes2(R.mipmap.icon_already_start_up)
                .setLeftTextOrImageListener(this)
                .setRightImage2Listener(this);
    }


    @OnClick({R.id.id_tv_phone, R.id.id_ll_detail_customer_service,
            R.id.id_iv_shelter_contact,
            R.id.id_ll_supply_demand_close,
            R.id.id_ll_supply_demand_edit, R.id.id_tv_detail_release_supply_demand})
    public void onViewClicked(View view) {

        LogUtils.i("onViewClicked");
        // Each case first drops rapid repeat taps through NoDoubleClickUtils; the contact,
        // customer service, release and phone cases also require a confirmed login before acting.
        switch (view.getId()) {

            case R.id.id_iv_shelter_contact:  /*屏蔽联系方式*/
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                if (entity != null)
                    getShelterContact();
                break;
            case R.id.id_ll_detail_customer_service:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                CallPhoneUtils.DIALPhone(mActivity, getString(R.string.custom_phone));
                break;
            case R.id.id_ll_supply_demand_close:/*删除自己的供应信息*/
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Deletion has no login check here, since the button is only visible to the owner;
                // supplyDemandClose runs only after the user confirms in the dialog.
                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("是否删除此条供求信息");
                dialog.setYesTxt("马上删除");
                dialog.setCureTxt("稍后再去");
                dialog.setOnSureButtonClickListener(theDialog -> {
                    theDialog.dismiss();
                    supplyDemandClose();
                });
                dialog.setOnCureButtonClickListener(theDialog -> {
                    theDialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.id_ll_supply_demand_edit:/*编辑自己供应信息*/
                if (NoDoubleClickUtils.isDoubleClick()) return;
                supplyDemandEdit();
                break;
            case R.id.id_tv_detail_release_supply_demand:/*点击发布供应信息*/
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                // Beyond login, releasing also requires the user's profile data to pass
                // isTheDataPerfect; otherwise the click ends there.
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) return;
                // Without loaded details there is no type to choose by, so the click is ignored.
                if (entity == null) return;
                // "4" opens the supply release form and "2" the demand release form, the kind the
                // button's label names; any other type does nothing.
                if ("4".equals(entity.getSupplyType())) {  //点击发布供应
                    UiManager.startActivity(mActivity, SupplyReleaseActivity.class);
                } else if ("2".equals(entity.getSupplyType())) {  //点击发布需求
                    UiManager.startActivity(mActivity, DemandReleaseActivity.class);
                }
                break;
            case R.id.id_tv_phone:/*拨打其他商家供应的电话*/
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                // Dials entity's phone, which after a successful getShelterContact holds the
                // number fetched from the server rather than the one from the details load.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
        }
    }




    /**
     * Requests the listing owner's phone for the current user. On "000" it shows the number,
     * stores it in entity for the phone button and swaps the reveal image for the contact row; any
     * other code hands entity and the response to SetViewPermissionDialogUtils.
     */
    private void getShelterContact() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // The stored userId defaults to "" when nobody has logged in, but the click handler has
        // already required a login before this call.
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        LogUtils.i("供求-详情获取手机号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            mTvContactInformation.setText("联系电话：" + baseBean.getData());
                            entity.setUserPhone(baseBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity, baseBean);
                        }
                    }
                });
    }


    /**
     * Posts the listing id as "ids". On "000" it shows the server's message, closes this screen
     * and posts SupplyDemandRefreshBus so listening screens reload; any other code leaves the
     * screen open with no message.
     */
    private void supplyDemandClose() {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the id into a string, so a null id is sent as the text "null" rather
        // than as a null map value.
        params.put("ids", entity.getId() + "");
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());

                        }

                    }
                });
    }

    /**
     * Opens the edit screen for the listing's type, passing entity as a Serializable under
     * "supplyDetailsBean"; type "2" opens the supply form and "4" the demand form, and any other
     * type opens nothing.
     */
    private void supplyDemandEdit() {
        if ("2".equals(entity.getSupplyType())) {//供应
            Bundle bundle = new Bundle();
            bundle.putSerializable("supplyDetailsBean", entity);
            UiManager.startActivity(mActivity, SupplyModificationActivity.class, bundle);
        } else if ("4".equals(entity.getSupplyType())) {//需求
            Bundle bundle = new Bundle();
            bundle.putSerializable("supplyDetailsBean", entity);
            UiManager.startActivity(mActivity, DemandModificationActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity after the double-tap guard; the right icon opens the hide or
        // enable confirmation, which has no such guard.
        switch (v.getId()) {
            case R.id.title_left_imageview:  //后退
                if (NoDoubleClickUtils.isDoubleClick()) return;
                finish();
                break;
            case R.id.title_right_imageview2:/*开启 屏蔽*/
                showDialog();

                break;
        }
    }

    /**
     * Builds a confirmation dialog worded by status: 1 offers hiding the listing, any other value
     * offers enabling it. The confirm button calls shield or startUp, and cancel only dismisses.
     */
    private void showDialog() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("警告");
        LogUtils.i("status=" + status);
        if (status == 1) {
            dialog.setContentTxt("您将要屏蔽该条供求，是否继续");
            dialog.setYesTxt("屏蔽");
        } else {
            dialog.setContentTxt("您将要启动该条供求，是否继续");
            dialog.setYesTxt("启动");
        }


        dialog.setCureTxt("取消");
        // status is read when the button is pressed, not when the dialog is built, so a reload
        // finishing in between changes which request is sent.
        dialog.setOnSureButtonClickListener(theDialog -> {
            theDialog.dismiss();
            LogUtils.i("status=" + status);
           /* 1 标识未屏蔽 */
            if (status == 1) {
                shield();//屏蔽
            } else {
                startUp();//启动供求关系
            }

        });
        dialog.setOnCureButtonClickListener(theDialog -> {
            theDialog.dismiss();
        });
        dialog.show();
    }

    /*启动*/
    private void startUp() {
        // Enables the listing by posting supplyId as "ids"; on "000" it reloads, which refreshes
        // status, the title icon and every field.
        Map<String, String> params = new HashMap<>();
        params.put("ids", supplyId);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/enable"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            loadData();
                        }
                    }
                });

    }

    /*屏蔽*/
    private void shield() {
        // Disables the listing by posting supplyId as "ids"; on "000" it reloads so that status
        // and the icon show the new state, while failures are only logged.
        Map<String, String> params = new HashMap<>();
        params.put("ids", supplyId);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/disable"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            loadData();
                        }
                    }
                });
    }
    
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Runs on the main thread, so loadData is called on the main thread and the views it touches
     * are updated there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        loadData();
    }


}
