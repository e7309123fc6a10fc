/* Stand-in for androidx.renderscript.Element (see RenderScript): the one element kind used, 8-bit RGBA. */
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
