/*
 * Hands the picked sticker and its list position to the implementer.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.StickersModel;

/**
 * A sticker picked from a sticker list.
 */
public interface StickerSelectionCallback {
    void onStickerClick(int position, StickersModel.Sticker sticker);
}
