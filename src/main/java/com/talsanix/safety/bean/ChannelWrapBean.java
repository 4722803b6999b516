/*
 * Read-only pair of ChannelBean lists, myChannel and moreChannel; no setters, so either may be
 * null.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ChannelWrapBean {

    private List<ChannelBean> moreChannel;
    private List<ChannelBean> myChannel;

    public List<ChannelBean> getMoreChannel() {
        return moreChannel;
    }

    public List<ChannelBean> getMyChannel() {
        return myChannel;
    }
}
