/*
 * Forwards a sticker click to a callback that takes a Drawable: dispatchClick reads the entry's
 * image through getStickerBitmapImg and passes it on, so listeners get the image rather than the
 * sticker entry.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import app.model.StickerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiClickHandler {
    private final Function1<Drawable, Unit> clickListener;

    public EmojiClickHandler(Function1<? super Drawable, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<Drawable, Unit>) clickListener;
    }

    public final void dispatchClick(StickerData emojiItemData) {
        Intrinsics.checkNotNullParameter(emojiItemData, "emojiItemData");
        this.clickListener.invoke(emojiItemData.getStickerBitmapImg());
    }
}
