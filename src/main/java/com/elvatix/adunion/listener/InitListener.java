/*
 * Reports how an SDK start-up ended: success, or failure with a message.
 */
package com.elvatix.adunion.listener;

public interface InitListener {

    void onSucceed();

    void onFailed(String message);
}
