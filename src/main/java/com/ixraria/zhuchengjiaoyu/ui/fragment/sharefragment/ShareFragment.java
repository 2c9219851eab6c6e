/*
 * Presents a bottom-anchored dialog that shares one link, described by the ShareBean argument, to
 * QQ, QQ Zone, WeChat, WeChat Moments or Weibo. initView reads the bean from the "DATA" argument
 * and prepares the WeChat helper and the Weibo handler, and onStart then places the window at the
 * bottom of the screen. Each click reaching onViewClicked runs at most one share method and then
 * dismisses the dialog. The four Umeng targets build the same UMWeb from the bean's url, title and
 * content, with the logo as thumbnail, and report their outcome through umShareListener. Weibo
 * instead sends a plain text message through shareHandler.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.sharefragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ShareBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.IsInstallWeChatOrAliPay;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.WeChatShareUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.ToastUtils;

public class ShareFragment extends BaseDialogFragment {
    public ImageView shareQq;
    public ImageView shareQqZone;
    public ImageView shareToWechat;
    public ImageView shareToFrient;
    public ImageView shareWeibo;
    public LinearLayout linearlayout;
    public TextView    cacleText;
    public RelativeLayout relativeLayout;
    public ShareBean shareBean;//分享类
    public WeChatShareUtil weChatShareUtil;//微信分享类
    /**
     * Shared by all four Umeng share paths; start is only logged, while result, error and cancel
     * each also show a short toast.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("share onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("share onResult");
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.i("share onError");
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("share onCancel");
            ToastUtils.showShort("取消分享");
        }
    };
    /**
     * Built and registered in initView; shareToWeibo needs that to have run first.
     */
    public WbShareHandler shareHandler;

    @Override
    public int setLayoutId() {
        return R.layout.share_fragment_layout;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.init();
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments must hold a parcelable under "DATA", because every share method reads this
        // bean's fields directly.
        shareBean = getArguments().getParcelable("DATA");
        weChatShareUtil = WeChatShareUtil.getInstance(getContext());

        //微博分享初始化
        WbSdk.install(getContext(),new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below API 21 width and height are forced to -1 (MATCH_PARENT) so the dialog spans the
        // screen; on newer versions the base class values are kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//判断Android系统版本适配弹窗(5.0以下)
            mWidth = -1;
            mHeight = -1;
        }
        // Gravity, window animation and size are applied here, once the dialog window exists,
        // rather than in initView.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }

    public void onViewClicked(View view) {
        // If NoDoubleClick reports a fast repeat for this id, the click is dropped without sharing
        // or dismissing; relativeLayout skips this check and always reaches dismiss.
        if(NoDoubleClick.isFastClick(view.getId()) && view.getId()!=R.id.relativeLayout){
            return;
        }
        // cacle_text and relativeLayout match no case, so for them only dismiss below runs.
        switch (view.getId()) {
            case R.id.share_qq:
                shareToQQ();//分享到qq
                break;
            case R.id.share_qq_zone:
                shareToQQZone();//分享到qq空间
                break;
            case R.id.share_to_wechat:
                shareToWechat();//分享到微信
                break;
            case R.id.share_to_frient:
                shareToWechatFrient();//分享到微信朋友圈
                break;
            case R.id.share_weibo:
                shareToWeibo();//分享到微博
                break;
        }
        // Reached after any click that passed the check above, so the dialog closes as soon as a
        // share is launched, before its result arrives in umShareListener.
        dismiss();
    }

    private void shareToQQ() {
        // Without a QQ client only a toast is shown and nothing is shared.
        if(IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())){
            //分享链接
            UMImage image = new UMImage(getActivity(), R.mipmap.logo);
            UMWeb web = new UMWeb(shareBean.url);
            web.setTitle(shareBean.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.content);//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }else{
            ToastUtils.showShort("尚未安装QQ，请先安装");
        }
    }

    private void shareToQQZone() {
        if(IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())){
            //分享链接
            UMImage image = new UMImage(getActivity(), R.mipmap.logo);
            UMWeb web = new UMWeb(shareBean.url);
            web.setTitle(shareBean.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.content);//描述
            // Identical to shareToQQ except for the QZONE platform constant.
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }else{
            ToastUtils.showShort("尚未安装QQ，请先安装");
        }

    }
    private void shareToWechat() {
        // Without WeChat installed only a toast is shown and nothing is shared.
        if(IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())){
            UMImage image = new UMImage(getActivity(), R.mipmap.logo);
            UMWeb web = new UMWeb(shareBean.url);
            web.setTitle(shareBean.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.content);//描述
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }else{
            ToastUtils.showShort("尚未安装微信，请先安装");
        }
    }
    /*分享到朋友圈*/
    private void shareToWechatFrient() {
        if(IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())){
            // Moments needs a second check beyond installation; if the installed WeChat fails
            // isSupportWX, a message is shown through Util.t instead.
            if(weChatShareUtil.isSupportWX()) {
                UMImage image = new UMImage(getActivity(), R.mipmap.logo);
                UMWeb web = new UMWeb(shareBean.url);
                web.setTitle(shareBean.title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareBean.content);//描述
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }else{
                Util.t(getContext(),"手机上微信版本不支持分享到朋友圈");
            }
        }else{
            ToastUtils.showShort("尚未安装微信，请先安装");
        }
    }

    private void shareToWeibo() {
        // No install check is made on this path; the message carries only a text object.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        weiboMessage.textObject=getTextObj();//设置文本
        //发送微博的分享消息
        shareHandler.shareMessage(weiboMessage, false);

    }

    //创建文本消息对象。

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // Content and url are joined with no separator, e.g. content "abc" and url "u/1" give the
        // text "abcu/1".
        textObject.text = shareBean.content+shareBean.url;
        textObject.title =shareBean.title;
        // The url is both appended to the text above and set as the action link.
        textObject.actionUrl =shareBean.url;
        return textObject;
    }





}
