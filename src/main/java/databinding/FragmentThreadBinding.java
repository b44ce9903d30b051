/*
 * Binds the conversation screen and its nested parts. inflate creates the tree, and bind finds
 * each required child through requireView. For nested parts, bind passes the found view to the
 * nested class's bind, which searches only inside it. MessageHolderBinding.bind in turn binds the
 * attachment picker and the sticker panel beneath it, so every nested binding exists before the
 * top-level one is built. requireView is shared by all the classes here and turns a missing id
 * into a NullPointerException naming it. Every constructor is private, so instances come only from
 * a bind method, called directly or through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyAutoCompleteTextView;
import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;

/**
 * Binding for fragment_thread.xml: the conversation screen. The nested classes bind the parts of
 * the layout that ThreadFragment reaches through messageHolder, llSpamView, shortCodeHolder and
 * topRow.
 */
public final class FragmentThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout threadCoordinator;

  @NonNull
  public final MyToolbar threadToolbar;

  @NonNull
  public final ConstraintLayout threadHolder;

  /**
   * The add-contacts row and the views named after it are each looked up from the fragment root,
   * not through a nested binding, so bind does not check that they are nested inside
   * thread_add_contacts.
   */
  @NonNull
  public final RelativeLayout threadAddContacts;

  @NonNull
  public final LinearLayout selectedContacts;

  @NonNull
  public final MyAutoCompleteTextView addContactOrNumber;

  @NonNull
  public final ImageView confirmInsertedNumber;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * The lookup casts to the MyRecyclerView subclass, so a plain RecyclerView under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final MyRecyclerView threadMessagesList;

  /**
   * Built from the top_row view, so im_empty must lie inside that view; an im_empty elsewhere in
   * the layout is reported missing.
   */
  @NonNull
  public final TopRowBinding topRow;

  @NonNull
  public final SpamViewBinding llSpamView;

  /** The blocked-sender banner, with its "unblock" text. */
  @NonNull
  public final app.binding.CardViewTextBinding llBlockView;

  /**
   * Built the same way as topRow, so reply_disabled_text and info_icon must lie inside
   * short_code_holder.
   */
  @NonNull
  public final ShortCodeHolderBinding shortCodeHolder;

  @NonNull
  public final MessageHolderBinding messageHolder;

  /**
   * Stores the views as given. It is private, so it is reached only from bind, after every lookup
   * has succeeded.
   */
  private FragmentThreadBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar threadToolbar, @NonNull ConstraintLayout threadHolder, @NonNull RelativeLayout threadAddContacts, @NonNull LinearLayout selectedContacts, @NonNull MyAutoCompleteTextView addContactOrNumber, @NonNull ImageView confirmInsertedNumber, @NonNull FrameLayout adFrame, @NonNull MyRecyclerView threadMessagesList, @NonNull TopRowBinding topRow, @NonNull SpamViewBinding llSpamView, @NonNull app.binding.CardViewTextBinding llBlockView, @NonNull ShortCodeHolderBinding shortCodeHolder, @NonNull MessageHolderBinding messageHolder) {
    this.rootView = rootView;
    // The same object as rootView: no separate view is looked up for threadCoordinator.
    this.threadCoordinator = rootView;
    this.threadToolbar = threadToolbar;
    this.threadHolder = threadHolder;
    this.threadAddContacts = threadAddContacts;
    this.selectedContacts = selectedContacts;
    this.addContactOrNumber = addContactOrNumber;
    this.confirmInsertedNumber = confirmInsertedNumber;
    this.adFrame = adFrame;
    this.threadMessagesList = threadMessagesList;
    this.topRow = topRow;
    this.llSpamView = llSpamView;
    this.llBlockView = llBlockView;
    this.shortCodeHolder = shortCodeHolder;
    this.messageHolder = messageHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks views up in the order written and throws at the first one missing. For example, with
   * thread_toolbar absent the message names thread_toolbar, even if later views are also absent.
   * Each local's declared type becomes requireView's type, so a view of another class fails with
   * ClassCastException on that line. The final cast requires a LinearLayout root.
   */
  @NonNull
  public static FragmentThreadBinding bind(@NonNull View rootView) {
    MyToolbar threadToolbar = requireView(rootView, R.id.thread_toolbar);
    ConstraintLayout threadHolder = requireView(rootView, R.id.thread_holder);
    RelativeLayout threadAddContacts = requireView(rootView, R.id.thread_add_contacts);
    LinearLayout selectedContacts = requireView(rootView, R.id.selected_contacts);
    MyAutoCompleteTextView addContactOrNumber = requireView(rootView, R.id.add_contact_or_number);
    ImageView confirmInsertedNumber = requireView(rootView, R.id.confirm_inserted_number);
    FrameLayout adFrame = requireView(rootView, R.id.ad_frame);
    MyRecyclerView threadMessagesList = requireView(rootView, R.id.thread_messages_list);
    // top_row is found anywhere in the tree, and TopRowBinding.bind then searches only beneath it.
    TopRowBinding topRow = TopRowBinding.bind(requireView(rootView, R.id.top_row));
    SpamViewBinding llSpamView = SpamViewBinding.bind(requireView(rootView, R.id.ll_spam_view));
    // tv_unblock is searched from the fragment root, not from inside llBlockView, so it is found
    // wherever it sits in the tree.
    app.binding.CardViewTextBinding llBlockView = new app.binding.CardViewTextBinding(requireView(rootView, R.id.llBlockView), requireView(rootView, R.id.tv_unblock), 0);
    ShortCodeHolderBinding shortCodeHolder = ShortCodeHolderBinding.bind(requireView(rootView, R.id.short_code_holder));
    // Binding message_holder also binds the attachment picker and the sticker panel under it, so a
    // missing view deep in the input area stops the whole bind.
    MessageHolderBinding messageHolder = MessageHolderBinding.bind(requireView(rootView, R.id.message_holder));
    return new FragmentThreadBinding((LinearLayout) rootView, threadToolbar, threadHolder, threadAddContacts, selectedContacts, addContactOrNumber, confirmInsertedNumber, adFrame, threadMessagesList, topRow, llSpamView, llBlockView, shortCodeHolder, messageHolder);
  }

  @NonNull
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater creates no layout params for the root from
    // its layout_ attributes. The caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /** Finds a required child, or throws naming the missing ID. */
  @NonNull
  static <T extends View> T requireView(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full package:type/name form of the id, so the message is
      // readable even though only an int was passed in.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The empty state shown above the message list of a thread with no messages. */
  public static final class TopRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imEmpty;

    private TopRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imEmpty) {
      this.rootView = rootView;
      this.imEmpty = imEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TopRowBinding bind(@NonNull View rootView) {
      // im_empty must lie inside top_row, and the cast below needs top_row to be a LinearLayout.
      ImageView imEmpty = requireView(rootView, R.id.im_empty);
      return new TopRowBinding((LinearLayout) rootView, imEmpty);
    }
  }

  /** The spam banner above the input, with the button that moves the thread back to normal. */
  public static final class SpamViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView spamViewText;

    @NonNull
    public final TextView actionButton;

    private SpamViewBinding(@NonNull LinearLayout rootView, @NonNull TextView spamViewText, @NonNull TextView actionButton) {
      this.rootView = rootView;
      this.spamViewText = spamViewText;
      this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static SpamViewBinding bind(@NonNull View rootView) {
      // Both lookups are limited to ll_spam_view, so action_button must lie inside the banner.
      TextView spamViewText = requireView(rootView, R.id.spam_view_text);
      TextView actionButton = requireView(rootView, R.id.action_button);
      return new SpamViewBinding((LinearLayout) rootView, spamViewText, actionButton);
    }
  }

  /** The footer shown instead of the input for short-code senders that cannot take replies. */
  public static final class ShortCodeHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView replyDisabledText;

    @NonNull
    public final ImageView infoIcon;

    private ShortCodeHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView replyDisabledText, @NonNull ImageView infoIcon) {
      this.rootView = rootView;
      this.replyDisabledText = replyDisabledText;
      this.infoIcon = infoIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ShortCodeHolderBinding bind(@NonNull View rootView) {
      // reply_disabled_text is checked before info_icon, so when both are absent the message names
      // reply_disabled_text.
      TextView replyDisabledText = requireView(rootView, R.id.reply_disabled_text);
      ImageView infoIcon = requireView(rootView, R.id.info_icon);
      return new ShortCodeHolderBinding((LinearLayout) rootView, replyDisabledText, infoIcon);
    }
  }

  /** The attachment picker list: one row and one label per attachment kind. */
  public static final class AttachmentPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The sixteen fields form eight pairs: each LinearLayout row is followed by its TextView
     * label. bind looks them up in the same pair order.
     */
    @NonNull
    public final LinearLayout choosePhoto;

    @NonNull
    public final TextView choosePhotoText;

    @NonNull
    public final LinearLayout chooseVideo;

    @NonNull
    public final TextView chooseVideoText;

    @NonNull
    public final LinearLayout takePhoto;

    @NonNull
    public final TextView takePhotoText;

    @NonNull
    public final LinearLayout recordVideo;

    @NonNull
    public final TextView recordVideoText;

    @NonNull
    public final LinearLayout recordAudio;

    @NonNull
    public final TextView recordAudioText;

    @NonNull
    public final LinearLayout pickFile;

    @NonNull
    public final TextView pickFileText;

    @NonNull
    public final LinearLayout pickContact;

    @NonNull
    public final TextView pickContactText;

    @NonNull
    public final LinearLayout scheduleMessage;

    @NonNull
    public final TextView scheduleMessageText;

    /**
     * Sixteen view arguments share only two types, so swapping a pair of rows or labels still
     * compiles. The order here must match the order in bind's call.
     */
    private AttachmentPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout choosePhoto, @NonNull TextView choosePhotoText, @NonNull LinearLayout chooseVideo, @NonNull TextView chooseVideoText, @NonNull LinearLayout takePhoto, @NonNull TextView takePhotoText, @NonNull LinearLayout recordVideo, @NonNull TextView recordVideoText, @NonNull LinearLayout recordAudio, @NonNull TextView recordAudioText, @NonNull LinearLayout pickFile, @NonNull TextView pickFileText, @NonNull LinearLayout pickContact, @NonNull TextView pickContactText, @NonNull LinearLayout scheduleMessage, @NonNull TextView scheduleMessageText) {
      this.rootView = rootView;
      this.choosePhoto = choosePhoto;
      this.choosePhotoText = choosePhotoText;
      this.chooseVideo = chooseVideo;
      this.chooseVideoText = chooseVideoText;
      this.takePhoto = takePhoto;
      this.takePhotoText = takePhotoText;
      this.recordVideo = recordVideo;
      this.recordVideoText = recordVideoText;
      this.recordAudio = recordAudio;
      this.recordAudioText = recordAudioText;
      this.pickFile = pickFile;
      this.pickFileText = pickFileText;
      this.pickContact = pickContact;
      this.pickContactText = pickContactText;
      this.scheduleMessage = scheduleMessage;
      this.scheduleMessageText = scheduleMessageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Here it is called from MessageHolderBinding.bind with the attachment_picker view, so callers
     * reach the picker through messageHolder.attachmentPicker.
     */
    @NonNull
    public static AttachmentPickerBinding bind(@NonNull View rootView) {
      LinearLayout choosePhoto = requireView(rootView, R.id.choose_photo);
      TextView choosePhotoText = requireView(rootView, R.id.choose_photo_text);
      LinearLayout chooseVideo = requireView(rootView, R.id.choose_video);
      TextView chooseVideoText = requireView(rootView, R.id.choose_video_text);
      LinearLayout takePhoto = requireView(rootView, R.id.take_photo);
      TextView takePhotoText = requireView(rootView, R.id.take_photo_text);
      LinearLayout recordVideo = requireView(rootView, R.id.record_video);
      TextView recordVideoText = requireView(rootView, R.id.record_video_text);
      LinearLayout recordAudio = requireView(rootView, R.id.record_audio);
      TextView recordAudioText = requireView(rootView, R.id.record_audio_text);
      LinearLayout pickFile = requireView(rootView, R.id.pick_file);
      TextView pickFileText = requireView(rootView, R.id.pick_file_text);
      LinearLayout pickContact = requireView(rootView, R.id.pick_contact);
      TextView pickContactText = requireView(rootView, R.id.pick_contact_text);
      LinearLayout scheduleMessage = requireView(rootView, R.id.schedule_message);
      TextView scheduleMessageText = requireView(rootView, R.id.schedule_message_text);
      return new AttachmentPickerBinding((LinearLayout) rootView, choosePhoto, choosePhotoText, chooseVideo, chooseVideoText, takePhoto, takePhotoText, recordVideo, recordVideoText, recordAudio, recordAudioText, pickFile, pickFileText, pickContact, pickContactText, scheduleMessage, scheduleMessageText);
    }
  }

  /** The sticker panel: category tabs, sticker grid and the online sticker detail. */
  public static final class AttachmentStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStickerKeyboard;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final ImageView ivStickerAddNew;

    @NonNull
    public final RecyclerView rvStickerItem;

    /**
     * bind finds this layout and the three sticker_online views from the panel root, so it does
     * not check how they are nested relative to each other.
     */
    @NonNull
    public final LinearLayout stickerOnlineLayout;

    @NonNull
    public final ImageView stickerOnlineImage;

    @NonNull
    public final TextView stickerOnlineName;

    @NonNull
    public final TextView stickerOnlineButton;

    /**
     * Private: AttachmentStickerBinding.bind is the only way in, and it passes the views over only
     * after every lookup has succeeded.
     */
    private AttachmentStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStickerKeyboard, @NonNull RecyclerView rvSticker, @NonNull ImageView ivStickerAddNew, @NonNull RecyclerView rvStickerItem, @NonNull LinearLayout stickerOnlineLayout, @NonNull ImageView stickerOnlineImage, @NonNull TextView stickerOnlineName, @NonNull TextView stickerOnlineButton) {
      this.rootView = rootView;
      this.ivStickerKeyboard = ivStickerKeyboard;
      this.rvSticker = rvSticker;
      this.ivStickerAddNew = ivStickerAddNew;
      this.rvStickerItem = rvStickerItem;
      this.stickerOnlineLayout = stickerOnlineLayout;
      this.stickerOnlineImage = stickerOnlineImage;
      this.stickerOnlineName = stickerOnlineName;
      this.stickerOnlineButton = stickerOnlineButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Lookups run top to bottom, so the first absent id in this list is the one reported.
     * attachment_sticker must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static AttachmentStickerBinding bind(@NonNull View rootView) {
      ImageView ivStickerKeyboard = requireView(rootView, R.id.iv_sticker_keyboard);
      RecyclerView rvSticker = requireView(rootView, R.id.rv_sticker);
      ImageView ivStickerAddNew = requireView(rootView, R.id.iv_sticker_add_new);
      RecyclerView rvStickerItem = requireView(rootView, R.id.rv_sticker_item);
      LinearLayout stickerOnlineLayout = requireView(rootView, R.id.sticker_online_layout);
      ImageView stickerOnlineImage = requireView(rootView, R.id.sticker_online_image);
      TextView stickerOnlineName = requireView(rootView, R.id.sticker_online_name);
      TextView stickerOnlineButton = requireView(rootView, R.id.sticker_online_button);
      return new AttachmentStickerBinding((ConstraintLayout) rootView, ivStickerKeyboard, rvSticker, ivStickerAddNew, rvStickerItem, stickerOnlineLayout, stickerOnlineImage, stickerOnlineName, stickerOnlineButton);
    }
  }

  /** The input area at the bottom: text field, send and attachment buttons and the attachment panel. */
  public static final class MessageHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvListSmartReply;

    /**
     * Found separately from scheduledMessageButton. Both come from the message_holder subtree,
     * with no check that the button sits inside this holder.
     */
    @NonNull
    public final LinearLayout scheduledMessageHolder;

    @NonNull
    public final TextView scheduledMessageButton;

    @NonNull
    public final RecyclerView threadAttachmentsRecyclerview;

    @NonNull
    public final ImageView threadAddAttachment;

    @NonNull
    public final ImageView threadAddSticker;

    @NonNull
    public final MyEditText threadTypeMessage;

    @NonNull
    public final TextView threadCharacterCounter;

    @NonNull
    public final ImageView threadSelectSimIcon;

    @NonNull
    public final TextView threadSelectSimNumber;

    @NonNull
    public final ImageView threadSendMessage;

    @NonNull
    public final TextView threadTextSendMessage;

    @NonNull
    public final FrameLayout attachmentContentHolder;

    @NonNull
    public final ScrollView scrollPickerHolder;

    /**
     * A nested binding built from attachment_picker. scrollPickerHolder is a separate lookup and
     * is not checked to contain the picker.
     */
    @NonNull
    public final AttachmentPickerBinding attachmentPicker;

    @NonNull
    public final FrameLayout scrollStickerHolder;

    /**
     * Built from attachment_sticker. Like the picker, it is not checked to sit inside
     * scrollStickerHolder.
     */
    @NonNull
    public final AttachmentStickerBinding attachmentSticker;

    private MessageHolderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvListSmartReply, @NonNull LinearLayout scheduledMessageHolder, @NonNull TextView scheduledMessageButton, @NonNull RecyclerView threadAttachmentsRecyclerview, @NonNull ImageView threadAddAttachment, @NonNull ImageView threadAddSticker, @NonNull MyEditText threadTypeMessage, @NonNull TextView threadCharacterCounter, @NonNull ImageView threadSelectSimIcon, @NonNull TextView threadSelectSimNumber, @NonNull ImageView threadSendMessage, @NonNull TextView threadTextSendMessage, @NonNull FrameLayout attachmentContentHolder, @NonNull ScrollView scrollPickerHolder, @NonNull AttachmentPickerBinding attachmentPicker, @NonNull FrameLayout scrollStickerHolder, @NonNull AttachmentStickerBinding attachmentSticker) {
      this.rootView = rootView;
      this.rvListSmartReply = rvListSmartReply;
      this.scheduledMessageHolder = scheduledMessageHolder;
      this.scheduledMessageButton = scheduledMessageButton;
      this.threadAttachmentsRecyclerview = threadAttachmentsRecyclerview;
      this.threadAddAttachment = threadAddAttachment;
      this.threadAddSticker = threadAddSticker;
      this.threadTypeMessage = threadTypeMessage;
      this.threadCharacterCounter = threadCharacterCounter;
      this.threadSelectSimIcon = threadSelectSimIcon;
      this.threadSelectSimNumber = threadSelectSimNumber;
      this.threadSendMessage = threadSendMessage;
      this.threadTextSendMessage = threadTextSendMessage;
      this.attachmentContentHolder = attachmentContentHolder;
      this.scrollPickerHolder = scrollPickerHolder;
      this.attachmentPicker = attachmentPicker;
      this.scrollStickerHolder = scrollStickerHolder;
      this.attachmentSticker = attachmentSticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Finds the children of message_holder, within it only, in the listed order. The two nested
     * bindings are built partway through, so a missing picker row is reported before
     * scroll_sticker_holder is looked up at all.
     */
    @NonNull
    public static MessageHolderBinding bind(@NonNull View rootView) {
      RecyclerView rvListSmartReply = requireView(rootView, R.id.rv_list_smart_reply);
      LinearLayout scheduledMessageHolder = requireView(rootView, R.id.scheduled_message_holder);
      TextView scheduledMessageButton = requireView(rootView, R.id.scheduled_message_button);
      RecyclerView threadAttachmentsRecyclerview = requireView(rootView, R.id.thread_attachments_recyclerview);
      ImageView threadAddAttachment = requireView(rootView, R.id.thread_add_attachment);
      ImageView threadAddSticker = requireView(rootView, R.id.thread_add_sticker);
      MyEditText threadTypeMessage = requireView(rootView, R.id.thread_type_message);
      TextView threadCharacterCounter = requireView(rootView, R.id.thread_character_counter);
      ImageView threadSelectSimIcon = requireView(rootView, R.id.thread_select_sim_icon);
      TextView threadSelectSimNumber = requireView(rootView, R.id.thread_select_sim_number);
      ImageView threadSendMessage = requireView(rootView, R.id.thread_send_message);
      TextView threadTextSendMessage = requireView(rootView, R.id.thread_text_send_message);
      FrameLayout attachmentContentHolder = requireView(rootView, R.id.attachment_content_holder);
      ScrollView scrollPickerHolder = requireView(rootView, R.id.scroll_picker_holder);
      // attachment_picker may sit anywhere under message_holder. Its own bind then requires all
      // sixteen picker views beneath it.
      AttachmentPickerBinding attachmentPicker = AttachmentPickerBinding.bind(requireView(rootView, R.id.attachment_picker));
      FrameLayout scrollStickerHolder = requireView(rootView, R.id.scroll_sticker_holder);
      // Same pattern for the sticker panel: its eight views must lie under attachment_sticker.
      AttachmentStickerBinding attachmentSticker = AttachmentStickerBinding.bind(requireView(rootView, R.id.attachment_sticker));
      // The cast requires message_holder to be a ConstraintLayout.
      return new MessageHolderBinding((ConstraintLayout) rootView, rvListSmartReply, scheduledMessageHolder, scheduledMessageButton, threadAttachmentsRecyclerview, threadAddAttachment, threadAddSticker, threadTypeMessage, threadCharacterCounter, threadSelectSimIcon, threadSelectSimNumber, threadSendMessage, threadTextSendMessage, attachmentContentHolder, scrollPickerHolder, attachmentPicker, scrollStickerHolder, attachmentSticker);
    }
  }

}
