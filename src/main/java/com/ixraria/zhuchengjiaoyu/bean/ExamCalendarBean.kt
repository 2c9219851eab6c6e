/*
 * Holds one exam's calendar entry: the sign-up, exam, printing and score-query dates, plus text
 * and link pairs for entrances and notices. Every property is mutable and nullable or zero by
 * default, so a partly filled instance is valid.
 */
package com.ixraria.zhuchengjiaoyu.bean

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and the
 * generated equals compares all nineteen properties, id and type included.
 */
data class ExamCalendarBean(
    var examCondition: String? = null, // 考试条件
    var passFractionUrl: String? = null,
    var examDate: String? = null, // 考试时间
    var tiroGuide: String? = null,
    var printDate: String? = null, // 打印时间
    var textbookFrame: String? = null,
    var signUpNotice: String? = null, // 报名须知
    var signUpDate: String? = null, // 报名时间
    var passFraction: String? = null, //  成绩合格查询
    var printEntrance: String? = null, //  打印入口
    var printEntranceUrl: String? = null, //  打印入口链接
    var oneKeySelectFraction: String? = null, //  一键查分
    var id: Int = 0,
    var signUpNoticeUrl: String? = null,
    var signUpEntrance: String? = null,//  报名入口
    var selectFractionDate: String? = null,//  成绩查询时间
    var examQuestionType: String? = null, // 试题
    var signUpEntranceUrl: String? = null, // 报名入口链接
    var type: Int = 0) : Serializable
