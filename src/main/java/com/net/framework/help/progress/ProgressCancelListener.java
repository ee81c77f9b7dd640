/*
 * Callback for cancelling the work behind a progress dialog.
 */
package com.net.framework.help.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
