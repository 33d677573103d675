/*
 * Holds eight named int constants, 2130903040 through 2130903047, one per field in alphabetical
 * name order with no gaps; each is a constant expression copied into callers at compile time.
 */
package app.ids;

public final class IntegerIds {
  public static final int assume_strong_biometrics_prefixes = 2130903040;

  public static final int crypto_fingerprint_fallback_prefixes = 2130903041;

  public static final int crypto_fingerprint_fallback_vendors = 2130903042;

  public static final int delay_showing_prompt_models = 2130903043;

  public static final int emoji_filter = 2130903044;

  public static final int emoji_filter_en = 2130903045;

  public static final int exo_controls_playback_speeds = 2130903046;

  public static final int hide_fingerprint_instantly_prefixes = 2130903047;
}
