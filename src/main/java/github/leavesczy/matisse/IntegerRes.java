/*
 * A single int constant, which the compiler inlines into every class that reads it.
 */
package github.leavesczy.matisse;

public final class IntegerRes {

    public static final int matisse_image_span_count = 2131427375;

}
