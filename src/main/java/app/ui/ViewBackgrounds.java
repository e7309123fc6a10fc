package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

// 독립형 함수를 위한 래퍼 클래스
public class ViewBackgrounds {
    /**
     * A null drawable removes the view's current background.
     */
    public static void applyBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
