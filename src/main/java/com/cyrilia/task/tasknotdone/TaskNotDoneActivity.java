/*
 * Shows a paged list of unfinished tasks on a pull-to-refresh screen whose title bar fades in as
 * the header scrolls away. onCreate inflates the binding, wires the views in initData2, then calls
 * onRefresh to load page 1; reaching the list bottom advances fragmentIndex and loads the next
 * page through the same loadTaskList. A page-1 response replaces the adapter's items while later
 * pages append. fragmentIndex, pageSize, refreshing, counterR and flagS are inherited from
 * BaseTaskActivity.
 */
package com.cyrilia.task.tasknotdone;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.TaskNotDoneBinding;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskNotDoneListRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskNotDoneListResult;
import com.cyrilia.task.listener.ScrollVisibilityListener;
import com.cyrilia.task.util.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.utils.ToastUtil;

public class TaskNotDoneActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private TaskNotDoneBinding binding;
    private TaskNotDoneAdapter adapter;

    /**
     * Requests whatever page fragmentIndex names, so callers set fragmentIndex first.
     */
    private void loadTaskList(){
        RGetTaskNotDoneListRequest request=new RGetTaskNotDoneListRequest(fragmentIndex, pageSize);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(activity, TaskNotDoneListResult.class){
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();

                // Called from the finish callback rather than onRequestSuccess, so it does not
                // depend on the reply's isSuccess flag.
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);

                TaskNotDoneListResult listResult=(TaskNotDoneListResult) result;
                if(listResult!=null){
                    if(listResult.isSuccess()){

                        // A null first page leaves the previous items in place; an empty one
                        // clears them.
                        if(fragmentIndex==1){
                            if(listResult.data!=null){
                                if(listResult.data.list!=null){
                                    // isLastPage goes to the adapter with the items; onReachBottom
                                    // checks the adapter's getNoMore before asking for another
                                    // page.
                                    adapter.setItemsWithNoMore(listResult.data.list, listResult.data.isLastPage);
                                }
                            }
                        }else{
                            // Later pages use the same null checks as page 1.
                            if(listResult.data!=null&&listResult.data.list!=null){
                                adapter.appendItemsWithNoMore(listResult.data.list, listResult.data.isLastPage);
                            }
                        }

                        // Counted after the replace or append: 9 items hide the back-to-top
                        // button, 10 show it.
                        binding.topImage.setVisibility(adapter.getItems().size()>=10 ? View.VISIBLE : View.GONE);
                    }else {
                        // A reply with isSuccess false only shows its msg as a toast; the list
                        // stays unchanged.
                        ToastUtil.shortShow(activity, listResult.msg);
                    }
                }
            }
        });
    }


    private void onScrollChanged(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        // fade the title bar in while the header is scrolled out of view
        if (y < counterR) {
            // Integer math scales alpha from 0 at the top toward 255 at counterR; with counterR
            // 300 and y 150, 150*255/300 gives 127.
            int alpha = y * 255 / counterR;
            flagS=false;
            binding.titleView.setDrak2(alpha, true);

            ImmersionBar.with(activity)
                    .reset()
                    .navigationBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            // flagS lets the opaque style and bar colours apply once per crossing past counterR,
            // not on every scroll event; the fade branch clears it again.
            if(!flagS){
                flagS=true;

                binding.titleView.setDrak2(255, false);

                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.5f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
        }
    }

    private void scrollToTop(View view){
        // Resets the scroll offset that drives the title fade, so the next scroll event sees y 0
        // and alpha 0.
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    protected void initData2() {
        super.initData2();

        ImmersionBar.with(this).reset().statusBarDarkFont(false, 0.5f).init();

        // counterR is the scroll distance over which onScrollChanged fades the title bar.
        counterR=screenDensity;

        binding.titleView.setListener(()->onBackPressed());

        refreshLayout=binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);


        binding.titleView.setDrak2(0, true);
        binding.titleView.setTransStyle();

        adapter=new TaskNotDoneAdapter(activity);
        binding.recyclerView.setAdapter(adapter);

        int w= ScreenUtil.getScreenWidth(activity);
        // Keeps a 375:130 width-to-height ratio; a 1080-pixel width gives 1080*130/375 = 374 after
        // integer division.
        int h=w*130/375;
        ScreenUtil.setViewSize(activity, binding.bgImage, w,h);

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, x, y, oldX, oldY) -> onScrollChanged(nestedScrollView, x, y, oldX, oldY));

        binding.recyclerView.addOnScrollListener(new ScrollVisibilityListener(refreshLayout) {

            @Override
            public void onReachBottom() {
                // Skipping while refreshing keeps repeated bottom events from requesting the same
                // page twice.
                if (!adapter.getNoMore()
                        && !refreshing) {

                    // Advanced before the request because loadTaskList reads fragmentIndex to
                    // build it.
                    fragmentIndex++;
                    loadTaskList();
                }
            }

        });

        binding.topImage.setOnClickListener((v)->scrollToTop(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=TaskNotDoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before onRefresh: it creates the adapter that the response handler fills.
        initData2();

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace the list instead of appending.
        pendingRefreshCount=1;

        fragmentIndex=1;
        loadTaskList();
    }
}
