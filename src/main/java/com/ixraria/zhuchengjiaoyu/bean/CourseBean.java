/*
 * Describes one course chapter with its teachers, and each teacher with the media items for that
 * chapter, together with the ccUserId and ccUserKey strings that belong to the chapter. Media
 * items repeat chapter_id and chapter_name, so one item still names its chapter when taken out of
 * the tree.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class CourseBean {

    public String chapter_name;
    public int id;
    public String ccUserId;
    public String ccUserKey;
    public int alter;






    public List<TeacherBean> teacher;

    public static class TeacherBean {

        public int id;
        public String teacher_name;
        public String labelIntroduce;

        public List<MediaBean> media;




        public static class MediaBean {

            public int alter;
            public String defaultMediaImage;
            public int media_duration;
            public int media_status;
            public String media_name;
            public String media_download_url;
            public String media_teacher_name;
            public String ccId;
            public int id;
            public int chapter_id;
            public String chapter_name;
            public String media_image;
            public String media_url;
            public int evaluate;
            public int isNew;
        }
    }
}
