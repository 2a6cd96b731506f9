/*
 * Listener that EmptyClient calls, when set, for incoming text messages and connection closes.
 */
package com.evvenor.softservice.tools.okhttp;

public interface IOnReceiveMessage {

     void onMessage(String message);

     void onClose(int code, String reason, boolean remote);
}
