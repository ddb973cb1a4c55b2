/*
 * Finds an avatar URL for a user and reports it through the UserAvatarUrl callback. It builds a
 * candidate image URL from the authority content in AuthorityBean, from either the company UUID or
 * the employee's company UUID plus staffUuid, and asks GlideHelper to load it. If a resource
 * arrives, that URL is reported; otherwise, or on load failure, HttpUrl.ForumDetailedHead followed
 * by uid is reported. With no authority loaded, an empty string is reported at once.
 */
package com.example.base_library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.AuthorityContent;
import com.example.base_library.http.HttpUrl;

public class GetUserAvatar {


    /**
     * Picks the company avatar when the authority content has a company, otherwise the staff
     * avatar.
     */
    public static void getUserHeadUrl(final String uid, String staffUuid, Context context, UserAvatarUrl userAvatarUrl){
        if (AuthorityBean.getInstance().getAuthority()==null) {
            userAvatarUrl.getUserAvatarUrl("");
            return;
        }
        if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null){
            getUserHeadUrl(uid,staffUuid,context,true,userAvatarUrl);
        }else {
            getUserHeadUrl(uid,staffUuid,context,false,userAvatarUrl);
        }
    }

    /**
     * admin is unboxed, so passing null throws NullPointerException; true selects the company
     * image only if a company is present.
     */
    public static void getUserHeadUrl(final String uid, String staffUuid, Context context,final Boolean admin,UserAvatarUrl userAvatarUrl){
        if (AuthorityBean.getInstance().getAuthority()==null) {
            userAvatarUrl.getUserAvatarUrl("");
            return;
        }
        final String url;
        if (admin && AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null){
            AuthorityContent authority = AuthorityBean.getInstance().getAuthority().getContent();
            // The company branch uses the company UUID both as the folder and as the file name.
            url = "http://files.example/"+authority.getCompany().getCompanyUUID()+"/face/"+authority.getCompany().getCompanyUUID()+".png";

            // The result is delivered later through the callback, not by this method's return.
            GlideHelper.getInstance().bingimageTarget(url, new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    // A null resource is treated like a failure, and the fallback
                    // HttpUrl.ForumDetailedHead plus uid is reported.
                    if (resource != null){
                        userAvatarUrl.getUserAvatarUrl(url);
                    }else {
                        userAvatarUrl.getUserAvatarUrl(HttpUrl.ForumDetailedHead+uid);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    userAvatarUrl.getUserAvatarUrl(HttpUrl.ForumDetailedHead+uid);
                }
            });
        }else {
            AuthorityContent authority = AuthorityBean.getInstance().getAuthority().getContent();
            // The staff branch names the file by staffUuid inside the employee's company folder;
            // only the URL is passed on, not the loaded bitmap.
            url = "http://files.example/"+authority.getEmployee().getCompany_uuid()+"/face/"+staffUuid+".png";
            GlideHelper.getInstance().bingimageTarget(url, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null){
                        userAvatarUrl.getUserAvatarUrl(url);
                    }else {
                        userAvatarUrl.getUserAvatarUrl(HttpUrl.ForumDetailedHead+uid);
                    }

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    userAvatarUrl.getUserAvatarUrl(HttpUrl.ForumDetailedHead+uid);
                }
            });
        }
    }

    public interface  UserAvatarUrl
    {
        void getUserAvatarUrl(String url);
    }
}
