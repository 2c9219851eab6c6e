/*
 * Shows a teacher's reply to a question error report, identified by the schoolMessageId intent
 * extra. The loading view is shown first. initData copies the extra and, when it is non-empty,
 * userError posts it as messageId to the message detail endpoint. On success, six text views get
 * the subject, teacher answer, question bank, correction content, question type and correction
 * title from the returned bean. A request error, or any exception while filling the views, shows
 * the error view. With an empty id no request is made, and the loading view stays as set.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine;

import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ExerciseMessageErrorBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

public final class ExerciseErrorBackActivity extends BaseActivity {

    /**题目纠错回复*/

    public String schoolMessageId ="";


    @Override
    public int titleLayoutId() {
       return R.layout.layout_actionbar;
    }


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_exercise_error_back)
                .loadingView(R.layout.loading_data_layout)
                .build();
        statusLayoutManager.showLoading();
    }


    @Override
    public void initData() {
        super.initData();
        String message = getIntent().getStringExtra("schoolMessageId");
        schoolMessageId = message;
        // Skips the request for an empty id, so userError is only reached with a value to send.
        if (!(schoolMessageId.length() == 0)) {
            userError();
        }
    }

    public final void userError() {
        try {
            JSONObject object = new JSONObject();
            // JSONObject.put declares the checked JSONException, which is why the whole request
            // setup sits inside the try.
            object.put("messageId", schoolMessageId);
            Request request = RequestUtil.postRequest(this, "/member/message/list", "/member/message/getMessageDetail", object, true);
            request.execute(
                    new MyStringCallback<BaseCallModel<ExerciseMessageErrorBean>>(this) {

                        @Override
                        public void onResponseError(int code, String msg) {
                            super.onResponseError(code, msg);
                            statusLayoutManager.showError();
                        }

                        @Override
                        public void onResponseSuccess(Response<BaseCallModel<ExerciseMessageErrorBean>> response) {
                            super.onResponseSuccess(response);
                            // Switches to content before the views are filled, so a failure during
                            // filling can still replace it with the error view in the catch below.
                            statusLayoutManager.showContent();
                            // Any exception here, such as null data or a missing view, switches
                            // the screen to the error view.
                            try {
                                TextView tv_subject = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_subject);
                                Object o = response.body();
                                // Each view re-reads response.body().getData() through raw casts;
                                // all six reads return the same data object.
                                Object data = ((BaseCallModel) o).getData();
                                tv_subject.setText(((ExerciseMessageErrorBean) data).getProject_course());
                                TextView tv_answer = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_answer);
                                Object o1 = response.body();
                                Object data1 = ((BaseCallModel) o1).getData();
                                tv_answer.setText(((ExerciseMessageErrorBean) data1).getThe_teacher_answer());
                                TextView tv_bank = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_bank);
                                Object o2 = response.body();
                                Object d2 = ((BaseCallModel) o2).getData();
                                tv_bank.setText(((ExerciseMessageErrorBean) d2).getSubordinate_to_the_question());
                                TextView tv_content = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_content);
                                Object o3 = response.body();
                                Object d3 = ((BaseCallModel) o3).getData();
                                tv_content.setText(((ExerciseMessageErrorBean) d3).getThe_content_of_error_correction());
                                TextView tv_type = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_type);
                                Object o4 = response.body();
                                Object d4 = ((BaseCallModel) o4).getData();
                                tv_type.setText(((ExerciseMessageErrorBean) d4).getTopic_type());
                                TextView tv_title = (TextView) ExerciseErrorBackActivity.this.findViewById(R.id.tv_title);
                                Object o5 = response.body();
                                Object d5 = ((BaseCallModel) o5).getData();
                                tv_title.setText(((ExerciseMessageErrorBean) d5).getError_correction_subject());
                            } catch (Exception e) {
                                statusLayoutManager.showError();
                            }

                        }
                    });
        } catch (Throwable throwable) {
            // Routes any throwable, including the checked JSONException, through rethrow so
            // userError needs no throws clause. The outer throw never runs, but it lets the
            // compiler see that the block ends here.
            throw rethrow(throwable);
        }
    }

    @Override
    public String titleString() {
        return "题目纠错回复";
    }

    // Rethrows any throwable (including checked ones) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
