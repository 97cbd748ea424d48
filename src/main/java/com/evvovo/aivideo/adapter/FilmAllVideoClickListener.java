/*
 * Launches the all-videos screen for the adapter's video type, which is taken from the first movie
 * in the adapter's list.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.AllVideoActivity;

class FilmAllVideoClickListener implements View.OnClickListener {
    final FilmAdapter adapter;

    FilmAllVideoClickListener(FilmAdapter filmAdapter) {
        this.adapter = filmAdapter;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, AllVideoActivity.class);
        // Only index 0 is read, so an empty movies list throws IndexOutOfBoundsException here.
        intent.putExtra("type", this.adapter.movies.get(0).getVideotype());
        this.adapter.context.startActivity(intent);
    }
}
