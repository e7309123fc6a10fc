/* Stand-in for androidx.renderscript.Script (see RenderScript): a script and its kernels. */
package androidx.renderscript;

public class Script {
    /** A kernel over one pixel: its ARGB colour, its place and the allocation's size in, the new colour out. */
    public interface PixelKernel {
        int apply(int color, int x, int y, int width, int height);
    }

    /** One kernel of a script; a whole-allocation kernel reads its input's neighbours. */
    public static final class KernelID {
        private final PixelKernel pixelKernel;
        private final Convolution convolution;

        interface Convolution {
            void run(Allocation in, Allocation out);
        }

        public KernelID(PixelKernel pixelKernel) {
            this.pixelKernel = pixelKernel;
            this.convolution = null;
        }

        KernelID(Convolution convolution) {
            this.pixelKernel = null;
            this.convolution = convolution;
        }

        void run(Allocation in, Allocation out) {
            if (convolution != null) {
                convolution.run(in, out);
                return;
            }
            int width = in.getType().getX();
            int height = in.getType().getY();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    out.pixels[y * width + x] = pixelKernel.apply(in.pixels[y * width + x], x, y, width, height);
                }
            }
        }
    }

    public void destroy() {
    }
}
