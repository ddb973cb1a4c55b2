/*
 * Picks the screen a signed-in user lands on, and closes the calling activity once it starts that
 * screen. getMenu(Activity) first sends any user whose authority content carries a company to the
 * founder screen. Otherwise it looks for the authority whose id equals the last locally stored
 * role row, is a company-employee role and has navs. If stored rows or user data are missing, or
 * nothing matches, it falls back to getMenu(Activity, UserInformationContent), which takes the
 * first company-employee authority whose first nav id is at least 5. When neither path matches,
 * nothing is started and the activity stays open.
 */
package com.example.base_library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;

import java.sql.SQLException;
import java.util.List;

/**
 * 获取用户角色菜单
 */

public class GetUserRoleMenu {
    public static void getMenu(Activity context){
        BaseDao<UserInfoRolesDB, String> cDao = new BaseDaoImpl<UserInfoRolesDB, String>(context, UserInfoRolesDB.class);
        List<UserInfoRolesDB> data = null;
        try {
            // A query failure is only printed and leaves data null, so the code below takes the
            // fallback path.
            data = cDao.getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //老板的菜单路由
        if (AuthorityBean.getInstance().getAuthority()!=null&&
                AuthorityBean.getInstance().getAuthority().getContent()!=null&&
                AuthorityBean.getInstance().getAuthority().getContent().getCompany()!=null){
            // This check runs before the user data is read, so the founder route wins even when
            // the user also has employee authorities; the return keeps the role matching from
            // starting a second screen.
            AppConfig.getStartActivityIntent(context,"com.example.lovec.vintners.ui.FounderActivity");
            context.finish();
            return;
        }

        //获取用户数据
        UserInformationContent information = UserInformation.getInstance().getUserInformationContent();


        // With no stored rows or no user information, matching is skipped; the fallback itself
        // returns at once when information is null.
        if (data == null || data.size() <= 0 || information == null) {
            getMenu(context,information);
            return;
        }


        int i = 0;
        Boolean meus =false;
        while (i < information.getAuthorities().size()) {
            // Only the last stored row is compared, so with stored ids 3 then 7, only an authority
            // with id 7 can match here.
            if (data.get(data.size() - 1).getId() == information.getAuthorities().get(i).getId() && information.getAuthorities().get(i).getAuthority().equals("ROLE_COMPANY_EMPLOYEE") && information.getAuthorities().get(i).getNavs() != null && information.getAuthorities().get(i).getNavs().size() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfoRoles", information.getAuthorities().get(i));
                intent.putExtras(bundle);
                AppConfig.getStartActivityIntent(context,"com.example.cloudlibrary.CloudMainTab",intent);
                context.finish();
                meus = true;
                break;
            }
            i++;
        }
        // meus stays false when the loop ends without a match, including when the user has no
        // authorities at all.
        if (!meus){
            getMenu(context,information);
        }

    }



    public static void  getMenu(Activity context,UserInformationContent information){
        if (information == null) {
            return;
        }
        int i = 0;
        while (i<information.getAuthorities().size()){
                if (information.getAuthorities().get(i).getAuthority().equals("ROLE_COMPANY_EMPLOYEE")){
                    if (information.getAuthorities().get(i).getNavs() != null && information.getAuthorities().get(i).getNavs().size() > 0) {
                        // Only the first nav of each employee authority is tested, so navs
                        // starting with id 4 are skipped even if a later nav has id 9.
                        if (information.getAuthorities().get(i).getNavs().get(0).getId() >= 5) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userInfoRoles", information.getAuthorities().get(i));
                            intent.putExtras(bundle);
                            AppConfig.getStartActivityIntent(context,"com.example.cloudlibrary.CloudMainTab",intent);
                            context.finish();
                            // The break stops the loop after finish, so a second screen is never
                            // started.
                            break;
                        }
                    }
                }

            i++;
        }
    }
}
