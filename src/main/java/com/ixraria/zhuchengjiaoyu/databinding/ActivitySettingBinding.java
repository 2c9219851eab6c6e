/*
 * Gives typed access to the eighteen views of the activity_setting layout: text labels, clickable
 * rows, image views and four text inputs. Static factories either inflate that layout or bind to
 * an already inflated root. Each non-deprecated factory adds the default binding component and
 * delegates to a deprecated overload. That overload passes R.layout.activity_setting to
 * ViewDataBinding, which creates the concrete binding, and that binding calls the constructor here
 * with the located views. Every field is public and final, so it is set exactly once.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final TextView cacheText;

    public final RelativeLayout checkUpdateRelative;

    public final RelativeLayout clearCacheRelative;

    public final RelativeLayout downloadLayout;

    public final EditText etRegId;

    public final EditText etUrl;

    public final EditText etUrlSelect;

    public final EditText etVersion;

    public final LinearLayout linSettingUrl;

    public final ImageView myRight;

    public final RelativeLayout playLayout;

    public final RelativeLayout relDeleteAll;

    public final ImageView setPlayVideoImg;

    public final ImageView settingSwitch;

    public final TextView tvUrl;

    public final TextView tvYh;

    public final TextView tvYs;

    public final TextView versionNameText;

    /**
     * Arguments follow field order, which is sorted by name. Several share a type: five
     * RelativeLayout, four EditText, three ImageView and five TextView. Swapping two of one type
     * compiles but misassigns fields.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cacheText, RelativeLayout checkUpdateRelative, RelativeLayout clearCacheRelative,
        RelativeLayout downloadLayout, EditText etRegId, EditText etUrl, EditText etUrlSelect,
        EditText etVersion, LinearLayout linSettingUrl, ImageView myRight,
        RelativeLayout playLayout, RelativeLayout relDeleteAll, ImageView setPlayVideoImg,
        ImageView settingSwitch, TextView tvUrl, TextView tvYh, TextView tvYs,
        TextView versionNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheText = cacheText;
        this.checkUpdateRelative = checkUpdateRelative;
        this.clearCacheRelative = clearCacheRelative;
        this.downloadLayout = downloadLayout;
        this.etRegId = etRegId;
        this.etUrl = etUrl;
        this.etUrlSelect = etUrlSelect;
        this.etVersion = etVersion;
        this.linSettingUrl = linSettingUrl;
        this.myRight = myRight;
        this.playLayout = playLayout;
        this.relDeleteAll = relDeleteAll;
        this.setPlayVideoImg = setPlayVideoImg;
        this.settingSwitch = settingSwitch;
        this.tvUrl = tvUrl;
        this.tvYh = tvYh;
        this.tvYs = tvYs;
        this.versionNameText = versionNameText;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false leave getRoot() detached for the caller to attach.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from an activity_setting inflation, since binding is checked against that
     * layout id.
     */
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here with the fixed layout id. The component object is passed
        // through unchanged.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    @Deprecated
    public static ActivitySettingBinding bind(View view, Object component) {
        // Casts the binding ViewDataBinding.bind returns for R.layout.activity_setting to this
        // type.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
