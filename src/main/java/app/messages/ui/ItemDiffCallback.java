package app.messages.ui;

import app.model.AppLanguageModel;
import app.model.Conversation;
import app.model.Message;
import app.model.TutorialModel;

import recycler.DiffCallback;

/**
 * One DiffCallback serves four item types. The kind must match the list's element type, or the
 * casts throw.
 */
public final class ItemDiffCallback extends DiffCallback {

    public static final ItemDiffCallback LANGUAGE_COMPARATOR = new ItemDiffCallback(0);

    public static final ItemDiffCallback TUTORIAL_COMPARATOR = new ItemDiffCallback(1);

    public static final ItemDiffCallback INSTANCE = LANGUAGE_COMPARATOR;

    public static final ItemDiffCallback MESSAGE_COMPARATOR = new ItemDiffCallback(2);

    public static final ItemDiffCallback CONVERSATION_COMPARATOR = new ItemDiffCallback(3);

    // Selects the item type: 0 languages, 1 tutorials, 2 messages, other conversations
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((AppLanguageModel) obj).equals((AppLanguageModel) obj2);
            case 1:
                return ((TutorialModel) obj).equals((TutorialModel) obj2);
            case 2:
                return ((Message) obj).equals((Message) obj2);
            default:
                return ((Conversation) obj).equals((Conversation) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                AppLanguageModel oldItem = (AppLanguageModel) obj;
                AppLanguageModel newItem = (AppLanguageModel) obj2;
                return oldItem.title.equals(newItem.title);
            }
            case 1: {
                TutorialModel oldItem = (TutorialModel) obj;
                TutorialModel newItem = (TutorialModel) obj2;
                // Tutorials count as the same row when desc matches under ==, even if the title or
                // image changed. Contents then decide whether the row rebinds.
                return oldItem.desc == newItem.desc;
            }
            // Messages and conversations use equals for identity as well. Any edit therefore shows
            // as a removal plus an insertion rather than an in-place change.
            case 2:
                return ((Message) obj).equals((Message) obj2);
            default:
                return ((Conversation) obj).equals((Conversation) obj2);
        }
    }
}
