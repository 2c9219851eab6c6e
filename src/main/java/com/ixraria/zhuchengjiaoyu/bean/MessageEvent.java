/*
 * Holds an event as either a message with its content or a bare integer message type.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class MessageEvent {
    public String message;
    public String content;
    public int messageType;
    /**
     * messageType stays 0 here.
     */
    public MessageEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }
    /**
     * message and content stay null here.
     */
    public MessageEvent(int messageType) {
        this.messageType = messageType;
    }
}
