/*
 * Implements the live SDK's DWLiveListener with no state and almost no behavior. Chat, Q&A, vote,
 * lottery, questionnaire, practice and broadcast events are all received and dropped. Only five
 * callbacks do anything: onBanStream, onUnbanStream and onSilenceUserChatMessage write a marker
 * line through LogUtil.i, and onLivePlayedTime and onLivePlayedTimeException write a labelled line
 * through LogUtils.d. It can be passed wherever a DWLiveListener is required, or subclassed to
 * override only the events a screen needs.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BanChatBroadcast;
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.pojo.UserRedminAction;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no fields, so every callback is independent of the others and of the order the SDK calls
 * them in.
 */
public class DWLiveListenerM implements DWLiveListener {
    @Override
    public void onPublicChatMessage(ChatMessage chatMessage) {

    }

    @Override
    public void onQuestion(Question question) {

    }

    @Override
    public void onPublishQuestion(String s) {

    }

    @Override
    public void onAnswer(Answer answer) {

    }

    @Override
    public void onBanChat(int i) {

    }

    @Override
    public void onUnBanChat(int i) {

    }

    /**
     * A kick-out reaches this listener but causes no reaction here; the int argument is ignored.
     */
    @Override
    public void onKickOut(int i) {

    }

    @Override
    public void onBanStream(String s) {
        // Only the marker is written; the String argument is not included in the log.
        LogUtil.i("=================onBanStream=====================");
    }

    /**
     * End of stream is ignored, including the flag passed with it.
     */
    @Override
    public void onStreamEnd(boolean b) {

    }

    @Override
    public void onStreamStart() {

    }

    @Override
    public void onUnbanStream() {
        // Together with onBanStream, this gives a pair of ban and unban markers in the log, with
        // no other effect.
        LogUtil.i("=================onUnbanStream=====================");
    }

    @Override
    public void onNotification(String s) {

    }

    @Override
    public void onVoteStart(int i, int i1) {

    }

    @Override
    public void onVoteStop() {

    }

    @Override
    public void onVoteResult(JSONObject jsonObject) {

    }

    /**
     * Live-status changes are ignored here; DWLiveVideoListener declares this same callback for
     * code that needs to react.
     */
    @Override
    public void onLiveStatus(DWLive.PlayStatus playStatus) {

    }

    @Override
    public void onAnnouncement(boolean b, String s) {

    }

    @Override
    public void onCustomMessage(String s) {

    }

    @Override
    public void onInformation(String s) {

    }

    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {

    }

    @Override
    public void onChatMessageStatus(String s) {

    }

    @Override
    public void HDUserRemindWithAction(UserRedminAction userRedminAction) {

    }

    @Override
    public void HDBanChatBroadcastWithData(BanChatBroadcast banChatBroadcast) {

    }

    @Override
    public void onRollCall(int i) {

    }

    @Override
    public void onUserCountMessage(int i) {

    }

    @Override
    public void onLotteryResult(boolean b, String s, String s1, String s2) {

    }

    @Override
    public void onSwitchSource(String s) {

    }

    @Override
    public void onSwitchVideoDoc(boolean b) {

    }

    @Override
    public void onBanDeleteChat(String s) {

    }

    @Override
    public void onBroadcastMsg(String s) {

    }

    @Override
    public void onBroadcastMsg(BroadCastMsg broadCastMsg) {

    }

    @Override
    public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> arrayList) {

    }

    @Override
    public void onBroadcastMsgAction(BroadCastAction broadCastAction) {

    }

    @Override
    public void onStatisticsParams(Map<String, String> map) {

    }

    /**
     * Any DWLiveException delivered by the SDK is dropped without logging.
     */
    @Override
    public void onException(DWLiveException e) {

    }

    /**
     * The initial quality list and its accompanying int are ignored.
     */
    @Override
    public void onInitFinished(int i, List<QualityInfo> list) {

    }

    @Override
    public void onPageChange(String s, String s1, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onHistoryQuestionAnswer(List<Question> list, List<Answer> list1) {

    }

    @Override
    public void onPrizeSend(int i, String s, String s1) {

    }

    @Override
    public void onStartLottery(String s) {

    }

    @Override
    public void onStopLottery(String s) {

    }

    /**
     * Example: i = 120 logs the single string "onLivePlayedTime:120".
     */
    @Override
    public void onLivePlayedTime(int i) {
        // Passes the value as a single labelled element of an Object array to LogUtils.d.
        LogUtils.d(new Object[]{"onLivePlayedTime:" + i});
    }

    @Override
    public void onLivePlayedTimeException(Exception e) {
        // If the exception has no message, Java string concatenation logs
        // "onLivePlayedTimeException:null".
        LogUtils.d(new Object[]{"onLivePlayedTimeException:" + e.getMessage()});
    }

    @Override
    public void onPrivateChat(PrivateChatInfo privateChatInfo) {

    }

    @Override
    public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {

    }

    @Override
    public void onOnlineTeachers(List<TeacherInfo> list) {

    }

    @Override
    public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {

    }

    @Override
    public void onExeternalQuestionnairePublish(String s, String s1) {

    }

    @Override
    public void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {

    }

    @Override
    public void onQuestionnaireStop(String s) {

    }

    @Override
    public void isPlayedBack(boolean b) {

    }

    @Override
    public void onPracticePublish(PracticeInfo practiceInfo) {

    }

    @Override
    public void onPracticeClose(String s) {

    }

    @Override
    public void onPracticeStop(String s) {

    }

    @Override
    public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {

    }

    @Override
    public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {

    }

    @Override
    public void onPracticRanking(PracticeRankInfo practiceRankInfo) {

    }

    @Override
    public void onSilenceUserChatMessage(ChatMessage chatMessage) {
        // Writes a fixed marker only; the ChatMessage argument is not read.
        LogUtil.i("=================onKickOut=====================");
    }

    @Override
    public void onRoomSettingInfo(SettingInfo settingInfo) {

    }
}
