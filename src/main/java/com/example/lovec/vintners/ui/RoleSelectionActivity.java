package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.example.base_library.GetUserRoleMenu;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.RoleSelectionAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 切换角色: lists the signed-in user's company-employee roles; the adapter stores the tapped one and
 * opens its workspace (CloudMainTab) or the home screen.
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_role_selection)
public class RoleSelectionActivity extends Activity {

    /** "mian" when opened from the home screen's "me" tab, "cloud" from the company workspace. */
    @Extra
    String typeModular;

    @ViewById(R.id.role_selection_list)
    RecyclerView list;

    RoleSelectionAdapter adapter;

    @AfterViews
    void initViews() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoleSelectionAdapter(this);
        list.setAdapter(adapter);
        ArrayList<UserInfoRoles> roles = new ArrayList<>();
        UserInformationContent user = UserInformation.getInstance().getUserInformationContent();
        if (user != null && user.getAuthorities() != null) {
            for (UserInfoRoles role : user.getAuthorities()) {
                if ("ROLE_COMPANY_EMPLOYEE".equals(role.getAuthority())) {
                    roles.add(role);
                }
            }
        }
        adapter.setAuthorities(roles);
    }

    @Click(R.id.role_selection_back)
    void back() {
        onBackPressed();
    }

    /** The personal centre closed its screen when it opened this one: going back opens it again. */
    @Override
    public void onBackPressed() {
        if ("mian".equals(typeModular)) {
            MainActivity_.intent(this).start();
        } else {
            GetUserRoleMenu.getMenu(this);
        }
        finish();
    }
}
