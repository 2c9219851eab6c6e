/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for the
 * app's data-bound layouts. A static SparseIntArray translates each R.layout id into a small local
 * number from 1 to 21. getDataBinder switches on that number, checks that the root view's tag
 * names the same layout, and constructs the binding class for it. InnerLayoutIdLookup runs the
 * other way, from a tag string back to an R.layout id for getLayoutId, and InnerBrLookup turns
 * binding variable ids into names. All three tables are filled in static initializers before any
 * method can read them, and collectDependencies hands back one further mapper from the
 * base-adapters library.
 */
package com.ixraria.zhuchengjiaoyu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.databinding.ActivityFaceDetailBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityFeedBackDetailBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityFeedBacksBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityLiveVideoBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityMyTeacherBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivitySettingBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityWatchCc2BindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityWatchCcBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.CourseFatherItemLayoutBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.DialogOrderInfoBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.DialogOrderInfoListBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeAuditionCourseBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeContentBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeExaminationInformationBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeLatestLiveAnnouncementBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeMenuBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.MyOrderDetailContentLayoutBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.MyStudyItemContentLayoutBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.PageExaminationInformationBindingImpl;
import com.ixraria.zhuchengjiaoyu.databinding.WatchVideoContentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps or repeats. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not one of these
   * layouts. Adding a layout needs a new constant here, an entry in both lookup tables and a case
   * in the switch.
   */
  public static final int LAYOUT_ACTIVITYFACEDETAIL = 1;

  public static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 2;

  public static final int LAYOUT_ACTIVITYFEEDBACKS = 3;

  public static final int LAYOUT_ACTIVITYLIVEVIDEO = 4;

  public static final int LAYOUT_ACTIVITYMYTEACHER = 5;

  public static final int LAYOUT_ACTIVITYSETTING = 6;

  public static final int LAYOUT_ACTIVITYWATCHCC = 7;

  public static final int LAYOUT_ACTIVITYWATCHCC2 = 8;

  public static final int LAYOUT_COURSEFATHERITEMLAYOUT = 9;

  public static final int LAYOUT_DIALOGORDERINFO = 10;

  public static final int LAYOUT_DIALOGORDERINFOLIST = 11;

  public static final int LAYOUT_FRAGMENTHOMEAUDITIONCOURSE = 12;

  public static final int LAYOUT_FRAGMENTHOMECONTENT = 13;

  public static final int LAYOUT_FRAGMENTHOMEEXAMINATIONINFORMATION = 14;

  public static final int LAYOUT_FRAGMENTHOMELATESTLIVEANNOUNCEMENT = 15;

  public static final int LAYOUT_FRAGMENTHOMEMENU = 16;

  public static final int LAYOUT_LAYOUTRECIPT = 17;

  public static final int LAYOUT_MYORDERDETAILCONTENTLAYOUT = 18;

  public static final int LAYOUT_MYSTUDYITEMCONTENTLAYOUT = 19;

  public static final int LAYOUT_PAGEEXAMINATIONINFORMATION = 20;

  public static final int LAYOUT_WATCHVIDEOCONTENTLAYOUT = 21;

  // Maps layout resource ids to the local ids handled in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id listed here maps to one of the constants above, and each constant appears
    // once, so the lookup is one-to-one. The 21 entries match the capacity given to the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_detail, LAYOUT_ACTIVITYFACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_backs, LAYOUT_ACTIVITYFEEDBACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_video, LAYOUT_ACTIVITYLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_teacher, LAYOUT_ACTIVITYMYTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_cc, LAYOUT_ACTIVITYWATCHCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_cc2, LAYOUT_ACTIVITYWATCHCC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_father_item_layout, LAYOUT_COURSEFATHERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_info, LAYOUT_DIALOGORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_info_list, LAYOUT_DIALOGORDERINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_audition_course, LAYOUT_FRAGMENTHOMEAUDITIONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content, LAYOUT_FRAGMENTHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_examination_information, LAYOUT_FRAGMENTHOMEEXAMINATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_latest_live_announcement, LAYOUT_FRAGMENTHOMELATESTLIVEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_menu, LAYOUT_FRAGMENTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipt, LAYOUT_LAYOUTRECIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_detail_content_layout, LAYOUT_MYORDERDETAILCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_study_item_content_layout, LAYOUT_MYSTUDYITEMCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_examination_information, LAYOUT_PAGEEXAMINATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_video_content_layout, LAYOUT_WATCHVIDEOCONTENTLAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_setting looks up to
   * 6, and the switch picks LAYOUT_ACTIVITYSETTING. The tag must then equal
   * "layout/activity_setting_0", and an ActivitySettingBindingImpl over that view is returned.
   * Layout ids missing from the lookup return null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, since that is SparseIntArray's default for absent keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout. A tag naming another
      // layout, or any non-String object, fails the equals check, and the case throws
      // IllegalArgumentException quoting the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACEDETAIL: {
          if ("layout/activity_face_detail_0".equals(tag)) {
            return new ActivityFaceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feed_back_detail_0".equals(tag)) {
            return new ActivityFeedBackDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKS: {
          if ("layout/activity_feed_backs_0".equals(tag)) {
            return new ActivityFeedBacksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_backs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEVIDEO: {
          if ("layout/activity_live_video_0".equals(tag)) {
            return new ActivityLiveVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTEACHER: {
          if ("layout/activity_my_teacher_0".equals(tag)) {
            return new ActivityMyTeacherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHCC: {
          if ("layout/activity_watch_cc_0".equals(tag)) {
            return new ActivityWatchCcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHCC2: {
          if ("layout/activity_watch_cc2_0".equals(tag)) {
            return new ActivityWatchCc2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_cc2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFATHERITEMLAYOUT: {
          if ("layout/course_father_item_layout_0".equals(tag)) {
            return new CourseFatherItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_father_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERINFO: {
          if ("layout/dialog_order_info_0".equals(tag)) {
            return new DialogOrderInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERINFOLIST: {
          if ("layout/dialog_order_info_list_0".equals(tag)) {
            return new DialogOrderInfoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEAUDITIONCOURSE: {
          if ("layout/fragment_home_audition_course_0".equals(tag)) {
            return new FragmentHomeAuditionCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_audition_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENT: {
          if ("layout/fragment_home_content_0".equals(tag)) {
            return new FragmentHomeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEXAMINATIONINFORMATION: {
          if ("layout/fragment_home_examination_information_0".equals(tag)) {
            return new FragmentHomeExaminationInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_examination_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELATESTLIVEANNOUNCEMENT: {
          if ("layout/fragment_home_latest_live_announcement_0".equals(tag)) {
            return new FragmentHomeLatestLiveAnnouncementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_latest_live_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENU: {
          if ("layout/fragment_home_menu_0".equals(tag)) {
            return new FragmentHomeMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPT: {
          if ("layout/layout_recipt_0".equals(tag)) {
            return new LayoutReciptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipt is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERDETAILCONTENTLAYOUT: {
          if ("layout/my_order_detail_content_layout_0".equals(tag)) {
            return new MyOrderDetailContentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_order_detail_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSTUDYITEMCONTENTLAYOUT: {
          if ("layout/my_study_item_content_layout_0".equals(tag)) {
            return new MyStudyItemContentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_study_item_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEXAMINATIONINFORMATION: {
          if ("layout/page_examination_information_0".equals(tag)) {
            return new PageExaminationInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_examination_information is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHVIDEOCONTENTLAYOUT: {
          if ("layout/watch_video_content_layout_0".equals(tag)) {
            return new WatchVideoContentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for watch_video_content_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case in the switch either returns or
    // throws and every positive value from the lookup has a case.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null. For a known layout, only views[0] is
   * inspected, and a missing tag there throws RuntimeException. Every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before indexing so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag such as "layout/fragment_home_menu_0" to
   * R.layout.fragment_home_menu. A null tag, or a tag not in the map, gives 0, the same absent
   * value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // tmpVal is null for unknown tags. The ternary below avoids unboxing null, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it lacks, so only id 0 maps to a name ("_all") and any
    // other id comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base-adapters
   * library's mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name. It holds a single entry and is sized for two.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the catch-all name "_all"; no other variable ids are registered.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to layout resource id, read by getLayoutId. Its keys are the same tag
   * strings that getDataBinder compares against, so both must stay in step when layouts are added
   * or renamed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is the layout's name wrapped as "layout/<name>_0". The value is the fully
      // qualified R.layout id for that same layout, matching the keys used in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_face_detail_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_face_detail);
      sKeys.put("layout/activity_feed_back_detail_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_feed_back_detail);
      sKeys.put("layout/activity_feed_backs_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_feed_backs);
      sKeys.put("layout/activity_live_video_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_live_video);
      sKeys.put("layout/activity_my_teacher_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_my_teacher);
      sKeys.put("layout/activity_setting_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_setting);
      sKeys.put("layout/activity_watch_cc_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_watch_cc);
      sKeys.put("layout/activity_watch_cc2_0", com.ixraria.zhuchengjiaoyu.R.layout.activity_watch_cc2);
      sKeys.put("layout/course_father_item_layout_0", com.ixraria.zhuchengjiaoyu.R.layout.course_father_item_layout);
      sKeys.put("layout/dialog_order_info_0", com.ixraria.zhuchengjiaoyu.R.layout.dialog_order_info);
      sKeys.put("layout/dialog_order_info_list_0", com.ixraria.zhuchengjiaoyu.R.layout.dialog_order_info_list);
      sKeys.put("layout/fragment_home_audition_course_0", com.ixraria.zhuchengjiaoyu.R.layout.fragment_home_audition_course);
      sKeys.put("layout/fragment_home_content_0", com.ixraria.zhuchengjiaoyu.R.layout.fragment_home_content);
      sKeys.put("layout/fragment_home_examination_information_0", com.ixraria.zhuchengjiaoyu.R.layout.fragment_home_examination_information);
      sKeys.put("layout/fragment_home_latest_live_announcement_0", com.ixraria.zhuchengjiaoyu.R.layout.fragment_home_latest_live_announcement);
      sKeys.put("layout/fragment_home_menu_0", com.ixraria.zhuchengjiaoyu.R.layout.fragment_home_menu);
      sKeys.put("layout/layout_recipt_0", com.ixraria.zhuchengjiaoyu.R.layout.layout_recipt);
      sKeys.put("layout/my_order_detail_content_layout_0", com.ixraria.zhuchengjiaoyu.R.layout.my_order_detail_content_layout);
      sKeys.put("layout/my_study_item_content_layout_0", com.ixraria.zhuchengjiaoyu.R.layout.my_study_item_content_layout);
      sKeys.put("layout/page_examination_information_0", com.ixraria.zhuchengjiaoyu.R.layout.page_examination_information);
      sKeys.put("layout/watch_video_content_layout_0", com.ixraria.zhuchengjiaoyu.R.layout.watch_video_content_layout);
    }
  }
}
