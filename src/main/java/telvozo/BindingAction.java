package telvozo;

/**
 * The action a {@link KeyMap2} binds to a {@link MidiKey}.
 */
public interface BindingAction {
}
