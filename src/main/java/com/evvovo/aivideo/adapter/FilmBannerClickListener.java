/*
 * Opens the video player for the banner page that was clicked in the film banner carousel. The
 * listener keeps the FilmAdapter it was built with. On each click it reads that adapter's context
 * and the entry at the clicked position in its banners list, so that list must still hold an entry
 * for every page the banner shows.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;
import com.zhouwei.mzbanner.MZBannerView;

class FilmBannerClickListener implements MZBannerView.BannerPageClickListener {
    final FilmAdapter filmAdapter;
    FilmBannerClickListener(FilmAdapter filmAdapter) {
          this.filmAdapter = filmAdapter;
    }
    @Override
      public void onPageClick(View view, int position) {

        // Each extra is read fresh from banners.get(position), so if the list is replaced between
        // showing and clicking, the new entry at that index is used.
        final Intent intent = new Intent(filmAdapter.context, VideoPlayActivity.class);
        intent.putExtra("movieid", filmAdapter.banners.get(position).getPk_movie_id());
        intent.putExtra("title", filmAdapter.banners.get(position).getMoviename());
        intent.putExtra("playtimes", filmAdapter.banners.get(position).getPlaytimes());
        intent.putExtra("score", filmAdapter.banners.get(position).getScore());
        intent.putExtra("actors", filmAdapter.banners.get(position).getActors());
        intent.putExtra("year", filmAdapter.banners.get(position).getReleaseyear());
        intent.putExtra("movietype", filmAdapter.banners.get(position).getMovietype());
        intent.putExtra("videotype", filmAdapter.banners.get(position).getVideotype());
        intent.putExtra("region", filmAdapter.banners.get(position).getRegion());
        intent.putExtra("picurl", filmAdapter.banners.get(position).getPicurl());
        intent.putExtra("covertype", "lunbo");
        filmAdapter.context.startActivity(intent);
    }
}
