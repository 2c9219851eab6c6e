/*
 * Carries one error-correction report about an exercise question: the question subject, the
 * teacher's answer, the topic type, the course path, the question body and per-option data. Every
 * field is a String, including topic_type even though its sample value is the number 1, so callers
 * compare it as the text "1" rather than as an int.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ExerciseMessageErrorBean {

    /**
     * error_correction_subject : 下列各项中，属于建筑业和租赁服务业增值税税率的是(  )
     * the_teacher_answer :
     * topic_type : 1                          类型
     * project_course : 一级建造师 > 建设工程施工管理 > 建设工程经济
     * the_content_of_error_correction :       题干
     * subordinate_to_the_question : A,10%,B,10%,C,88%,D,88%
     */

    public String error_correction_subject;     //    题目
    public String the_teacher_answer;         //      老师解析
    public String topic_type;               //      题目类型
    /**
     * Holds names joined by " > ", as in the sample above; splitting that sample on the separator
     * yields three parts.
     */
    public String project_course;
    public String the_content_of_error_correction;    //题干
    /**
     * Holds the per-option data as one comma-separated String whose sample alternates an option
     * letter with a percentage, so splitting on commas gives letters at even indexes and
     * percentages at odd ones; for example, index 4 is C and index 5 is 88%.
     */
    public String subordinate_to_the_question;        //从属于问题

    public String getError_correction_subject() {
        return error_correction_subject;
    }

    public void setError_correction_subject(String error_correction_subject) {
        this.error_correction_subject = error_correction_subject;
    }

    public String getThe_teacher_answer() {
        return the_teacher_answer;
    }

    public void setThe_teacher_answer(String the_teacher_answer) {
        this.the_teacher_answer = the_teacher_answer;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getProject_course() {
        return project_course;
    }

    public void setProject_course(String project_course) {
        this.project_course = project_course;
    }

    public String getThe_content_of_error_correction() {
        return the_content_of_error_correction;
    }

    public void setThe_content_of_error_correction(String the_content_of_error_correction) {
        this.the_content_of_error_correction = the_content_of_error_correction;
    }

    public String getSubordinate_to_the_question() {
        return subordinate_to_the_question;
    }

    public void setSubordinate_to_the_question(String subordinate_to_the_question) {
        this.subordinate_to_the_question = subordinate_to_the_question;
    }
}
