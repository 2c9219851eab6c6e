package com.ixraria.zhuchengjiaoyu.calback;

import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;

import java.util.List;

public interface ISureAssignmentListener {
    /**
     * Hands in the answered questions, grouped as single choice, multiple choice and case analysis.
     */
    void sureAssignment(List<DoZhenTiBean> radioBeanList, List<DoZhenTiBean> multiselectBeanList, List<DoZhenTiBean> caseBeanList);
}
