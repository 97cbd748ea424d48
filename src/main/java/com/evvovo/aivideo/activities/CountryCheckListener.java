/*
 * Reacts to a pick in the country radio group of the all-videos screen. It stores the chosen
 * button's label as the activity's region filter and reloads from the first page. Each named
 * country copies its button's visible text, so the filter value is whatever that label shows.
 */
package com.evvovo.aivideo.activities;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.evvovo.aivideo.R;

class CountryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AllVideoActivity activity;

    CountryCheckListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_country_Korea:
                activity.region = activity.countryKorea.getText().toString();
                break;
            case R.id.rb_country_all:
                // The all button clears the region with an empty string instead of using its
                // label.
                activity.region = "";
                break;
            case R.id.rb_country_china:
                activity.region = activity.countryChina.getText().toString();
                break;
            case R.id.rb_country_india:
                activity.region = activity.countryIndia.getText().toString();
                break;
            case R.id.rb_country_japan:
                activity.region = activity.countryJapan.getText().toString();
                break;
            case R.id.rb_country_tai:
                activity.region = activity.countryTai.getText().toString();
                break;
            case R.id.rb_country_uk:
                activity.region = activity.countryUk.getText().toString();
                break;
            case R.id.rb_country_usa:
                activity.region = activity.countryUsa.getText().toString();
                break;
            // An unknown id keeps the previous region, but the list is still reloaded.
            default:
                break;
        }
        // Setting page back to 1 and clearing loadingMore makes AllVideoLoadCallback replace the
        // list instead of appending results from the previous filter.
        activity.page = 1;
        activity.loadingMore = false;
        activity.loadVideos(activity.videoType, activity.page, activity.pageSize);
    }
}
