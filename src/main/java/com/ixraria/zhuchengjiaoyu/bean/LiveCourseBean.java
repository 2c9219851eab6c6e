/*
 * Holds an id, a subject name and a check flag. The flag and the name can be changed through
 * setters, while the id is only read through its getter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class LiveCourseBean {
    public int id;
    public String subjectName;
    public boolean check;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
