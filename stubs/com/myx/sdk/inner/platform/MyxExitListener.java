/*
 * Stand-in for the channel SDK's exit listener (an exit service, not rebuilt here).
 */
package com.myx.sdk.inner.platform;

public interface MyxExitListener {
    void onExitFinish();

    void onExitCancel();
}
