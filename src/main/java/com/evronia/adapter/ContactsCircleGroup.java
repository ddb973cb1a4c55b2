/*
 * Contact card view whose fields are bound from contacts_circle_item. initData fills the avatar,
 * name, job, company, verification badges and collection/complaint state, then sets three ripple
 * listeners: open the profile, toggle collection, and complain. Collect, uncollect and complain
 * all follow the same order. First the item's flag is set and progress is shown. collectcontact
 * then posts the item's flags on a background thread and reverts the flag on failure. Finally
 * myUiThread hides progress, refreshes the row through the adapter on success and shows a toast
 * chosen by type. The threading comes from the overrides in ContactsCircleGroup_.
 */
package com.evronia.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.CirleClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.evronia.contact.ContactProfileActivity_;
import com.evronia.json.AuthContact;
import com.evronia.json.Contacts.ContactsContentList;

import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.contacts_circle_item)
public class ContactsCircleGroup extends LinearLayout {
    @ViewById(R.id.contacts_details)
    RippleView contacts_details;
    //头像
    @ViewById(R.id.user_head_img)
    RoundImageView headImg;
    //姓名
    @ViewById(R.id.user_name_tv)
    TextView tv_userName;
    //相片是否实名认证
    @ViewById(R.id.isrealauth_img)
    ImageView isrealauth_img;
    //职位
    @ViewById(R.id.user_job_tv)
    TextView tv_job;
    //某某酒业有限公司
    @ViewById(com.example.brirerix.R.id.company_name_tv)
    TextView tv_company_name;
    //是否工商验证
    @ViewById(R.id.isbusinessauth_img)
    ImageView isbusinessauth_img;
    @ViewById(R.id.contacts_Collection)
    RippleView contacts_Collection;
    @ViewById(R.id.contacts_Complaint)
    RippleView contacts_Complaint;
    @ViewById(R.id.collection_img)
    ImageView collection_img;
    @ViewById(R.id.collection_tv)
    TextView collection_tv;
    @ViewById(R.id.contacts_Complaint_tv)
    TextView contacts_Complaint_tv;
    /**
     * Preferences that supply the bearer access token for requests.
     */
    @Pref
    Token_ token;
    /**
     * REST client, assigned in ContactsCircleGroup_.init_.
     */
    @RestService
    CirleClient cirleClient;

    public ContactsCircleGroup(Context context) {
        super(context);
    }

    public void initData(final Context mContext, final ContactsContentList contacts, final int position, final ContactsCircleAdapter circleAdapter) {
        String url;
        // Without a uid the item's own icon URL is used; otherwise the avatar URL is the head base
        // address followed by the uid.
        if(contacts.getUid()==null){
            url=contacts.getIcon();
        }else {
            url= HttpUrl.ForumDetailedHead+contacts.getUid();
        }
        //添加头像

        MyApplication.setGlideHead(mContext,url, headImg);
        tv_userName.setText(contacts.getName());
        tv_job.setText(contacts.getJob());
        tv_company_name.setText(contacts.getCompany());
        //认证小图片
        if (contacts.getIsrealauth()) {
            isrealauth_img.setVisibility(VISIBLE);
            isrealauth_img.setImageResource(com.example.brirerix.R.drawable.shimingrenzheng);
        }else {
            isrealauth_img.setVisibility(GONE);
            isrealauth_img.setImageResource(com.example.brirerix.R.drawable.noshiming);
        }
        if(contacts.getIsbusinessauth()){
            isbusinessauth_img.setVisibility(VISIBLE);
            isbusinessauth_img.setImageResource(com.example.brirerix.R.drawable.gongshangrenzheng);
        }else {
            isbusinessauth_img.setImageResource(com.example.brirerix.R.drawable.nogongshang);
            isbusinessauth_img.setVisibility(GONE);
        }
//联系人详情
        contacts_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
            //进入陌生人/好友界面
                ContactProfileActivity_.intent(mContext)
                        .contact(contacts)
                        .type("ContactProfileFragment").userId(String.valueOf(contacts.getUid())).appKey("YOUR_APP_KEY").start();
            }
        });

        //收藏
        if(contacts.getCollection()!=null&&contacts.getCollection()){
            collection_img.setImageResource(com.example.brirerix.R.drawable.shoucang_yes);
            collection_tv.setText("取消");
        }else {
            collection_img.setImageResource(com.example.brirerix.R.drawable.shoucang);
            collection_tv.setText("收藏");
        }
        contacts_Collection.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Reads the flag again at click time rather than using the bind-time state, since
                // the model may have changed since binding.
                if(contacts.getCollection()!=null&&contacts.getCollection()){
                    popWidows("您确定要取消收藏？",0,contacts,position,circleAdapter);
                }else {
                    SVProgressHUD.showWithStatus(getContext(), "收藏中... ...");
                    // The flag is set before the request because collectcontact sends the item's
                    // current flags; revertFlag undoes it on failure.
                    contacts.setCollection(true);
                    collectcontact(contacts,position,circleAdapter,1);
                }
            }
        });
        //投诉
        if(contacts.getComplaint()!=null&&contacts.getComplaint()){
            contacts_Complaint_tv.setText("已投诉");
        }else {
            contacts_Complaint_tv.setText("投诉");
        }
        contacts_Complaint.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // An already-complained item only gets a toast; otherwise a confirmation dialog
                // decides.
                if(contacts.getComplaint()!=null&&contacts.getComplaint()){
                    Toast.makeText(getContext(),"不能重复投诉",Toast.LENGTH_LONG).show();
                }else {
                    popWidows("您确定要投诉？",1,contacts,position,circleAdapter);
                }
            }
        });
    }

    /*组织请求参数
     */
    @Background
    void collectcontact(ContactsContentList contacts, int position, ContactsCircleAdapter circleAdapter, int type) {
        // Sends all four flags of the item, so the server receives the full state, not just the
        // one that changed. A null reply, nonzero errCode or null content reverts the flag.
        // myUiThread runs on both paths (with null after an exception) so the progress indicator
        // is always hidden.
        try {

            // With no stored token, an empty bearer value is sent.
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            // If this returns null, the next call throws and the catch block takes the failure
            // path.
            UserInformationContent informationContent = UserInformation.getInstance().getUserInformationContent();

            HashMap<String,Object>  map=new HashMap<>();
            map.put("uid",informationContent.getUid());
            map.put("constantId",contacts.getId());
            map.put("collection",contacts.getCollection());
            map.put("complaint",contacts.getComplaint());
            map.put("follow",contacts.getFollow());
            AuthContact authContact = cirleClient.collectcontact(map);
            // The same success test as in myUiThread, so the model flag and the toast agree.
            if (authContact == null || authContact.getErrCode() != 0 || authContact.getContent() == null) {
                revertFlag(contacts, type);
            }
            myUiThread(authContact,position,circleAdapter,type);
        } catch (Exception e) {
            e.printStackTrace();
            revertFlag(contacts, type);
            myUiThread(null,position,circleAdapter,type);
        }
    }

    /**
     * Undoes the flag set before the request: type 1 clears collection, 2 restores it, and 3
     * clears the complaint.
     */
    private void revertFlag(ContactsContentList contacts, int type) {
        switch (type) {
            case 1:
                contacts.setCollection(false);
                break;
            case 2:
                contacts.setCollection(true);
                break;
            case 3:
                contacts.setComplaint(false);
                break;
        }
    }

    /**
     * Success requires a non-null reply, errCode 0 and non-null content. The toast text depends on
     * the type (1, 2 or 3) and on success.
     */
    @UiThread
    void myUiThread(AuthContact authContact, int position, ContactsCircleAdapter circleAdapter, int type) {
        SVProgressHUD.dismiss(getContext());
        if (authContact != null && authContact.getErrCode() == 0 && authContact.getContent() != null) {
         // The flag is already set on this same object, so this call mainly triggers the rebind
         // that redraws the icon and labels.
         circleAdapter.refreshItem(position,type);
            switch (type){
                case 1:
                    Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getContext(), "取消成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getContext(), "投诉成功", Toast.LENGTH_LONG).show();
                    break;
            }
        } else {
            // No rebind on failure, because the display was never changed and the flag has been
            // reverted.
            switch (type){
                case 1:
                    Toast.makeText(getContext(), "收藏失败", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getContext(), "投诉失败", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
    /**
     * Enter and exit animations, recreated for each dialog.
     */
    private BaseAnimatorSet bas_in ;
    private BaseAnimatorSet bas_out ;
    /**
     * 显示提示窗口
     */
    void popWidows(String content, final int type, final ContactsContentList contacts,final  int position, final ContactsCircleAdapter circleAdapter) {
        // Confirmation dialog with the left button only dismissing. The right button maps dialog
        // type 1 to request type 3 (complain) and type 0 to type 2 (uncollect); any other value
        // just dismisses.
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.content(content)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (type == 1) {
                            SVProgressHUD.showWithStatus(getContext(), "投诉中... ...");
                            // Same order as the collect path: set the flag first, then send the
                            // request.
                            contacts.setComplaint(true);
                            collectcontact(contacts,position,circleAdapter,3);
                        } else if (type == 0) {
                            SVProgressHUD.showWithStatus(getContext(), "取消中... ...");
                            contacts.setCollection(false);
                            collectcontact(contacts,position,circleAdapter,2);
                        }
                        dialog.dismiss();
                    }
                });
    }
}
