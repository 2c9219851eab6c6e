/*
 * initView builds a three-column grid of problem types that starts empty and fills once the type
 * request returns. setListener keeps at most one type marked through each bean's isSelect flag,
 * and submit reads that flag back, checks the text and posts the report. Both requests pass
 * PERMISSION as their first path. The screen closes itself after a successful post; on any failure
 * it only toasts the message and stays open.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.VideoFeedBackAdapter;
import com.ixraria.zhuchengjiaoyu.api.HttpAddress;
import com.ixraria.zhuchengjiaoyu.bean.VideoFeedBackBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a problem with a video, identified by the int extra "MEDIA_ID": the user picks one of
 * the problem types the server lists and describes it.
 */
public class VideoFeedBackActivity extends BaseActivity {

    private static final String PERMISSION = "/member/media/study";

    public RecyclerView recyclerView;
    public EditText contentEdit;
    public TextView submitText;
    public VideoFeedBackAdapter adapter;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "视频反馈";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_video_feedback)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.type_recycler);
        contentEdit = findViewById(R.id.content_edit);
        submitText = findViewById(R.id.submit_text);
        // With no data until setNewData runs, a submit before the type list arrives finds no
        // chosen type.
        adapter = new VideoFeedBackAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        new MyHttpUtil().getDataNotSame(this, PERMISSION, HttpAddress.FEEDBACK_MEDIA_TYPE, null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                List<VideoFeedBackBean> types = new Gson().fromJson(o, new TypeToken<List<VideoFeedBackBean>>() {
                }.getType());
                adapter.setNewData(types);
            }

            @Override
            public void onFail(String msg) {
                Util.t(VideoFeedBackActivity.this, msg);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Only one type is chosen at a time; the chosen one is tinted.
        adapter.setOnItemClickListener((a, view, position) -> {
            List<VideoFeedBackBean> data = adapter.getData();
            // Every bean is rewritten, not just the tapped one, so a second tap moves the choice
            // instead of adding to it; e.g. tapping position 4 after position 1 leaves only
            // data[4].isSelect true.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelect = i == position;
            }
            // Only rows attached to the RecyclerView are repainted here; isSelect stays the record
            // of the choice that submit reads.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                boolean chosen = recyclerView.getChildAdapterPosition(child) == position;
                // A colour of 0 is fully transparent, which clears the tint from rows that are not
                // chosen.
                child.setBackgroundColor(chosen ? ContextCompat.getColor(this, R.color.colorPrimary) : 0);
            }
        });
        submitText.setOnClickListener(v -> submit());
    }

    private void submit() {
        VideoFeedBackBean chosen = null;
        // Because the click handler keeps one flag set at most, this finds at most one bean; with
        // none set, chosen stays null.
        for (VideoFeedBackBean bean : adapter.getData()) {
            if (bean.isSelect) {
                chosen = bean;
            }
        }
        String content = contentEdit.getText().toString();
        // The type is checked before the text, so a user who left both blank is first asked for
        // the type.
        if (chosen == null) {
            Util.t(this, "请选择问题类型");
            return;
        }
        // isEmpty rejects only an empty string, so text made of spaces alone still passes.
        if (TextUtils.isEmpty(content)) {
            Util.t(this, "请描述您遇到的问题");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // A missing MEDIA_ID extra sends 0 as the media id.
            params.put("mediaId", getIntent().getIntExtra("MEDIA_ID", 0));
            params.put("problemType", chosen.id);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new MyHttpUtil().getDataNotSame(this, PERMISSION, HttpAddress.FEEDBACK_MEDIA_ADD, params, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                Util.t(VideoFeedBackActivity.this, "反馈成功");
                // The screen closes only after the server accepts the report.
                finish();
            }

            @Override
            public void onFail(String msg) {
                Util.t(VideoFeedBackActivity.this, msg);
            }
        });
    }
}
