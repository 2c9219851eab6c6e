/*
 * Shared string and paging constants plus option lists for bottom dialogs. Each list method is an
 * instance method that builds a new ArrayList of BottomDialogDataBean pairs, each an int id with a
 * display label, on every call, so a caller can change what it gets without affecting other
 * callers. PAGE_SIZE is static but not final, so a change made anywhere applies to every reader.
 */
package com.ixraria.zhuchengjiaoyu.constant;

import com.ixraria.zhuchengjiaoyu.bean.BottomDialogDataBean;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static  final String SP_URL_SETTINGS="SP_URL_SETTINGS";
    public static final  String ENTER_REPLACE="{<!--;}";//回车换行符号的替换

    //崩溃上传
    public static final  String BUGLY_CRM="YOUR_BUGLY_CRM_APP_ID";

    //每页加载条数
    public static int PAGE_SIZE =10;




    /**
     * Service types with ids 1 to 5 in display order.
     */
    public List<BottomDialogDataBean> getServiceType() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(1, "代报名"));
        data.add(new BottomDialogDataBean(2, "代收报名费"));
        data.add(new BottomDialogDataBean(3, "人才中介"));
        data.add(new BottomDialogDataBean(4, "注册咨询"));
        data.add(new BottomDialogDataBean(5, "证书咨询"));
        return data;
    }

    /**
     * Payment methods numbered 1 to 6, so an item's id is its list index plus one; for example, 微信
     * at index 2 has id 3.
     */
    public List<BottomDialogDataBean> getPayType() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(1, "转账"));
        data.add(new BottomDialogDataBean(2, "Pos机刷卡"));
        data.add(new BottomDialogDataBean(3, "微信"));
        data.add(new BottomDialogDataBean(4, "支付宝"));
        data.add(new BottomDialogDataBean(5, "现金"));
        data.add(new BottomDialogDataBean(6, "二维码"));
        return data;
    }

    /**
     * Ids are ten times the year shown in the label, which lets 2.5 stay an int: 25 stands for
     * "2.5" and 50 for "5".
     */
    public List<BottomDialogDataBean> getSchoolYear() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(10, "1"));
        data.add(new BottomDialogDataBean(20, "2"));
        data.add(new BottomDialogDataBean(25, "2.5"));
        data.add(new BottomDialogDataBean(50, "5"));
        return data;
    }



    /**
     * The six entries use ids 1 to 3 twice, so 课程顾问 and 技术支持 both carry 1 and only position or
     * label tells them apart.
     */
    public List<BottomDialogDataBean> getQuestionType() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(1, "课程顾问"));
        data.add(new BottomDialogDataBean(2, "客服人员"));
        data.add(new BottomDialogDataBean(3, "视频讲义"));
        data.add(new BottomDialogDataBean(1, "技术支持"));
        data.add(new BottomDialogDataBean(2, "退费"));
        data.add(new BottomDialogDataBean(3, "其他"));
        return data;
    }

    /**
     * Handling states 1 to 3, from not handled through in progress to handled.
     */
    public List<BottomDialogDataBean> getHandleState() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(1, "未处理"));
        data.add(new BottomDialogDataBean(2, "处理中"));
        data.add(new BottomDialogDataBean(3, "已处理"));
        return data;
    }

    /**
     * Education levels numbered 1 to 4.
     */
    public List<BottomDialogDataBean> getEducations() {
        List<BottomDialogDataBean> data = new ArrayList<>();
        data.add(new BottomDialogDataBean(1, "中专"));
        data.add(new BottomDialogDataBean(2, "高起专"));
        data.add(new BottomDialogDataBean(3, "专升本"));
        data.add(new BottomDialogDataBean(4, "高起本"));
        return data;
    }




}
