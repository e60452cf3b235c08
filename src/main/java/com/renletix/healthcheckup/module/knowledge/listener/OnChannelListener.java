package com.renletix.healthcheckup.module.knowledge.listener;

/**
 * Edits made in the channel dialog. Positions index the selected ("my") and unselected
 * ("other") channel lists as they are before the move.
 */
public interface OnChannelListener {
    /** A selected channel was dragged from starPos to endPos. */
    void onItemMove(int starPos, int endPos);

    /** Unselected channel starPos was added to the selected list at endPos. */
    void onMoveToMyChannel(int starPos, int endPos);

    /** Selected channel starPos was removed and put into the unselected list at endPos. */
    void onMoveToOtherChannel(int starPos, int endPos);
}
