/*
 * Splits a comma-separated string of single-character entries into a list of strings.
 */
package com.ixraria.zhuchengjiaoyu.constant;

import android.text.TextUtils;

import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DataConversion {

    public static List<String> getDataList(String id){
        List<String> list=new ArrayList<>();
        LogUtil.i("选择："+id);
        // Only the emptiness test uses the trimmed text; a non-blank id is parsed untrimmed.
        if (TextUtils.isEmpty(id.trim())){
            return list;
        }
        if (1==id.length()){
            list.add(id);
        }else {
            if (id.substring(id.length() - 1).equals(",")) {
                id = id.substring(0, id.length() - 1);
            }
            // Takes the characters at even indexes: "A,B,C," becomes "A,B,C" and yields A, B and C
            // from indexes 0, 2 and 4. Each entry must be one character, with single commas
            // between entries.
            for (int i = 0; i < id.length() + 1; i += 2) {
                list.add(id.substring(i, i + 1));
            }
        }
        return list;
    }
}
