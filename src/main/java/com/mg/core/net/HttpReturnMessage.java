package com.mg.core.net;

/**
 * A 2xx reply body together with the message that asked for it.
 */
public class HttpReturnMessage {
    private final ThreadMessage threadMessage;
    private final String resultContent;

    public HttpReturnMessage(ThreadMessage threadMessage, String resultContent) {
        this.threadMessage = threadMessage;
        this.resultContent = resultContent == null ? "" : resultContent;
    }

    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    /** The body verbatim, "" when empty. */
    public String getResultContent() {
        return resultContent;
    }
}
