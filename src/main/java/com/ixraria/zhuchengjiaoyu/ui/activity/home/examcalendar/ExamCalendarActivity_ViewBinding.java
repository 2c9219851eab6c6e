/*
 * Looks up each view the exam calendar screen uses in an inflated view tree and writes it into the
 * matching field of ExamCalendarActivity, then reads one string resource into the activity. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * does all the lookups in one pass. The views must already be inflated and attached, for example
 * after setContentView, or the first missing id stops construction. unbind is the reverse step: it
 * may run once, and it drops the activity reference and every view field that the constructor
 * filled.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Holds the only link between the binding and the activity, so the activity can keep this object
 * as an Unbinder and call unbind when its views go away.
 */
public class ExamCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind, and unbind uses the null value to
     * reject a second call.
     */
    public ExamCalendarActivity target;

    /**
     * Binds against the whole window, so ids are searched from the decor view down. It only finds
     * views that the activity's content layout has already placed in the window.
     */
    public ExamCalendarActivity_ViewBinding(ExamCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Reads 72 view ids from source and assigns each to a field of target. The description strings
     * such as "field 'regionTextView'" only appear in the exception message when a lookup fails.
     */
    public ExamCalendarActivity_ViewBinding(ExamCalendarActivity target, View source) {
        // The target is stored before any lookup, but a failing lookup throws out of the
        // constructor, so no usable binding exists for a half-bound activity.
        this.target = target;

        // The first five lookups cover the header row of the screen: two text views, a drop arrow
        // image and the two layouts around them. The required-view helpers throw
        // IllegalStateException if an id is absent from source, and the typed variant also throws
        // if the view found is not the requested class.
        target.intentionTextView = Utils.findRequiredViewAsType(source, R.id.intention_text_view, "field 'intentionTextView'", TextView.class);
        target.regionTextView = Utils.findRequiredViewAsType(source, R.id.region_text_view, "field 'regionTextView'", TextView.class);
        target.dropImageView = Utils.findRequiredViewAsType(source, R.id.drop_image_view, "field 'dropImageView'", ImageView.class);
        target.regionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.region_constraint_layout, "field 'regionConstraintLayout'", ConstraintLayout.class);
        target.dropConstraintLayout = Utils.findRequiredViewAsType(source, R.id.drop_constraint_layout, "field 'dropConstraintLayout'", ConstraintLayout.class);

        // The apply block binds 24 fields: a title with a line and background, an empty-state
        // group, then time, bulletin and entrance rows that each have two text views, a layout and
        // a mark view. The time and bulletin rows also have a divider, and the block ends with two
        // extra text views, a filler view and the section's outer layout.
        target.applyTextView = Utils.findRequiredViewAsType(source, R.id.apply_text_view, "field 'applyTextView'", TextView.class);
        // Fields bound with findRequiredView and no class argument are typed as plain View, so any
        // view class in the layout is accepted for these ids.
        target.applyLineView = Utils.findRequiredView(source, R.id.apply_line_view, "field 'applyLineView'");
        target.applyBackgroundView = Utils.findRequiredView(source, R.id.apply_background_view, "field 'applyBackgroundView'");
        target.applyEmptyApplyFillingView = Utils.findRequiredView(source, R.id.apply_empty_apply_filling_view, "field 'applyEmptyApplyFillingView'");
        target.applyContactTextView = Utils.findRequiredViewAsType(source, R.id.apply_contact_text_view, "field 'applyContactTextView'", TextView.class);
        target.applyMarkEmptyView = Utils.findRequiredView(source, R.id.apply_mark_empty_view, "field 'applyMarkEmptyView'");
        target.applyTimeTextView = Utils.findRequiredViewAsType(source, R.id.apply_time_text_view, "field 'applyTimeTextView'", TextView.class);
        // Each row pairs a first and a second text view, bound from ids that differ only by the
        // trailing 2. The layout must define both ids, or binding fails.
        target.applyTimeTextView2 = Utils.findRequiredViewAsType(source, R.id.apply_time_text_view2, "field 'applyTimeTextView2'", TextView.class);
        target.applyTimeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apply_time_constraint_layout, "field 'applyTimeConstraintLayout'", ConstraintLayout.class);
        target.applyMarkTimeView = Utils.findRequiredView(source, R.id.apply_mark_time_view, "field 'applyMarkTimeView'");
        target.applyTimeDividerView = Utils.findRequiredView(source, R.id.apply_time_divider_view, "field 'applyTimeDividerView'");
        target.applyBulletinTextView = Utils.findRequiredViewAsType(source, R.id.apply_bulletin_text_view, "field 'applyBulletinTextView'", TextView.class);
        target.applyBulletinTextView2 = Utils.findRequiredViewAsType(source, R.id.apply_bulletin_text_view2, "field 'applyBulletinTextView2'", TextView.class);
        target.applyBulletinConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apply_bulletin_constraint_layout, "field 'applyBulletinConstraintLayout'", ConstraintLayout.class);
        target.applyMarkBulletinView = Utils.findRequiredView(source, R.id.apply_mark_bulletin_view, "field 'applyMarkBulletinView'");
        target.applyBulletinDividerView = Utils.findRequiredView(source, R.id.apply_bulletin_divider_view, "field 'applyBulletinDividerView'");
        target.applyEntranceTextView = Utils.findRequiredViewAsType(source, R.id.apply_entrance_text_view, "field 'applyEntranceTextView'", TextView.class);
        target.applyEntranceTextView2 = Utils.findRequiredViewAsType(source, R.id.apply_entrance_text_view2, "field 'applyEntranceTextView2'", TextView.class);
        target.applyEntranceConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apply_entrance_constraint_layout, "field 'applyEntranceConstraintLayout'", ConstraintLayout.class);
        target.applyMarkEntranceView = Utils.findRequiredView(source, R.id.apply_mark_entrance_view, "field 'applyMarkEntranceView'");
        target.guideTextView = Utils.findRequiredViewAsType(source, R.id.guide_text_view, "field 'guideTextView'", TextView.class);
        target.analyzeTextView = Utils.findRequiredViewAsType(source, R.id.analyze_text_view, "field 'analyzeTextView'", TextView.class);
        target.applyFillingView = Utils.findRequiredView(source, R.id.apply_filling_view, "field 'applyFillingView'");
        target.applyConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apply_constraint_layout, "field 'applyConstraintLayout'", ConstraintLayout.class);

        // The exam block has the same 24-field shape as the apply block, row for row, with outline
        // and question text views where apply has guide and analyze. Code that treats the sections
        // alike can rely on matching field names.
        target.examTextView = Utils.findRequiredViewAsType(source, R.id.exam_text_view, "field 'examTextView'", TextView.class);
        target.examLineView = Utils.findRequiredView(source, R.id.exam_line_view, "field 'examLineView'");
        target.examBackgroundView = Utils.findRequiredView(source, R.id.exam_background_view, "field 'examBackgroundView'");
        target.examEmptyExamFillingView = Utils.findRequiredView(source, R.id.exam_empty_exam_filling_view, "field 'examEmptyExamFillingView'");
        target.examContactTextView = Utils.findRequiredViewAsType(source, R.id.exam_contact_text_view, "field 'examContactTextView'", TextView.class);
        target.examMarkEmptyView = Utils.findRequiredView(source, R.id.exam_mark_empty_view, "field 'examMarkEmptyView'");
        target.examTimeTextView = Utils.findRequiredViewAsType(source, R.id.exam_time_text_view, "field 'examTimeTextView'", TextView.class);
        target.examTimeTextView2 = Utils.findRequiredViewAsType(source, R.id.exam_time_text_view2, "field 'examTimeTextView2'", TextView.class);
        target.examTimeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.exam_time_constraint_layout, "field 'examTimeConstraintLayout'", ConstraintLayout.class);
        target.examMarkTimeView = Utils.findRequiredView(source, R.id.exam_mark_time_view, "field 'examMarkTimeView'");
        target.examTimeDividerView = Utils.findRequiredView(source, R.id.exam_time_divider_view, "field 'examTimeDividerView'");
        target.examBulletinTextView = Utils.findRequiredViewAsType(source, R.id.exam_bulletin_text_view, "field 'examBulletinTextView'", TextView.class);
        target.examBulletinTextView2 = Utils.findRequiredViewAsType(source, R.id.exam_bulletin_text_view2, "field 'examBulletinTextView2'", TextView.class);
        target.examBulletinConstraintLayout = Utils.findRequiredViewAsType(source, R.id.exam_bulletin_constraint_layout, "field 'examBulletinConstraintLayout'", ConstraintLayout.class);
        target.examMarkBulletinView = Utils.findRequiredView(source, R.id.exam_mark_bulletin_view, "field 'examMarkBulletinView'");
        target.examBulletinDividerView = Utils.findRequiredView(source, R.id.exam_bulletin_divider_view, "field 'examBulletinDividerView'");
        target.examEntranceTextView = Utils.findRequiredViewAsType(source, R.id.exam_entrance_text_view, "field 'examEntranceTextView'", TextView.class);
        target.examEntranceTextView2 = Utils.findRequiredViewAsType(source, R.id.exam_entrance_text_view2, "field 'examEntranceTextView2'", TextView.class);
        target.examEntranceConstraintLayout = Utils.findRequiredViewAsType(source, R.id.exam_entrance_constraint_layout, "field 'examEntranceConstraintLayout'", ConstraintLayout.class);
        target.examMarkEntranceView = Utils.findRequiredView(source, R.id.exam_mark_entrance_view, "field 'examMarkEntranceView'");
        target.outlineTextView = Utils.findRequiredViewAsType(source, R.id.outline_text_view, "field 'outlineTextView'", TextView.class);
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
        target.examFillingView = Utils.findRequiredView(source, R.id.exam_filling_view, "field 'examFillingView'");
        target.examConstraintLayout = Utils.findRequiredViewAsType(source, R.id.exam_constraint_layout, "field 'examConstraintLayout'", ConstraintLayout.class);

        // The check block binds 18 fields. It has the time and entrance rows but no bulletin row,
        // and only one extra text view, inquiry. Code that loops over the three sections cannot
        // assume a bulletin row in each.
        target.checkTextView = Utils.findRequiredViewAsType(source, R.id.check_text_view, "field 'checkTextView'", TextView.class);
        target.checkLineView = Utils.findRequiredView(source, R.id.check_line_view, "field 'checkLineView'");
        target.checkBackgroundView = Utils.findRequiredView(source, R.id.check_background_view, "field 'checkBackgroundView'");
        target.checkEmptyCheckFillingView = Utils.findRequiredView(source, R.id.check_empty_check_filling_view, "field 'checkEmptyCheckFillingView'");
        target.checkContactTextView = Utils.findRequiredViewAsType(source, R.id.check_contact_text_view, "field 'checkContactTextView'", TextView.class);
        target.checkMarkEmptyView = Utils.findRequiredView(source, R.id.check_mark_empty_view, "field 'checkMarkEmptyView'");
        target.checkTimeTextView = Utils.findRequiredViewAsType(source, R.id.check_time_text_view, "field 'checkTimeTextView'", TextView.class);
        target.checkTimeTextView2 = Utils.findRequiredViewAsType(source, R.id.check_time_text_view2, "field 'checkTimeTextView2'", TextView.class);
        target.checkTimeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.check_time_constraint_layout, "field 'checkTimeConstraintLayout'", ConstraintLayout.class);
        target.checkMarkTimeView = Utils.findRequiredView(source, R.id.check_mark_time_view, "field 'checkMarkTimeView'");
        target.checkTimeDividerView = Utils.findRequiredView(source, R.id.check_time_divider_view, "field 'checkTimeDividerView'");
        target.checkEntranceTextView = Utils.findRequiredViewAsType(source, R.id.check_entrance_text_view, "field 'checkEntranceTextView'", TextView.class);
        target.checkEntranceTextView2 = Utils.findRequiredViewAsType(source, R.id.check_entrance_text_view2, "field 'checkEntranceTextView2'", TextView.class);
        target.checkEntranceConstraintLayout = Utils.findRequiredViewAsType(source, R.id.check_entrance_constraint_layout, "field 'checkEntranceConstraintLayout'", ConstraintLayout.class);
        target.checkMarkEntranceView = Utils.findRequiredView(source, R.id.check_mark_entrance_view, "field 'checkMarkEntranceView'");
        target.inquiryTextView = Utils.findRequiredViewAsType(source, R.id.inquiry_text_view, "field 'inquiryTextView'", TextView.class);
        target.checkFillingView = Utils.findRequiredView(source, R.id.check_filling_view, "field 'checkFillingView'");
        target.checkConstraintLayout = Utils.findRequiredViewAsType(source, R.id.check_constraint_layout, "field 'checkConstraintLayout'", ConstraintLayout.class);

        // The scroll container that holds the sections is bound last. Its class must be androidx
        // NestedScrollView, not the platform ScrollView.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);

        // The string is read through the source view's context, so the two-argument constructor
        // also works when source is a view that belongs to another window.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // Only this resource value is copied in. unbind leaves consumerHotlineString as it is, and
        // only view fields are reset.
        target.consumerHotlineString = resources.getString(R.string.consumer_hotline);
    }

    /**
     * Clears the references that the constructor set, so the activity no longer holds views after
     * its layout is torn down. Calling any view field on the activity after this returns null.
     */
    @Override
    public void unbind() {
        // The field is copied to a local so it can be checked and then cleared before the views
        // are reset. Later lines use the local while this.target is already null.
        ExamCalendarActivity target = this.target;
        // A second unbind call finds target null and throws here. Callers must unbind exactly once
        // for each binding they create.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so even if a later assignment failed, the
        // binding would already count as unbound.
        this.target = null;

        // The same five header fields are cleared in the same order as they were bound.
        target.intentionTextView = null;
        target.regionTextView = null;
        target.dropImageView = null;
        target.regionConstraintLayout = null;
        target.dropConstraintLayout = null;

        // Each of the 24 apply fields set in the constructor is nulled here. A field added to the
        // binding above must be added here as well, or the activity keeps a reference to that view
        // after unbind.
        target.applyTextView = null;
        target.applyLineView = null;
        target.applyBackgroundView = null;
        target.applyEmptyApplyFillingView = null;
        target.applyContactTextView = null;
        target.applyMarkEmptyView = null;
        target.applyTimeTextView = null;
        target.applyTimeTextView2 = null;
        target.applyTimeConstraintLayout = null;
        target.applyMarkTimeView = null;
        target.applyTimeDividerView = null;
        target.applyBulletinTextView = null;
        target.applyBulletinTextView2 = null;
        target.applyBulletinConstraintLayout = null;
        target.applyMarkBulletinView = null;
        target.applyBulletinDividerView = null;
        target.applyEntranceTextView = null;
        target.applyEntranceTextView2 = null;
        target.applyEntranceConstraintLayout = null;
        target.applyMarkEntranceView = null;
        target.guideTextView = null;
        target.analyzeTextView = null;
        target.applyFillingView = null;
        target.applyConstraintLayout = null;

        // The 24 exam fields are cleared, mirroring the exam lookups one for one.
        target.examTextView = null;
        target.examLineView = null;
        target.examBackgroundView = null;
        target.examEmptyExamFillingView = null;
        target.examContactTextView = null;
        target.examMarkEmptyView = null;
        target.examTimeTextView = null;
        target.examTimeTextView2 = null;
        target.examTimeConstraintLayout = null;
        target.examMarkTimeView = null;
        target.examTimeDividerView = null;
        target.examBulletinTextView = null;
        target.examBulletinTextView2 = null;
        target.examBulletinConstraintLayout = null;
        target.examMarkBulletinView = null;
        target.examBulletinDividerView = null;
        target.examEntranceTextView = null;
        target.examEntranceTextView2 = null;
        target.examEntranceConstraintLayout = null;
        target.examMarkEntranceView = null;
        target.outlineTextView = null;
        target.questionTextView = null;
        target.examFillingView = null;
        target.examConstraintLayout = null;

        // The 18 check fields are cleared. Like the binding block, this has no bulletin row.
        target.checkTextView = null;
        target.checkLineView = null;
        target.checkBackgroundView = null;
        target.checkEmptyCheckFillingView = null;
        target.checkContactTextView = null;
        target.checkMarkEmptyView = null;
        target.checkTimeTextView = null;
        target.checkTimeTextView2 = null;
        target.checkTimeConstraintLayout = null;
        target.checkMarkTimeView = null;
        target.checkTimeDividerView = null;
        target.checkEntranceTextView = null;
        target.checkEntranceTextView2 = null;
        target.checkEntranceConstraintLayout = null;
        target.checkMarkEntranceView = null;
        target.inquiryTextView = null;
        target.checkFillingView = null;
        target.checkConstraintLayout = null;

        // The scroll view is cleared last. That makes 72 view fields reset, the same number the
        // constructor bound.
        target.nestedScrollView = null;
    }
}
