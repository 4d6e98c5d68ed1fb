package telvozo;

/**
 * Base of PlainPanel: a caption label that callers configure with a jlabel text key.
 */
public class BasePanel extends AntialiasedLabel {
}
