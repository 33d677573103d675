/*
 * Holds two int constants assigned once in its static initializer.
 */
package app.ids;

public final class AiCallIds {
  public static final int ic_ai_call;

  public static final int ic_ai_call_talk;

  static {
    ic_ai_call = 2131886082;
    ic_ai_call_talk = 2131886083;
  }
}
