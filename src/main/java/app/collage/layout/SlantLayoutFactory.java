/*
 * Builds the list of slant collage layouts for a type code, with one layout for each theme index.
 * Type 1 gives four layouts, type 2 gives two and type 3 gives six. Any other type gives an empty
 * list.
 */
package app.collage.layout;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class SlantLayoutFactory {
    public static List<PuzzleLayout> createLayouts(int type) {
        ArrayList arrayList = new ArrayList();
        if (type == 1) {
            // Each loop bound equals that class's getThemeCount, so every theme index passed in is
            // valid.
            for (int theme = 0; theme < 4; theme++) {
                arrayList.add(new FourThemeSlantLayout(theme));
            }
        } else if (type == 2) {
            for (int theme = 0; theme < 2; theme++) {
                arrayList.add(new TwoThemeSlantLayout(theme));
            }
        } else if (type == 3) {
            for (int theme = 0; theme < 6; theme++) {
                arrayList.add(new SixThemeSlantLayout(theme));
            }
        }
        return arrayList;
    }
}
