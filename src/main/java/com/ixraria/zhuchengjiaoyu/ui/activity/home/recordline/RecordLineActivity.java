/*
 * Shows a subject's daily-practice record as four summary texts and a two-series line chart of
 * correctness rates. initData configures the chart, reads subjectId and intentTime from the intent
 * and calls getData, which posts a JSON body through MyHttpUtil. On success the response is parsed
 * with Gson into recordLineBean, and setView and setData redraw everything from it. A horizontal
 * fling on the chart sets type to 1 or 2 and calls getData again, paging from the first or last
 * date of the current data. The gesture listener, the request callback and the drawing methods all
 * share recordLineBean, type and loadDialog.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recordline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.RecordLineBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.record.RecordActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.datepicker.DateUtils;
import com.ixraria.zhuchengjiaoyu.util.datepicker.ToDayDateUtils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordLineActivity extends BaseActivity {

    public TextView tvCountAll;
    public TextView tvContinuousDays;
    public TextView tvAccuracyTrue;
    public TextView tvCountDays;
    public LineChart chart;
    public TextView btnImg;

    public Dialog loadDialog;
    public RecordLineBean recordLineBean;
    /**
     * Timestamp from the "intentTime" extra; on the first load it decides whether a date is sent
     * at all.
     */
    public long intentTime;
    public int subjectId;
    /**
     * -1 marks the first load, which sends no paging type. A fling sets it to 1 (earlier range) or
     * 2 (later range), and it keeps that value for later requests.
     */
    public int type = -1;

    /**
     * Only onChartFling acts; every other gesture callback is left empty.
     */
    public OnChartGestureListener onChartGestureListener = new OnChartGestureListener() {
        @Override
        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        }

        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        }

        @Override
        public void onChartLongPressed(MotionEvent me) {

        }

        @Override
        public void onChartDoubleTapped(MotionEvent me) {

        }

        @Override
        public void onChartSingleTapped(MotionEvent me) {

        }

        @Override
        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            LogUtil.d("滑动x:" + velocityX);

//前一天手势
            if (velocityX > 100) {
                if (recordLineBean.orFirst == 1) {
                    return;
                }
                // The dialog is shown only for fling-triggered reloads, and each callback of
                // getData dismisses it.
                loadDialog.show();
                type = 1;
                getData();
            }
//后一天手势
            if (velocityX < -100) {
                // orEnd == 1 plays the same role at the last range.
                if (recordLineBean.orEnd == 1) {
                    return;
                }
                loadDialog.show();
                type = 2;
                getData();
            }
        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

        }

        @Override
        public void onChartTranslate(MotionEvent me, float dX, float dY) {

        }
    };
    /**
     * Label formatter for the personal series that prints the absolute value with no decimals and
     * a percent sign, so -37.6 becomes "38%".
     */
    public class CustomFormatter extends ValueFormatter {

        public final DecimalFormat mFormat;

        public CustomFormatter() {
            mFormat = new DecimalFormat("###");
        }


        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(Math.abs(value)) + "%";
        }
    }

    /**
     * 标准答对率
     */
    private ArrayList<Entry> getAcgCorrect() {
        // The x value is the list index rather than a date, so the X-axis formatter in setData
        // maps each index back to datas.get(index).date.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < recordLineBean.datas.size(); i++) {

            values.add(new Entry(i, recordLineBean.datas.get(i).avgCorrect, ContextCompat.getDrawable(this, R.drawable.ic_green_circle)));

        }
        return values;
    }

    private void getData() {
        JSONObject json = new JSONObject();
        try {
            json.put("subjectId", subjectId);
            // When paging, the date sent is the first entry's date for type 1 and the last entry's
            // date for type 2, so the request continues from the edge of what is on screen.
            if (type != -1) {
                json.put("type", type);
                json.put("date", type == 1 ? recordLineBean.datas.get(0).date : recordLineBean.datas.get(recordLineBean.datas.size() - 1).date);
            } else if (!ToDayDateUtils.IsToday(DateUtils.getDateToString(intentTime, "yyyy-MM-dd"))) {
                json.put("type", 2);
                json.put("date", DateUtils.getDateToString(DateUtils.dayBefore(intentTime), "yyyy-MM-dd"));
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with whatever fields
            // were already added.
            e.printStackTrace();
        }
        new MyHttpUtil()
                .getDataNotSame(this, "/member/topic/study", "/clock/clock_module/check_the_record", json, new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String msg) {
                        // The first load never shows the dialog, so it is dismissed only when a
                        // fling actually showed it.
                        if (loadDialog.isShowing())
                            loadDialog.dismiss();
                        Util.showMsg(RecordLineActivity.this, msg, statusLayoutManager);
                    }

                    @Override
                    public void onSuccess(String resultString) {
                        // The whole bean is replaced, so the next fling pages from the new first
                        // and last dates and reads the new orFirst and orEnd flags.
                        recordLineBean = new Gson().fromJson(resultString, new TypeToken<RecordLineBean>() {
                        }.getType());
                        // setView fills the summary texts and setData rebuilds the chart; both
                        // read the bean that was just parsed.
                        setView();
                        setData();
                        if (loadDialog.isShowing())
                            loadDialog.dismiss();
                        // Swaps the loading view set in initStatusLayout for the content layout.
                        statusLayoutManager.showContent();
                    }
                });
    }

    /**
     * 我的答对率
     */
    private ArrayList<Entry> getMyCorrect() {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < recordLineBean.datas.size(); i++) {

            values.add(new Entry(i, recordLineBean.datas.get(i).myCorrect, ContextCompat.getDrawable(this, R.drawable.ic_green_circle)));
        }
        return values;
    }

    /**
     * Builds the average-rate series, with a filled area, no value labels and a circle hole radius
     * of 0.
     */
    private LineDataSet getSet(int circleColor, Drawable fillDrawable, ArrayList<Entry> list) {
        LineDataSet set1 = new LineDataSet(list, "");
        set1.setDrawValues(false);
        set1.setCircleColor(circleColor);
        set1.setLineWidth(1f);
        set1.setColors(new int[]{circleColor});
        set1.setDrawFilled(true);
        set1.setCircleRadius(1f);
        set1.setValueTextSize(15f);
        set1.setCircleHoleRadius(0f);
        set1.setHighLightColor(circleColor);
        set1.setDrawCircleHole(true);
        set1.setFillDrawable(fillDrawable);
        return set1;
    }

    /**
     * Same as getSet except for a hole radius of 7 and the CustomFormatter.
     */
    private LineDataSet getSet2(int circleColor, Drawable fillDrawable, ArrayList<Entry> list) {
        LineDataSet set1 = new LineDataSet(list, "");
        set1.setDrawValues(false);
        set1.setCircleColor(circleColor);
        set1.setLineWidth(1f);
        set1.setColors(new int[]{circleColor});
        set1.setDrawFilled(true);
        set1.setCircleRadius(1f);
        set1.setValueTextSize(15f);
        set1.setCircleHoleRadius(7f);
        set1.setHighLightColor(circleColor);
        set1.setValueFormatter(new CustomFormatter());
        set1.setDrawCircleHole(true);
        set1.setFillDrawable(fillDrawable);
        return set1;
    }

    private void setData() {

        // Clearing the data makes getData() return null, so the else branch runs. The sets, the
        // axis maximum and the date formatter are then rebuilt from the current bean.
        chart.setData(null);

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);

            set1.setValues(getAcgCorrect());
            set2.setValues(getMyCorrect());

            set1.notifyDataSetChanged();
            set2.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            int circleColor = ContextCompat.getColor(this, R.color.cf9bf56);
            Drawable fillDrawable = ContextCompat.getDrawable(this, R.drawable.shape_gradient_time_yellow);
            dataSets.add(getSet(circleColor, fillDrawable, getAcgCorrect()));

            int circleColor2 = ContextCompat.getColor(this, R.color.green);
            Drawable fillDrawable2 = ContextCompat.getDrawable(this, R.drawable.shape_gradient_time_green);
            dataSets.add(getSet2(circleColor2, fillDrawable2, getMyCorrect()));

            //设置X轴最大值
            XAxis xAxis = chart.getXAxis();
            // The x range matches the index-based entries: 7 days gives entries 0 to 6 and a
            // maximum of 6.
            xAxis.setAxisMaximum(recordLineBean.datas.size() - 1);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String vluseString = "";
                    // Values outside 0 to size-1 get an empty label. The (int) cast truncates, so
                    // 2.7 reads the date at index 2.
                    if (!(value < 0) && !(value > recordLineBean.datas.size() - 1))
                        vluseString = recordLineBean.datas.get((int) value).date;
                    // Dropping the first five characters turns a "yyyy-MM-dd" date into "MM-dd";
                    // strings of five characters or fewer are shown as they are.
                    return vluseString.length() > 5 ? vluseString.substring(5) : vluseString;
                }
            });
            LineData data = new LineData(dataSets);
            // Setting the new LineData and then invalidating forces a redraw with both series.
            chart.setData(data);

            // 刷新
            chart.invalidate();
        }
    }

    /**
     * 设置界面
     */
    private void setView() {
        // Without a parsed bean the summary texts keep their previous content.
        if (null == recordLineBean)
            return;
        tvCountAll.setText("做题总数：" + recordLineBean.checkRecordInfo.allCount);
        tvContinuousDays.setText("连续天数：" + recordLineBean.checkRecordInfo.adhereDays + "天");
        tvAccuracyTrue.setText("总正确率：" + recordLineBean.checkRecordInfo.totalCorrect);
        tvCountDays.setText("总天数：" + recordLineBean.checkRecordInfo.allDays + "天");
    }


    @Override
    public void initData() {
        super.initData();
        initChart();
        // Created before getData so the fling handler and the request callbacks can use it.
        loadDialog = new LoadDialog().loadDialog(this, "正在加载...");
        // Both extras fall back to -1 when the intent lacks them.
        subjectId = getIntent().getIntExtra("subjectId", -1);
        intentTime = getIntent().getLongExtra("intentTime", -1);
        getData();
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return getIntent().getStringExtra("title") + "每日一练战绩";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_record_line)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        // The loading view stays up until a request succeeds.
        statusLayoutManager.showLoading();
    }

    /**
     * Wired to btn_img by the view binding. It opens RecordActivity with the bean's dailyPractice
     * value and state 2, so a bean must already be loaded.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, RecordActivity.class);
        intent.putExtra("dailyPractice", recordLineBean.checkRecordInfo.dailyPractice);
        intent.putExtra("state", 2);
        startActivity(intent);
    }

    //图表初始化
    public void initChart() {

        chart.setBackgroundColor(Color.WHITE);
        chart.setNoDataText("");
        //禁用描述
        chart.getDescription().setEnabled(false);
        //缩放
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        // 获取X轴
        XAxis xAxis = chart.getXAxis();
        //设置X轴数据显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(0f);
        xAxis.setLabelCount(0);
        xAxis.setGridLineWidth(0f);

        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color333));
        // Starts the axis at index 0, the first entry built by getAcgCorrect and getMyCorrect.
        xAxis.setAxisMinimum(0f);
        //x轴绘制从左往右方向的虚线
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));

        YAxis left = chart.getAxisLeft();
        //隐藏右边轴
        YAxis right = chart.getAxisRight();
        right.setEnabled(false);

        //设置y轴最大最小值
        left.setAxisMaximum(100f);
        left.setAxisMinimum(0f);
        //显示网格
        left.setDrawGridLines(true);
        //绘制Y轴的轴线
        left.setDrawAxisLine(true);
        //隐藏y轴标签
        left.setDrawLabels(false);


        left.setTextColor(ContextCompat.getColor(this, R.color.color333));
        left.setGranularity(0.1f);
        //从左往右绘制虚线
        left.enableGridDashedLine(5f, 3f, 0f);
        //设置y轴标签个数
        left.setLabelCount(5, true);
        //指定Y轴显示的内容
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to an int and blanks zero, so 25.0 shows "25%" and 0 shows nothing.
                int v = (int) value;
                if (v == 0)
                    return "";
                return v + "%";
            }
        });

        //设置图标动画
        chart.animateX(1500);
        //设置手势监听
        chart.setOnChartGestureListener(onChartGestureListener);

        Legend mLegend = chart.getLegend(); //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm
        mLegend.setForm(Legend.LegendForm.LINE);
        //是否显示Legend
        mLegend.setEnabled(false);
    }
}
