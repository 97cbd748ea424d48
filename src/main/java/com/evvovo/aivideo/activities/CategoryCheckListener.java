/*
 * Reacts to a pick in the category radio group of the all-videos screen. It stores the chosen
 * button's label as the activity's subType filter and restarts the list from the first page. Each
 * named category copies the visible text of its button, so the filter value is whatever that label
 * shows.
 */
package com.evvovo.aivideo.activities;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.evvovo.aivideo.R;

class CategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AllVideoActivity activity;

    CategoryCheckListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_category_action:
                activity.subType = activity.categoryAction.getText().toString();
                break;
            case R.id.rb_category_all:
                // The all button clears the filter with an empty string instead of using its
                // label.
                activity.subType = "";
                break;
            case R.id.rb_category_ancient:
                activity.subType = activity.categoryAncient.getText().toString();
                break;
            case R.id.rb_category_idol:
                activity.subType = activity.categoryIdol.getText().toString();
                break;
            case R.id.rb_category_police:
                activity.subType = activity.categoryPolice.getText().toString();
                break;
            case R.id.rb_category_romance:
                activity.subType = activity.categoryRomance.getText().toString();
                break;
            case R.id.rb_category_science:
                activity.subType = activity.categoryScience.getText().toString();
                break;
            case R.id.rb_category_terrorist:
                activity.subType = activity.categoryTerrorist.getText().toString();
                break;
            // An unknown id leaves subType as it was, but the reload below still runs.
            default:
                break;
        }
        // Setting page back to 1 and clearing loadingMore makes AllVideoLoadCallback replace the
        // list instead of appending to the old filter's results.
        activity.page = 1;
        activity.loadingMore = false;
        activity.loadVideos(activity.videoType, activity.page, activity.pageSize);
    }
}
