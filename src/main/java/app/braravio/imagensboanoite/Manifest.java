package app.braravio.imagensboanoite;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name; must equal the one declared in the app manifest.
     */
    public static final String C2D_MESSAGE="app.braravio.imagensboanoite.permission.C2D_MESSAGE";
  }
}
