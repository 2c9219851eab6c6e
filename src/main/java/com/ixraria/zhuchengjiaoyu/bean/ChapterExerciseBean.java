/*
 * Carries one exercise question and the user's state on it, with nested case-analysis items and
 * error corrections, and passes between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types, and
 * CREATOR rebuilds the bean through that constructor. clone makes a shallow copy. DatasBean is one
 * correction with the teacher's reply, as TopicCorrectionAdapter shows.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class ChapterExerciseBean implements Parcelable, Cloneable {
    public int id;
    public String title;
    public String subject;
    public String answer;
    public String rightAnswer;
    public String describe;
    public String userAnswer;
    public String topicResolve;
    public String imageDomain;
    public int subjectType;
    public int subjectId;
    public int state;
    public int result;
    public int needExplain;
    public int parentPosition;
    public int preferenceModel;
    public int type;
    public boolean clockIn;
    public boolean errorClockIn;
    public boolean daysCollect;
    /**
     * Written with writeList, which accepts only elements a Parcel can write, such as Parcelable
     * or Serializable objects; any other element makes writeToParcel throw.
     */
    public List<CaseAnalysisItemBean> topicList;
    /**
     * Only a setter exists here. DatasBean is Serializable, so writeList can write these items.
     */
    public List<DatasBean> chapterAnswerList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getTopicResolve() {
        return topicResolve;
    }

    public void setTopicResolve(String topicResolve) {
        this.topicResolve = topicResolve;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getNeedExplain() {
        return needExplain;
    }

    public void setNeedExplain(int needExplain) {
        this.needExplain = needExplain;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getPreferenceModel() {
        return preferenceModel;
    }

    public void setPreferenceModel(int preferenceModel) {
        this.preferenceModel = preferenceModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public boolean isErrorClockIn() {
        return errorClockIn;
    }

    public void setErrorClockIn(boolean errorClockIn) {
        this.errorClockIn = errorClockIn;
    }

    public boolean isDaysCollect() {
        return daysCollect;
    }

    public void setDaysCollect(boolean daysCollect) {
        this.daysCollect = daysCollect;
    }

    public List<CaseAnalysisItemBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<CaseAnalysisItemBean> topicList) {
        this.topicList = topicList;
    }

    public void setChapterAnswerList(List<DatasBean> chapterAnswerList) {
        this.chapterAnswerList = chapterAnswerList;
    }

    /**
     * Shallow: the copy shares topicList and chapterAnswerList, and the objects in them, with the
     * original, so changing a list or one of its items shows in both; only the fields themselves
     * are copied.
     */
    @Override
    public ChapterExerciseBean clone() {
        try {
            return (ChapterExerciseBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public ChapterExerciseBean() {
    }

    /**
     * Reads one int, eight strings, eight ints, three bytes and two lists, matching the order of
     * writeToParcel. A new field must be added at the same place in both methods, because a
     * mismatch shifts every later read.
     */
    protected ChapterExerciseBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.subject = in.readString();
        this.answer = in.readString();
        this.rightAnswer = in.readString();
        this.describe = in.readString();
        this.userAnswer = in.readString();
        this.topicResolve = in.readString();
        this.imageDomain = in.readString();
        this.subjectType = in.readInt();
        this.subjectId = in.readInt();
        this.state = in.readInt();
        this.result = in.readInt();
        this.needExplain = in.readInt();
        this.parentPosition = in.readInt();
        this.preferenceModel = in.readInt();
        this.type = in.readInt();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        this.clockIn = in.readByte() != 0;
        this.errorClockIn = in.readByte() != 0;
        this.daysCollect = in.readByte() != 0;
        // Builds new lists, so a rebuilt bean shares no list with the sender; a null list written
        // by writeList comes back as null. The class loader is used to find the element classes
        // while reading.
        this.topicList = in.readArrayList(CaseAnalysisItemBean.class.getClassLoader());
        this.chapterAnswerList = in.readArrayList(DatasBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subject);
        dest.writeString(answer);
        dest.writeString(rightAnswer);
        dest.writeString(describe);
        dest.writeString(userAnswer);
        dest.writeString(topicResolve);
        dest.writeString(imageDomain);
        dest.writeInt(subjectType);
        dest.writeInt(subjectId);
        dest.writeInt(state);
        dest.writeInt(result);
        dest.writeInt(needExplain);
        dest.writeInt(parentPosition);
        dest.writeInt(preferenceModel);
        dest.writeInt(type);
        // Booleans are written as one byte each, 1 for true and 0 for false, since the constructor
        // reads them back with readByte.
        dest.writeByte(clockIn ? (byte) 1 : (byte) 0);
        dest.writeByte(errorClockIn ? (byte) 1 : (byte) 0);
        dest.writeByte(daysCollect ? (byte) 1 : (byte) 0);
        dest.writeList(topicList);
        dest.writeList(chapterAnswerList);
    }

    /**
     * Used when the bean is read back from a Parcel; newArray makes typed arrays of the requested
     * size.
     */
    public static final Creator<ChapterExerciseBean> CREATOR = new Creator<ChapterExerciseBean>() {
        @Override
        public ChapterExerciseBean createFromParcel(Parcel source) {
            return new ChapterExerciseBean(source);
        }

        @Override
        public ChapterExerciseBean[] newArray(int size) {
            return new ChapterExerciseBean[size];
        }
    };

    /**
     * Serializable so that writeList can write chapterAnswerList items into a Parcel; it has only
     * getters.
     */
    public static class DatasBean implements Serializable {
        public String the_content_of_error_correction;
        public String the_teacher_answer;

        public String getThe_content_of_error_correction() {
            return the_content_of_error_correction;
        }

        public String getThe_teacher_answer() {
            return the_teacher_answer;
        }
    }
}
