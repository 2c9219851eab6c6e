/*
 * Serializable record of one sign-in, holding a section, a teacher, an integer state and a date
 * string.
 */
package com.ixraria.zhuchengjiaoyu.bean

import java.io.Serializable

data class SignRecordBean(
    var sectionName: String?=null,
    var teacherName: String?=null,
    var state: Int = 0,
    var signDate:String?=null
) : Serializable {

}
