package com.evvovo.aivideo.activities;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.evvovo.aivideo.R;

/**
 * Country filter. Each choice takes the radio button's displayed text, and "all" clears it to an
 * empty string.
 */
class CountryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AllVideoActivity activity;

    CountryCheckListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // An unknown id leaves the country unchanged but still reloads below.
        switch (id) {
            case R.id.rb_country_Korea:
                activity.country = activity.rbKorea.getText().toString();
                break;
            case R.id.rb_country_all:
                activity.country = "";
                break;
            case R.id.rb_country_china:
                activity.country = activity.rbChina.getText().toString();
                break;
            case R.id.rb_country_india:
                activity.country = activity.rbIndia.getText().toString();
                break;
            case R.id.rb_country_japan:
                activity.country = activity.rbJapan.getText().toString();
                break;
            case R.id.rb_country_tai:
                activity.country = activity.rbTai.getText().toString();
                break;
            case R.id.rb_country_uk:
                activity.country = activity.rbUk.getText().toString();
                break;
            case R.id.rb_country_usa:
                activity.country = activity.rbUsa.getText().toString();
                break;
            default:
                break;
        }
        // Any filter change starts again from page 1 and clears the more-loading flag, so the
        // result is handled as a fresh list, not an appended page.
        activity.page = 1;
        activity.isLoadingMore = false;
        activity.loadData(activity.channel, activity.page, activity.loader);
    }
}
