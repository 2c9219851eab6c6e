/*
 * Holds four String fields as public fields, with no methods or checks.
 */
package com.ixraria.zhuchengjiaoyu.bean;

/**
 * Description 招生信息
 */
public class RecruitStudentBean {

    public String enclosureFaceUrl;
    public String enclosureNetUrl;
    public String iapdEnclosureFaceUrl;
    public String iapdEnclosureNetUrl;

}
