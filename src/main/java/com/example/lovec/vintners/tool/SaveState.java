/*
 * Copies three singleton objects (user information, other-user information and the authentication
 * result) into a Bundle under fixed keys, and later reads them back so they survive an Activity
 * being recreated. onSaveInstanceState and onRestoreInstanceState both write the current singleton
 * values into the bundle. getSaveState does the reverse: it casts each entry and sets it on its
 * singleton. The PersistableBundle and MyApplication parameters are not used.
 */
package com.example.lovec.vintners.tool;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.base_library.userInfo.OtherUserInformation;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.UsersInformationContent;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.MyApplication;

public class SaveState {
    /**
     * 存储实例状态（横竖屏转换时的状态存储）
     */
    public static void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState, MyApplication myApplication) {
        // These keys must match the ones read in getSaveState, and the stored objects must be
        // Serializable for putSerializable to accept them.
        savedInstanceState.putSerializable("UserInformationContent", UserInformation.getInstance().getUserInformationContent());
        savedInstanceState.putSerializable("UsersInformationContent", OtherUserInformation.getInstance().getUserInformationContent());
        savedInstanceState.putSerializable("AuthenticationResult", GetAuthenticationResult.getInstance().getAuthenticationResult());
    }

    /**
     * 当其他APP穿越时 恢复时所保存的实例状态
     */

    public static void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState, MyApplication myApplication) {
        // Puts the same three entries as onSaveInstanceState; reading them back is left to
        // getSaveState.
        savedInstanceState.putSerializable("UserInformationContent", UserInformation.getInstance().getUserInformationContent());
        savedInstanceState.putSerializable("UsersInformationContent", OtherUserInformation.getInstance().getUserInformationContent());
        savedInstanceState.putSerializable("AuthenticationResult", GetAuthenticationResult.getInstance().getAuthenticationResult());
    }

    /**
     * 恢复实例状态
     */

    public static void getSaveState(Bundle savedInstanceState, MyApplication myApplication) {
        // A null bundle, as on a first launch, leaves the singletons untouched. A missing key
        // makes getSerializable return null, which is then set on the singleton.
        if (savedInstanceState != null) {
            UserInformation.getInstance().setUserInformationContent((UserInformationContent) savedInstanceState.getSerializable("UserInformationContent"));
            OtherUserInformation.getInstance().setUserInformationContent((UsersInformationContent) savedInstanceState.getSerializable("UsersInformationContent"));
            GetAuthenticationResult.getInstance().setAuthenticationResult((AuthenticationResult) savedInstanceState.getSerializable("AuthenticationResult"));
        }
    }
}
