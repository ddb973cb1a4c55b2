package com.evronia.imcore;

import com.alibaba.mobileim.YWIMCore;

/**
 * Holds the IM core (without UI) of the signed-in account.
 */
public class InitSample {

    private static final InitSample INSTANCE = new InitSample();

    private YWIMCore mIMCore;

    private InitSample() {
    }

    public static InitSample getInstance() {
        return INSTANCE;
    }

    public YWIMCore getmIMCore() {
        return mIMCore;
    }

    public void setmIMCore(YWIMCore imCore) {
        this.mIMCore = imCore;
    }
}
