/*
 * Renders one entry of a discovery list and routes a tap on it to the matching feature screen.
 * initData fills the icon and text views and, once the ripple animation completes, calls myColick,
 * which switches on the entry's type string ("forum", "ptsales", "market", "job", "agent",
 * "jfshop"). Every branch first requires getIs_show() to equal 1, and several use boolean flags in
 * the "conf_product" preferences file to show a one-time boot page with an agreement before the
 * real screen. The "market" branch may fetch certification status in the background; the reply
 * comes back through iNetWorkData to showAuthentication and judeg, which read the fragment and
 * entry that myColick stored in fields, so myColick must run before that reply arrives.
 */
package com.example.lovec.vintners.entity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.authority.authent.Authentication;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.data_library.InterfaceAddress;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.MyLocation;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.frament.FragmentFinds;
import com.example.lovec.vintners.method.FindItemContents;
import com.example.lovec.vintners.myinterface.LocationListener_;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.BootPageActivity_;
import com.example.lovec.vintners.ui.ForumActivity_;
import com.example.lovec.vintners.ui.product.ProductActivity;
import com.example.lovec.vintners.ui.quotation_system.ActivityCredit_;
import com.example.lovec.vintners.ui.quotation_system.ActivityQuotationSystemAuthentication_;
import com.example.lovec.vintners.ui.quotation_system.PriceModelActivity_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.solnevan.ui.RecruitActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.find_group_item)
public class FindGroupItem extends LinearLayout {

    /**
     * The ripple wrapper is the tap target; the ripple-complete listener set on it in initData is
     * what triggers navigation.
     */
    @ViewById(R.id.item_linearLayout_rl)
    RippleView linearLayout;
    @ViewById(R.id.item_icon)
    ImageView img_icon;
    @ViewById(R.id.item_title)
    TextView tv_title;
    @ViewById(R.id.item_describe)
    TextView tv_describe;
    @ViewById(R.id.item_detailed)
    TextView tv_detailed;
    @Pref
    Token_ token;
    /**
     * Preference-backed copy of the last known location; the "ptsales" branch writes it when the
     * in-memory location is complete and reads it back when that location is missing.
     */
    @Pref
    LocationListener_ location;

    MyApplication myApplication;

    /**
     * Kept from the constructor and used by initData to load the icon; notOpen and the job branch
     * use getContext() instead.
     */
    Context mContext;
    /**
     * Set at the start of each myColick call and read later by showAuthentication, which runs
     * after the background certification request; a second tap before the reply arrives replaces
     * it, so the reply is handled against the most recent tap.
     */
    Fragment finds;
    /**
     * Entry of the latest tap, paired with finds; judeg reads its boot images when the reply
     * grants access.
     */
    FindItemContents findItemContents;
    /**
     * Reassigned to the "conf_product" preferences in each branch that reads a one-time flag; all
     * the flags this class uses live in that one file.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Last read value of the "integralMall" first-visit flag; like the other flag fields it is
     * only a scratch copy, and the preference file holds the real state.
     */
    private boolean integralMall;
    @RestService
    OfferRestClient offerRestClient;
    /**
     * Last read value of the "priceModel" flag, which both the cached path in myColick and judeg
     * consult.
     */
    private boolean priceModel;

    /**
     * Only the single-argument constructor exists, so this view cannot be inflated directly from
     * XML, which needs a constructor that takes an AttributeSet.
     */
    public FindGroupItem(Context context) {
        super(context);
        mContext = context;
    }

    //接口封装
    INetWorkData iNetWorkData = new INetWorkData() {
        // Called by NetWorkRequest with the raw response body; fastjson maps it onto
        // AuthenticationResult, and the result goes to showAuthentication, which hops to the UI
        // thread.
        @Override
        public void success(String str, int method) {
            AuthenticationResult result = JSON.parseObject(str, AuthenticationResult.class);
            showAuthentication(result);
        }

        // A failed request is passed on as null, which showAuthentication turns into an error
        // toast after dismissing the loading indicator.
        @Override
        public void accessFailure(int method) {
            showAuthentication(null);
        }
    };
    /**
     * Last read value of "first_in", the flag that gates the agent boot page.
     */
    private boolean isFirst;
    /**
     * Last read value of "parTimeStaff", the flag that gates the part-time boot page in
     * infoParTimeStaff.
     */
    private boolean parTimeStaff;
    /**
     * Last read value of "qiuzhi_first_in", the flag that gates the job boot page.
     */
    private boolean isQiuZhiFirst;
    private boolean shoppMall;

    /**
     * Binds one entry to the views and wires the tap; the entry and fragment are captured by the
     * listener, so every later tap on this view passes the same pair to myColick.
     */
    public void initData(final FindItemContents mFindItemContents, final FragmentFinds mFinds) {
        // A null or empty icon URL is normalized to "" before it reaches MyApplication.setGlide,
        // so that method never receives null from here.
        MyApplication.setGlide(mContext, (mFindItemContents.getIcon() == null || mFindItemContents.getIcon().equals("")) ? "" : mFindItemContents.getIcon(), img_icon);
        tv_title.setText(mFindItemContents.getTitle());
        tv_describe.setText(mFindItemContents.getDescribe());
        tv_detailed.setText(mFindItemContents.getDetailed());
        // Navigation runs from the ripple-complete callback rather than a plain click listener, so
        // the screen changes only after the ripple animation finishes.
        linearLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                myColick(mFindItemContents, mFinds);
            }
        });
    }

    /**
     * Dispatches on the entry's type string; an unmatched type falls through every branch and the
     * tap does nothing. The fragment and entry are stored in fields first because the market
     * branch may finish asynchronously in showAuthentication.
     */
    public void myColick(FindItemContents s, Fragment finds) {
        this.finds = finds;
        findItemContents = s;
        //论坛
        if (s.getType().equals("forum")) {
            // Each branch opens only when getIs_show() equals 1, and a null value counts as
            // closed. Otherwise the entry's close message is shown, or a fixed fallback text when
            // that message is null or empty.
            if (s != null && s.getIs_show() != null && s.getIs_show() == 1) {
                ForumActivity_.intent(finds.getActivity()).start();
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
        //兼职销售
        else if (s.getType().equals("ptsales")) {
            // Visibility is checked before sign-in, so a closed entry shows its message even to a
            // signed-out user.
            if (s.getIs_show() != null && s.getIs_show() == 1) {
                // Requires both a signed-in user and a token map in MyToken; if either is missing,
                // the login prompt is shown instead.
                if (JudgeSignIn.judge(finds.getActivity()) && MyToken.getInstance().getMapToken() != null) {
                    // Location is resolved in three tiers: the in-memory map if it has lontitude,
                    // latitude and city, then the preference copy, then a fresh GPS fix. Only
                    // those three keys are checked, so province and district may be absent from
                    // the map.
                    if (MyLocation.getInstance().getMapLocation() != null && MyLocation.getInstance().getMapLocation().containsKey("lontitude") && MyLocation.getInstance().getMapLocation().containsKey("latitude") && MyLocation.getInstance().getMapLocation().containsKey("city")) {
                        // Clearing first drops any stale province or district before the new
                        // values are written in a single apply.
                        location.clear();
                        location.edit().city().put((String) MyLocation.getInstance().getMapLocation().get("city")).latitude().put((String) MyLocation.getInstance().getMapLocation().get("latitude")).lontitude().put((String) MyLocation.getInstance().getMapLocation().get("lontitude")).province().put((String) MyLocation.getInstance().getMapLocation().get("province")).district().put((String) MyLocation.getInstance().getMapLocation().get("district")).apply();
                        infoParTimeStaff(finds, s);
                    } else if (!(location.city().getOr("").equals("") || location.lontitude().getOr("").equals("") || location.latitude().getOr("").equals(""))) {
                        try {
                            // Rebuilds the in-memory map from preferences with only city, latitude
                            // and lontitude, which is enough to pass the tier-one check on later
                            // taps.
                            Map<String, Object> map = new HashMap<>();
                            map.put("city", location.city().getOr(""));
                            map.put("latitude", location.latitude().getOr(""));
                            map.put("lontitude", location.lontitude().getOr(""));
                            MyLocation.getInstance().setMapLocation(map);
                            infoParTimeStaff(finds, s);
                        } catch (Exception e) {
                        }
                    } else {
                        // The loading indicator stays up until the GPS callback arrives; if the
                        // fix lacks any of the three keys, the tap ends without navigation.
                        SVProgressHUD.showWithStatus(finds.getActivity(), "加载中...");
                        new MyLocationListener(new ObtainGps() {
                            @Override
                            public void getGps(Map<String, Object> map) {
                                // Dismissed before the checks, so the indicator closes whether or
                                // not the fix is usable.
                                SVProgressHUD.dismiss(finds.getActivity());
                                // The fix is stored even when incomplete, so the next tap re-runs
                                // the same checks against it.
                                MyLocation.getInstance().setMapLocation(map);
                                if (MyLocation.getInstance().getMapLocation() != null && MyLocation.getInstance().getMapLocation().containsKey("lontitude") && MyLocation.getInstance().getMapLocation().containsKey("latitude") && MyLocation.getInstance().getMapLocation().containsKey("city")) {
                                    infoParTimeStaff(finds, s);
                                }
                            }
                        });
                    }
                } else {
                    // The same login prompt is used by every branch that needs sign-in.
                    PromptLogin.popUpLoding(finds.getActivity());
                }
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
        //批发销售
        else if (s.getType().equals("market")) {
            if (s.getIs_show() != null && s.getIs_show() == 1) {
                // Certification result cached in the GetAuthenticationResult singleton and filled
                // by showAuthentication after a fetch.
                AuthenticationResult mAuthenticationResult = GetAuthenticationResult.getInstance().getAuthenticationResult();
                if (JudgeSignIn.judge(finds.getActivity())) {
                    // Only a cached result whose content status is 1 skips the network. A null
                    // result, null content or any other status triggers a fresh fetch, so an
                    // unverified user is re-checked on every tap.
                    if (mAuthenticationResult == null || mAuthenticationResult.getContent() == null || mAuthenticationResult.getContent().getStatus() != 1) {
                        // The indicator shown here is dismissed in showAuthentication once the
                        // background request answers.
                        SVProgressHUD.showWithStatus(finds.getActivity(), "加载中...");
                        getAuthentication(finds, s);
                    } else {
                        mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
                        // The flag defaults to true, so it is true on first use. Writing false
                        // with commit before launching makes the boot page appear only once until
                        // the app's preferences are cleared.
                        priceModel = mSharedPreferences.getBoolean("priceModel", true);
                        if (priceModel) {
                            SharedPreferences.Editor editor = mSharedPreferences.edit();
                            editor.putBoolean("priceModel", false);
                            editor.commit();
                            ArrayList<String> list = new ArrayList<>();
                            // Copies the entry's boot images into a fresh list that is handed to
                            // the boot page.
                            for (String str : s.getBootimage()) {
                                list.add(str);
                            }
                            // Type 4 is the value this class uses for the market boot page; judeg
                            // launches the same page with the same type.
                            BootPageActivity_.intent(finds)
                                    .agreement("协议")
                                    .bootimage(list)
                                    .type(4)
                                    .start();
                        } else {
                            PriceModelActivity_.intent(finds.getActivity()).start();
                        }
                    }
                } else {
                    PromptLogin.popUpLoding(finds.getActivity());
                }
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
        //招聘求职
        else if (s.getType().equals("job")) {
            if (s.getIs_show() != null && s.getIs_show() == 1) {
                // Unlike market and jfshop, this branch shows the first-visit boot page before any
                // sign-in check; sign-in is only required once the flag is already false, and the
                // recruitment screen is then opened with tag 0 through the view's context.
                mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
                isFirst = mSharedPreferences.getBoolean("first_in", true);
                isQiuZhiFirst = mSharedPreferences.getBoolean("qiuzhi_first_in", true);
                if (isQiuZhiFirst) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean("qiuzhi_first_in", false);
                    editor.commit();
                    ArrayList<String> list = new ArrayList<>();
                    for (String str : s.getBootimage()) {
                        list.add(str);
                    }
                    BootPageActivity_.intent(finds)
                            .agreement("一、总则\n" +
                                    "1、用户在注册之前，应当仔细阅读本协议，并同意遵守本协议后方可成为注册个人用户会员或企业用户会员。一旦注册成功，则用户和“示例平台”（下称：本站）之间自动形成协议关系，用户应当受本协议的约束。用户在使用产品或服务时，应当同意接受相关协议后方能使用。\n" +
                                    "2、本协议可由本站随时更新，用户应当及时关注并同意，本站不承担通知义务。本站的通知、公告、声明或其它类似内容是本协议的一部分。\n" +
                                    "二、服务内容\n" +
                                    "本站招聘栏目为用户提供求职招聘服务。用户必须：\n" +
                                    "(1)提供详尽、准确、真实的个人资料。\n" +
                                    "(2)不间断的更新注册资料，符合及时、详尽、准确、真实的要求。\n" +
                                    "如果用户提供的资料包含有不正确的信息，本站保留结束用户使用此项服务资格的权利。\n" +
                                    "三、用户的权利义务\n" +
                                    "1、用户有权根据本协议的规定利用本平台查询招聘信息，有权按本站规定享受其他的有关资讯及信息服务。\n" +
                                    "2、本站招聘信息只能用于合法目的，即个人寻找职业和雇主寻找雇员。本站招聘信息明确禁止任何其他用途。\n" +
                                    "3、用户承诺在本站招聘栏目发布的简历或信息均符合国家有关法律法规规定，并保证其真实性、完整性、准确性，不侵害任何第三方的权利。\n" +
                                    "4、用户承诺使用本站招聘信息仅用于自身求职目的，不得从事任何其他活动，不得发布除自身简历和相关信息外的其他资料。\n" +
                                    "5、用户对在本站上得到、浏览的任何信息（包括但不限于本网站发布的招聘、求职信息、简历资料等）仅可做自身求职使用，不得用于其它商业或非商业目的。\n" +
                                    "6、用户在本网站注册成功后需对帐号及密码的使用及安全承担全部责任。用户不得将帐号转借他人使用，应对以其帐号进行的所有活动承担责任。\n" +
                                    "四、隐私保护\n" +
                                    "本站承诺对用户资料采取对外保密措施，不向第三方披露用户资料，不授权第三方使用用户资料，以下情形除外：\n" +
                                    "（1）依据本协议条款或者用户与本站之间其他服务协议、合同、在线条款等规定可以提供；\n" +
                                    "（2）依据法律法规的规定应当提供；\n" +
                                    "（3）根据执法单位之要求或为公共之目的向相关单位提供用户资料以及行政、司法等有权部门要求本站提供；\n" +
                                    "（4）用户同意本站向第三方提供；\n" +
                                    "（5）本站解决举报事件、提起诉讼而提交的；\n" +
                                    "（6）本站为防止严重违法行为或涉嫌犯罪行为发生而采取必要合理行动所必须提交的；\n" +
                                    "（7）本站为向用户提供产品、服务、信息而向第三方提供的，包括本站通过第三方的技术及服务向用户提供产品、服务、信息的情况；\n" +
                                    "（8）本站有权使用用户资料；\n" +
                                    "（9）本站有权利对用户进行审查并决定是否接受用户成为本站会员或是否与用户进行某一交易；\n" +
                                    "（10）本站保留在用户违反国家、地方法律法规规定或违反本在线注册条款的情况下终止为用户提供服务并终止用户帐号的权利，并且在任何情况下，对任何间接、偶然、特殊的损害不负责任；\n" +
                                    "（11）为维护社会公众的利益。\n" +
                                    "在不透露单个用户隐私资料的前提下，本站有权使用对整个用户数据库进行分析并对用户数据库进行商业上的利用。\n" +
                                    "五、版权\n" +
                                    "本网站所有内容、设计、图标、图表、文字及其组合、产品、技术、程序等知识产权均归本站所有。未经本站许可，不得任意转载、非法使用。\n" +
                                    "六、风险声明\n" +
                                    "用户明确同意自身在使用本站网络服务所存在的风险及一切后果将完全由用户本人承担，本站对此不承担任何责任。本站的招聘信息均由第三方提供，本站只是招聘信息的发布者，本站对招聘信息不作任何保证，不保证招聘信息的真实性、正确性、准确性、可靠性和及时性，用户使用本站相关服务和信息，自愿承担相应风险。\n" +
                                    "七、责任声明\n" +
                                    "本站只起到信息平台作用,无法招聘信息的真实性、正确性、准确性、可靠性和及时性，不承担因此产生的责任和损失，用户使用本站相关服务和信息，应当认真审核，自愿承担相应风险。\n" +
                                    "本站并未随时监视此网站，但保留进行随时监视的权利。对于非本站公布的材料，本站一概不负任何责任。使用者承认并同意，应聘信息发布方对存入简历中心的个人简历及材料的格式、内容的准确性和合法性负有全部责任，招聘信息发布方对于其在职位数据库公布的材料的准确性和合法性负有全部责任。对于本站为使用者提供便利而设置的外部链接网址，本站并不保证其准确性、安全性和完整性，亦并不代表本网站对其链接内容的认可，请使用者谨慎确认后使用，本站对由此导致的任何损失或伤害不承担任何责任。\n" +
                                    "用户明确同意其使用本站网络服务所存在的风险及一切后果将完全由用户本人承担，本站对此不承担任何责任。本站无法保证网络服务一定能满足用户的要求，也不保证网络服务的及时性、安全性、准确性。本站不保证为方便用户而设置的外部链接的准确性和完整性，同时，对于该等外部链接指向的不由本站实际控制的任何网页上的内容，本站不承担任何责任。本站有权于任何时间暂时或永久修改或终止本服务(或其任何部分)，而无论其通知与否，本站对用户和任何第三人均无需承担任何责任。\n" +
                                    "八、不可抗力\n" +
                                    "本站对由于政府禁令、现行生效的适用法律或法规的变更、火灾、地震、动乱、战争、停电、通讯线路中断、黑客攻击、计算机病毒侵入或发作、电信部门技术调整、因政府管制而造成网站的暂时性关闭等任何影响网络正常运营的不可预见、不可避免、不可克服和不可控制的事件（“不可抗力事件”），以及他人蓄意破坏，正常的系统维护、系统升级，或者因网络拥塞而导致本网站不能访问而造成的本网站所提供的信息及数据的延误、停滞或错误，以及使用者由此受到的一切损失不承担任何责任。\n" +
                                    "九、违约责任\n" +
                                    "如用户有以下行为视为违约，本站有权随时采取停止服务，删除信息，取消会员资格，解除本协议，要求用户赔偿一切损失等行动。\n" +
                                    "(1)用户的行为违反法律规定的；\n" +
                                    "(2)用户的行为违反本协议承诺、约定的；\n" +
                                    "(3)用户的行为侵犯任何第三方权益的；\n" +
                                    "(4)用户的行为不利于本站的。\n" +
                                    "如因不可抗力导致本协议无法履行的，双方互不承担责任。\n" +
                                    "十、法律适用\n" +
                                    "本协议的订立、生效、解释、执行、管辖、争议的解决均适用中华人民共和国法律，双方发生争议的应首先友好协商解决，协商不成的，由本站注册地人民法院管辖。\n" +
                                    "十一、其他\n" +
                                    "1、本协议自用户登录使用本站起生效，长期有效。\n" +
                                    "2、本站保留在法律允许范围内对本协议的最终解释权。\n" +
                                    "您点击本协议下方的“同意、提交”按钮即视为您完全接受本协议，在点击前请再次确认已知悉并完全理解本协议的全部内容。\n" +
                                    "以下无正文\n")
                            .bootimage(list)
                            .type(1)
                            .start();
                } else {
                    if (JudgeSignIn.judge(finds.getActivity())) {
                        RecruitActivity_.intent(getContext()).tag(0).start();
                    } else {
                        PromptLogin.popUpLoding(finds.getActivity());
                    }
                }
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
        //招商代理
        else if (s.getType().equals("agent")) {
            if (s.getIs_show() != null && s.getIs_show() == 1) {
                // The agent branch needs no sign-in: the first visit shows the boot page with type
                // 2, and later visits open ProductActivity through the fragment.
                mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
                isFirst = mSharedPreferences.getBoolean("first_in", true);
                isQiuZhiFirst = mSharedPreferences.getBoolean("qiuzhi_first_in", true);
                if (isFirst) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean("first_in", false);
                    editor.commit();
                    ArrayList<String> list = new ArrayList<>();
                    for (String str : s.getBootimage()) {
                        list.add(str);
                    }
                    BootPageActivity_.intent(finds)
                            .agreement("一、总则\n" +
                                    "1、用户在注册之前，应当仔细阅读本协议，并同意遵守本协议后方可成为注册个人用户会员或企业用户会员。一旦注册成功，则用户和“示例平台”（下称：本站）之间自动形成协议关系，用户应当受本协议的约束。用户在使用产品或服务时，应当同意接受相关协议后方能使用。\n" +
                                    "2、本协议可由本站随时更新，用户应当及时关注并同意，本站不承担通知义务。本站的通知、公告、声明或其它类似内容是本协议的一部分。\n" +
                                    "二、服务内容\n" +
                                    "本站招商栏目为有酒类业务招商需求的用户提供平台展示其白酒、红酒、啤酒、洋酒、保健酒、预调酒等酒类招商信息，供其它用户查阅、浏览。用户必须：\n" +
                                    "(1)提供详尽、准确、真实、合法的企业资料；\n" +
                                    "(2)不间断的更新注册资料，符合及时、详尽、准确、真实的要求。\n" +
                                    "如果用户提供的资料包含有不正确的信息，本站保留结束用户使用此项服务资格的权利。\n" +
                                    "三、用户的权利义务\n" +
                                    "1、用户有权根据本协议的规定利用本平台查询商品招商信息，有权按本站规定享受其他的有关资讯及信息服务。\n" +
                                    "2、本站招商信息只能用于合法目的，即用户寻找自己满意的产品代理。本站招商信息明确禁止任何其他用途。\n" +
                                    "3、用户承诺使用本站招商信息仅用于自身寻求代理产品，不得从事任何其他违法活动。\n" +
                                    "4、用户对在本站上得到、浏览的任何信息（包括但不限于本网站发布的招商企业信息、产品参数、产品售价等）仅可做自身代理参考使用，不得用于其它商业或非商业目的。\n" +
                                    "5、用户在本网站注册成功后需对帐号及密码的使用及安全承担全部责任。用户不得将帐号转借他人使用，应对以其帐号进行的所有活动承担责任。\n" +
                                    "四、隐私保护\n" +
                                    "本站承诺对用户资料采取对外保密措施，不向第三方披露用户资料，不授权第三方使用用户资料，以下情形除外：\n" +
                                    "（1）依据本协议条款或者用户与本站之间其他服务协议、合同、在线条款等规定可以提供；\n" +
                                    "（2）依据法律法规的规定应当提供；\n" +
                                    "（3）根据执法单位之要求或为公共之目的向相关单位提供用户资料以及行政、司法等有权部门要求本站提供；\n" +
                                    "（4）用户同意本站向第三方提供；\n" +
                                    "（5）本站解决举报事件、提起诉讼而提交的；\n" +
                                    "（6）本站为防止严重违法行为或涉嫌犯罪行为发生而采取必要合理行动所必须提交的；\n" +
                                    "（7）本站为向用户提供产品、服务、信息而向第三方提供的，包括本站通过第三方的技术及服务向用户提供产品、服务、信息的情况；\n" +
                                    "（8）本站有权使用用户资料；\n" +
                                    "（9）本站有权利对用户进行审查并决定是否接受用户成为本站会员或是否与用户进行某一交易；\n" +
                                    "（10）本站保留在用户违反国家、地方法律法规规定或违反本在线注册条款的情况下终止为用户提供服务并终止用户帐号的权利，并且在任何情况下，对任何间接、偶然、特殊及继起的损害不负责任；\n" +
                                    "（11）为维护社会公众的利益。\n" +
                                    "在不透露单个用户隐私资料的前提下，本站有权使用对整个用户数据库进行分析并对用户数据库进行商业上的利用。\n" +
                                    "五、版权\n" +
                                    "本网站所有内容、设计、图标、图表、文字及其组合、产品、技术、程序等知识产权均归本站所有。未经本站许可，不得任意转载、非法使用。\n" +
                                    "六、风险声明\n" +
                                    "用户明确同意自身在使用本站网络服务所存在的风险及一切后果将完全由用户自己承担，本站对此不承担任何责任。本站的产品招商信息均由招商企业提供，本站只是招商信息发布的平台提供者，对招商信息不作任何保证，不保证招商信息的真实性、正确性、准确性、可靠性和及时性，用户使用本站相关服务和信息，应当认真审核，自愿承担相应风险。\n" +
                                    "七、责任声明\n" +
                                    "本站只起到信息平台作用,不保证招商信息的真实性、正确性、准确性、可靠性和及时性，也不承担因此产生的任何责任和损失，用户使用本站相关服务和信息，应当认真审核，自愿承担相应风险。本站不直接参与招商企业与代理企业双方的商业谈判和交易，不为交易经过负任何责任,请招商、代理双方谨慎交易,以确保您的合法权益。\n" +
                                    "本站并未随时监视此网站，但保留进行随时监视的权利。对于非本站公布的材料，本站一概不负任何责任。使用者承认并同意，招商企业对存入产品大全的招商企业信息、产品参数、产品售价的准确性和合法性负有全部责任。对于本站为使用者提供便利而设置的外部链接网址，本站并不保证其准确性、安全性和完整性，亦并不代表本网站对其链接内容的认可，请使用者谨慎确认后使用，本站对由此导致的任何损失或伤害不承担任何责任。\n" +
                                    "用户明确同意其使用本站网络服务所存在的风险及一切后果将完全由用户本人承担，本站对此不承担任何责任。本站无法保证网络服务一定能满足用户的要求，也不保证网络服务的及时性、安全性、准确性。本站不保证为方便用户而设置的外部链接的准确性和完整性，同时，对于该等外部链接指向的不由本站实际控制的任何网页上的内容，本站不承担任何责任。本站有权于任何时间暂时或永久修改或终止本服务(或其任何部分)，而无论其通知与否，本站对用户和任何第三人均无需承担任何责任。\n" +
                                    "八、不可抗力\n" +
                                    "本站对由于政府禁令、现行生效的适用法律或法规的变更、火灾、地震、动乱、战争、停电、通讯线路中断、黑客攻击、计算机病毒侵入或发作、电信部门技术调整、因政府管制而造成网站的暂时性关闭等任何影响网络正常运营的不可预见、不可避免、不可克服和不可控制的事件（“不可抗力事件”），以及他人蓄意破坏，正常的系统维护、系统升级，或者因网络拥塞而导致本网站不能访问而造成的本网站所提供的信息及数据的延误、停滞或错误，以及使用者由此受到的一切损失不承担任何责任。\n" +
                                    "九、违约责任\n" +
                                    "如用户有以下行为视为违约，本站有权随时采取停止服务，删除信息，取消会员资格，解除本协议，要求用户赔偿一切损失等行动。\n" +
                                    "(1)用户的行为违反法律规定的；\n" +
                                    "(2)用户的行为违反本协议承诺、约定的；\n" +
                                    "(3)用户的行为侵犯任何第三方权益的；\n" +
                                    "(4)用户的行为不利于本站的；\n" +
                                    "如因不可抗力导致本协议无法履行的，双方互不承担责任。\n" +
                                    "十、法律适用\n" +
                                    "本协议的订立、生效、解释、执行、管辖、争议的解决均适用中华人民共和国法律，双方发生争议的应首先友好协商解决，协商不成的，由本站注册地人民法院管辖。\n" +
                                    "十一、其他\n" +
                                    "1、本协议自用户登录使用本站起生效，长期有效。\n" +
                                    "2、本站保留在法律允许范围内对本协议的最终解释权。\n" +
                                    "您点击本协议下方的“同意、提交”按钮即视为您完全接受本协议，在点击前请再次确认已知悉并完全理解本协议的全部内容。\n" +
                                    "以下无正文\n")
                            .bootimage(list)
                            .type(2)
                            .start();
                } else {
                    Intent intent = new Intent(finds.getActivity(), ProductActivity.class);
                    finds.startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
        //积分商城
        else if (s.getType().equals("jfshop")) {
            if (s != null && s.getIs_show() != null && s.getIs_show() == 1) {
                mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
                // The flag is read before the sign-in check but only written inside it, so a
                // signed-out tap does not use up the one-time boot page.
                integralMall = mSharedPreferences.getBoolean("integralMall", true);
                if (JudgeSignIn.judge(finds.getActivity())) {
                    if (integralMall) {
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putBoolean("integralMall", false);
                        editor.commit();
                        ArrayList<String> list = new ArrayList<>();
                        for (String str : s.getBootimage()) {
                            list.add(str);
                        }
                        BootPageActivity_.intent(finds)
                                .agreement("积分商城试运营声明\n" +
                                        "1．本系统处于试运营阶段，部分功能尚未全部投入运营，也未实际产生订单，所有页面、产品、任务、积分等仅为展示之用，实际效果以最终定版为准。\n" +
                                        "2．用户使用本系统应遵守中华人民共和国相关法律法规、示例平台规定及积分商城系统相应规则，否则示例平台有权决定暂时/永久性关停您的账户。\n" +
                                        "3．由于本系统尚未实际投入运营，用户不要轻信网络交易、转账等信息，若因此造成用户损失的，示例平台不承担任何责任。\n" +
                                        "4．用户应当妥善保管您的账户及身份信息，由于非示例平台原因造成用户账号、个人信息泄露的，示例平台不承担任何责任。\n" +
                                        "5．本系统所有展示信息不构成示例平台对用户的任何承诺。\n" +
                                        "6．用户使用过程有问题或建议可通过本站指定电话4000000000联系示例平台，示例平台全体员工竭诚为您服务。\n" +
                                        "\n" +
                                        "                                                     示 例 平 台\n")
                                .bootimage(list)
                                .type(3)
                                .start();
                    } else {
                        // Later visits open the credit screen at the URL carried in the entry's
                        // getWhereabouts().
                        ActivityCredit_.intent(finds).url(s.getWhereabouts()).start();
                    }
                } else {
                    PromptLogin.popUpLoding(finds.getActivity());
                }
            } else if (!TextUtils.isEmpty(s.getClose_msg())) {
                notOpen(s.getClose_msg());
            } else {
                notOpen("暂未开放");
            }
        }
    }

    /**
     * Final step of the part-time branch, reached only once a location with city, latitude and
     * lontitude is in place. It either shows the one-time boot page with type 5 or launches the
     * part-time module.
     */
    void infoParTimeStaff(Fragment finds, FindItemContents mContents) {
        mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
        parTimeStaff = mSharedPreferences.getBoolean("parTimeStaff", true);
        if (parTimeStaff) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("parTimeStaff", false);
            editor.commit();
            ArrayList<String> list = new ArrayList<>();
            for (String str : mContents.getBootimage()) {
                list.add(str);
            }
            BootPageActivity_.intent(finds)
                    .agreement("兼职销售系统试运营声明\n" +
                            "1．本系统处于试运营阶段，部分功能尚未全部投入运营，也未实际产生订单，所有页面、产品、任务、积分等仅为展示之用，实际效果以最终定版为准。\n" +
                            "2．用户使用本系统应遵守中华人民共和国相关法律法规、示例平台规定及兼职销售系统相应规则，否则示例平台有权决定暂时/永久性关停您的账户。\n" +
                            "3．由于本系统尚未实际投入运营，用户不要轻信网络交易、转账等信息，若因此造成用户损失的，示例平台不承担任何责任。\n" +
                            "4．用户应当妥善保管您的账户及身份信息，由于非示例平台原因造成用户账号、个人信息泄露的，示例平台不承担任何责任。\n" +
                            "5．本系统所有展示信息不构成示例平台对用户的任何承诺。\n" +
                            "6．用户使用过程有问题或建议可通过本站指定电话4000000000联系示例平台，示例平台全体员工竭诚为您服务。\n" +
                            "\n" +
                            "                                                     示 例 平 台\n")
                    .bootimage(list)
                    .type(5)
                    .start();
        } else {
            // The target activity is named by a string in another package, so it is resolved at
            // run time rather than compiled against.
            Intent intent = getStartActivityIntent(finds, "com.example.par_time_staff.ui.ActivtyMainTab");
            try {
                // Started for result with request code 1, so any reply goes to the fragment's
                // onActivityResult. If no such activity is installed, the exception is printed and
                // the tap ends with nothing shown.
                finds.startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取Activity的Intent
     *
     * @param activityName 包名加上Activity名字
     * @return Intent
     */
    public Intent getStartActivityIntent(Fragment finds, String activityName) {
        // Builds an explicit intent from a fully qualified class name; nothing checks that the
        // class exists until the intent is started.
        Intent intent = new Intent();
        intent.setClassName(finds.getActivity(), activityName);
        return intent;
    }


    /**
     * Runs on an AndroidAnnotations background thread. The answer reaches the view only through
     * the iNetWorkData callbacks, not through a return value.
     */
    @Background
    void getAuthentication(Fragment finds, FindItemContents s) {
        NetWorkRequest netWorkRequest = new NetWorkRequest(finds.getActivity(), iNetWorkData);
        // The certification call is made on this request, which then reports success or failure to
        // iNetWorkData.
        InterfaceAddress.getInstance().wholesaleMarketCertification(netWorkRequest);
    }

    /**
     * Posted to the UI thread by AndroidAnnotations, so network callbacks from any thread can
     * safely reach views and start activities here.
     */
    @UiThread
    void showAuthentication(AuthenticationResult result) {
        // Dismissed first, so the indicator shown in myColick closes whichever way the request
        // ended.
        SVProgressHUD.dismiss(finds.getActivity());
        if (result != null) {
            // Any parsed reply is cached, even an error one, so the next market tap reads it; it
            // is reused without a fetch only when its content status is 1.
            GetAuthenticationResult.getInstance().setAuthenticationResult(result);
            judeg(finds, result, findItemContents);
        } else {
            Toast.makeText(getContext(), "获取报价信息有误，请重试。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the certification reply onto a screen. errCode 0 with content status 1 follows the same
     * boot-page-or-price-model path as the cached case in myColick. errCode 0 with another status,
     * say 2, opens the authentication screen with status 2. errCode 1 opens it with status 3. Any
     * other errCode, or errCode 0 with null content, shows a failure toast.
     */
    void judeg(Fragment finds, AuthenticationResult authenticationResult, FindItemContents mContents) {
        // 是否认证
        if (authenticationResult.getErrCode() == 0) {
            GetAuthenticationResult.getInstance().setAuthenticationResult(authenticationResult);
            Authentication s = authenticationResult.getContent();
            if (s != null) {
                if (authenticationResult.getContent().getStatus() == 1) {
                    mSharedPreferences = finds.getActivity().getSharedPreferences("conf_product", Activity.MODE_PRIVATE);
                    priceModel = mSharedPreferences.getBoolean("priceModel", true);
                    // Shares the "priceModel" flag with myColick, so the boot page appears once,
                    // whichever path reaches it first.
                    if (priceModel) {
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putBoolean("priceModel", false);
                        editor.commit();
                        ArrayList<String> list = new ArrayList<>();
                        for (String str : mContents.getBootimage()) {
                            list.add(str);
                        }
                        BootPageActivity_.intent(finds)
                                .agreement("协议")
                                .bootimage(list)
                                .type(4)
                                .start();
                    } else {
                        PriceModelActivity_.intent(finds.getActivity()).start();
                    }
                } else {
                    // Passes the server's status to the authentication screen unchanged.
                    ActivityQuotationSystemAuthentication_.intent(finds.getActivity()).status(s.getStatus()).start();
                }
            } else {
                Toast.makeText(finds.getActivity(), "请求服务器失败", Toast.LENGTH_LONG).show();
            }
        } else if (authenticationResult.getErrCode() == 1) {
            // errCode 1 opens the same screen with a fixed status of 3 instead of one taken from
            // the content.
            ActivityQuotationSystemAuthentication_.intent(finds.getActivity()).status(3).start();
        } else {
            Toast.makeText(finds.getActivity(), "请求服务器失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows msg in a one-button dialog that bounces in from the top and slides out at the bottom;
     * the button only dismisses it.
     */
    private void notOpen(String msg) {
        final BaseAnimatorSet bas_in = new BounceTopEnter();
        final BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.btnNum(1).content(msg)
                .btnText("确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The listener is set after show(); it holds the final dialog reference so the button can
        // close that same dialog.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

}
