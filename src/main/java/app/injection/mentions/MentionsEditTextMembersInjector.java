/*
 * Injects the mention tokenizer and theme colors into a MentionsEditText by writing them straight
 * into its fields. The static methods do the work, one per field. injectMembers itself assigns
 * nothing.
 */
package app.injection.mentions;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import dagger.MembersInjector;
import app.state.ThemeColors;

public final class MentionsEditTextMembersInjector implements MembersInjector<MentionsEditText> {

  @Override
  public void injectMembers(MentionsEditText instance) {
  }

  public static void injectAdapter(MentionsEditText instance,
      MentionTriggerFinder mentionTokenizer) {
    instance.mentionTokenizer = mentionTokenizer;
  }

  public static void injectHelper(MentionsEditText instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
