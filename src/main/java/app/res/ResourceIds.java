/*
 * Holds a single compile-time int constant named resId.
 */
package app.res;

public final class ResourceIds {
    public static final int resId = 2131689636;
}
