package com.example.lovec.vintners.entity.malls;

/**
 * One tab of the liquor mall's home (FragmentMalls): the tab's title and the category id its page
 * (FragmentMallsPage) loads.
 */
public class MallsFragmentTitle {
    private String mName;
    private String mId;

    public MallsFragmentTitle(String mName, String mId) {
        this.mName = mName;
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmId() {
        return mId;
    }
}
