/*
 * Opens the video player for a tapped banner page. It copies the chosen movie's details from the
 * adapter's bannerMovies list into Intent extras and starts the activity with the adapter's
 * context.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;
import com.zhouwei.mzbanner.MZBannerView;

class BannerItemClickListener implements MZBannerView.BannerPageClickListener {
    final RecommentAdapter adapter;

    /**
     * 轮播图点击跳转实现
     */
    BannerItemClickListener(RecommentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 轮播图控件点击事件
     */
    @Override
    public void onPageClick(View view, int position) {
        // The click position indexes bannerMovies directly, so it must lie within that list's
        // range when the page is tapped.
        Intent intent = new Intent(this.adapter.context, VideoPlayActivity.class);
        intent.putExtra("movieid", this.adapter.bannerMovies.get(position).getPk_movie_id());
        intent.putExtra("title", this.adapter.bannerMovies.get(position).getMoviename());
        intent.putExtra("playtimes", this.adapter.bannerMovies.get(position).getPlaytimes());
        intent.putExtra("score", this.adapter.bannerMovies.get(position).getScore());
        intent.putExtra("actors", this.adapter.bannerMovies.get(position).getActors());
        intent.putExtra("year", this.adapter.bannerMovies.get(position).getReleaseyear());
        intent.putExtra("movietype", this.adapter.bannerMovies.get(position).getMovietype());
        intent.putExtra("videotype", this.adapter.bannerMovies.get(position).getVideotype());
        intent.putExtra("region", this.adapter.bannerMovies.get(position).getRegion());
        intent.putExtra("picurl", this.adapter.bannerMovies.get(position).getPicurl());
        // Every banner launch adds the same fixed covertype value, while the extras above come
        // from the movie.
        intent.putExtra("covertype", "lunbo");
        this.adapter.context.startActivity(intent);
    }
}
