/*
 * When the loading dialog is cancelled, this clears every pending callback and message on the
 * owning LoadingCallback's handler, which includes a scheduled dismiss.
 */
package com.evvovo.aivideo.network;

class DialogCancelListener implements com.evvovo.aivideo.view.LoadingDialog.OnCancelListener {
    final LoadingCallback owner;

    DialogCancelListener(LoadingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.handler.removeCallbacksAndMessages(null);
    }
}
