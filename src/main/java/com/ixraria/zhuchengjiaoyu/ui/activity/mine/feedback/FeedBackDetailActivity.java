/*
 * Shows one feedback entry with its reply and attached images, loaded by id from the server.
 * startSelf passes the entry's id and read flag as extras. initStatusLayout shows the loading view
 * and binds the content view, then initView calls onRetry, which runs getDetail, so the first load
 * and each retry from the error view use the same request. On success the bound views are filled
 * and an image grid is built; on failure the error view and a toast appear.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FeedbackRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.FeedBackDetailBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityFeedBackDetailBinding;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailActivity extends BaseActivity implements OnRetryListener {

    public ActivityFeedBackDetailBinding binding;

    /**
     * The read value is sent unchanged as haveRead in the detail request.
     */
    public static void startSelf(Context context,int id,int read){
        context.startActivity(new Intent(context,FeedBackDetailActivity.class).putExtra("id",id).putExtra("read",read));
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager=StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_feed_back_detail)
                .loadingView(R.layout.loading_data_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
        // binding wraps the content layout held by the status manager, so it exists only after
        // this method runs, and getDetail needs it.
        binding= DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    public void getDetail(){
        JsonObjectBean bean=new JsonObjectBean();
        // A missing extra sends -1 for either field.
        bean.put("id",getIntent().getIntExtra("id",-1));
        bean.put("haveRead",getIntent().getIntExtra("read",-1));
        // Both endpoint paths, the request body and a flag go to RequestUtil.postRequest; the
        // typed callback receives the parsed detail.
        RequestUtil.postRequest(this, "/system/feedback_advice/detail", "/system/feedback_advice/user_select_detail", bean, true).execute(new MyStringCallback<BaseCallModel<FeedBackDetailBean>>(this) {
            @Override
            public void onResponseError(int errorNo, String errorMsg) {
                super.onResponseError(errorNo,errorMsg);
                statusLayoutManager.showError();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<FeedBackDetailBean>> response) {
                super.onResponseSuccess(response);
                statusLayoutManager.showContent();
                FeedBackDetailBean data=response.body().getData();
                LogUtil.d("意见详情："+new Gson().toJson(data));
                binding.tvContent.setText(data.getContent());
                binding.tvContentResult.setText(data.getResult());
                binding.tvTimeSubmit.setText("提交时间："+data.getFa_create_date());
                binding.tvTimeResult.setText("回复时间："+data.getFa_deal_date());
                // Reduces each image entry to its URL string, which feeds both the grid adapter
                // and the preview on click.
                List<String> list= Stream.of(data.getImageList()).map((Function<FeedBackDetailBean.ImageListBean, String>) bean -> bean.getImage()).toList();
                FeedbackRecyclerAdapter adapter=new FeedbackRecyclerAdapter(list,false);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Three images per row; nested scrolling is off so the grid does not scroll by
                // itself inside the page.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(FeedBackDetailActivity.this,3));
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setAdapter(adapter);
                // An empty reply date means no reply yet: for "" the reply block is hidden and the
                // tip is shown, and any non-empty date does the reverse.
                binding.linResult.setVisibility(data.getFa_deal_date().isEmpty()?View.GONE:View.VISIBLE);
                binding.linTip.setVisibility(data.getFa_deal_date().isEmpty()?View.VISIBLE:View.GONE);
                adapter.setOnItemClickListener((view, position) -> {
                    // Each URL is wrapped as an Image with the URL as both first and third
                    // argument, 0L and true, and the preview opens at the tapped position within
                    // the full list.
                    List<Image> stringList = Stream.of(list).map((Function<String, Image>) s -> new Image(s, 0L, s, true)).collect(Collectors.toList());
                    ArrayList<Image> paths = new ArrayList<>(stringList);
                    PreviewActivity.openActivity(FeedBackDetailActivity.this, paths, position, false,false);
                });
                binding.tvContentResult.setText(data.getResult());
                binding.tvTimeResult.setText("回复时间："+data.getFa_deal_date());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The first load goes through onRetry so it shares the path used by the error view's
        // retry.
        onRetry();
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "意见详情";
    }

    @Override
    public void onRetry() {
        getDetail();
    }
}
