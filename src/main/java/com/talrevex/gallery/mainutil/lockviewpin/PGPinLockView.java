package com.talrevex.gallery.mainutil.lockviewpin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.decor.ActionCallback;
import app.grid.decor.GridItemStyle;

/**
 * The PIN keypad: a three-column grid of PinPadAdapter keys. It collects the digits and tells the
 * listener of each change (onItemClicked), of a complete PIN (onTitleChanged) and of an emptied
 * PIN (onDismissed).
 */
public class PGPinLockView extends RecyclerView {

    private final PinPadAdapter adapter;
    private String pin = "";
    private int pinLength = 4;
    private ActionCallback listener;
    private PGIndicatorDots indicatorDots;

    public PGPinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PinPadAdapter(context);
        GridItemStyle style = new GridItemStyle();
        // the delete key shows while there are digits to delete
        style.setSelected(true);
        adapter.setGridItemStyle(style);
        adapter.setNumberListener(this::onNumber);
        adapter.setImageListener(new PinPadAdapter.ImageActionListener() {
            @Override
            public void onImageClick() {
                if (!pin.isEmpty()) {
                    setPin(pin.substring(0, pin.length() - 1));
                }
            }

            @Override
            public void onImageLongClick() {
                setPin("");
            }
        });
        setAdapter(adapter);
    }

    private void onNumber(int number) {
        // a digit after a complete PIN starts a new one
        setPin((pin.length() < pinLength ? pin : "") + number);
    }

    private void setPin(String value) {
        pin = value;
        adapter.setImageCount(pin.length());
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (listener == null) {
            return;
        }
        if (pin.isEmpty()) {
            listener.onDismissed();
        } else if (pin.length() == pinLength) {
            listener.onTitleChanged(pin);
        } else {
            listener.onItemClicked(pin.length(), pin);
        }
    }

    /** The dots follow the PIN; in set mode they start empty like in check mode. */
    public void attachIndicatorDots(PGIndicatorDots dots, boolean isSet) {
        indicatorDots = dots;
        if (dots != null) {
            dots.setPinLength(pinLength);
        }
    }

    public void setPinLockListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    /** Shows the fingerprint key, which runs onFingerprint when tapped. */
    public void setupBiometric(boolean show, Runnable onFingerprint) {
        adapter.setShowFingerprint(show);
        adapter.setFingerprintListener(onFingerprint::run);
    }

    public String getPin() {
        return pin;
    }
}
