package app.resources;

public final class ResourceIds {

    /** Android resource id. */
    public static final int resourceId = 2131623976;
}
