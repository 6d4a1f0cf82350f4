/*
 * Clipboard command whose args carry one clipboard string, exposed as public fields with no
 * accessors.
 */
package app.download;

public final class ClipboardCommand extends BaseCommand {
    public ClipboardArgs args;

    public static final class ClipboardArgs {
        public String clipboard;
    }
}
