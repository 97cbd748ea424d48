/*
 * Runs the video search screen. It has three panels: a base layout with history and hot-word tag
 * flows, a suggestion list, and a result list. initView wires the views and both RecyclerView
 * adapters. initData then requests hot words over HTTP, rebuilds the history tags from the local
 * SearchDao, and loads a banner ad only when the stored launch-screen settings give canShow 1 and
 * channel "admob". searchKeyword sets showingResult and swaps in the result panel before firing
 * its request. hideSearchResult and onBackPressed read that flag to swap back or close the screen.
 */
package com.evvovo.aivideo.activities;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.database.SearchDao;
import com.evvovo.aivideo.database.SearchHistory;
import com.evvovo.aivideo.model.movie.HotWordDetailModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.utils.KeyboardUtils;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;
import com.evvovo.aivideo.view.ConfirmDialog;
import com.evvovo.aivideo.view.MYFlowView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

// 全网搜索
public class SearchActivity extends BaseActivity {

    /**
     * Set to this activity in initView; showClearHistoryDialog builds its dialog with it, so it is
     * null until initView has run.
     */
    private Context context;

    RecyclerView suggestionRecyclerView;
    RecyclerView resultRecyclerView;
    SuggestAdapter suggestAdapter;
    SearchResultAdapter resultAdapter;
    FrameLayout searchBaseLayout;
    /**
     * True from searchKeyword until hideSearchResult; onBackPressed and hideSearchResult branch on
     * it to decide between returning to the base layout and leaving the screen.
     */
    boolean showingResult;
    EditText searchEditText;
    FrameLayout searchResultContainer;

    RelativeLayout adContainer;
    AdView adView;
    /**
     * Looked up with the same id as emptyView, so both fields end up pointing at the same view.
     */
    LinearLayout noDataLayout;

    private TextView cancelQueryView;

    private MYFlowView historyFlowView;//历史记录
    private MYFlowView hotFlowView;//热门搜索
    /**
     * Filled only by refreshHotWords, which clears it first; hotFlowView above is filled by
     * showHotWords, which only appends.
     */
    private MYFlowView hotWordFlowView;
    private ImageView clearHistoryButton;
    private LinearLayout emptyView;

    /**
     * Starts empty in initView; showHotWords and refreshHotWords render whatever it holds as tags,
     * in list order.
     */
    ArrayList<HotWordDetailModel> hotWords ;
    /**
     * Handed to the adapters as their first backing lists. An adapter keeps this list object until
     * a non-empty updateData swaps in another list; an empty update clears whatever list it holds
     * at that moment, which can be this one.
     */
    List<SearchSuggestModel> suggestions = new ArrayList<>();
    List<SearchSuggestModel> searchResults = new ArrayList<>();
    private SearchDao historyDao ;

    /**
     * These defaults stay in force when reading the launch-screen settings throws, and with
     * canShow 0 no ad is loaded.
     */
    private int canShow = 0;
    private String channelCode = "oppo";
    /**
     * Replaced rather than refilled by loadHistory, which assigns the DAO's result of at most ten
     * rows, highest id first.
     */
    private ArrayList<SearchHistory> historyItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search2;
    }

    @Override
    protected void initView() {
        context = this;
        historyDao = new SearchDao(this);
        historyItems = new ArrayList<>();
        hotWords = new ArrayList<>();
        cancelQueryView = (TextView) findViewById(R.id.tv_cancel_query);
        hotFlowView= (MYFlowView) findViewById(R.id.my_flowlayout_hot);
        historyFlowView= (MYFlowView) findViewById(R.id.my_flowlayout_history);
        hotWordFlowView = (MYFlowView) findViewById(R.id.my_flowlayou_hot);
        emptyView = (LinearLayout) findView(R.id.activity_search_nodata);
        searchBaseLayout = (FrameLayout) findView(R.id.ll_search_base);
        adContainer=(RelativeLayout)findViewById(R.id.ad_container);

        // These helpers dereference the views looked up above, so they must run after the lookups;
        // the clear-history and input helpers bind listeners that hold this activity.
        initSuggestList();
        initResultList();
        initClearHistory();
        initSearchInput();
        // Makes the status bar fully transparent over the layout, with alpha 0 and no view to
        // offset.
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
    }
    private void initSuggestList(){
        suggestionRecyclerView = (RecyclerView) findView(R.id.suggestion_rv);
        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new SuggestAdapter(this,suggestions);
        suggestionRecyclerView.setAdapter(suggestAdapter);
    }
    private void initResultList(){
        searchResultContainer = (FrameLayout) findView(R.id.fl_search_result);
        resultRecyclerView = (RecyclerView) findView(R.id.result_rv);
        noDataLayout = (LinearLayout) findView(R.id.activity_search_nodata);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter= new SearchResultAdapter(this,searchResults);
        resultRecyclerView.setAdapter(resultAdapter);
    }
    private void initSearchInput(){
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setHint("输入搜索内容");
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
    }

    @Override
    protected void initData() {
        // Hot words arrive later through SearchHotwordCallback, while history is read from the DAO
        // right away, so history tags are on screen first.
        fetchHotWords();
        refreshHistory() ;
        // An exception in either read is printed and swallowed, leaving whatever was already
        // assigned. For example, if canShow reads as 1 and reading cp throws, channelCode stays
        // "oppo" and no ad loads.
        try {
            canShow = MyApplication.getInstance().getDataStore().getLaunchscreen().getCanshow();
            channelCode = MyApplication.getInstance().getDataStore().getLaunchscreen().getCp();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Requires both conditions; canShow 1 with any channel other than exactly "admob" skips
        // the ad.
        if(canShow == 1 && "admob".equals(channelCode)) {
            loadAd();
        }
    }
    private void initClearHistory(){
        clearHistoryButton = (ImageView) findViewById(R.id.iv_clear_history);
        clearHistoryButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Each dialog button gets a listener holding this activity and the dialog, so it can act on
     * the history and close the dialog itself.
     */
    final void showClearHistoryDialog(){

        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.getConfirmButton().setOnClickListener(new SearchDialogConfirmListener(this, dialog));
        dialog.getCancelButton().setOnClickListener(new SearchDialogCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void initListener() {
        cancelQueryView.setOnClickListener(new SearchRetryClickListener(this));
    }

    /**
     * Hides the keyboard first. When no result is showing, finish() is called, which only
     * schedules the close, so the lines below still run. Otherwise it restores the base layout,
     * hides suggestions and results, and rebuilds the history tags so keywords saved during the
     * search appear. It clears showingResult last.
     */
    final void hideSearchResult(){
        KeyboardUtils.toggleKeyboard(false, searchEditText, this);
        if(!showingResult){
            finish();
        }
        searchBaseLayout.setVisibility(View.VISIBLE);
        suggestionRecyclerView.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.GONE);
        refreshHistory() ;
        showingResult = false;
    }
    /**
     * Appends one tag per hot word without removing existing views, so a second call adds a second
     * copy of each tag.
     */
    final void showHotWords(){
        for(int i=0; i<hotWords.size(); i++){
            addHotTag(hotWords.get(i).getWordcontent());
        }
    }
    /**
     * Clears the flow view before adding, so repeated calls leave exactly one tag per hot word.
     */
    final void refreshHotWords(){
        hotWordFlowView.removeAllViews();
        for(int i=0; i<hotWords.size(); i++){
            addHotWordTag(hotWords.get(i).getWordcontent());
        }
    }

    /**
     * Reloads the newest ten rows, then clears and rebuilds the history flow in that order, newest
     * first.
     */
    final void refreshHistory(){
        loadHistory("");
        if(historyFlowView!=null)
            historyFlowView.removeAllViews();
        for(int i=0; i<historyItems.size(); i++) {
            addHistoryTag(historyItems.get(i).getContent());
        }
    }
    /**
     * 保存搜索记录
     *
     * @param key
     */
    private void saveHistory(String key) {
        // Inserts without a duplicate check; saveSearchKeyword performs that check before calling.
        SearchHistory entity = new SearchHistory(key);
        historyDao.insert(entity);
    }

    /**
     * 加载搜索记录项
     *
     * @param key
     */
    private void loadHistory(String key) {

        // Clears the old list object before the field is pointed at the freshly queried one.
        if (historyItems.size() > 0) {
            historyItems.clear();
        }
        // Requests rows ordered by id descending with limit "0,10", so the most recently inserted
        // keywords come first. The result is cast to ArrayList, so the DAO must return one.
        historyItems = (ArrayList<SearchHistory>) historyDao.query(null, null, null, null, null, "id desc", "0,10");//加载历史搜索的Key
    }
    /**
     * Trims before both the lookup and the insert, so "  cat " and "cat" count as the same entry.
     * A keyword already saved is not re-inserted and keeps its old id and position. Only
     * historyItems is reloaded here; the tag views change on the next refreshHistory.
     */
    final void saveSearchKeyword(String keyword){
        if(!hasHistory(keyword.trim())) {
            saveHistory(keyword.trim());//保存
            loadHistory("");
        }
    }
    /**
     * Exact match on the content column; true only when a row exists and its content is non-null.
     */
    private boolean hasHistory(String keyword){
        SearchHistory history=(SearchHistory)historyDao.queryFirst("content=?",new String[]{keyword});
        if(history!=null&&history.getContent()!=null){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Deletes every stored row but leaves historyItems and the tag views as they are until
     * refreshHistory runs.
     */
    final void clearHistory(){
        historyDao.deleteAll();
    }
    /**
     * @param tag 搜索记录
     */
    private void addHistoryTag(String tag) {
        // Each tag is a fresh TextView with its own margin params (5dp sides, 8dp top and bottom)
        // so the flow layout can space it. requestLayout after each add makes the flow view
        // re-measure.
        final TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8),
                ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8));
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.searchview_bg);
        textView.setPadding(ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5),
                ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5));
        textView.setText(tag);//标签
        bindTagClick(textView);
        historyFlowView.addView(textView);
        historyFlowView.requestLayout();
    }
    /**
     * @param tag 热门搜索
     */
    private void addHotTag(String tag) {
        // Same sizing as a history tag; only the background drawable and the text color differ.
        final TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8),
                ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8));
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.activity_allvideo_bg);
        textView.setPadding(ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5),
                ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5));
        textView.setTextColor(Color.parseColor("#4e03f7"));
        textView.setText(tag);
        bindTagClick(textView);
        hotFlowView.addView(textView);
        hotFlowView.requestLayout();
    }
    /**
     * @param tag 热门搜索词
     */
    private void addHotWordTag(String tag) {
        // Identical to addHotTag except that it targets hotWordFlowView.
        final TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8),
                ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,8));
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.activity_allvideo_bg);
        textView.setPadding(ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5),
                ScreenUtils.dp2px(this,10),ScreenUtils.dp2px(this,5));
        textView.setTextColor(Color.parseColor("#4e03f7"));
        textView.setText(tag);
        bindTagClick(textView);
        hotWordFlowView.addView(textView);
        hotWordFlowView.requestLayout();
    }

    /**
     * Shared by all three tag kinds; the listener receives the TextView itself, so it acts on that
     * tag's text.
     */
    private void bindTagClick(TextView textView){
        textView.setOnClickListener(new SearchKeywordClickListener(this,textView));
    }

    private void reserved(){
    }

    /**
     * 搜索
     **/
    final void searchKeyword(String keyword,boolean fromHotWord){


        // Sets the flag and swaps panels before the request, so Back pressed while results load
        // returns to the base layout. The request is tagged with this activity, which OkGo uses to
        // group requests for cancellation. It carries the stored user token and user name as
        // headers and the keyword as a query parameter.
        showingResult = true;
        searchBaseLayout.setVisibility(View.GONE);
        suggestionRecyclerView.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.VISIBLE);
        OkGo.get("https://203.0.113.10/videos.php?type=search")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("keyword", keyword)
                .execute(new SearchVideoFilterCallback(this,this, false));

    }

    /**
     * Sends the same request without touching any panel or showingResult, and hands the response
     * to SearchVideoListCallback instead of SearchVideoFilterCallback.
     */
    final void searchKeywordQuietly(String keyword, boolean fromHotWord){
        OkGo.get("https://203.0.113.10/videos.php?type=search")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("keyword", keyword)
                .execute(new SearchVideoListCallback(this, this, false));
    }



    /**
     * Same endpoint family and headers as the search request, but with no keyword;
     * SearchHotwordCallback receives the response.
     */
    private void fetchHotWords(){

        OkGo.get("https://203.0.113.10/videos.php?type=hotword")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .execute(new SearchHotwordCallback(this,this, false));
    }




    /**
     * Shows one title row per suggestion; every bound title gets a SearchTitleClickListener built
     * from this adapter and the row's position.
     */
    class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private Context context;
        List<SearchSuggestModel> items = new ArrayList<>();
        final SearchActivity activity = SearchActivity.this;

        public SuggestAdapter(Context context,List<SearchSuggestModel> data){
            this.context=context;
            this.items =data;
        }

        /**
         * A non-empty list replaces the backing reference without copying it; otherwise the
         * currently held list is cleared in place, which on a first call is the activity's
         * suggestions list. Either way notifyDataSetChanged redraws every row.
         */
        public void updateData(List<SearchSuggestModel> data){
            if(BGABaseAdapterUtil.isListNotEmpty(data))
                this.items =data;
            else
                this.items.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            final View costumLayout = LayoutInflater.from(context).inflate(R.layout.item_suggest, parent, false);
            return new SuggestViewHolder(costumLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates SuggestViewHolder, so this check always passes.
            if(holder instanceof SuggestViewHolder){
                SuggestViewHolder vHolder = (SuggestViewHolder) holder;
                vHolder.title.setText(items.get(position).getMoviename());
                // The listener captures the position at bind time; rows are re-bound after
                // notifyDataSetChanged, which refreshes it.
                vHolder.title.setOnClickListener(new SearchTitleClickListener(this,position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class SuggestViewHolder extends RecyclerView.ViewHolder{
            private TextView title;
            public SuggestViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.search_tv_suggest);
            }
        }

    }

    /**
     * Shows search results using the item_collect row layout; it backs onto the activity's
     * searchResults list until updateData swaps it.
     */
    class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        Context context;
        List<SearchSuggestModel> items = new ArrayList<>();

        public SearchResultAdapter(Context context,List<SearchSuggestModel> data){
            this.context=context;
            this.items =data;
        }

        /**
         * Same replace-or-clear rule as SuggestAdapter.updateData, followed by a full redraw.
         */
        public void updateData(List<SearchSuggestModel> data){
            if(BGABaseAdapterUtil.isListNotEmpty(data))
                this.items =data;
            else
                this.items.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View costumLayout = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
            return new SearchResultViewHolder(costumLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof SearchResultViewHolder){
                SearchResultViewHolder vHolder = (SearchResultViewHolder) holder;
                //设置标题
                vHolder.title.setText(items.get(position).getMoviename());
                // The slogan shows only when it is non-empty and not the literal "宣传语无". Otherwise
                // it is set to an empty string, because recycled rows would still show the
                // previous item's slogan.
                if (!TextUtils.isEmpty(items.get(position).getSlogan())&&!items.get(position).getSlogan().equals("宣传语无")){
                    vHolder.slogan.setText(items.get(position).getSlogan());
                } else {
                    vHolder.slogan.setText("");
                }
                //播放按钮
                vHolder.play.setText("立即播放");
                // Uses the same vertical placeholder both while loading and when the image fails.
                ImageLoader.display(vHolder.pic, items.get(position).getVerpicurl(), R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);

                // The whole row container is clickable, not just the title.
                vHolder.container.setOnClickListener(new SearchResultItemClickListener(this,position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class SearchResultViewHolder extends RecyclerView.ViewHolder{
            private TextView title;
            private ImageView pic;
            private TextView slogan;
            private TextView play;
            private LinearLayout container;
            public SearchResultViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.item_collect_title);
                pic = (ImageView) itemView.findViewById(R.id.item_collect_pic);
                slogan = (TextView) itemView.findViewById(R.id.item_collect_slogn);
                play = (TextView) itemView.findViewById(R.id.item_collect_play);
                container = (LinearLayout) itemView.findViewById(R.id.item_collect_ll);
            }
        }

    }
    /**
     * Builds a banner-size AdView in code and starts the first load through setAdRequest.
     */
    private void loadAd(){
        adView=new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        setAdRequest(0);

    }
    /**
     * Attaches a listener holding this activity before loading so ad events reach it; each call
     * builds a fresh default AdRequest.
     */
    final void setAdRequest(int num){
        adView.setAdListener(new SearchAdListener(this));//广告的监听
        AdRequest request = new AdRequest.Builder().build();//请求广告
        adView.loadAd(request);//加载广告
    }
    @Override
    public void onBackPressed() {
        // While results show, Back returns to the base layout instead of closing the activity.
        if(showingResult){
            hideSearchResult();
        }else
            super.onBackPressed();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause so the analytics start and end
        // calls pair up.
        MobclickAgent.onPageStart("movie_search_page");//统计页面
        MobclickAgent.onResume(this);//统计onResume
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("movie_search_page");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs a banner ad click with a fixed content label; unlike the search requests, this one
     * carries no tag.
     */
    private void reportAdClick() {

        OkGo.get("https://203.0.113.10/log.php?type=ul&operatetype=clickads")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content","banner_搜索_AD")
                .execute(new SearchAdCallback(this,this, false));
    }


}
