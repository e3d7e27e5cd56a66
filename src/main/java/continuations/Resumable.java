package continuations;

/** The continuation slot of a compiled suspend block. */
public interface Resumable {
}
