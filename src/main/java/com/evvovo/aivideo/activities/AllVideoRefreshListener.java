package com.evvovo.aivideo.activities;

class AllVideoRefreshListener implements com.scwang.smartrefresh.layout.d.d {
    final AllVideoActivity activity;

    AllVideoRefreshListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        refreshLayout.getLayout().postDelayed(new ActivityRefreshRunnable(this), 2000L);
    }
}
