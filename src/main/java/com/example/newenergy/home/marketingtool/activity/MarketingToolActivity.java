/*
 * Runs a marketing tool home screen made of three parts: a list of fixed section rows filled by
 * four network requests running in parallel, a pager of three category shortcuts with a dot
 * indicator, and a bottom tab bar. init builds the row list before it starts loading, because each
 * response handler overwrites the row at a fixed index (0, 2 or 4), and article rows are appended
 * after index 5. All responses are merged into one stream and sent to a handler chosen by the
 * runtime class of their payload. Taps on rows, shortcuts and tabs open other screens, while two
 * tabs instead show a popup that dims the window until it is dismissed. A child screen started for
 * result closes this screen by returning result code 111.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.bean.CountBean;
import com.example.newenergy.home.bean.Dissemination;
import com.example.newenergy.home.bean.HotPosterInfoBean;
import com.example.newenergy.home.bean.PosterInfoListBean;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolAdapter;
import com.example.newenergy.home.marketingtool.adapter.MarketingToolPagerAdapter;
import com.example.newenergy.home.marketingtool.bean.ArticleBean;
import com.example.newenergy.home.marketingtool.bean.HotVideoInfoBean;
import com.example.newenergy.home.marketingtool.bean.LeadArticleListBean;
import com.example.newenergy.home.marketingtool.bean.MarketingToolHomeBean;
import com.example.newenergy.home.marketingtool.bean.MarketingToolPagerAdapterBean;
import com.example.newenergy.home.marketingtool.bean.VideoInfoListBean;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MarketingToolActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    /**
     * Row models in fixed order: 0 is the count row, 1 the video header, 2 the video carousel, 3
     * the poster header, 4 the poster row and 5 the article header. Article rows are appended from
     * index 6. The refresh methods and the click handlers depend on these positions.
     */
    ArrayList<MarketingToolHomeBean> data;
    @BindView(R.id.mylist_tv)
    TextView mylistTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Wraps data. The refresh methods change a bean that is already in data and then pass it to
     * setData, so that only the row at that index is redrawn.
     */
    MarketingToolAdapter adapter;
    /**
     * The three shortcut pages. This list also sets how many indicator dots are created.
     */
    ArrayList<MarketingToolPagerAdapterBean> marketingToolHomeBeans;
    @BindView(R.id.classify_viewpager)
    ViewPager classifyViewpager;
    @BindView(R.id.ll_slip)
    LinearLayout llSlip;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_clue)
    ImageView ivClue;
    @BindView(R.id.tv_clue)
    TextView tvClue;
    @BindView(R.id.ll_clue)
    LinearLayout llClue;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    /**
     * Built last in init. The clue and order tabs show it, so it has to exist before those tabs
     * can be tapped.
     */
    private CommonPopupWindow window;
    /**
     * Looked up in the popup's initView and used in its initEvent to dismiss the popup.
     */
    private LinearLayout ll_ok;

    /**
     * 是否是官方
     */
    private int isOffcial = 1;

    @Override
    @TargetApi(21)
    protected void init() {
        // setTranslationZ exists only from API 21, which is why the method carries TargetApi(21).
        // It raises the top bar by dp_10.
        topRl.setTranslationZ(getResources().getDimension(R.dimen.dp_10));
        // The list must be seeded before initData runs, because the responses write into data at
        // fixed indices.
        initRvAdapter();
        initViewPageAdapter();
        initData();
        initShare();
        bottomSelect(0);
        initPopupWindow();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // mergeDelayError subscribes to all four requests and passes on each response as it
        // arrives. If one source fails, its error is held back until the other sources finish, so
        // the sections that did load still appear. The progress view is shown on subscribe and
        // hidden on complete or on error.
        Observable.mergeDelayError(
                getNewCount(),
                getHotVideoInfoListObserverble(),
                getHotPosterInfoListObserverble(),
                getLeadArticleList()
        )
                .doOnSubscribe(disposable -> showProgress())
                .doOnError(throwable -> hideProgress())
                .doOnComplete(this::hideProgress)
                .subscribe(bean -> {
                    // Each source emits a BaseBean with a different payload type, so the payload's
                    // class decides which section is refreshed. A null bean or a null payload is
                    // ignored.
                    if (bean == null || bean.getData() == null) return;
                    if (bean.getData() instanceof Dissemination) {
                        refreshNewCount(((Dissemination) bean.getData()).getCount());
                    } else if (bean.getData() instanceof HotPosterInfoBean) {
                        refreshHomeHotPoster(((HotPosterInfoBean) bean.getData()).getPosterInfoList());
                    } else if (bean.getData() instanceof HotVideoInfoBean) {
                        refreshHomeVideo(((HotVideoInfoBean) bean.getData()).getVideoInfoList());
                    } else if (bean.getData() instanceof ArticleBean) {
                        refreshArticle(((ArticleBean) bean.getData()).getLeadArticleList());
                    }
                }, throwable -> {
                    // Because errors are delayed, several failures can arrive together as one
                    // combined exception, and only that exception's message is shown.
                    showToast(throwable.getMessage());
                });

    }

    @SuppressLint("CheckResult")
    private void refreshArticle(List<LeadArticleListBean> leadArticleList) {
        if (leadArticleList == null) return;
        // Wraps each article in a row of view type 4 and collects all of them into one list. That
        // list is appended after the fixed rows in a single addData call. An empty article list
        // appends nothing.
        Observable.fromIterable(leadArticleList)
                .map(bean -> {
                    MarketingToolHomeBean homeBean = new MarketingToolHomeBean(4);//话题
                    homeBean.setLeadArticleListBean(bean);
                    return homeBean;
                })
                .toList()
                .subscribe(resList -> {
                    adapter.addData(resList);
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    private void refreshNewCount(CountBean count) {
        if (count == null) return;
        // Changes the row 0 bean where it sits and hands it back to the adapter, so only the count
        // row is rebound.
        MarketingToolHomeBean homeBean = data.get(0);
        homeBean.setCountBean(count);
        adapter.setData(0, homeBean);
    }

    private void refreshHomeVideo(List<VideoInfoListBean> videoInfoList) {
        if (videoInfoList == null) return;
        // The left and right arrow clicks in onItemChildClick later read the first two entries of
        // this video list.
        MarketingToolHomeBean homeBean = data.get(2);//轮播视频
        homeBean.setVideoInfoList(videoInfoList);
        adapter.setData(2, homeBean);
    }

    /**
     * Follows the same pattern as the video refresh, but for the poster row at index 4. A null
     * list leaves that row unchanged.
     */
    private void refreshHomeHotPoster(List<PosterInfoListBean> posterInfoList) {
        if (posterInfoList == null) return;
        MarketingToolHomeBean homeBean = data.get(4);//热门海报
        homeBean.setPosterInfoList(posterInfoList);
        adapter.setData(4, homeBean);
    }

    /**
     * 获取新增数据
     */
    private Observable<BaseBean<Dissemination>> getNewCount() {
        return RetrofitUtils.Api()
                .newCount()
                .compose(transformHttp(false));
    }

    private Observable<BaseBean<HotPosterInfoBean>> getHotPosterInfoListObserverble() {
        // The poster and video requests both send isOffcial and the phone number from the stored
        // login token. getToken is dereferenced right away, so a stored token must exist before
        // init runs.
        return RetrofitUtils.Api()
                .getHotPosterInfoList(1, 8, "", isOffcial, "", 0, "", "", "",
                        SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(MarketingToolActivity.this.transformHttp(false));
    }

    private Observable<BaseBean<HotVideoInfoBean>> getHotVideoInfoListObserverble() {
        return RetrofitUtils.Api()
                .getHotVideoInfoList(1, 2, "", isOffcial, 0, "", "", "", "",
                        SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(MarketingToolActivity.this.transformHttp(false));
    }

    /**
     * 获取 话题文章列表
     */
    Observable<BaseBean<ArticleBean>> getLeadArticleList() {
        // The article request sends only the phone number from the stored token.
        return RetrofitUtils.Api()
                .getLeadArticleList(SharedPreferencesUtils.getInstance().getToken(getContext()).getPhone())
                .compose(transformHttp(false));
    }


    private void initViewPageAdapter() {
        // Three fixed entries. The click switch below uses the same order: 0 is video, 1 is
        // poster, 2 is article.
        marketingToolHomeBeans = new ArrayList<>();
        marketingToolHomeBeans.add(new MarketingToolPagerAdapterBean().setTitle("精彩视频").setDrawable(R.mipmap.video));
        marketingToolHomeBeans.add(new MarketingToolPagerAdapterBean().setTitle("热门海报").setDrawable(R.mipmap.poster));
        marketingToolHomeBeans.add(new MarketingToolPagerAdapterBean().setTitle("头条文章").setDrawable(R.mipmap.article));
        MarketingToolPagerAdapter marketingToolPagerAdapter = new MarketingToolPagerAdapter(this, marketingToolHomeBeans);
        classifyViewpager.setAdapter(marketingToolPagerAdapter);
        marketingToolPagerAdapter.setOnItemClickListener(position -> {
            switch (position) {
                case 0://精彩视频
                    startMarketingToolMoreVideoActivity();
                    break;
                case 1://热门海报
                    startCreativePostersActivity();
                    break;
                case 2://头条文章
                    // Opens the article list with no extras. The iv_article child click opens the
                    // same screen but adds isnew.
                    startActivity(new Intent().setClass(getContext(), HeadlineArticlesActivity.class));
                    break;
            }
        });

        llSlip.removeAllViews();
        if (marketingToolHomeBeans != null && marketingToolHomeBeans.size() > 0) {
            // Creates one dot per five pages, rounded up. With 3 entries that is ceil(3 / 5.0) =
            // ceil(0.6) = 1 dot. Every dot after the first gets a 20 px left margin.
            for (int i = 0; i < Math.ceil(marketingToolHomeBeans.size() / 5.0); i++) {
                ImageView views = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.setMargins(20, 0, 0, 0);
                }
                views.setLayoutParams(params);
                llSlip.addView(views, i);
            }
            // Highlights the first dot as the starting state.
            selectItem(0);
        }

        // Only page selection is handled, and it moves the dot highlight.
        classifyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                selectItem(arg0);
            }
        });
    }

    private void selectItem(int position) {
        if (marketingToolHomeBeans == null || marketingToolHomeBeans.size() <= 0) return;
        // Resets every dot to the unselected image, then marks the child at position. The page
        // position is used directly as the child index.
        for (int i = 0; i < Math.ceil(marketingToolHomeBeans.size() / 5.0); i++) {
            llSlip.getChildAt(i).setBackgroundResource(R.mipmap.home_lunbodian_nor);
        }
        llSlip.getChildAt(position).setBackgroundResource(R.mipmap.home_lunbodian_sel);
    }


    private void initRvAdapter() {//>>>> 大视频 热门海报 话题文章
        data = new ArrayList<>();
        // The order of these adds sets the fixed indices used by the refresh methods and by the
        // great_video_rl clicks, which expect the header rows at 1, 3 and 5.
        data.add(new MarketingToolHomeBean(5));//新客进店
        data.add(new MarketingToolHomeBean(1).setHeadTitle(getString(R.string.great_video)).setRightTitle(getString(R.string.good_by_my)));
        data.add(new MarketingToolHomeBean(2));//轮播视频
        data.add(new MarketingToolHomeBean(1).setHeadTitle(getString(R.string.popular_posters)).setRightTitle(getString(R.string.popular_choice)));
        data.add(new MarketingToolHomeBean(3));//热门海报
        data.add(new MarketingToolHomeBean(1).setHeadTitle(getString(R.string.HEADLINE_ARTICLE)).setRightTitle(getString(R.string.PREFERRED_RECOMMENDED)));
        adapter = new MarketingToolAdapter(data);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Every section is loaded in one pass, so paging is turned off.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing_tool;
    }

    @OnClick({R.id.back_iv, R.id.ll_clue, R.id.ll_order, R.id.ll_mine, R.id.my_share_tv, R.id.mylist_tv, R.id.ll_home})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_clue:
            case R.id.ll_order:
                // Shows the popup centred, sets the window alpha to 0.3 and adds the dim flag. The
                // popup's dismiss listener sets alpha back to 1 and clears the flag.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                window.getPopupWindow().setAnimationStyle(R.style.animScale);
                window.showAtLocation(llOrder, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            case R.id.ll_mine:
                // Uses request code 111, as the home tab below does. onActivityResult closes this
                // screen when the child returns result code 111.
                startActivityForResult(new Intent(getContext(), WoDeActivity.class), 111);
                break;
            case R.id.mylist_tv:
                startActivity(new Intent(getContext(), MyListActivity.class));
                break;
            case R.id.my_share_tv:
                startActivity(new Intent().setClass(MarketingToolActivity.this, MyShareActivity.class));
                break;
            case R.id.ll_home:
                startActivityForResult(new Intent(getContext(), com.example.newenergy.MainActivity.class), 111);
                break;
            default:
                break;
        }
    }


    private void bottomSelect(int index) {
        // Clears all four icon and label pairs first so that only the chosen tab stays
        // highlighted. An index outside 0 to 3 leaves every tab unselected.
        ivHome.setSelected(false);
        ivClue.setSelected(false);
        ivOrder.setSelected(false);
        ivMine.setSelected(false);
        tvHome.setSelected(false);
        tvClue.setSelected(false);
        tvOrder.setSelected(false);
        tvMine.setSelected(false);
        switch (index) {
            case 0:
                ivHome.setSelected(true);
                tvHome.setSelected(true);
                break;
            case 1:
                ivClue.setSelected(true);
                tvClue.setSelected(true);
                break;
            case 2:
                ivOrder.setSelected(true);
                tvOrder.setSelected(true);
                break;
            case 3:
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.left_iv://精彩视频 左
                // Both arrows read row 2, the carousel. Left opens video 0 and right opens video
                // 1. Each returns without doing anything if that row or that video is missing, so
                // with only one video loaded the right arrow does nothing.
                List<MarketingToolHomeBean> leftData = adapter.getData();
                if (leftData == null || leftData.size() <= 2) return;
                MarketingToolHomeBean leftHomeBean = leftData.get(2);
                if (leftHomeBean == null) return;
                List<VideoInfoListBean> videoInfoList = leftHomeBean.getVideoInfoList();
                if (videoInfoList == null || videoInfoList.size() <= 0) return;
                startActivity(new Intent().setClass(getContext(), GreatVideoActivity.class)
                        .putExtra("id", videoInfoList.get(0).getId()));
                break;
            case R.id.right_iv://精彩视频 右
                List<MarketingToolHomeBean> rightData = adapter.getData();
                if (rightData == null || rightData.size() <= 2) return;
                MarketingToolHomeBean rightHomeBean = rightData.get(2);
                if (rightHomeBean == null) return;
                List<VideoInfoListBean> rightVideoInfoList = rightHomeBean.getVideoInfoList();
                if (rightVideoInfoList == null || rightVideoInfoList.size() <= 1) return;
                startActivity(new Intent().setClass(getContext(), GreatVideoActivity.class)
                        .putExtra("id", rightVideoInfoList.get(1).getId()));
                break;
            case R.id.great_video_rl://查看全部
                // Positions 1, 3 and 5 are the three header rows, and each one opens its own full
                // list.
                if (position == 1) {
                    startMarketingToolMoreVideoActivity();
                } else if (position == 3) {
                    startCreativePostersActivity();
                } else if (position == 5) {
                    startActivity(new Intent().setClass(getContext(), HeadlineArticlesActivity.class));
                }
                break;
            case R.id.hot_poster_rl://热门海报
                // The poster id is taken from the tapped view's tag, which must be a String or
                // this cast throws.
                startActivity(new Intent().setClass(getContext(), CreativePostersDetailActivity.class)
                        .putExtra("id", (String) view.getTag()));
                break;
            case R.id.iv_article:
                Intent articleIntent = new Intent(getContext(), HeadlineArticlesActivity.class);
                // The three icons pass isnew = 1 to their list screens. The pager shortcuts and
                // the header rows open the same screens without this extra.
                articleIntent.putExtra("isnew", 1);
                startActivity(articleIntent);
                break;
            case R.id.iv_poster:
                Intent posterIntent = new Intent(getContext(), CreativePostersActivity.class);
                posterIntent.putExtra("isnew", 1);
                startActivity(posterIntent);
                break;
            case R.id.iv_video:
                Intent videoIntent = new Intent(getContext(), MarketingToolMoreVideoActivity.class);
                videoIntent.putExtra("isnew", 1);
                startActivity(videoIntent);
                break;
        }
    }

    private void startCreativePostersActivity() {
        startActivity(new Intent().setClass(MarketingToolActivity.this, CreativePostersActivity.class));
    }

    private void startMarketingToolMoreVideoActivity() {
        startActivity(new Intent().setClass(MarketingToolActivity.this, MarketingToolMoreVideoActivity.class));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only article rows (view type 4) react to a whole-row tap. The other rows react only
        // through their child views.
        if (adapter.getItemViewType(position) == 4) {//话题
            MarketingToolHomeBean homeBean = (MarketingToolHomeBean) adapter.getData().get(position);
            LeadArticleListBean leadArticleListBean = homeBean.getLeadArticleListBean();
            // The phone number is joined on with "&". It therefore becomes an extra query
            // parameter named tel only when the article URL already has a query part.
            WebViewActivity.start(getContext(), leadArticleListBean.getTitle(),
                    leadArticleListBean.getUrl() + "&tel=" + SharedPreferencesUtils.getInstance().getToken(this).getPhone(),
                    true, leadArticleListBean.getTitle(), leadArticleListBean.getIntro(), leadArticleListBean.getPicWap(),
                    leadArticleListBean.getArticleId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child started for result that returns 111 closes this
        // screen, whatever its request code was.
        if (resultCode == 111) {
            finish();
        }
    }

    private void initShare() {
        // Initialises the share SDK and registers three share platforms, using keys read from the
        // stored login token. The token is fetched again for every value.
        UMConfigure.init(this,
                SharedPreferencesUtils.getInstance().getToken(getContext()).getUMENG_KEY(),
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin(SharedPreferencesUtils.getInstance().getToken(getContext()).getWX_APP_ID(),
                SharedPreferencesUtils.getInstance().getToken(getContext()).getWX_APP_SECRET());
        PlatformConfig.setSinaWeibo(SharedPreferencesUtils.getInstance().getToken(getContext()).getSINA_APP_ID(),
                SharedPreferencesUtils.getInstance().getToken(getContext()).getSINA_KEY(), "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(SharedPreferencesUtils.getInstance().getToken(getContext()).getQQ_APP_ID(),
                SharedPreferencesUtils.getInstance().getToken(getContext()).getQQ_APP_SECRET());
    }

    private void initPopupWindow() {
        // Inflates pop_wkf at wrap-content size. Tapping ll_ok dismisses the popup.
        window = new CommonPopupWindow(MarketingToolActivity.this, R.layout.pop_wkf, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
            }

            @Override
            protected void initEvent() {
                ll_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Reverses the dimming that OnClick applies, whether the popup closes through
                // ll_ok or some other way.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = MarketingToolActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        MarketingToolActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        MarketingToolActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }
}
