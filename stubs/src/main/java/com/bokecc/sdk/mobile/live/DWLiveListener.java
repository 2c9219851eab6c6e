// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// room events DWLive reports. Each callback does nothing unless a listener overrides it; the stand-in room
// sends only chat (onPublicChatMessage for each message sent, onHistoryChatMessage after a login).
package com.bokecc.sdk.mobile.live;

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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {
    default void onPublicChatMessage(ChatMessage chatMessage) {
    }

    default void onQuestion(Question question) {
    }

    default void onPublishQuestion(String s) {
    }

    default void onAnswer(Answer answer) {
    }

    default void onBanChat(int i) {
    }

    default void onUnBanChat(int i) {
    }

    default void onKickOut(int i) {
    }

    default void onBanStream(String s) {
    }

    default void onStreamEnd(boolean b) {
    }

    default void onStreamStart() {
    }

    default void onUnbanStream() {
    }

    default void onNotification(String s) {
    }

    default void onVoteStart(int i, int i1) {
    }

    default void onVoteStop() {
    }

    default void onVoteResult(JSONObject jsonObject) {
    }

    default void onLiveStatus(DWLive.PlayStatus playStatus) {
    }

    default void onAnnouncement(boolean b, String s) {
    }

    default void onCustomMessage(String s) {
    }

    default void onInformation(String s) {
    }

    default void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {
    }

    default void onChatMessageStatus(String s) {
    }

    default void HDUserRemindWithAction(UserRedminAction userRedminAction) {
    }

    default void HDBanChatBroadcastWithData(BanChatBroadcast banChatBroadcast) {
    }

    default void onRollCall(int i) {
    }

    default void onUserCountMessage(int i) {
    }

    default void onLotteryResult(boolean b, String s, String s1, String s2) {
    }

    default void onSwitchSource(String s) {
    }

    default void onSwitchVideoDoc(boolean b) {
    }

    default void onBanDeleteChat(String s) {
    }

    default void onBroadcastMsg(String s) {
    }

    default void onBroadcastMsg(BroadCastMsg broadCastMsg) {
    }

    default void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> arrayList) {
    }

    default void onBroadcastMsgAction(BroadCastAction broadCastAction) {
    }

    default void onStatisticsParams(Map<String, String> map) {
    }

    default void onException(DWLiveException e) {
    }

    default void onInitFinished(int i, List<QualityInfo> list) {
    }

    default void onPageChange(String s, String s1, int i, int i1, int i2, int i3) {
    }

    default void onHistoryQuestionAnswer(List<Question> list, List<Answer> list1) {
    }

    default void onPrizeSend(int i, String s, String s1) {
    }

    default void onStartLottery(String s) {
    }

    default void onStopLottery(String s) {
    }

    default void onLivePlayedTime(int i) {
    }

    default void onLivePlayedTimeException(Exception e) {
    }

    default void onPrivateChat(PrivateChatInfo privateChatInfo) {
    }

    default void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {
    }

    default void onOnlineTeachers(List<TeacherInfo> list) {
    }

    default void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {
    }

    default void onExeternalQuestionnairePublish(String s, String s1) {
    }

    default void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {
    }

    default void onQuestionnaireStop(String s) {
    }

    default void isPlayedBack(boolean b) {
    }

    default void onPracticePublish(PracticeInfo practiceInfo) {
    }

    default void onPracticeClose(String s) {
    }

    default void onPracticeStop(String s) {
    }

    default void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {
    }

    default void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {
    }

    default void onPracticRanking(PracticeRankInfo practiceRankInfo) {
    }

    default void onSilenceUserChatMessage(ChatMessage chatMessage) {
    }

    default void onRoomSettingInfo(SettingInfo settingInfo) {
    }
}
