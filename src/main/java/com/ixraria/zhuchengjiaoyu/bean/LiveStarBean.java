/*
 * Holds content text with int grade and choose, a double fraction and a list of OptionBean
 * entries, each option carrying its own id, text, choose, grade and delete values. Gson fills the
 * fields by name, except that the option id comes from the key "id". Unlike the other beans here
 * it does not implement Serializable, so an instance cannot be put into an Intent or Bundle as a
 * Serializable.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStarBean {

    public String content;
    public int grade;
    public int choose;
    /**
     * Stored as double so non-whole values survive, whereas grade and choose are ints and hold
     * whole numbers only.
     */
    public double fraction;
    public List<OptionBean> option;

    public int getChoose() {
        return choose;
    }

    public String getContent() {
        return content;
    }

    public double getFraction() {
        return fraction;
    }

    public int getGrade() {
        return grade;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean {

        /**
         * Gson reads and writes idX under the JSON key "id". Renaming the Java field is harmless,
         * but changing the annotation changes which key is read.
         */
        @SerializedName("id")
        public int idX;
        public String option;
        public int choose;
        public int grade;
        public String delete;

        public int getChoose() {
            return choose;
        }

        public String getDelete() {
            return delete;
        }

        public int getGrade() {
            return grade;
        }

        public int getIdX() {
            return idX;
        }

        public String getOption() {
            return option;
        }

        public void setChoose(int choose) {
            this.choose = choose;
        }

        public void setDelete(String delete) {
            this.delete = delete;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
