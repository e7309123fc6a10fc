/* Stand-in for androidx.renderscript.ScriptGroup (see RenderScript): kernels run one after another. */
package androidx.renderscript;

import java.util.ArrayList;
import java.util.List;

public class ScriptGroup {
    private final List<Script.KernelID> kernels;
    private Allocation input;
    private Allocation output;

    private ScriptGroup(List<Script.KernelID> kernels) {
        this.kernels = kernels;
    }

    /**
     * Unlike RenderScript, which binds the allocation to the named kernel, this stub ignores the
     * kernel argument, as setOutput does too.
     */
    public void setInput(Script.KernelID kernel, Allocation allocation) {
        input = allocation;
    }

    public void setOutput(Script.KernelID kernel, Allocation allocation) {
        output = allocation;
    }

    public void execute() {
        Allocation current = input;
        for (int i = 0; i < kernels.size(); i++) {
            Allocation next = i == kernels.size() - 1 ? output : new Allocation(input.getType().getX(), input.getType().getY());
            kernels.get(i).run(current, next);
            current = next;
        }
    }

    public void destroy() {
    }

    public static final class Builder {
        private final List<Script.KernelID> kernels = new ArrayList<>();

        public Builder(RenderScript rs) {
        }

        public Builder addKernel(Script.KernelID kernel) {
            kernels.add(kernel);
            return this;
        }

        /** Kernels run in the order they were added, each on the one before's output. */
        public Builder addConnection(Type type, Script.KernelID from, Script.KernelID to) {
            return this;
        }

        public ScriptGroup create() {
            return new ScriptGroup(new ArrayList<>(kernels));
        }
    }
}
