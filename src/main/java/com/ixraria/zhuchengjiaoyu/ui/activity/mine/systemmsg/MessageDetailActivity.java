/*
 * Shows the detail text of one message. On data init it sends the message id from the launching
 * intent as a JSON request. Gson parses the string reply into a MessageDetailBean, and its result
 * field is written into the tv text view. The tv field is filled by the matching view binding
 * class.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.MessageDetailBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {

    public TextView tv;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @NonNull
    @Override
    public String titleString() {
        return "我的消息";
    }

    @Override
    public void initStatusLayout() {
        // Only a content view is registered here. No loading, empty or error layout is given to
        // the status layout manager for this screen.
        statusLayoutManager=StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_message_detail).build();
    }

    @Override
    public void initData() {
        super.initData();
        try {
            JSONObject params = new JSONObject();
            // The id arrives as an int extra under "ID", which SystemMsgActivity puts for
            // FEEDBACK_MEDIA messages; without that extra, 0 is sent.
            params.put("messageId", getIntent().getIntExtra("ID", 0));
            new MyHttpUtil().getDataNotSame(this,"/member/media/study","/user/feedback_media/details", params, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    LogUtil.e("反馈详情:"+o);
                    Gson gson = new Gson();
                    Type type = new TypeToken<MessageDetailBean>() {
                    }.getType();
                    MessageDetailBean messageDetailBean = gson.fromJson(o,type);
                    // Gson returns null for an empty reply body, and this guard then leaves the
                    // text view as it is.
                    if (messageDetailBean!=null){
                         tv.setText(messageDetailBean.result);
                    }
                }

                @Override
                public void onFail(String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
