/*
 * Holds one page of a paged exam-information list: the JSON key "datas" fills data through Gson,
 * and four counters describe paging.
 */
package com.ixraria.zhuchengjiaoyu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExamInfoBean(
    var currentPage: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int = 0,
    var totalRow: Int = 0,
    @SerializedName("datas")
    var data: List<DataBean>? = null
) : Serializable {
    /**
     * Each listed item is also Serializable, so a whole page serializes with its items.
     */
    data class DataBean(
        var imgUrl: String? = null,
        var contentUrl: String? = null,
        var recommend: Int = 0,
        var id: Int = 0,
        var synopsis: String? = null,
        var title: String? = null,
        var createDate: String? = null
    ) : Serializable
}
