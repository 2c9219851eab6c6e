/*
 * Serializable holder for a teacher's name and phone, both nullable.
 */
package com.ixraria.zhuchengjiaoyu.bean

import java.io.Serializable

data class TeacherBean(
    var name: String? = null,
    var phone: String? = null
) : Serializable {
}
