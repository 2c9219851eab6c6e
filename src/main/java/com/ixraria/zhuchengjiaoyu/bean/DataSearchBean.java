package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class DataSearchBean {

    /**
     * totalPage : 1             总页数
     * totalRow : 7              总条目
     * pageSize : 10             每页多少条
     * datas :
     * currentPage : 1           当前第几页
     */

    public int totalPage;
    public int totalRow;
    public int pageSize;
    public int currentPage;
    /**
     * Holds one page of results. totalPage and totalRow describe the whole result set.
     */
    public List<DataBaseChapterBean.SchoolListBean> datas;

}
