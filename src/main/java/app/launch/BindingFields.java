package app.launch;

/** The ids of the layouts' bound variables, as data binding numbers them: 0 for all, then by name. */
public final class BindingFields {
    public static final int _all = 0;
    public static final int clickHandler = 1;
    public static final int collageItem = 2;
    public static final int cropViewModel = 3;
    public static final int fontItem = 4;
    public static final int handler = 5;
    public static final int item = 6;
    public static final int listener = 7;
    public static final int loading = 8;
    public static final int paintViewModel = 9;
    public static final int position = 10;
    public static final int presenter = 11;
    public static final int state = 12;
    public static final int viewModel = 13;
}
