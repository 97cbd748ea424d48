/*
 * Handles the feedback submit button. An empty content field shows a prompt toast and stops.
 * Otherwise both inputs are cleared and a success toast is shown.
 */
package com.evvovo.aivideo.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evvovo.aivideo.R;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the content input is checked, so the contact field may stay empty.
        if (TextUtils.isEmpty(activity.titleInput.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.feedback_content_des), 0).show();
            return;
        }
        activity.titleInput.setText("");
        activity.contactInput.setText("");
        Toast.makeText(activity, activity.getString(R.string.commit_success), 0).show();
    }
}
