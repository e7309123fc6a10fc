package app.gallery;

/**
 * A fraction as EXIF writes it ("50/1", "28/10"); a plain number reads as over 1.
 */
public final class Rational {
    private final double numerator;
    private double denominator;

    private Rational(double numerator, double denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /** The fraction that text holds, or null when it holds none. */
    public static Rational parse(String text) {
        try {
            int slash = text.indexOf('/');
            if (slash < 0) {
                return new Rational(Double.parseDouble(text.trim()), 1);
            }
            double denominator = Double.parseDouble(text.substring(slash + 1).trim());
            if (denominator == 0) {
                return null;
            }
            return new Rational(Double.parseDouble(text.substring(0, slash).trim()), denominator);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public double getDenominator() {
        return denominator;
    }

    public void setDenominator(double denominator) {
        this.denominator = denominator;
    }

    public float floatValue() {
        return (float) (numerator / denominator);
    }
}
