/*
 * Drives a two-level list of study progress: group rows show an exam season name with an arrow,
 * and child rows show progress bars, counts and a line chart for one subject. Which groups are
 * open is remembered by season name in fatherOpenList. The group bind and click callbacks read and
 * update that list, and setDataList seeds it with the first group. Each child bind fills the bars
 * from the item, resets the chart and sends a request; the reply is kept in the holder and drawn
 * by setData. Switching the chart's radio tabs redraws that kept reply as a time, count or percent
 * series.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.MyStudyBean;
import com.ixraria.zhuchengjiaoyu.bean.StudyRecord;
import com.ixraria.zhuchengjiaoyu.databinding.CourseFatherItemLayoutBinding;
import com.ixraria.zhuchengjiaoyu.databinding.MyStudyItemContentLayoutBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyStudyAdapter extends SecondaryListAdapter<MyStudyBean, MyStudyBean,
        MyStudyAdapter.GroupItemViewHolder,MyStudyAdapter.SubItemViewHolder> {
    /**
     * Rows are read from this list by group and child position, and it is replaced wholesale by
     * setDataList.
     */
    public List<DataTree<MyStudyBean, MyStudyBean>> dataList= new ArrayList<>();
    /**
     * Holds the season names of open groups. Because names are the keys, two groups with the same
     * name share one open state.
     */
    public List<String> fatherOpenList = new ArrayList<>();
    public Context context;
    /**
     * Up arrow, shown for open groups.
     */
    public Drawable upDrawable;
    /**
     * Down arrow, tinted gray in the constructor, shown for closed groups.
     */
    public Drawable downDrawable;
    /**
     * Becomes true the first time a non-empty list arrives, so later refreshes do not reopen the
     * first group.
     */
    public boolean isReInitialized;
    public MyStudyAdapter(Context context) {
        this.context = context;
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        // mutate() gives this drawable its own state, so the gray tint does not spread to other
        // users of the same resource; Optional skips the tint if the resource could not be loaded.
        Optional.ofNullable(downDrawable).map(Drawable::mutate)
                .map(DrawableCompat::wrap)
                .ifPresent(drawable ->
                        DrawableCompat.setTint(drawable, Color.parseColor("#666666")));
    }
    public class GroupItemViewHolder extends RecyclerView.ViewHolder{
        public CourseFatherItemLayoutBinding groupItemBinding;
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            groupItemBinding = (CourseFatherItemLayoutBinding) DataBindingUtil.bind(itemView);
        }
    }

    public class SubItemViewHolder extends RecyclerView.ViewHolder  {
        public MyStudyItemContentLayoutBinding subItemBinding;
        /**
         * Last study record received for this row. setData reads it, so tab changes only draw
         * after a reply has arrived.
         */
        public StudyRecord studyRecord;
        /**
         * The item whose request was sent most recently; replies for any other item are dropped
         * after the view is recycled.
         */
        private MyStudyBean boundItem;
        public SubItemViewHolder(View itemView) {
            super(itemView);
            subItemBinding = (MyStudyItemContentLayoutBinding) DataBindingUtil.bind(itemView);
        }
    }
    @Override
    public void initGroupItemStatus(List<Boolean> openList) {
        // Only the first group starts open, matching the name that setDataList adds to
        // fatherOpenList.
        for (int i = 0; i < dataTrees.size(); i++) {
            openList.add(i == 0);
        }
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.course_father_item_layout, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder groupItemViewHolder, int position) {
        GroupItemViewHolder holder= (GroupItemViewHolder) groupItemViewHolder;
        String examSeasonName = dataList.get(position).getGroupItem().getExamSeasonName();
        holder.groupItemBinding.fatherTitleText.setText(examSeasonName);
        // Open state comes from fatherOpenList, not from the view, so a recycled row shows its own
        // group's arrow and color.
        if (fatherOpenList.contains(examSeasonName)) {
            holder.groupItemBinding.fatherTopDownImg.setImageDrawable(upDrawable);
            holder.groupItemBinding.fatherTitleText.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
        } else {
            holder.groupItemBinding.fatherTopDownImg.setImageDrawable(downDrawable);
            holder.groupItemBinding.fatherTitleText.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
    }

    /**
     * When isExpand is true, the group is treated as collapsing: the arrow goes down, the text
     * returns to the normal color and the name is removed. When false, the group opens and its
     * name is added.
     */
    @Override
    public void onGroupItemClick(boolean isExpand, GroupItemViewHolder holder,
                                 int groupItemPosition) {
        String examSeasonName = dataList.get(groupItemPosition).getGroupItem().getExamSeasonName();
        holder.groupItemBinding.fatherTopDownImg.setImageDrawable(isExpand ? downDrawable : upDrawable);
        holder.groupItemBinding.fatherTitleText.setTextColor(
                ContextCompat.getColor(context, isExpand ? R.color.textColor : R.color.themeColor));
        // The contains checks keep each name in the list at most once and make repeated clicks
        // harmless.
        if (isExpand && fatherOpenList.contains(examSeasonName)) {
            fatherOpenList.remove(examSeasonName);
        } else if (!isExpand && !fatherOpenList.contains(examSeasonName)) {
            fatherOpenList.add(examSeasonName);
        }
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.my_study_item_content_layout, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemPosition,
                        int subItemPosition) {

    }

    /**
     * Colors two parts of text: the part after the first "共" up to the first unit, and the part
     * after startString up to the last endString. For "共45节  已看20节" that is "45" (1 to 3) and "20"
     * (8 to 10). All four markers must be present, as they are in every caller.
     */
    private SpannableStringBuilder getColorText(String text,String unit,String startString,String endString){

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.c3));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.c3));
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        span.setSpan(colorSpan1,text.indexOf("共")+1,text.indexOf(unit),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan2,text.indexOf(startString)+1,text.lastIndexOf(endString),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder subItemViewHolder, int groupItemPos,
                                        int position) {
        SubItemViewHolder holder = (SubItemViewHolder) subItemViewHolder;
        MyStudyBean item = dataList.get(groupItemPos).getSubItems().get(position);

        //视频学习进度
        int mediaTotal = item.getMediaTotalNum();
        int mediaStudy = item.getMediaStudyNum();
        holder.subItemBinding.videoProgress.setMax(mediaTotal);
        holder.subItemBinding.videoProgress.setProgress(mediaStudy);
        // Integer percent, truncated; 20 of 45 gives 2000/45 = 44%. A total of 0 shows 0% instead
        // of dividing by zero.
        holder.subItemBinding.videoProgressText.setText((mediaTotal == 0 ? 0 : (mediaStudy * 100 / mediaTotal) ) + "%");

        //共45节  已看20节
        String text = "共"+mediaTotal+"节  已看"+mediaStudy+"节";
        holder.subItemBinding.videoText.setText(getColorText(text,"节","看","节"));


        //章节练习进度
        int chapterStudy = item.getChapterStudy();
        int chapterRight = item.getChapterRight();
        int chapterTotal = item.getChapterTotal();
        holder.subItemBinding.chapterProgress.setMax(chapterTotal);
        holder.subItemBinding.chapterProgress.setProgress(chapterStudy);
        holder.subItemBinding.chapterProgressText.setText((chapterTotal == 0 ? 0 : (chapterStudy * 100 / chapterTotal) ) + "%");
        //共713题  已做38题
        String text2 = "共"+chapterTotal+"题  已做"+chapterStudy+"题";
        
        holder.subItemBinding.chapterAllText.setText(getColorText(text2,"题","做","题"));
        //正确率23%
        String accuracy = "正确率" + (chapterStudy == 0 ? 0 : (chapterRight * 100 / chapterStudy))+"%";
        holder.subItemBinding.chapterRateText.setText(accuracy);

        //历年考题进度
        int oldExamStudy = item.getOldExamStudy();
        int oldExamTotal = item.getOldExamTotal();
        holder.subItemBinding.oldExamProgress.setMax(oldExamTotal);
        holder.subItemBinding.oldExamProgress.setProgress(oldExamStudy);
        holder.subItemBinding.oldExamProgressText.setText((oldExamTotal == 0 ? 0 : (oldExamStudy * 100 / oldExamTotal ))+ "%");
        //共10套  已做5套
        String text3 = "共"+oldExamTotal+"套  已做"+oldExamStudy+"套";
        holder.subItemBinding.oldExamText.setText(getColorText(text3,"套","做","套"));

        //模拟考题进度
        int simulationStudy = item.getSimulationStudy();
        int simulationTotal = item.getSimulationTotal();
        holder.subItemBinding.simulationExamProgress.setMax(simulationTotal);
        holder.subItemBinding.simulationExamProgress.setProgress(simulationStudy);
        holder.subItemBinding.simulationExamProgressText.setText((simulationTotal == 0 ? 0 : (simulationStudy * 100 / simulationTotal ))+ "%");
        //共20套  已做9套
        String text4 = "共"+simulationTotal+"套  已做"+simulationStudy+"套";
        holder.subItemBinding.simulationExamText.setText(getColorText(text4,"套","做","套"));

        Drawable[] drawables =
                holder.subItemBinding.rbTime.getCompoundDrawables();
        // The chart is reset and its data refetched on every bind, so a recycled row never keeps
        // the previous item's chart.
        initChart(holder.subItemBinding.linChart);
        getData(holder,item);
        // The listener is removed before checking the time tab. Otherwise resetting the tab on a
        // recycled view would fire setData with an old or missing record.
        holder.subItemBinding.rgChart.setOnCheckedChangeListener(null);
        holder.subItemBinding.rbTime.setChecked(true);
        // Each tab redraws the record already stored in the holder; no new request is made.
        holder.subItemBinding.rgChart.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == holder.subItemBinding.rbTime.getId()){
                //时间
                setData(holder,1);
            }else if (checkedId == holder.subItemBinding.rbCount.getId()){
                //数量
                setData(holder,2);
            }else if (checkedId == holder.subItemBinding.rbPercent.getId()){
                //百分比
                setData(holder,3);
            }
            holder.subItemBinding.linChart.invalidate();
            // Two seconds after a tab change, the line is replayed with a 1.5 s horizontal
            // animation.
            holder.subItemBinding.rbPercent.postDelayed(()-> holder.subItemBinding.linChart.animateX(1500),2000);
        });

    }
    /**
     * Asks the server for this item's study series (types 1, 2 and 3, with no time bounds). The
     * reply fills the chart only if the holder is still bound to the same item.
     */
    public void getData(SubItemViewHolder holder,MyStudyBean item){
        // This is set before the request, so a later bind of the same holder overrides it and the
        // earlier reply is ignored.
        holder.boundItem = item;
        JsonObjectBean requestBean = new JsonObjectBean();
        requestBean.put("subjectId",item.getSubjectId());
        requestBean.put("examSeasonId",item.getExamSeasonId());
        requestBean.put("type","1,2,3");
        requestBean.put("beginTime","");
        requestBean.put("endTime","");
        RequestUtil.postRequest(context, "/member/media/study","/user/look_vedio/select_study_media",requestBean,true)
                .execute(new MyStringCallback<BaseCallModel<StudyRecord>>(context) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<StudyRecord>> response) {
                super.onResponseSuccess(response);
                // Identity check: a recycled holder now shows another item, so this reply must not
                // overwrite its record or chart.
                if (holder.boundItem != item) {
                    return;
                }
                StudyRecord data = response.body().getData();
                holder.studyRecord = data;
                // The chart card is shown only when isOrShow is set. The time series is drawn at
                // first only if it has entries; otherwise the chart stays empty until a tab
                // changes.
                holder.subItemBinding.cardChart.setVisibility(data.isOrShow() ? View.VISIBLE : View.GONE);
                if (!data.getTheClassTimeArray().isEmpty()) {
                    MyStudyAdapter.this.setData(holder,1);
                }
            }
        });
    }

    /**
     *
     * @param type  1代表是时间统计 2是数量 3是百分比
     */
    private void setData(SubItemViewHolder holder,int type) {
        StudyRecord studyRecord = holder.studyRecord;
        LineChart linChart = holder.subItemBinding.linChart;
        // Clearing the old data first drops the previous tab's line before this type's line is
        // built.
        linChart.setData(null);
        // Type 1 uses the time color and gradient, type 2 the count ones, and any other value the
        // percent ones.
        int color = ContextCompat.getColor(context, type == 1 ? R.color.c00aeff : type == 2 ? R.color.cf9bf56 : R.color.cff636e);
        Drawable drawable = ContextCompat.getDrawable(context, type == 1 ? R.drawable.shape_gradient_time : type == 2 ? R.drawable.shape_gradient_count : R.drawable.shape_gradient_percent);
        ArrayList<Entry> values = new ArrayList<>();
        List<StudyRecord.TheClassTimeArrayBean> record;
        if (type == 1){
            //时间统计
            record = studyRecord.getTheClassTimeArray();
        }else if (type == 2){
            //数量统计
            record = studyRecord.getSolveProblemArray();
        }else{
            //百分比统计
            record = studyRecord.getCorrectArray();
        }
        // An empty series leaves the chart blank; the no-data text was set to "" in initChart.
        if (record.isEmpty()) {
            return;
        }
        // Points use the list index as x and the sum value as y for every type, each point with
        // the same marker icon.
        for (int i = 0; i < record.size(); i++) {
            values.add(new Entry(i, record.get(i).getSum_look_time(),
                    ContextCompat.getDrawable(context, R.drawable.icon_off_d)));
        }
        List<StudyRecord.TheClassTimeArrayBean> finalRecord = record;
        XAxis xAxis = linChart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Axis positions outside the record range get no label. This matters because
                // initChart fixes the axis at -0.2 to 6.2; with 5 records, positions 5 and 6 stay
                // blank.
                if (value< 0 || value > finalRecord.size()-1) {
                    return "";
                }
                String uvLookDate = finalRecord.get((int) value).getUv_look_date();
                return uvLookDate;
            }
        });

        AxisBase leftAxis = linChart.getAxisLeft();
        // Sorting ascending puts the largest value last. For 30, 80 and 55 the top of the axis
        // becomes 80 + 20 = 100. Percent charts are always capped at 100.
        List<Integer> collect = Stream.of(record).map((Function<StudyRecord.TheClassTimeArrayBean, Integer>) StudyRecord.TheClassTimeArrayBean::getSum_look_time).sorted().toList();
        leftAxis.setAxisMaximum(type == 1 || type == 2 ? collect.get(record.size() - 1) + 20 : 100F);
        leftAxis.setAxisMinimum(0f);
        LineDataSet lineDataSet;
        if (linChart.getData() != null && linChart.getData().getDataSetCount() > 0) {
            //判断是否有缓存数据，有则不重新创建
            lineDataSet = (LineDataSet) linChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineDataSet.notifyDataSetChanged();
            linChart.getData().notifyDataChanged();
            linChart.notifyDataSetChanged();
        } else {
            lineDataSet = new LineDataSet(values, "");
            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(color);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleColors(new int[]{color});
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleHoleRadius(1f);
            lineDataSet.setValueTextSize(15f);
            lineDataSet.setCircleRadius(7f);
            lineDataSet.setHighLightColor(color);
            lineDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The suffix depends on type: "min" for time, "%" for percent, and none for
                    // count.
                    return ((int)value) + (type == 1 ? "min" : type == 3 ? "%" : "");
                }
            });
            lineDataSet.enableDashedLine(10f, 5f, 0f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            linChart.setData(data);
        }
    }

    /**
     * Sets the fixed look of a row's chart: no touch, no description, legend or right axis, and
     * blank left-axis labels. It also starts a 1.5 s animation on every bind.
     */
    public void initChart(LineChart lineChart) {
        lineChart.setBackgroundColor(0xffffffff);
        lineChart.setNoDataText("");
        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        XAxis xAxis;
        {   // // X-Axis Style  折线图X轴
            xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setSpaceMin(0);
            xAxis.setLabelCount(0);
            xAxis.setTextColor(ContextCompat.getColor(context,R.color.c6));
            xAxis.setTextSize(7f);
            // The fixed range -0.2 to 6.2 fits seven points (indices 0 to 6) with a small margin;
            // setData later replaces the formatter below with date labels.
            xAxis.setAxisMinimum(-0.2f);
            xAxis.setAxisMaximum(6.2f);
            xAxis.enableGridDashedLine(10f, 5f, 0f);
            xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int)value);
                }
            });
        }
        YAxis leftAxis;
        {   // // Y-Axis Style  折线图Y轴
            leftAxis = lineChart.getAxisLeft();

            // Left-axis labels are always blank, so only the dashed grid lines show the scale.
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            });
            YAxis yAxisRight = lineChart.getAxisRight();
            yAxisRight.setEnabled(false);

            leftAxis.setTextColor(ContextCompat.getColor(context,R.color.cea));
            leftAxis.setGranularity(1f);
            leftAxis.setSpaceTop(0.1f);
            leftAxis.enableGridDashedLine(5f, 3f, 0f);
            leftAxis.setLabelCount(15);
        }
        //动画
        lineChart.animateX(1500);
        // get the legend
        Legend l = lineChart.getLegend();
        // draw legend entries as lines  显示底部的小线条
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);

    }

    /**
     * Replaces the rows and hands them to the base adapter. On the first non-empty list, the first
     * group's name is marked open to match initGroupItemStatus.
     */
    public void setDataList(List<DataTree<MyStudyBean, MyStudyBean>> dataList) {
        this.dataList = dataList;
        if (!this.dataList.isEmpty() && !isReInitialized) {
            isReInitialized = true;
            fatherOpenList.add(dataList.get(0).getGroupItem().getExamSeasonName());
        }
        notifyNewData(this.dataList);
    }
}
