package com.talsanix.safety.bean;

/**
 * One row of the message centre: a message type, its name and icon, and the latest message of that type.
 */
public class MessageTypeBean {

    private String type;
    private String typeName;
    private int icon;
    private MessageBean latestMessage;

    public MessageTypeBean(String type, String typeName, int icon) {
        this.type = type;
        this.typeName = typeName;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getIcon() {
        return icon;
    }

    public MessageBean getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageBean latestMessage) {
        this.latestMessage = latestMessage;
    }
}
