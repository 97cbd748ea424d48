/*
 * Opens the play screen for the tapped film row, copying the movie's id, name, play count, score,
 * actors, year, types, region, picture URL and slogan into intent extras. The position is fixed at
 * construction, so each bound row gets its own listener.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;

class FilmItemClickListener implements View.OnClickListener {
    final FilmAdapter adapter;
    /**
     * This is an adapter position, not a movies index; onClick subtracts two to reach the movie.
     */
    final int position;

    FilmItemClickListener(FilmAdapter filmAdapter, int i) {
        this.adapter = filmAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, VideoPlayActivity.class);
        // Position 2 reads movies.get(0) and position 5 reads movies.get(3); a position below 2
        // gives a negative index and throws IndexOutOfBoundsException.
        intent.putExtra("movieid", this.adapter.movies.get(this.position - 2).getPk_movie_id());
        intent.putExtra("title", this.adapter.movies.get(this.position - 2).getMoviename());
        intent.putExtra("playtimes", this.adapter.movies.get(this.position - 2).getPlaytimes());
        intent.putExtra("score", this.adapter.movies.get(this.position - 2).getScore());
        intent.putExtra("actors", this.adapter.movies.get(this.position - 2).getActors());
        intent.putExtra("year", this.adapter.movies.get(this.position - 2).getReleaseyear());
        intent.putExtra("movietype", this.adapter.movies.get(this.position - 2).getMovietype());
        intent.putExtra("videotype", this.adapter.movies.get(this.position - 2).getVideotype());
        intent.putExtra("region", this.adapter.movies.get(this.position - 2).getRegion());
        intent.putExtra("picurl", this.adapter.movies.get(this.position - 2).getVerpicurl());
        // The extra key is the literal "slogn", and a reader of this intent has to use that exact
        // spelling.
        intent.putExtra("slogn", this.adapter.movies.get(this.position - 2).getSlogan());
        intent.putExtra("videotype", this.adapter.movies.get(this.position - 2).getVideotype());
        this.adapter.context.startActivity(intent);
    }
}
