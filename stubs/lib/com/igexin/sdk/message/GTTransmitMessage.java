// Stand-in for the Getui push SDK (com.igexin.sdk): a service SDK; no push server, no keys; only the members this app calls.
package com.igexin.sdk.message;

/**
 * A transparent (pass-through) message: its ids and the payload bytes.
 */
public class GTTransmitMessage {
    private String taskId;
    private String messageId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
