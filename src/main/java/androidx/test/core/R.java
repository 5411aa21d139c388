package androidx.test.core;

/** Aggregates internal resources used by the test core module. */
public final class R {
  private R() {}

  /** Internal style resources. */
  public static final class style {
    private style() {}

    public static int WhiteBackgroundDialogTheme = 2132018160;

    public static int WhiteBackgroundTheme = 2132018161;
  }

  /** Internal IDs resources. */
  public static final class id {
    private id() {}

    public static int view_tree_lifecycle_owner = 2131297749;
  }
}
