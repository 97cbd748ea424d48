/*
 * Reacts to a pick in the year radio group of the all-videos screen. It stores the chosen button's
 * label as the activity's year filter and reloads from the first page. Each year option, including
 * the other option, copies its button's visible text as the value.
 */
package com.evvovo.aivideo.activities;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.evvovo.aivideo.R;

class YearCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AllVideoActivity activity;

    YearCheckListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_year_2011:
                activity.year = activity.year2011.getText().toString();
                break;
            case R.id.rb_year_2012:
                activity.year = activity.year2012.getText().toString();
                break;
            case R.id.rb_year_2013:
                activity.year = activity.year2013.getText().toString();
                break;
            case R.id.rb_year_2014:
                activity.year = activity.year2014.getText().toString();
                break;
            case R.id.rb_year_2015:
                activity.year = activity.year2015.getText().toString();
                break;
            case R.id.rb_year_2016:
                activity.year = activity.year2016.getText().toString();
                break;
            case R.id.rb_year_2017:
                activity.year = activity.year2017.getText().toString();
                break;
            case R.id.rb_year_all:
                // The all button clears the year with an empty string instead of using its label.
                activity.year = "";
                break;
            case R.id.rb_year_other:
                // The other option sends its own label text as the year, just like the numbered
                // years.
                activity.year = activity.yearOther.getText().toString();
                break;
            // An unknown id keeps the previous year, but the reload below still runs.
            default:
                break;
        }
        // Setting page back to 1 and clearing loadingMore makes AllVideoLoadCallback replace the
        // list instead of appending to results from the previous year filter.
        activity.page = 1;
        activity.loadingMore = false;
        activity.loadVideos(activity.videoType, activity.page, activity.pageSize);
    }
}
