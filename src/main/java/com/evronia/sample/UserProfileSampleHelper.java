package com.evronia.sample;

/**
 * 用户信息回调: where the IM screens get the nickname and avatar of a user.
 */
public class UserProfileSampleHelper {

    /**
     * The IM stand-in shows no chat or contact screens of its own, so it asks for no profiles and
     * there is no callback to register; the app's screens load profiles themselves.
     */
    public static void initProfileCallback() {
    }
}
