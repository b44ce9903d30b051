/*
 * Mutable start and end floats; both constructors leave them at 0.
 */
package app.carousel;

public final class FloatRange {

    public float start;
    public float end;

    public FloatRange() {
    }

    public FloatRange(int num) {
    }
}
