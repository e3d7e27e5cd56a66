/*
 * Compares old and new list items for a diff-based adapter, with the kind field choosing which
 * model type both items are cast to. areItemsTheSame decides whether two entries are the same
 * item: languages match by title, tutorials by desc, and messages and conversations by equals.
 * areContentsTheSame then compares them with equals for every kind. Four shared instances cover
 * the kinds 0 to 3.
 */
package app.messages.ui;

import app.model.AppLanguageModel;
import app.model.Conversation;
import app.model.Message;
import app.model.TutorialModel;

import recycler.DiffCallback;

public final class ItemDiffCallback extends DiffCallback {

    public static final ItemDiffCallback LANGUAGE_COMPARATOR = new ItemDiffCallback(0);

    public static final ItemDiffCallback TUTORIAL_COMPARATOR = new ItemDiffCallback(1);

    /**
     * An alias, not a fifth comparator: it is the same object as LANGUAGE_COMPARATOR, so it
     * compares by language title.
     */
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
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Both items must be of the type that kind selects; any other object makes the cast throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AppLanguageModel) oldItem).equals((AppLanguageModel) newItem);
            case 1:
                return ((TutorialModel) oldItem).equals((TutorialModel) newItem);
            case 2:
                return ((Message) oldItem).equals((Message) newItem);
            default:
                return ((Conversation) oldItem).equals((Conversation) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                AppLanguageModel oldLanguage = (AppLanguageModel) oldItem;
                AppLanguageModel newLanguage = (AppLanguageModel) newItem;
                return oldLanguage.title.equals(newLanguage.title);
            }
            case 1: {
                TutorialModel oldTutorial = (TutorialModel) oldItem;
                TutorialModel newTutorial = (TutorialModel) newItem;
                return oldTutorial.desc == newTutorial.desc;
            }
            // For kinds 2 and 3 this check and areContentsTheSame both use equals, so they always
            // give the same answer.
            case 2:
                return ((Message) oldItem).equals((Message) newItem);
            default:
                return ((Conversation) oldItem).equals((Conversation) newItem);
        }
    }
}
