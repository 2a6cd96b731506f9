/*
 * WebSocket client that hands incoming text frames and connection closes to an optional
 * IOnReceiveMessage listener; opening, errors and binary frames are received but ignored.
 */
package com.evvenor.softservice.tools.okhttp;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class EmptyClient extends WebSocketClient {


    /**
     * Stays null when the draft constructor is used, so the null checks below make text messages
     * and closes no-ops then.
     */
    private IOnReceiveMessage mIOnReceiveMessage;

    public EmptyClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    /**
     * Uses the library's default protocol draft and sets the listener, so callbacks are forwarded.
     */
    public EmptyClient(URI serverUri, IOnReceiveMessage iOnReceiveMessage) {
        super(serverUri);
        mIOnReceiveMessage = iOnReceiveMessage;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
        if (mIOnReceiveMessage != null) {
            mIOnReceiveMessage.onMessage(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (mIOnReceiveMessage != null) {
            mIOnReceiveMessage.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
    }
}
