package coil.base;

/** Convenience class that holds all IDs. */
public final class R {
  private R() {}

  /** A set of {@code R.id} fields. */
  public static final class id {
    private id() {}

    public static int coil_request_manager = 2131296506;
  }
}
