package app.ads.support;

/**
 * A specification of an integer range that is either inclusive or exclusive.
 */
class Spec {
  /**
   * Whether end belongs to the range depends on inclusive. Nothing checks that start is not above
   * end.
   */
  final int start;
  final int end;
  final boolean inclusive;

  private Spec(int start, int end, boolean inclusive) {
    this.start = start;
    this.end = end;
    this.inclusive = inclusive;
  }

  /** Creates an inclusive spec with the given range limits. */
  static Spec ofInclusive(int start, int end) {
    return new Spec(start, end, true);
  }

  /** Creates an exclusive spec with the given range limits. */
  static Spec ofExclusive(int start, int end) {
    return new Spec(start, end, false);
  }
}
