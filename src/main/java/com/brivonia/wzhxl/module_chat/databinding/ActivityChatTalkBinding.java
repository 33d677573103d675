/*
 * Holds typed, non-null references to the views of one FrameLayout-rooted layout, built only
 * through the static bind method because the constructor is private. bind walks a fixed sequence
 * of ids under the given root and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id's resource. When every lookup succeeds it passes all the
 * views to the constructor, which stores them in public final fields. The root itself is cast
 * rather than searched for and is stored twice, as rootView and as linChat, and getRoot returns
 * it.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.brivonia.wzhxl.module_chat.MyBubble;
import com.brivonia.wzhxl.module_chat.audio.Visualizer;

import io.github.florent37.shapeofview.shapes.ArcView;

public final class ActivityChatTalkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root both here and as linChat, so this field and
   * linChat always hold the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under ViewIds.bubble_chat, an id whose name does not match the field, and the first
   * view bind resolves.
   */
  @NonNull
  public final MyBubble bubble;

  /**
   * Each of the three ConstraintLayout fields must be an androidx ConstraintLayout instance,
   * because bind casts the found view to that class.
   */
  @NonNull
  public final ConstraintLayout conTalkOn;

  @NonNull
  public final ConstraintLayout conVideoAppointment;

  @NonNull
  public final ConstraintLayout conVideoTeacher;

  /**
   * Looked up under ViewIds.et_chat_edit; the et prefix of the id is dropped in this name.
   */
  @NonNull
  public final EditText chatEdit;

  /**
   * One of five FrameLayout fields resolved by id, from fraChatFun through fraTalkWave; unlike
   * linChat, each is a descendant of the root rather than the root itself.
   */
  @NonNull
  public final FrameLayout fraChatFun;

  @NonNull
  public final FrameLayout fraChatSent;

  @NonNull
  public final FrameLayout fraChatWarn;

  @NonNull
  public final FrameLayout fraTalkInput;

  @NonNull
  public final FrameLayout fraTalkWave;

  @NonNull
  public final ImageView imgChatAicall;

  /**
   * Typed AppCompatImageView, like imgChatFun, imgChatVoice and imgChatWord, so bind's assignment
   * casts to that class; a plain ImageView carrying this id throws ClassCastException rather than
   * the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatImageView imgChatEmj;

  @NonNull
  public final AppCompatImageView imgChatFun;

  @NonNull
  public final ImageView imgChatQuoteClear;

  @NonNull
  public final ImageView imgChatSetting;

  @NonNull
  public final AppCompatImageView imgChatVoice;

  @NonNull
  public final AppCompatImageView imgChatWord;

  @NonNull
  public final ImageView imgEarTitle;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final ImageView imgTalkCancel;

  @NonNull
  public final ImageView imgTalkOn;

  @NonNull
  public final ImageView imgTeacherAvater;

  @NonNull
  public final ImageView imgVideoAppointment;

  @NonNull
  public final LinearLayout linAiCall;

  /**
   * Not resolved by id: bind stores the cast root here, making it the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout linChat;

  @NonNull
  public final LinearLayout linChatBottom;

  @NonNull
  public final LinearLayout linChatQuote;

  @NonNull
  public final LinearLayout linState;

  @NonNull
  public final LinearLayout linTalkFirst;

  /**
   * Must be a ProgressBar or a subclass of it; bind casts the view found under progress_state to
   * that type.
   */
  @NonNull
  public final ProgressBar progressState;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvChatDel;

  @NonNull
  public final TextView tvChatNewMsg;

  @NonNull
  public final TextView tvChatQuoteText;

  @NonNull
  public final TextView tvChatSent;

  @NonNull
  public final TextView tvChatState;

  @NonNull
  public final TextView tvChatTalk;

  @NonNull
  public final TextView tvMsgDelCancel;

  /**
   * The only AppCompatTextView field; a TextView under tv_navbar_title that is not an
   * AppCompatTextView makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNavbarTitle;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvTalkCount;

  @NonNull
  public final TextView tvTalkOnText;

  @NonNull
  public final TextView tvTalkRelease;

  @NonNull
  public final TextView tvTeacherInfo;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherOrder;

  @NonNull
  public final TextView tvTeacherUserOrder;

  @NonNull
  public final TextView tvVideoAppointment;

  @NonNull
  public final TextView tvVideoMoreTime;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Typed as plain View, like vState and vTalkTouch, so any view class with the v_point id
   * satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View vPoint;

  @NonNull
  public final View vState;

  /**
   * Must be an ArcView from the shapeofview library; bind's assignment casts the found view to
   * that class.
   */
  @NonNull
  public final ArcView vTalkBg;

  @NonNull
  public final View vTalkTouch;

  /**
   * Resolved under the identically spelled visaulizer id, as the last lookup in bind.
   */
  @NonNull
  public final Visualizer visaulizer;

  /**
   * Private, so every instance comes from bind. It assigns each argument to the same-named field
   * without checks, relying on bind to pass only found, non-null views. Parameters are positional
   * and many share a type, so two TextViews swapped at the call in bind would still compile and
   * wire the wrong views to the fields.
   */
  private ActivityChatTalkBinding(
      @NonNull FrameLayout rootView,
      @NonNull MyBubble bubble,
      @NonNull ConstraintLayout conTalkOn,
      @NonNull ConstraintLayout conVideoAppointment,
      @NonNull ConstraintLayout conVideoTeacher,
      @NonNull EditText chatEdit,
      @NonNull FrameLayout fraChatFun,
      @NonNull FrameLayout fraChatSent,
      @NonNull FrameLayout fraChatWarn,
      @NonNull FrameLayout fraTalkInput,
      @NonNull FrameLayout fraTalkWave,
      @NonNull ImageView imgChatAicall,
      @NonNull AppCompatImageView imgChatEmj,
      @NonNull AppCompatImageView imgChatFun,
      @NonNull ImageView imgChatQuoteClear,
      @NonNull ImageView imgChatSetting,
      @NonNull AppCompatImageView imgChatVoice,
      @NonNull AppCompatImageView imgChatWord,
      @NonNull ImageView imgEarTitle,
      @NonNull ImageView imgMsgBack,
      @NonNull ImageView imgTalkCancel,
      @NonNull ImageView imgTalkOn,
      @NonNull ImageView imgTeacherAvater,
      @NonNull ImageView imgVideoAppointment,
      @NonNull LinearLayout linAiCall,
      @NonNull FrameLayout linChat,
      @NonNull LinearLayout linChatBottom,
      @NonNull LinearLayout linChatQuote,
      @NonNull LinearLayout linState,
      @NonNull LinearLayout linTalkFirst,
      @NonNull ProgressBar progressState,
      @NonNull RecyclerView rvChatList,
      @NonNull TextView tvAiText,
      @NonNull TextView tvChatDel,
      @NonNull TextView tvChatNewMsg,
      @NonNull TextView tvChatQuoteText,
      @NonNull TextView tvChatSent,
      @NonNull TextView tvChatState,
      @NonNull TextView tvChatTalk,
      @NonNull TextView tvMsgDelCancel,
      @NonNull AppCompatTextView tvNavbarTitle,
      @NonNull TextView tvTalk,
      @NonNull TextView tvTalkCount,
      @NonNull TextView tvTalkOnText,
      @NonNull TextView tvTalkRelease,
      @NonNull TextView tvTeacherInfo,
      @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherOrder,
      @NonNull TextView tvTeacherUserOrder,
      @NonNull TextView tvVideoAppointment,
      @NonNull TextView tvVideoMoreTime,
      @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoTitle,
      @NonNull View vPoint,
      @NonNull View vState,
      @NonNull ArcView vTalkBg,
      @NonNull View vTalkTouch,
      @NonNull Visualizer visaulizer) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.conTalkOn = conTalkOn;
    this.conVideoAppointment = conVideoAppointment;
    this.conVideoTeacher = conVideoTeacher;
    this.chatEdit = chatEdit;
    this.fraChatFun = fraChatFun;
    this.fraChatSent = fraChatSent;
    this.fraChatWarn = fraChatWarn;
    this.fraTalkInput = fraTalkInput;
    this.fraTalkWave = fraTalkWave;
    this.imgChatAicall = imgChatAicall;
    this.imgChatEmj = imgChatEmj;
    this.imgChatFun = imgChatFun;
    this.imgChatQuoteClear = imgChatQuoteClear;
    this.imgChatSetting = imgChatSetting;
    this.imgChatVoice = imgChatVoice;
    this.imgChatWord = imgChatWord;
    this.imgEarTitle = imgEarTitle;
    this.imgMsgBack = imgMsgBack;
    this.imgTalkCancel = imgTalkCancel;
    this.imgTalkOn = imgTalkOn;
    this.imgTeacherAvater = imgTeacherAvater;
    this.imgVideoAppointment = imgVideoAppointment;
    this.linAiCall = linAiCall;
    // Receives the same reference as rootView, because bind passes the cast root for both
    // parameters.
    this.linChat = linChat;
    this.linChatBottom = linChatBottom;
    this.linChatQuote = linChatQuote;
    this.linState = linState;
    this.linTalkFirst = linTalkFirst;
    this.progressState = progressState;
    this.rvChatList = rvChatList;
    this.tvAiText = tvAiText;
    this.tvChatDel = tvChatDel;
    this.tvChatNewMsg = tvChatNewMsg;
    this.tvChatQuoteText = tvChatQuoteText;
    this.tvChatSent = tvChatSent;
    this.tvChatState = tvChatState;
    this.tvChatTalk = tvChatTalk;
    this.tvMsgDelCancel = tvMsgDelCancel;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvTalk = tvTalk;
    this.tvTalkCount = tvTalkCount;
    this.tvTalkOnText = tvTalkOnText;
    this.tvTalkRelease = tvTalkRelease;
    this.tvTeacherInfo = tvTeacherInfo;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherOrder = tvTeacherOrder;
    this.tvTeacherUserOrder = tvTeacherUserOrder;
    this.tvVideoAppointment = tvVideoAppointment;
    this.tvVideoMoreTime = tvVideoMoreTime;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.vPoint = vPoint;
    this.vState = vState;
    this.vTalkBg = vTalkBg;
    this.vTalkTouch = vTalkTouch;
    this.visaulizer = visaulizer;
  }

  /**
   * Resolves each child view in a fixed order and returns a fully populated binding, or throws on
   * the first one that is missing. findChildViewById searches only the root's descendants, never
   * the root itself, and returns null when the root is not a ViewGroup, so such a root fails at
   * the first lookup, bubble_chat.
   */
  @NonNull
  public static ActivityChatTalkBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view that was not found and
    // feeds the exception message.
    int id;
    // break missingId leaves the block, skipping the return, and lands on the throw below; the
    // block can only end by returning or breaking, so the throw runs only after a failed lookup.
    missingId:
    {
      id = ViewIds.bubble_chat;
      // findChildViewById is generic, so the result is cast to MyBubble at this assignment; a view
      // with this id of another class throws ClassCastException here and never reaches the null
      // check.
      MyBubble bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = ViewIds.con_talk_on;
      // Found views stay in locals until the single constructor call at the end, so a failure
      // partway through leaves no partially built binding behind.
      ConstraintLayout conTalkOn = ViewBindings.findChildViewById(rootView, id);
      if (conTalkOn == null) {
        break missingId;
      }

      id = ViewIds.con_video_appointment;
      ConstraintLayout conVideoAppointment = ViewBindings.findChildViewById(rootView, id);
      if (conVideoAppointment == null) {
        break missingId;
      }

      id = ViewIds.con_video_teacher;
      ConstraintLayout conVideoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (conVideoTeacher == null) {
        break missingId;
      }

      id = ViewIds.et_chat_edit;
      EditText chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = ViewIds.fra_chat_fun;
      FrameLayout fraChatFun = ViewBindings.findChildViewById(rootView, id);
      if (fraChatFun == null) {
        break missingId;
      }

      id = ViewIds.fra_chat_sent;
      FrameLayout fraChatSent = ViewBindings.findChildViewById(rootView, id);
      if (fraChatSent == null) {
        break missingId;
      }

      id = ViewIds.fra_chat_warn;
      FrameLayout fraChatWarn = ViewBindings.findChildViewById(rootView, id);
      if (fraChatWarn == null) {
        break missingId;
      }

      id = ViewIds.fra_talk_input;
      FrameLayout fraTalkInput = ViewBindings.findChildViewById(rootView, id);
      if (fraTalkInput == null) {
        break missingId;
      }

      id = ViewIds.fra_talk_wave;
      FrameLayout fraTalkWave = ViewBindings.findChildViewById(rootView, id);
      if (fraTalkWave == null) {
        break missingId;
      }

      id = ViewIds.img_chat_aicall;
      ImageView imgChatAicall = ViewBindings.findChildViewById(rootView, id);
      if (imgChatAicall == null) {
        break missingId;
      }

      id = ViewIds.img_chat_emj;
      // The first of the four AppCompatImageView lookups; because of the assignment's cast, both
      // an absent view and a view of the wrong class stop bind, each with a different exception.
      AppCompatImageView imgChatEmj = ViewBindings.findChildViewById(rootView, id);
      if (imgChatEmj == null) {
        break missingId;
      }

      id = ViewIds.img_chat_fun;
      AppCompatImageView imgChatFun = ViewBindings.findChildViewById(rootView, id);
      if (imgChatFun == null) {
        break missingId;
      }

      id = ViewIds.img_chat_quote_clear;
      ImageView imgChatQuoteClear = ViewBindings.findChildViewById(rootView, id);
      if (imgChatQuoteClear == null) {
        break missingId;
      }

      id = ViewIds.img_chat_setting;
      ImageView imgChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgChatSetting == null) {
        break missingId;
      }

      id = ViewIds.img_chat_voice;
      AppCompatImageView imgChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChatVoice == null) {
        break missingId;
      }

      id = ViewIds.img_chat_word;
      AppCompatImageView imgChatWord = ViewBindings.findChildViewById(rootView, id);
      if (imgChatWord == null) {
        break missingId;
      }

      id = ViewIds.img_ear_title;
      ImageView imgEarTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgEarTitle == null) {
        break missingId;
      }

      id = ViewIds.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      id = ViewIds.img_talk_cancel;
      ImageView imgTalkCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkCancel == null) {
        break missingId;
      }

      id = ViewIds.img_talk_on;
      ImageView imgTalkOn = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkOn == null) {
        break missingId;
      }

      id = ViewIds.img_teacher_avater;
      ImageView imgTeacherAvater = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherAvater == null) {
        break missingId;
      }

      id = ViewIds.img_video_appointment;
      ImageView imgVideoAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAppointment == null) {
        break missingId;
      }

      id = ViewIds.lin_ai_call;
      LinearLayout linAiCall = ViewBindings.findChildViewById(rootView, id);
      if (linAiCall == null) {
        break missingId;
      }

      // The root view itself is exposed as a field as well
      FrameLayout linChat = (FrameLayout) rootView;

      // Lookups resume after the root cast above. That cast runs only once the first 24 lookups
      // succeed, so a ViewGroup root that is not a FrameLayout but holds all 24 ids fails there
      // with ClassCastException instead of the missing-view exception.
      id = ViewIds.lin_chat_bottom;
      LinearLayout linChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (linChatBottom == null) {
        break missingId;
      }

      id = ViewIds.lin_chat_quote;
      LinearLayout linChatQuote = ViewBindings.findChildViewById(rootView, id);
      if (linChatQuote == null) {
        break missingId;
      }

      id = ViewIds.lin_state;
      LinearLayout linState = ViewBindings.findChildViewById(rootView, id);
      if (linState == null) {
        break missingId;
      }

      id = ViewIds.lin_talk_first;
      LinearLayout linTalkFirst = ViewBindings.findChildViewById(rootView, id);
      if (linTalkFirst == null) {
        break missingId;
      }

      id = ViewIds.progress_state;
      ProgressBar progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }

      id = ViewIds.rv_chat_list;
      // Each lookup asks the root's children in order to search their subtrees, so if an id
      // appears more than once under the root, the first match in that order is returned.
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = ViewIds.tv_ai_text;
      TextView tvAiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_del;
      TextView tvChatDel = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDel == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_new_msg;
      TextView tvChatNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNewMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_quote_text;
      TextView tvChatQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatQuoteText == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_sent;
      TextView tvChatSent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSent == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_state;
      TextView tvChatState = ViewBindings.findChildViewById(rootView, id);
      if (tvChatState == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_talk;
      TextView tvChatTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTalk == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_del_cancel;
      TextView tvMsgDelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDelCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_navbar_title;
      AppCompatTextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      // Worked example of the ordering: if tv_talk and v_point are both absent, bind breaks here
      // at tv_talk, the message names tv_talk alone, and v_point is never looked up.
      id = ViewIds.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = ViewIds.tv_talk_count;
      TextView tvTalkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkCount == null) {
        break missingId;
      }

      id = ViewIds.tv_talk_on_text;
      TextView tvTalkOnText = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkOnText == null) {
        break missingId;
      }

      id = ViewIds.tv_talk_release;
      TextView tvTalkRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkRelease == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_info;
      TextView tvTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_order;
      TextView tvTeacherOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_user_order;
      TextView tvTeacherUserOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherUserOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_video_appointment;
      TextView tvVideoAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAppointment == null) {
        break missingId;
      }

      id = ViewIds.tv_video_more_time;
      TextView tvVideoMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMoreTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = ViewIds.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      id = ViewIds.v_talk_bg;
      ArcView vTalkBg = ViewBindings.findChildViewById(rootView, id);
      if (vTalkBg == null) {
        break missingId;
      }

      id = ViewIds.v_talk_touch;
      View vTalkTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTalkTouch == null) {
        break missingId;
      }

      id = ViewIds.visaulizer;
      // The final lookup; once it succeeds no further check remains and construction cannot fail.
      Visualizer visaulizer = ViewBindings.findChildViewById(rootView, id);
      if (visaulizer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; linChat appears twice, first as the root
      // argument and again for the linChat field.
      return new ActivityChatTalkBinding(linChat, bubble, conTalkOn,
          conVideoAppointment, conVideoTeacher, chatEdit, fraChatFun, fraChatSent, fraChatWarn,
          fraTalkInput, fraTalkWave, imgChatAicall, imgChatEmj, imgChatFun, imgChatQuoteClear,
          imgChatSetting, imgChatVoice, imgChatWord, imgEarTitle, imgMsgBack, imgTalkCancel,
          imgTalkOn, imgTeacherAvater, imgVideoAppointment, linAiCall, linChat, linChatBottom,
          linChatQuote, linState, linTalkFirst, progressState, rvChatList, tvAiText, tvChatDel,
          tvChatNewMsg, tvChatQuoteText, tvChatSent, tvChatState, tvChatTalk, tvMsgDelCancel,
          tvNavbarTitle, tvTalk, tvTalkCount, tvTalkOnText, tvTalkRelease, tvTeacherInfo,
          tvTeacherName, tvTeacherOrder, tvTeacherUserOrder, tvVideoAppointment, tvVideoMoreTime,
          tvVideoTime, tvVideoTitle, vPoint, vState, vTalkBg, vTalkTouch, visaulizer);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for an id absent from
    // the resources this call throws Resources.NotFoundException instead of reaching the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, so a layout lacking any
    // required view fails when bound rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by bind, the same object as linChat; the return type narrows
   * ViewBinding's View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
