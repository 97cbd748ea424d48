/*
 * Shows the play history read from HistoryDao in a vertical list, with an edit action in the
 * toolbar plus select-all and delete controls. initView creates the DAO and the adapter, initData
 * loads every record, and initListener wires item clicks, edit, select-all, delete and selection
 * changes to listener classes that each receive this activity. The editable and allSelected flags
 * and the histories list are package-private, so those listeners can reach them. loadHistory can
 * be called again to reload the list and refresh the empty view.
 */
package com.evvovo.aivideo.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.HistoryPlayAdapter;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.database.HistoryDao;
import com.evvovo.aivideo.database.VideoInfo;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HistoryPlayActivity extends BaseActivity {

    HistoryDao historyDao;
    TextView editView;
    LinearLayout deleteAllLayout;
    TextView selectAllView;
    TextView deleteView;

    private RecyclerView recyclerView;
    HistoryPlayAdapter adapter;

    ArrayList<VideoInfo> histories = new ArrayList<>();
    boolean editable = true;
    boolean allSelected = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_play;
    }

    @Override
    protected void initView() {
        // loadHistory reads through this DAO, so it must exist before any load.
        historyDao = new HistoryDao(this);
        initBackButton();
        setTitleText("历史播放");
        // The toolbar's right text view serves as the edit action. It is made visible in
        // updateEmptyView when the adapter has items.
        editView = (TextView) findViewById(R.id.toolbar_righ_tv);
        editView.setText("编辑");

        deleteAllLayout = (LinearLayout) findView(R.id.all_del_history);
        selectAllView = (TextView) findView(R.id.select_all_history);
        deleteView = (TextView) findView(R.id.delete_history);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryPlayAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // 修改状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {
        loadHistory();
    }

    /**
     * Replaces the list with every stored record, then refreshes the adapter and the empty view.
     * The result of findAll is cast to ArrayList, so findAll must return one or the cast throws
     * ClassCastException.
     */
    final void loadHistory() {
        histories = (ArrayList<VideoInfo>) historyDao.findAll();
        adapter.setData(histories);
        updateEmptyView();
    }

    @Override
    protected void initListener() {
        adapter.setOnRVItemClickListener(new HistoryItemClickListener(this));
        editView.setOnClickListener(new HistoryEditClickListener(this));
        selectAllView.setOnClickListener(new HistorySelectAllClickListener(this));
        deleteView.setOnClickListener(new HistoryDeleteClickListener(this));
        adapter.setListener(new HistorySelectionListener(this));
    }

    /**
     * With items, it shows the edit view, and also the list if the list was gone. With no items,
     * it hides the list and shows the empty_view layout. For example, after the last record is
     * deleted and the list reloaded, getItemCount is 0, so the list is hidden and the empty layout
     * appears.
     */
    private void updateEmptyView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.empty_view);
        if (adapter.getItemCount() != 0) {
            //List 不为空
            editView.setVisibility(View.VISIBLE);
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (layout != null && adapter != null) {
            //List为空
            recyclerView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("my_history_page");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("my_history_page");
        MobclickAgent.onPause(this);
    }

}
