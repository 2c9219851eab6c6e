/*
 * Models a two-level expandable list for the com.chad.library adapter. LiveExpandBean is a
 * top-level group with a chapter name and a check flag, and the nested DownloadBean is a child row
 * with url, size, progress and position fields. The group reports item type 0 and the child item
 * type 1, so an adapter can tell the two kinds apart. Expansion uses the sub-item list inherited
 * from AbstractExpandableItem; datumList is a separate list, and nothing here copies it into that
 * sub-item list.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;

import java.util.List;

public class LiveExpandBean extends AbstractExpandableItem<LiveExpandBean.DownloadBean> implements MultiItemEntity {

    public String chapter_name;
    /**
     * The group's check flag is independent of each child's check; no code here keeps them in
     * step.
     */
    public boolean check;
    public List<DownloadBean> datumList;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<DownloadBean> getDatumList() {
        return datumList;
    }

    public void setDatumList(List<DownloadBean> datumList) {
        this.datumList = datumList;
    }

    @Override
    public int getItemType() {
        // This must differ from DownloadBean's type 1, or group and child rows would share one
        // item type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks the top of the expansion hierarchy.
        return 0;
    }

    public static class DownloadBean implements MultiItemEntity {

        public String url;
        public int id;
        public String name;
        public int size;
        public boolean check;
        /**
         * parentPos and childPos are stored as set; nothing here updates them when rows are
         * inserted or removed, so they can go stale.
         */
        public int  parentPos;
        public int childPos;
        public DownloadWrapper wrapper;
        public int hit;
        /**
         * progress is a plain int; no range is enforced.
         */
        public int progress;

        public int getHit() {
            return hit;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public DownloadWrapper getWrapper() {
            return wrapper;
        }

        public void setWrapper(DownloadWrapper wrapper) {
            this.wrapper = wrapper;
        }

        public int getParentPos() {
            return parentPos;
        }

        public void setParentPos(int parentPos) {
            this.parentPos = parentPos;
        }

        public int getChildPos() {
            return childPos;
        }

        public void setChildPos(int childPos) {
            this.childPos = childPos;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
